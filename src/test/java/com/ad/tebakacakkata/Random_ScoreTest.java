/*
 * Checks the score screen and the saved-score list against the app database under Robolectric.
 * save writes scores, result opens the score screen for a level and runs its pending main-thread
 * work, and medal reads which drawable the medal view was created from. The tests cover rank and
 * medal, saving a typed name, sharing, playing again, and list order.
 */
package com.ad.tebakacakkata;

import static android.os.Looper.getMainLooper;
import static com.ad.tebakacakkata.Random_MenuTest.assertStarted;
import static com.ad.tebakacakkata.Random_MenuTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Random_ScoreTest {

	/**
	 * Arguments alternate name and level, so ("A", "9") saves A at level 9.
	 */
	private static void save(String... namesAndLevels) {
		Random_DatabaseHandler db = new Random_DatabaseHandler(RuntimeEnvironment.getApplication());
		for (int i = 0; i < namesAndLevels.length; i += 2) {
			db.addScore(namesAndLevels[i], Integer.parseInt(namesAndLevels[i + 1]));
		}
	}

	/**
	 * Idle runs any work the screen posted to the main thread while it was being created.
	 */
	private static Activity result(int level) {
		Intent intent = new Intent().putExtra("level", level);
		Activity result = Robolectric.buildActivity(Random_ScoreActivity.class, intent).setup().get();
		shadowOf(getMainLooper()).idle();
		return result;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int medal(View row) {
		Drawable background = row.findViewById(R.id.medal).getBackground();
		// A medal view with no background reads as 0.
		return background == null ? 0 : shadowOf(background).getCreatedFromResId();
	}

	@Test
	public void rankAndMedalCountOnlyBetterSavedScores() {
		save("A", "9", "B", "7", "C", "7", "D", "3");
		Activity result = result(7);
		assertTrue(text(result, R.id.scrore_textview).endsWith(" 7"));
		assertEquals("Rank : 2", text(result, R.id.rank_text_view));
		assertEquals(R.drawable.random_silver, medal(result.getWindow().getDecorView()));
		result = result(2);
		assertEquals("Rank : 5", text(result, R.id.rank_text_view));
		assertEquals(0, medal(result.getWindow().getDecorView()));
	}

	@Test
	public void saveStoresTheTypedNameAndOpensTheList() {
		Activity result = result(6);
		result.findViewById(R.id.ranSimpan).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Budi");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		Random_Score saved = new Random_DatabaseHandler(result).getScores().get(0);
		assertEquals("Budi", saved.getPlayerName());
		assertEquals(6, saved.getLevel());
		assertStarted(Random_ScoresActivity.class, next(result));
		assertTrue(result.isFinishing());
	}

	@Test
	public void shareSendsTheLevelAndPlayAgainOpensTheMenu() {
		Activity result = result(8);
		result.findViewById(R.id.ranBagi).performClick();
		Intent chooser = next(result);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" 8 "));
		result.findViewById(R.id.ranMain2).performClick();
		assertStarted(Random_MenuActivity.class, next(result));
		assertTrue(result.isFinishing());
	}

	@Test
	public void listShowsBestFirstWithMedalsOnTheFirstThree() {
		save("Dewi", "2", "Adi", "9", "Citra", "4", "Budi", "7");
		ListView list = Robolectric.setupActivity(Random_ScoresActivity.class).findViewById(R.id.scores_list);
		String[] names = {"Adi", "Budi", "Citra", "Dewi"};
		int[] medals = {R.drawable.random_gold, R.drawable.random_silver, R.drawable.random_bronze};
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.player_name_text_view)).getText().toString());
			if (i < 3) assertEquals(medals[i], medal(row));
			else assertEquals(View.INVISIBLE, row.findViewById(R.id.medal).getVisibility());
		}
	}

}
