/*
 * Holds app-wide settings in static fields: the asset path of the bundled font, per-difficulty
 * hint, help and time values, and mutable flags for sound and the chosen difficulty. The menu and
 * level screens write these flags before starting the word game.
 */
package com.ad.tebakacakkata;

import java.util.List;

public class Random_Constants {
	
	public static final String FONT_FOLDER = "fonts/";
	public static final String COMFORT = "comfortaabold.ttf";
	
	public static boolean isSoundOn = true;
	
	public static final int COUNT_SEC = 3;
	
	public static List<String> words;
	
	public static final int EASY_HINTS_PER_GAME = 5;
	public static final int MEDIUM_HINTS_PER_GAME = 3;
	public static final int HARD_HINTS_PER_GAME = 1;
	
	public static final int EASY_HELPS_PER_GAME = 5;
	public static final int MEDIUM_HELPS_PER_GAME = 3;
	public static final int HARD_HELPS_PER_GAME = 1;
	
	public static final float EASY_TIME = 120;
	public static final float MEDIUM_TIME = 100;
	public static final float HARD_TIME = 80;
	
	public static final float EASY_TIME_IN_BETWEEN = 1;
	public static final float MEDIUM_TIME_IN_BETWEEN = 1;
	public static final float HARD_TIME_IN_BETWEEN = 1;
	
	public static final int EASY_TIME_EDGE = 40;
	public static final int MEDIUM_TIME_EDGE = 35;
	public static final int HARD_TIME_EDGE = 30;
	
	/**
	 * All three start false, and every difficulty choice shown writes all three so that exactly
	 * one is true.
	 */
	public static boolean isEasy = false;
	public static boolean isMedium = false;
	public static boolean isHard = false;
	
	
}
