/*
 * Stores named scores in a local SQLite table and reads them back as a ranked list. The open
 * helper creates the table on first use. When the version changes, it drops and recreates the
 * table, so stored rows are lost. addScore inserts one row per call, and getScores returns every
 * row ordered by level from highest to lowest, numbering positions from 1.
 */
package com.ad.tebakacakkata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Random_DatabaseHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "ScoresDB";
	
	private static final String TABLE_SCORES = "scores";
	
	private static final String KEY_ID_SCORE = "idscore";
	private static final String KEY_PLAYER_NAME = "playername";
	private static final String KEY_LEVEL = "level";
	
	
	public Random_DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// idscore is INTEGER PRIMARY KEY, so SQLite assigns it when addScore leaves it out of the
		// inserted values.
		String CREATE_SCORES_TABLE = "CREATE TABLE "+TABLE_SCORES+"("
				+KEY_ID_SCORE+" INTEGER PRIMARY KEY,"+KEY_PLAYER_NAME+" TEXT,"+KEY_LEVEL
				+" INTEGER"+")";
		
		db.execSQL(CREATE_SCORES_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_SCORES);
		onCreate(db);
	}
	
	// Adding score to db
	public void addScore(String name,int level){
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put(KEY_PLAYER_NAME,name);
		values.put(KEY_LEVEL,level);
		db.insert(TABLE_SCORES, null, values);
		db.close();
	}

	public List<Random_Score> getScores(){
		List<Random_Score> scores = new ArrayList<Random_Score>();
		String selectQuery = "SELECT * FROM "+TABLE_SCORES + " ORDER BY level DESC";
		
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cursor=db.rawQuery(selectQuery, null);
		int position = 0;
		// On an empty table the cursor is already after the last row, so the loop is skipped and
		// an empty list is returned.
		cursor.moveToFirst();
		
		while(!cursor.isAfterLast()){
			
			Random_Score score=new Random_Score();
			// Columns are read by index 0, 1, 2, which relies on SELECT * returning them in the
			// order the CREATE statement declares.
			score.setId(cursor.getInt(0));
			score.setPlayerName(cursor.getString(1));
			score.setLevel(cursor.getInt(2));
			// Positions count rows in sort order, so equal levels still get distinct positions;
			// for example, levels 7, 7, 5 give positions 1, 2, 3.
			score.setPosition(++position);
			scores.add(score);
			cursor.moveToNext();
		}
		
		cursor.close();
		db.close();
		return scores;
	}
	
	
}
