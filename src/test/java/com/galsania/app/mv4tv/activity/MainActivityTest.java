/*
 * Checks what each click on the home screen starts, reading the next intent from the activity's
 * shadow. Delayed work on the main looper runs when a test calls idle or idleFor, which is how the
 * back dialog and the install countdown are stepped through. The update test reads the listener
 * its launch registered, so that state is wiped after every test.
 */
package com.galsania.app.mv4tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.GridLayout;

import com.galsania.app.mv4tv.AppTest;
import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.dialog.CountdownInstallDialog;
import com.galsania.app.mv4tv.player.EpisodeItem;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

	@After
	public void clearUpdateState() {
		// Both are reached through static members and so outlive the activity; clearing them keeps
		// one test's update setting and listener out of the next.
		MobclickAgent.putConfigParam("UpdateConfig", null);
		UmengUpdateAgent.dialogListener = null;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aPosterOpensDetailWithTheHomePlayList() {
		MainActivity main = home();
		((GridLayout) main.findViewById(R.id.relPrograms)).getChildAt(2).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("301", detail.getStringExtra("id"));
		ArrayList<EpisodeItem> list = (ArrayList<EpisodeItem>) detail.getSerializableExtra("list");
		assertEquals(5, list.size());
		assertEquals("Summer Rain", list.get(0).title);
	}

	@Test
	public void eachButtonOpensItsOwnScreen() {
		MainActivity main = home();
		main.searchButton.performClick();
		// getNextStartedActivity takes the intent off the queue, so each of the three checks sees
		// only the screen its own click started.
		assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.favouriteButton.performClick();
		assertEquals(FavouriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.historyButton.performClick();
		assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksAndExitsOnlyOnOk() {
		MainActivity main = home();
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonPositive).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aCategoryOpensItsGrid() {
		MainActivity main = home();
		// The row fills only once the catalog answer arrives. Child 1 opens the grid of type 1,
		// while child 0 is the companion entry tested below.
		waitFor("the row", () -> main.categoryList.getChildCount() > 1);
		main.categoryList.getChildAt(1).performClick();
		Intent filter = shadowOf(main).getNextStartedActivity();
		assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
		assertEquals("1", filter.getStringExtra("type"));
		assertEquals("流行", filter.getStringExtra("title"));
	}

	@Test
	public void theCompanionEntryCountsDownAndInstallsThePackage() throws Exception {
		MainActivity main = home();
		waitFor("the row", () -> main.categoryList.getChildCount() > 1);
		main.categoryList.getChildAt(0).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof CountdownInstallDialog);
		// Nothing has started after 4 s, but the install has after 6 s in all. The countdown ends
		// in between, and the two idles bracket it without relying on its exact length.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(shadowOf(main).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The package stays in the app's own files; the installer may read it through the grant.
		assertEquals("content", install.getData().getScheme());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		File apk = new File(app.getFilesDir(), "mv.apk");
		// The app's own resolver reaches the provider behind the URI. Its SIZE must equal the
		// length of files/mv.apk, which ties the URI to that file; a size of zero is ruled out
		// below.
		try (Cursor provided = app.getContentResolver().query(install.getData(), null, null, null, null)) {
			assertTrue(provided.moveToFirst());
			assertEquals(apk.length(), provided.getLong(provided.getColumnIndex(OpenableColumns.SIZE)));
		}
		assertTrue(apk.length() > 0);
	}

	@Test
	public void updateConfigModeIskipsTheCheckAndModeFClosesOnAllButUpdate() {
		// The config is number and mode pairs split by semicolons. Here no update listener is
		// registered, while swapping the modes below does register one, so the launch follows the
		// pair numbered 1.
		MobclickAgent.putConfigParam("UpdateConfig", "1,I;2,F");
		home();
		assertNull(UmengUpdateAgent.dialogListener);

		MobclickAgent.putConfigParam("UpdateConfig", "2,I;1,F");
		MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
		// The listener is called directly with dialog button codes: 5 leaves home running and 7
		// finishes it, as the test name puts it, F closes on every answer but update.
		UmengUpdateAgent.dialogListener.onClick(5);
		assertFalse(main.isFinishing());
		UmengUpdateAgent.dialogListener.onClick(7);
		assertTrue(main.isFinishing());
	}
}
