/*
 * Drives the game screen under Robolectric. setUp resets the static Random_Constants state before
 * every test. The helpers build a game from extras, read the slot texts and tap tiles by letter.
 * The tests cover a full walk from the menu through the word screen to level two, the time floor,
 * a wrong fill, the hint and help limits, the clock running out, and the last word ending the
 * game.
 */
package com.ad.tebakacakkata;

import static android.os.Looper.getMainLooper;
import static com.ad.tebakacakkata.Random_MenuTest.assertStarted;
import static com.ad.tebakacakkata.Random_MenuTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ToneGenerator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Random_GameTest {

	/**
	 * Random_Constants fields are static and outlive a single test, so each test starts from easy
	 * mode with sound on and a two-word list.
	 */
	@Before
	public void setUp() {
		Random_Constants.isSoundOn = true;
		Random_Constants.isEasy = true;
		Random_Constants.isMedium = false;
		Random_Constants.isHard = false;
		// Wrapped in a new ArrayList because the word screen removes words and one test clears the
		// list, and Arrays.asList alone has a fixed size.
		Random_Constants.words = new ArrayList<String>(Arrays.asList("meja", "bola"));
	}

	/**
	 * Hint and help are left out, so the game reads both as 0. setup() runs create through resume,
	 * so the countdown is already running.
	 */
	private static Activity game(String word, float time, int level) {
		Intent intent = new Intent().putExtra("word", word).putExtra("time", time).putExtra("level", level);
		return Robolectric.buildActivity(Random_GameActivity.class, intent).setup().get();
	}

	private static ViewGroup views(Activity game, int id) {
		return game.findViewById(id);
	}

	/**
	 * Empty slots add nothing, so an empty result means every slot is empty.
	 */
	private static String slots(Activity game) {
		String text = "";
		for (int i = 0; i < views(game, R.id.slots_layout).getChildCount(); i++) {
			text += ((TextView) views(game, R.id.slots_layout).getChildAt(i)).getText();
		}
		return text;
	}

	// Taps a shown tile for each letter, in order.
	private static void spell(Activity game, String letters) {
		// For each letter, taps the first visible tile with that letter; a letter with no such
		// tile is skipped without failing.
		ViewGroup tiles = views(game, R.id.tiles_layout);
		for (char letter : letters.toCharArray()) {
			for (int i = 0; i < tiles.getChildCount(); i++) {
				TextView tile = (TextView) tiles.getChildAt(i);
				if (tile.getVisibility() == View.VISIBLE && tile.getText().charAt(0) == letter) {
					tile.performClick();
					break;
				}
			}
		}
	}

	// The word screen's countdown, then the game it starts.
	private static Intent countDown(Intent wordIntent) throws InterruptedException {
		// The sleep lets the word screen's background timer run in real time, and idle then runs
		// what it posted to the main thread. The shown word is upper case, while the list holds
		// lower case, hence toLowerCase.
		Activity wordScreen = Robolectric.buildActivity(Random_WordActivity.class, wordIntent).setup().get();
		String word = ((TextView) wordScreen.findViewById(R.id.the_word_textview)).getText().toString();
		Thread.sleep(4500);
		shadowOf(getMainLooper()).idle();
		Intent game = next(wordScreen);
		assertStarted(Random_GameActivity.class, game);
		assertEquals(word, game.getStringExtra("word"));
		assertFalse(Random_Constants.words.contains(word.toLowerCase()));
		return game;
	}

	@Test
	public void playerReachesLevelTwoFromTheMenu() throws Exception {
		// NIQuji is the easy button of the difficulty dialog that ranMain opens.
		Random_MenuActivity menu = Robolectric.setupActivity(Random_MenuActivity.class);
		menu.findViewById(R.id.ranMain).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.NIQuji).performClick();
		Intent round = countDown(next(menu));
		String word = round.getStringExtra("word");
		assertTrue(Arrays.asList(menu.getResources().getStringArray(R.array.easy)).contains(word.toLowerCase()));
		assertEquals(word.toUpperCase(), word);
		assertEquals(9, Random_Constants.words.size());
		assertEquals(1, round.getIntExtra("level", 0));
		assertEquals(120f, round.getFloatExtra("time", 0), 0);

		Activity game = Robolectric.buildActivity(Random_GameActivity.class, round).setup().get();
		// Uses one hint and one help. The hint fills the first letter, so only the rest is
		// spelled. Both counts must then come back as 1 in the next round's extras.
		views(game, R.id.buttons_layout).getChildAt(0).performClick();
		views(game, R.id.buttons_layout).getChildAt(1).performClick();
		spell(game, word.substring(1));
		assertEquals(ToneGenerator.TONE_PROP_ACK, ShadowToneGenerator.getPlayedTones().get(0).type());
		round = countDown(next(game));
		assertEquals(2, round.getIntExtra("level", 0));
		// One step off the first round's 120 seconds.
		assertEquals(119f, round.getFloatExtra("time", 0), 0);
		assertEquals(1, round.getIntExtra("hint", 0));
		assertEquals(1, round.getIntExtra("help", 0));
	}

	@Test
	public void pausingTheWordScreenKeepsItsWord() {
		Intent intent = new Intent().putExtra("level", 2).putExtra("time", 60f);
		ActivityController<Random_WordActivity> word = Robolectric.buildActivity(Random_WordActivity.class, intent).setup();
		TextView shown = word.get().findViewById(R.id.the_word_textview);
		String picked = shown.getText().toString();
		word.pause().resume();
		assertEquals(picked, shown.getText().toString());
		assertEquals(1, Random_Constants.words.size());
		// Destroy stops the screen's timer thread.
		word.destroy();
	}

	@Test
	public void timeStopsFallingAtTheEdge() {
		Activity game = game("ABC", Random_Constants.EASY_TIME_EDGE, 4);
		spell(game, "ABC");
		Intent round = next(game);
		assertStarted(Random_WordActivity.class, round);
		assertEquals(5, round.getIntExtra("level", 0));
		assertEquals(Random_Constants.EASY_TIME_EDGE, round.getFloatExtra("time", 0), 0);
	}

	@Test
	public void wrongFillEmptiesTheSlotsAndShowsTheTiles() {
		// A full wrong row resets everything and starts no screen, and the right spelling then
		// opens the word screen.
		Activity game = game("ABCD", 60, 1);
		spell(game, "DCBA");
		assertEquals("", slots(game));
		for (int i = 0; i < 4; i++) {
			assertEquals(View.VISIBLE, views(game, R.id.tiles_layout).getChildAt(i).getVisibility());
		}
		assertEquals(ToneGenerator.TONE_PROP_NACK, ShadowToneGenerator.getPlayedTones().get(0).type());
		assertEquals(null, next(game));
		spell(game, "ABCD");
		assertStarted(Random_WordActivity.class, next(game));
	}

	@Test
	public void hintsAndHelpsStopAtTheLimit() {
		Random_Constants.isEasy = false;
		Random_Constants.isHard = true;
		Activity game = game("ABCD", 60, 1);
		View hint = views(game, R.id.buttons_layout).getChildAt(0);
		View help = views(game, R.id.buttons_layout).getChildAt(1);
		hint.performClick();
		hint.performClick();
		assertEquals("A", slots(game));
		help.performClick();
		assertEquals("ABCD", ShadowToast.getTextOfLatestToast());
		help.performClick();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void clockRunningOutEndsTheGame() throws Exception {
		// One second of time: the label shows "1", and the 2-second sleep outlasts that tick so
		// idle can run the posted gameOver, which keeps the level at 3.
		Activity game = game("ABCD", 1, 3);
		Thread.sleep(2000);
		shadowOf(getMainLooper()).idle();
		assertEquals("1", ((TextView) game.findViewById(R.id.time_textview)).getText().toString());
		Intent score = next(game);
		assertStarted(Random_ScoreActivity.class, score);
		assertEquals(3, score.getIntExtra("level", 0));
	}

	@Test
	public void lastWordSolvedEndsTheGameAndSoundOffPlaysNoTone() {
		Random_Constants.isSoundOn = false;
		Random_Constants.words.clear();
		Activity game = game("ABC", 60, 10);
		spell(game, "ABC");
		Intent score = next(game);
		assertStarted(Random_ScoreActivity.class, score);
		assertEquals(10, score.getIntExtra("level", 0));
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
	}

}
