/*
 * Drives the category screen. One test points the app at a second server with 90 videos in one
 * category to check paging and loading more. Another rebuilds the screen and expects the grid
 * back, and a third checks the empty state and the error state.
 */
package com.galsania.app.mv4tv.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsania.app.mv4tv.AppTest;
import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.player.EpisodeItem;
import com.galsania.app.mv4tv.widget.PageAndTotal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;

import app.loadingstate.ViewState;
import mvapi.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest extends AppTest {

	private FilterActivity open(String type) {
		return launch(FilterActivity.class, new Intent(app, FilterActivity.class)
				.putExtra("type", type).putExtra("title", "分类"));
	}

	private static ApiServer bigCategoryServer;

	/** A server whose catalog has 90 videos in category 9. */
	private static ApiServer bigCategoryServer() throws IOException {
		if (bigCategoryServer != null) {
			return bigCategoryServer;
		}
		ApiServer.Catalog catalog = new ApiServer.Catalog();
		for (int i = 0; i < 90; i++) {
			ApiServer.Video video = new ApiServer.Video();
			// Ids run from 1000 to 1089 and names from Video 0 to Video 89, so an id minus 1000
			// gives the item's index.
			video.id = String.valueOf(1000 + i);
			video.name = "Video " + i;
			video.category = "9";
			video.source = "direct";
			catalog.videos.add(video);
		}
		bigCategoryServer = ApiServer.start(catalog);
		return bigCategoryServer;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void pagesThroughTheCategoryAndLoadsMoreNearTheEnd() throws Exception {
		pointAt(bigCategoryServer());
		FilterActivity filter = open("9");
		waitFor("the first 40", () -> filter.filterStruct.isNew());
		// The first request asks for page 1 and gets PAGE_SIZE, 40, of the 90 videos.
		assertEquals(40, filter.filterStruct.getCurrentTotalCount());
		assertEquals("分类", ((TextView) filter.findViewById(R.id.title)).getText());
		assertEquals("共90个视频", ((TextView) filter.findViewById(R.id.grid_title)).getText());
		PageAndTotal pages = filter.findViewById(R.id.page_and_total);
		assertEquals("1", pages.pageView.getText());
		// 90 videos at 8 a page is 11.25, which rounds up to the 12 pages shown.
		assertEquals("12", pages.totalView.getText());

		// 8 a page: the 40 loaded fill 5 pages, and page 4 of them asks for the next 40.
		filter.gridPager.setCurrentItem(2);
		// Page 3 shows items 16 to 23, which are inside the 40 loaded, so no request follows and
		// the count stays at 40.
		waitFor("page 3", () -> filter.filterStruct.isNew());
		assertEquals(40, filter.filterStruct.getCurrentTotalCount());
		filter.gridPager.setCurrentItem(3);
		// Moving to page 4 makes PagedStruct ask for page 40 / 40 + 1 = 2, which brings items 40
		// to 79.
		waitFor("the next 40", () -> filter.filterStruct.getCurrentTotalCount() == 80);
		assertEquals("4", pages.pageView.getText());
		assertEquals("Video 79", filter.filterStruct.getItem(79).video_name);

		ViewGroup grid = filter.gridPager.findViewById(R.id.grid);
		grid.getChildAt(0).performClick();
		Intent detail = shadowOf(filter).getNextStartedActivity();
		String id = detail.getStringExtra("id");
		ArrayList<EpisodeItem> list = (ArrayList<EpisodeItem>) detail.getSerializableExtra("list");
		assertEquals(id, list.get(0).id);
		// The detail list runs from the clicked video to the last loaded one: for id 1024, that is
		// 80 - 24 = 56 items.
		assertEquals(80 - (Integer.parseInt(id) - 1000), list.size());
	}

	@Test
	public void theGridComesBackWhenTheScreenIsRecreated() {
		ActivityController<FilterActivity> screen = Robolectric.buildActivity(FilterActivity.class,
				new Intent(app, FilterActivity.class).putExtra("type", "1").putExtra("title", "分类")).setup();
		waitFor("the category", () -> screen.get().filterStruct.isNew());
		FilterActivity again = screen.recreate().get();
		// recreate builds a new activity, so the wait reads that instance's own struct.
		waitFor("the category again", () -> again.filterStruct.isNew());
		ViewGroup grid = again.gridPager.findViewById(R.id.grid);
		// Category 1 on the default server is expected to hold four videos, and the recreated
		// screen must show all of them.
		assertEquals(4, grid.getChildCount());
	}

	@Test
	public void anEmptyCategoryShowsTheEmptyStateAndAFailureTheErrorState() throws Exception {
		FilterActivity empty = open("nothing");
		waitFor("the answer", () -> empty.filterStruct.isNew());
		assertEquals(ViewState.EMPTY, empty.loadingView.getState());

		// Starting a server and stopping it leaves an address with nothing behind it, so the
		// request fails and the struct ends in error.
		pointAtStoppedServer();
		FilterActivity failed = open("1");
		waitFor("the failure", () -> failed.filterStruct.isError());
		assertEquals(ViewState.ERROR, failed.loadingView.getState());
	}
}
