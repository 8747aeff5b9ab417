/*
 * Follows a struct through its states against the API: lazy before any request, fetching once
 * request is called, then new with its bean or error, and lazy again after reset. A Recorder added
 * as result listener logs each success or error in order, so the tests can check which callbacks
 * fired.
 */
package com.galsania.app.mv4tv.struct.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galsania.app.mv4tv.AppTest;
import com.galsania.app.mv4tv.struct.impl.StructDetail;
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
		assertTrue(detail.isLazy());
		detail.setId("101");
		detail.request();
		// request sets fetching before it returns; the answer arrives later.
		assertTrue(detail.isFetching());
		waitFor("the answer", detail::isNew);
		assertEquals("Summer Rain", detail.mBean.info.name);
		assertEquals(List.of("success"), recorder.heard);

		detail.reset();
		assertTrue(detail.isLazy());
		assertNull(detail.mBean);
	}

	@Test
	public void aMissingOrUnreadableAnswerIsAnError() {
		StructDetail missing = new StructDetail();
		Recorder recorder = new Recorder();
		missing.addOnResultListener(recorder);
		missing.setId("999");
		missing.request();
		// The 404 for id 999 ends in error, which the recorder hears.
		waitFor("the 404", missing::isError);

		// The picture address answers an image, not JSON.
		app.getSharedPreferences("config", 0).edit().putString("api_base_url", server.baseUrl() + "img/x.png").commit();
		StructSearch unreadable = new StructSearch("Summer");
		unreadable.addOnResultListener(recorder);
		// The recorder is removed before the request, so it still holds only the first error, one
		// entry in all.
		unreadable.removeOnResultListener(recorder);
		unreadable.request();
		waitFor("the unreadable answer", unreadable::isError);
		// A failed answer leaves the struct empty, with no items.
		assertTrue(unreadable.isEmpty());
		assertEquals(List.of("error"), recorder.heard);
	}
}
