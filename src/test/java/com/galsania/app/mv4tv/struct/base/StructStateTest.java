package com.galsania.app.mv4tv.struct.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galsania.app.mv4tv.AppTest;
import com.galsania.app.mv4tv.activity.FilterActivityTest;
import com.galsania.app.mv4tv.struct.impl.StructDetail;
import com.galsania.app.mv4tv.struct.impl.StructFilter;
import com.galsania.app.mv4tv.struct.impl.StructSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StructStateTest extends AppTest {

	/** Records what its struct reported. */
	static final class Recorder extends ResultListener {
		final List<String> heard = new ArrayList<>();

		@Override
		public void onSuccess(StructState structState) {
			heard.add("success");
		}

		@Override
		public void onError(StructState structState) {
			heard.add("error");
		}
	}

	@Test
	public void goesFromLazyThroughFetchingToNewAndResetsToLazy() {
		StructDetail detail = new StructDetail();
		Recorder recorder = new Recorder();
		detail.addOnResultListener(recorder);
		detail.addOnResultListener(recorder);
		assertTrue(detail.isLazy());
		detail.setId("101");
		detail.request();
		assertTrue(detail.isFetching());
		waitFor("the answer", detail::isNew);
		assertEquals("Summer Rain", detail.mBean.info.name);
		assertEquals(List.of("success"), recorder.heard);

		detail.reset();
		assertTrue(detail.isLazy());
		assertNull(detail.mBean);
	}

	@Test
	public void anAnswerToARequestThatWasResetIsDropped() throws Exception {
		StructDetail detail = new StructDetail();
		Recorder recorder = new Recorder();
		detail.addOnResultListener(recorder);
		detail.setId("101");
		detail.request();
		detail.reset();
		Thread.sleep(300);
		waitFor("quiet", () -> true);
		assertTrue(detail.isLazy());
		assertTrue(recorder.heard.isEmpty());
	}

	@Test
	public void aMissingOrUnreadableAnswerIsAnError() {
		StructDetail missing = new StructDetail();
		Recorder recorder = new Recorder();
		missing.addOnResultListener(recorder);
		missing.setId("999");
		missing.request();
		waitFor("the 404", missing::isError);

		// The picture address answers an image, not JSON.
		app.getSharedPreferences("config", 0).edit().putString("api_base_url", server.baseUrl() + "img/x.png").commit();
		StructSearch unreadable = new StructSearch("Summer");
		unreadable.addOnResultListener(recorder);
		unreadable.removeOnResultListener(recorder);
		unreadable.request();
		waitFor("the unreadable answer", unreadable::isError);
		assertTrue(unreadable.isEmpty());
		assertEquals(List.of("error"), recorder.heard);
	}

	@Test
	public void pagesOfFortyAreAppendedUntilTheTotal() throws Exception {
		pointAt(FilterActivityTest.bigCategoryServer());
		StructFilter filter = new StructFilter("9");
		for (int loaded : new int[] {40, 80, 90}) {
			filter.request();
			waitFor("a page", filter::isNew);
			assertEquals(loaded, filter.getCurrentTotalCount());
			assertEquals(90, filter.getTotalCount());
		}
		assertEquals("Video 89", filter.getItem(89).video_name);
		filter.reset();
		assertEquals(0, filter.getCurrentTotalCount());
		assertEquals(0, filter.getTotalCount());
		assertFalse(filter.isNew());
	}
}
