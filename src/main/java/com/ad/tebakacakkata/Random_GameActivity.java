/*
 * Runs one round of a word puzzle. onCreate takes the hint, help and time limits from whichever
 * difficulty flag is set in Random_Constants, and reads the level, time, word and the hint and
 * help counts so far from the intent. It then builds one empty slot per letter and one tile per
 * letter in shuffled order, and starts a background countdown. Each tapped tile fills the next
 * slot, and a full row is checked against the word. A match opens the word screen for level + 1,
 * or the score screen once no words remain; a miss resets the row, and a countdown that reaches
 * zero ends the game.
 */
package com.ad.tebakacakkata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One round: the player rebuilds the word from its shuffled letters before the time runs out.
 */
public class Random_GameActivity extends Activity implements OnClickListener {
	
	/**
	 * Compared with equals in checkTheWord, so case matters; its length fixes how many slots and
	 * tiles are built.
	 */
	private String word;

	private int level;
	/**
	 * Seconds for this round; startCountDown truncates it to an int, and nextRound derives the
	 * next round's time from it.
	 */
	private float time;
	/**
	 * Counts used across the whole game, not only this round: they arrive in the intent and
	 * nextRound passes them on, so the per-game limits span every round.
	 */
	private int hint;
	private int help;
	/**
	 * Set in onDestroy so the countdown thread stops ticking and does not open the score screen
	 * after this screen is gone.
	 */
	private boolean isAbort = false;
	
	/**
	 * These limits stay zero if no difficulty flag is set, which allows no hint or help and takes
	 * no time off between rounds.
	 */
	private int hintsPerGame;
	private int helpsPerGame;
	/**
	 * Seconds taken off the time after each solved round; timeEdge is the floor that nextRound
	 * never goes below.
	 */
	private float timeInBetween;
	private int timeEdge;
	
	/**
	 * Slots keep word order and tiles keep shuffled order; filled is both the count of filled
	 * slots and the index of the next one, from 0 to word.length().
	 */
	private List<Random_MyTextView> slots = new ArrayList<Random_MyTextView>();
	private List<Random_MyTextView> tiles = new ArrayList<Random_MyTextView>();
	private int filled = 0;
	private Random_MyImageView hintButton;
	private Random_MyImageView helpButton;
	/**
	 * Released in onDestroy.
	 */
	private ToneGenerator toneGenerator;

	TextView timeTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.random_activity_game);
		
		// Checked in order easy, medium, hard, and the first true flag wins.
		if(Random_Constants.isEasy) {
			hintsPerGame = Random_Constants.EASY_HINTS_PER_GAME;
			helpsPerGame = Random_Constants.EASY_HELPS_PER_GAME;
			timeInBetween = Random_Constants.EASY_TIME_IN_BETWEEN;
			timeEdge = Random_Constants.EASY_TIME_EDGE;
		} else if(Random_Constants.isMedium) {
			hintsPerGame = Random_Constants.MEDIUM_HINTS_PER_GAME;
			helpsPerGame = Random_Constants.MEDIUM_HELPS_PER_GAME;
			timeInBetween = Random_Constants.MEDIUM_TIME_IN_BETWEEN;
			timeEdge = Random_Constants.MEDIUM_TIME_EDGE;
		} else if(Random_Constants.isHard) {
			hintsPerGame = Random_Constants.HARD_HINTS_PER_GAME;
			helpsPerGame = Random_Constants.HARD_HELPS_PER_GAME;
			timeInBetween = Random_Constants.HARD_TIME_IN_BETWEEN;
			timeEdge = Random_Constants.HARD_TIME_EDGE;
		}
		
		// A missing numeric key reads as 0, so a first round starts with no hints or helps used.
		Bundle b = getIntent().getExtras();
		if(b != null) {
			level = b.getInt("level");
			time = b.getFloat("time");
			word = b.getString("word");
			hint = b.getInt("hint");
			help = b.getInt("help");
		}
		
		// Plays on the music stream at volume 100, the top of ToneGenerator's 0 to 100 range.
		toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
		init();
		generateAds();
		// Runs after init because each tick writes to timeTextView.
		startCountDown((int) time);
	}
	
	private void generateAds() {
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private void init() {
		Typeface comfortaa = Random_FontGenerator.getTypeface(this, Random_Constants.FONT_FOLDER + Random_Constants.COMFORT);
		
		TextView levelTextView = (TextView) findViewById(R.id.level_textview);
		timeTextView = (TextView) findViewById(R.id.time_textview);
		levelTextView.setTypeface(comfortaa);
		timeTextView.setTypeface(comfortaa);
		levelTextView.setText("Level " + level);
		
		LinearLayout slotsLayout = (LinearLayout) findViewById(R.id.slots_layout);
		LinearLayout tilesLayout = (LinearLayout) findViewById(R.id.tiles_layout);
		LinearLayout buttonsLayout = (LinearLayout) findViewById(R.id.buttons_layout);
		
		// Squares sized so that a whole row of the word fits across the screen.
		float size = getResources().getDisplayMetrics().widthPixels / (word.length() + 2);
		
		// Duplicate letters each get their own tile. Only the tiles are shuffled; the slots stay
		// in word order and start empty.
		List<Character> letters = new ArrayList<Character>();
		for(int i = 0; i < word.length(); i++) {
			letters.add(word.charAt(i));
			Random_MyTextView slot = new Random_MyTextView(this, size, 20,
					getResources().getDrawable(R.drawable.random_slot), 2, Gravity.CENTER, Color.BLACK);
			slot.setTypeface(comfortaa);
			slots.add(slot);
			slotsLayout.addView(slot);
		}
		
		Collections.shuffle(letters);
		for(char letter : letters) {
			Random_MyTextView tile = new Random_MyTextView(this, size, 20,
					getResources().getDrawable(R.drawable.random_tile), 2, Gravity.CENTER, Color.BLACK);
			tile.setTypeface(comfortaa);
			tile.setText("" + letter);
			tile.setOnClickListener(this);
			tiles.add(tile);
			tilesLayout.addView(tile);
		}
		
		// Hint is added first and help second; the tests rely on this order when they tap children
		// 0 and 1 of buttons_layout.
		hintButton = new Random_MyImageView(this, 0, getResources().getDrawable(R.drawable.random_hint), 8, Gravity.CENTER, 0);
		helpButton = new Random_MyImageView(this, 0, getResources().getDrawable(R.drawable.random_help), 8, Gravity.CENTER, 0);
		hintButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		buttonsLayout.addView(hintButton);
		buttonsLayout.addView(helpButton);
	}

	@Override
	public void onClick(View v) {
		// Only tiles and the two buttons use this listener, so anything else is a tile. INVISIBLE
		// keeps the tile's place in the row, so the other tiles do not shift.
		if(v == hintButton) {
			useHint();
		} else if(v == helpButton) {
			useHelp();
		} else {
			v.setVisibility(View.INVISIBLE);
			fillTheSlot(((TextView) v).getText().charAt(0));
		}
	}
	
	// Puts the next slot's correct letter in, by taking a tile that still shows it.
	private void useHint() {
		// Also stops once every slot is full, where word.charAt(filled) would read past the end.
		if(hint >= hintsPerGame || filled == word.length()) return;
		
		for(Random_MyTextView tile : tiles) {
			// Takes the first visible tile that has the needed letter, and a hint is counted only
			// when such a tile is found. If earlier slots hold wrong letters, this still puts the
			// right letter in the next slot.
			if(tile.getVisibility() == View.VISIBLE && tile.getText().charAt(0) == word.charAt(filled)) {
				hint++;
				// Goes through onClick so the tile is hidden and the slot filled just as a tap
				// would do, including the check after the last slot.
				onClick(tile);
				return;
			}
		}
	}
	
	/**
	 * Each allowed use shows the whole word in a short toast.
	 */
	private void useHelp() {
		if(help < helpsPerGame) {
			help++;
			Toast.makeText(this, word, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Fills slot index filled and then advances it; the check runs only when the last slot is
	 * filled.
	 */
	private void fillTheSlot(char character) {
		slots.get(filled).updateState(getResources().getDrawable(R.drawable.random_filled_slot), character);
		filled++;
		if(filled == word.length()) checkTheWord();
	}
	
	private void checkTheWord() {
		String answer = "";
		// Joins the slot texts in word order. For example, tapping D, C, B, A for "ABCD" gives
		// "DCBA", which fails equals.
		for(Random_MyTextView slot : slots) answer += slot.getText();
		
		if(answer.equals(word)) {
			playTone(ToneGenerator.TONE_PROP_ACK);
			// The word screen removes every word it shows, so an empty list means all are solved.
			if(Random_Constants.words.isEmpty()) gameOver();
			else nextRound();
		} else {
			playTone(ToneGenerator.TONE_PROP_NACK);
			for(Random_MyTextView slot : slots) {
				// A miss restores the empty-slot look, clears every letter, shows all tiles again
				// and resets filled to 0, so the next tap goes into the first slot.
				slot.setBackgroundDrawable(getResources().getDrawable(R.drawable.random_slot));
				slot.setText("");
			}
			for(Random_MyTextView tile : tiles) tile.setVisibility(View.VISIBLE);
			filled = 0;
		}
	}
	
	private void playTone(int tone) {
		// A 300 ms tone, played only while the sound flag is on.
		if(Random_Constants.isSoundOn) toneGenerator.startTone(tone, 300);
	}
	
	private void nextRound() {
		Intent i = new Intent(this, Random_WordActivity.class);
		i.putExtra("level", level + 1);
		// For example, time 120 with a step of 1 gives 119. Once time minus the step would fall
		// below timeEdge, the edge is passed instead. No word is passed, because the word screen
		// picks one.
		i.putExtra("time", Math.max(time - timeInBetween, timeEdge));
		i.putExtra("hint", hint);
		i.putExtra("help", help);
		startActivity(i);
		finish();
	}
	
	private void gameOver() {
		Intent i = new Intent(this, Random_ScoreActivity.class);
		// Passes the level reached, not level + 1.
		i.putExtra("level", level);
		startActivity(i);
		finish();
	}

	/**
	 * Ticks on a background thread and posts each label change to the UI thread. For seconds = 3
	 * it shows 3, 2 and 1 about a second apart. With seconds of 0 or less, the loop never runs and
	 * gameOver is posted at once.
	 */
	private void startCountDown(final int seconds) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				// Shows seconds, ..., 2, 1 about one second apart; the game is over when 0 is reached.
				for (int i = seconds; i > 0 && !isAbort; i--) {
					final int value = i;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							timeTextView.setText(String.valueOf(value));
						}
					});
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {}
				}
				
				// Checked again because the screen can be destroyed during the last sleep.
				if(!isAbort) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A solved round may already be finishing towards the next one.
							if(!isFinishing()) gameOver();
						}
					});
				}
			}
		});

		thread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The thread only sees this at its next check, so it can still be asleep for up to a
		// second after destroy.
		isAbort = true;
		toneGenerator.release();
	}

	@Override
	public void onBackPressed() {
		// Opens the menu first; super.onBackPressed then finishes this screen.
		Intent i = new Intent(getApplicationContext(), Random_MenuActivity.class);
		startActivity(i);
		super.onBackPressed();
	}

}
