/*
 * Covers the menu and the screens it leads to. The package-level helpers next and assertStarted
 * are shared with the other test classes. The tests cover the sound toggle, the rate link, the
 * help and ranking screens, and the two ways to pick a difficulty, which both open the word
 * screen. They also check that Back from each later screen reopens the menu and finishes that
 * screen.
 */
package com.ad.tebakacakkata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Random_MenuTest {

	/**
	 * Returns the next activity intent this screen has started and takes it off Robolectric's
	 * queue, so each call sees a new one, or null when there is none.
	 */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Compares class names only, so the extras are checked separately.
	 */
	static void assertStarted(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void soundSwitchFlipsTheFlagAndIcon() {
		// Set first because the flag is static and another test may have left it off.
		Random_Constants.isSoundOn = true;
		Random_MenuActivity menu = Robolectric.setupActivity(Random_MenuActivity.class);
		ImageView sound = menu.findViewById(R.id.sound_button);
		// The icon is identified by the resource id it was created from.
		assertEquals(R.drawable.random_soundbutton, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertEquals(false, Random_Constants.isSoundOn);
		assertEquals(R.drawable.random_nosoundbutton, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertEquals(true, Random_Constants.isSoundOn);
	}

	@Test
	public void rateOpensTheStorePage() {
		Random_MenuActivity menu = Robolectric.setupActivity(Random_MenuActivity.class);
		menu.findViewById(R.id.rate_button).performClick();
		Intent intent = next(menu);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.ad.tebakacakkata", intent.getDataString());
	}

	@Test
	public void helpAndRankingOpenTheirScreens() {
		Random_MenuActivity menu = Robolectric.setupActivity(Random_MenuActivity.class);
		menu.findViewById(R.id.ranHelp).performClick();
		Intent help = next(menu);
		assertStarted(Random_HelpActivity.class, help);
		Activity helpScreen = Robolectric.buildActivity(Random_HelpActivity.class, help).setup().get();
		TextView text = (TextView) ((ViewGroup) helpScreen.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().contains("Petunjuk"));
		// The menu stays below the help screen, so Back returns to it.
		assertFalse(menu.isFinishing());
		menu.findViewById(R.id.ranPeringkat).performClick();
		assertStarted(Random_ScoresActivity.class, next(menu));
	}

	/**
	 * Parallel arrays indexed by level: 0 is easy, 1 is medium and 2 is hard.
	 */
	private static final int[] LEVEL_BUTTONS = {R.id.NIQuji, R.id.NIQtes1, R.id.NIQrandom};
	private static final int[] LEVEL_TEXTS = {R.id.easy_textview, R.id.medium_textview, R.id.hard_textview};
	private static final String[] DIFFICULTIES = {"easy", "medium", "hard"};

	/**
	 * Checks the fill and difficulty extras, that exactly one static difficulty flag matches the
	 * level, and that the screen finishes after starting the next one.
	 */
	private static void assertStartsTheWordScreen(Activity screen, int level) {
		Intent intent = next(screen);
		assertStarted(Random_WordActivity.class, intent);
		assertTrue(intent.getBooleanExtra("fill", false));
		assertEquals(DIFFICULTIES[level], intent.getStringExtra("difficulty"));
		assertEquals(level == 0, Random_Constants.isEasy);
		assertEquals(level == 1, Random_Constants.isMedium);
		assertEquals(level == 2, Random_Constants.isHard);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void difficultyDialogStartsTheWordScreen() {
		// Uses a new menu on each pass, so the latest dialog is the one this pass opened.
		for (int level = 0; level < 3; level++) {
			Random_MenuActivity menu = Robolectric.setupActivity(Random_MenuActivity.class);
			menu.findViewById(R.id.ranMain).performClick();
			ShadowDialog.getLatestDialog().findViewById(LEVEL_BUTTONS[level]).performClick();
			assertStartsTheWordScreen(menu, level);
		}
	}

	@Test
	public void levelPickerStartsTheWordScreen() {
		for (int level = 0; level < 3; level++) {
			Activity picker = Robolectric.setupActivity(Random_SelectLevelActivity.class);
			picker.findViewById(LEVEL_TEXTS[level]).performClick();
			assertStartsTheWordScreen(picker, level);
		}
	}

	@Test
	public void backOpensTheMenu() {
		// Each screen gets only the extras it reads: the word screen needs fill and difficulty,
		// and the game needs a word and a time. isEasy is set so the game takes the easy limits.
		Random_Constants.isEasy = true;
		Intent word = new Intent().putExtra("fill", true).putExtra("difficulty", "easy");
		Intent game = new Intent().putExtra("word", "buku").putExtra("time", 60f);
		Class<?>[] screens = {Random_SelectLevelActivity.class, Random_WordActivity.class,
				Random_GameActivity.class, Random_ScoreActivity.class, Random_ScoresActivity.class};
		Intent[] intents = {new Intent(), word, game, new Intent(), new Intent()};
		for (int i = 0; i < screens.length; i++) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(
					screens[i].asSubclass(Activity.class), intents[i]).setup();
			// Called directly rather than through a key event.
			controller.get().onBackPressed();
			assertStarted(Random_MenuActivity.class, next(controller.get()));
			assertTrue(controller.get().isFinishing());
			// Stops the screen's clock, as leaving it does.
			controller.destroy();
		}
	}

}
