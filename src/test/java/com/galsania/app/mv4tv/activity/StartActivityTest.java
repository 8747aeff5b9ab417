/*
 * Starts the app as the launcher would and follows it from the splash to the home screen. The
 * splash records its channel and version, waits for both the type and home loads and for its time
 * to pass, then finishes. With the server down, it shows the load error instead and closes.
 */
package com.galsania.app.mv4tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridLayout;
import android.widget.TextView;

import com.galsania.app.mv4tv.AppTest;
import com.galsania.app.mv4tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppTest {

	private static Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
	}

	@Test
	public void splashLoadsTheCatalogAndOpensHome() {
		StartActivity start = launch(StartActivity.class, launcher());
		// Launching alone is enough to store these in the config preferences.
		assertEquals("default", app.getSharedPreferences("config", 0).getString("channel", null));
		assertEquals(1, app.getSharedPreferences("config", 0).getInt("version", 0));
		waitFor("both loads", () -> start.typesStruct.isNew() && start.homeStruct.isNew());
		// MainActivity opens only once the 2 s have passed too.
		assertEquals(null, shadowOf(start).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(start.isFinishing());

		MainActivity main = follow(start, MainActivity.class);
		// The adapter has five items: the companion entry, 艺术电视, first, then the categories from
		// 流行 on. The five home posters run from Summer Rain to Iron Heart.
		waitFor("category row", () -> main.categoryList.getAdapter().getItemCount() == 5
				&& main.categoryList.getChildCount() > 1);
		RecyclerView row = main.categoryList;
		assertEquals("艺术电视", ((TextView) row.getChildAt(0).findViewById(R.id.content_title)).getText());
		assertEquals("流行", ((TextView) row.getChildAt(1).findViewById(R.id.content_title)).getText());
		GridLayout posters = main.findViewById(R.id.relPrograms);
		assertEquals("Summer Rain", ((TextView) posters.getChildAt(0).findViewById(R.id.title)).getText());
		assertEquals("Iron Heart", ((TextView) posters.getChildAt(4).findViewById(R.id.title)).getText());
	}

	@Test
	public void aServerThatIsDownShowsTheLoadErrorAndCloses() throws Exception {
		pointAtStoppedServer();
		StartActivity start = launch(StartActivity.class, launcher());
		waitFor("the error", start::isFinishing);
		assertEquals(app.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
	}
}
