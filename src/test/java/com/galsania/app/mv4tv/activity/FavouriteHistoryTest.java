/*
 * Checks the favourite and history grids. Each test saves videos straight into its store and opens
 * the screen. checkGrid then waits for the grid, clicks the second cell and checks the detail
 * intent. Finally it clears the list through the confirm dialog, and the test checks that the
 * store ends up empty.
 */
package com.galsania.app.mv4tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.galsania.app.mv4tv.AppTest;
import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.data.favourite.FavouriteStore;
import com.galsania.app.mv4tv.data.history.HistoryInfo;
import com.galsania.app.mv4tv.data.history.HistoryStore;
import com.galsania.app.mv4tv.player.EpisodeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.loadingstate.ViewState;

@RunWith(RobolectricTestRunner.class)
public class FavouriteHistoryTest extends AppTest {

	private static HistoryInfo video(String id, String name) {
		// Builds a stored entry from an id and a name, with the middle fields empty and an image
		// address built from the id.
		return new HistoryInfo(id, name, "", "", "http://127.0.0.1:1/img/" + id + ".png");
	}

	@SuppressWarnings("unchecked")
	private void checkGrid(BaseGridActivity activity, int count) {
		// All three parts are tested on each pass, since the grid view may be missing or short of
		// cells while the state already reads NORMAL.
		waitFor("the grid", () -> activity.loadingView.getState() == ViewState.NORMAL
				&& activity.gridPager.findViewById(R.id.grid) != null
				&& ((ViewGroup) activity.gridPager.findViewById(R.id.grid)).getChildCount() == count);
		((ViewGroup) activity.gridPager.findViewById(R.id.grid)).getChildAt(1).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("102", detail.getStringExtra("id"));
		// The list starts at the clicked video and leaves out the one before it: with 3 saved it
		// holds 2 items, with 2 saved just 1, and its first title is City Lights.
		ArrayList<EpisodeItem> list = (ArrayList<EpisodeItem>) detail.getSerializableExtra("list");
		assertEquals(count - 1, list.size());
		assertEquals("City Lights", list.get(0).title);

		// Clearing asks first: cancel keeps the list, OK empties it.
		activity.findViewById(R.id.buttonClear).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();
		// Idling the main looper lets the dialog click take effect before the state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ViewState.NORMAL, activity.loadingView.getState());
		activity.findViewById(R.id.buttonClear).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonPositive).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ViewState.EMPTY, activity.loadingView.getState());
	}

	@Test
	public void favouritesListSavedVideosAndClearAfterConfirmation() {
		FavouriteStore store = FavouriteStore.getInstance(app);
		store.save(video("101", "Summer Rain"));
		store.save(video("102", "City Lights"));
		store.save(video("103", "夜空中的星"));
		checkGrid(launch(FavouriteActivity.class, new Intent(app, FavouriteActivity.class)), 3);
		// Clearing must empty the store itself, not just the screen.
		assertFalse(store.contains("101"));
	}

	@Test
	public void historyListsWatchedVideosAndClearsAfterConfirmation() {
		HistoryStore store = HistoryStore.getInstance(app);
		store.save(video("101", "Summer Rain"));
		store.save(video("102", "City Lights"));
		checkGrid(launch(HistoryActivity.class, new Intent(app, HistoryActivity.class)), 2);
		// History is checked through its row cursor, which must hold no rows, and the cursor is
		// closed afterwards.
		android.database.Cursor rows = store.queryAll();
		assertEquals(0, rows.getCount());
		rows.close();
	}
}
