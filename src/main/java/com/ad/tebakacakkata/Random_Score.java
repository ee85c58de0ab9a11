/*
 * Plain holder for one saved score. The id, player name, level and position are each set
 * separately, and the name, level and position can be read back; the id has a setter but no
 * getter.
 */
package com.ad.tebakacakkata;

/**
 * One saved score row, as Random_DatabaseHandler reads it and Random_ScoresAdapter shows it.
 */
public class Random_Score {
	
	private int id;
	private String playerName;
	private int level;
	private int position;
	
	public void setId(int id) {
		this.id = id;
	}
	
	public String getPlayerName() {
		return playerName;
	}
	
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getPosition() {
		return position;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}

}
