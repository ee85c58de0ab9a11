/*
 * Shows a randomly drawn word with a countdown, then opens the game activity with the level, time,
 * word, hint and help values. Settings come from the intent extras. When "fill" is true, the
 * shared word list in Random_Constants is reloaded for the chosen difficulty, and the level, time,
 * hint and help extras are not read. Each picked word is taken out of the shared list, so later
 * rounds draw from what is left. A background thread runs the countdown and posts each value to
 * the UI thread, and onDestroy sets a flag that stops it from updating or launching the game.
 */
package com.ad.tebakacakkata;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class Random_WordActivity extends Activity {
	
	private String word;

	private int count;
	private int level = 1;
	private float time;
	private int hint = 0;
	private int help = 0;
	private boolean isAbort = false;
	private boolean fillTheList = false;
	private String difficulty = "";

	TextView countDownTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.random_activity_word);
		
		// Initial time follows the first difficulty flag that is set; with none set it stays 0.
		if(Random_Constants.isEasy) time = Random_Constants.EASY_TIME;
		else if(Random_Constants.isMedium) time = Random_Constants.MEDIUM_TIME;
		else if(Random_Constants.isHard) time = Random_Constants.HARD_TIME;
		
		Bundle b = getIntent().getExtras();
		if(b != null) {
			fillTheList = b.getBoolean("fill");
			// difficulty is only used when fill is true, where it picks which resource array
			// reloads the list.
			difficulty = b.getString("difficulty");
			// A continuing round carries over level, time, hint and help; a fresh fill keeps level
			// 1 and hint and help 0.
			if(!fillTheList) {
				level = b.getInt("level");
				time = b.getFloat("time");
				hint = b.getInt("hint");
				help = b.getInt("help");
			} 
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The word is picked and the countdown started once; a pause and resume keeps both.
		if(word != null) return;
		
		// The reload must come first, because pickTheWord needs at least one word in the shared
		// list.
		if(fillTheList) fillTheWordsList();
		
        word = pickTheWord();
        cleanUpTheList();
        init();
        generateAds();
	}
	
	private void generateAds() {
		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	}
	
	private void fillTheWordsList() {
		// Any other difficulty string leaves the shared list as it was.
		if(difficulty.equals("easy"))
			Random_Constants.words = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.easy)));
		else if (difficulty.equals("medium"))
			Random_Constants.words = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.medium)));
		else if (difficulty.equals("hard"))
			Random_Constants.words = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.hard)));
	}

	private void init() {
		Typeface comfortaa = Random_FontGenerator.getTypeface(this, "fonts/comfortaabold.ttf");

		TextView theWordIsTextView = (TextView) findViewById(R.id.the_word_is_textview);
		TextView theWordTextView = (TextView) findViewById(R.id.the_word_textview);
		countDownTextView = (TextView) findViewById(R.id.countdown_textview);


		theWordIsTextView.setTypeface(comfortaa);
		theWordTextView.setTypeface(comfortaa);
		countDownTextView.setTypeface(comfortaa);

		theWordTextView.setText(word);

		startCountDown(Random_Constants.COUNT_SEC);
	}

	private void startCountDown(final int seconds) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				// Counts from seconds down to 0 inclusive, about one second per value: with 3 it shows
				// 3, 2, 1, 0, so the game opens after roughly four seconds.
				for (int i = seconds; i >= 0; i--) {
					count = i;

					// After an abort, the loop still runs down, but it skips the update and the
					// sleep, so it ends almost at once.
					if(!isAbort) {
						try {
							runOnUiThread(new Runnable() {
								// The value of count is copied when the update is posted, since
								// the worker may overwrite count before the UI runnable runs.
								final int value = count; 
								@Override
								public void run() {
									countDownTextView.setText(String.valueOf(value));
								}
							});

							Thread.sleep(1000);
						} catch (Exception e) {}
					}
				}

				// The game is launched only if this activity was not destroyed during the
				// countdown; finish then closes this screen.
				if(!isAbort) {
					Intent startTheGame = new Intent(Random_WordActivity.this, Random_GameActivity.class);
					startTheGame.putExtra("level", level);
					startTheGame.putExtra("time", time);
					startTheGame.putExtra("word", word);
					startTheGame.putExtra("hint", hint);
					startTheGame.putExtra("help", help);
					startActivity(startTheGame);
					finish();
				}

			}
		});

		thread.start();
	}

	@SuppressLint("DefaultLocale") private String pickTheWord() {
		// Math.random() is below 1, so with 10 words the index is 0 to 9.
		int index = (int) (Math.random() * Random_Constants.words.size());
		if(Random_Constants.isEasy) {
			return Random_Constants.words.get(index).toUpperCase();
		}
		return Random_Constants.words.get(index);
	}
	
	// Removes the picked word so it is not offered again.
	private void cleanUpTheList() {
		for(int i = 0; i < Random_Constants.words.size(); i++) {
			// The match ignores case because easy mode shows the word uppercased; only the first
			// matching entry is removed.
			if(Random_Constants.words.get(i).equalsIgnoreCase(word)) {
				Random_Constants.words.remove(i);
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isAbort = true;
	}

	@Override
	public void onBackPressed() {
		// Back opens the menu, then the default handling finishes this screen, and its onDestroy
		// stops the countdown.
		Intent i = new Intent(getApplicationContext(), Random_MenuActivity.class);
		startActivity(i);
		super.onBackPressed();
	}

}
