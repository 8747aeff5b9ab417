/*
 * Drives the detail screen against the test API server. Each test opens a video with a three-item
 * episode list and waits until the detail request is no longer out. It then checks the fields
 * shown, the intents sent by play and by a related click, the favourite toggle, and the error
 * state for an unknown id.
 */
package com.galsania.app.mv4tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galsania.app.mv4tv.AppTest;
import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.data.favourite.FavouriteStore;
import com.galsania.app.mv4tv.player.EpisodeItem;
import com.galsania.app.mv4tv.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.loadingstate.ViewState;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest extends AppTest {

	/**
	 * Builds an episode list in the given order, each item titled t plus its id: list("102",
	 * "101") gives 102 then 101.
	 */
	public static ArrayList<EpisodeItem> list(String... ids) {
		ArrayList<EpisodeItem> list = new ArrayList<>();
		for (String id : ids) {
			EpisodeItem item = new EpisodeItem();
			item.id = id;
			item.title = "t" + id;
			list.add(item);
		}
		return list;
	}

	private DetailActivity open(String id) {
		DetailActivity detail = launch(DetailActivity.class, new Intent(app, DetailActivity.class)
				.putExtra("id", id).putExtra("list", list("102", "101", "103")));
		// The wait ends once isFetching turns false, which covers both success and failure, so the
		// error test uses the same helper.
		waitFor("the detail", () -> !detail.detailStruct.isFetching());
		return detail;
	}

	private static String text(DetailActivity detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void showsTheVideoAndPlaysItFirst() {
		DetailActivity detail = open("101");
		assertEquals(ViewState.NORMAL, detail.loadingView.getState());
		assertEquals("Summer Rain", text(detail, R.id.title));
		assertEquals("演唱会", text(detail, R.id.scene));
		assertEquals("03:45", text(detail, R.id.duration));
		assertEquals("8.6", text(detail, R.id.score));
		assertEquals("收藏", text(detail, R.id.buttonFav));

		// The intent gave 102, 101, 103, and the player is expected to get the opened video 101
		// first, followed by 102 and 103.
		detail.playButton.performClick();
		Intent play = shadowOf(detail).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
		ArrayList<EpisodeItem> list = (ArrayList<EpisodeItem>) play.getSerializableExtra("list");
		assertEquals("101", list.get(0).id);
		assertEquals("102", list.get(1).id);
		assertEquals("103", list.get(2).id);
	}

	@Test
	public void aRelatedVideoOpensItsOwnDetail() {
		DetailActivity detail = open("101");
		// A finished detail request does not yet mean the related list is filled, so this waits
		// for its two children; clicking the second one opens video 103.
		waitFor("related videos", () -> detail.relatedList.getChildCount() == 2);
		detail.relatedList.getChildAt(1).performClick();
		Intent related = shadowOf(detail).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), related.getComponent().getClassName());
		assertEquals("103", related.getStringExtra("id"));
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, related.getFlags());
	}

	@Test
	public void theFavouriteButtonSavesAndRemovesTheVideo() {
		DetailActivity detail = open("101");
		FavouriteStore store = FavouriteStore.getInstance(app);
		// Each click flips the saved state, and the toast and the store are checked after both
		// clicks.
		detail.favouriteButton.performClick();
		assertTrue(detail.favouriteButton.isChecked());
		assertEquals("已收藏", text(detail, R.id.buttonFav));
		assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
		assertTrue(store.contains("101"));

		detail.favouriteButton.performClick();
		assertFalse(detail.favouriteButton.isChecked());
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertFalse(store.contains("101"));
	}

	@Test
	public void anUnknownVideoShowsTheErrorState() {
		// The test expects the server to have no video 999, so the loading view ends in ERROR.
		DetailActivity detail = open("999");
		assertEquals(ViewState.ERROR, detail.loadingView.getState());
	}
}
