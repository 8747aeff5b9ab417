/*
 * Plays episodes end to end. A test launches the detail page with a play list, presses play,
 * launches PlayerActivity with the intent that started, and hands its SurfaceView's callbacks a
 * holder that has a real Surface. Robolectric's ShadowMediaPlayer then does the playing;
 * completion is triggered by hand, and waitForStream waits until the next episode's stream is set
 * and started. Each created holder is kept so its surface can be destroyed after the test, and
 * every stream is given a 60 s length before it.
 */
package com.galsania.app.mv4tv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.galsania.app.mv4tv.AppTest;
import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.activity.DetailActivity;
import com.galsania.app.mv4tv.activity.DetailActivityTest;
import com.galsania.app.mv4tv.data.history.HistoryInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest extends AppTest {

	@Before
	public void streamsPlayForAMinute() {
		// Every data source reports 60000 ms with no preparation delay, which is why the seek
		// bar's maximum below is 60000.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	private final List<SurfaceWithHolder> surfaces = new ArrayList<>();

	/** The host takes the surfaces away again, which stops the players' timers. */
	@After
	public void destroySurfaces() {
		for (SurfaceWithHolder holder : surfaces) {
			// A copy is walked so that a callback which removes itself while hearing
			// surfaceDestroyed does not disturb the loop.
			for (SurfaceHolder.Callback callback : new ArrayList<>(holder.fake.getCallbacks())) {
				callback.surfaceDestroyed(holder);
			}
		}
	}

	/** Play pressed on the detail page of the first id, the others being its play list. */
	private PlayerActivity play(String... ids) {
		DetailActivity detail = launch(DetailActivity.class, new Intent(app, DetailActivity.class)
				.putExtra("id", ids[0]).putExtra("list", DetailActivityTest.list(ids)));
		// The detail title has text only once the detail has loaded, and play is pressed only
		// then.
		waitFor("the detail", () -> ((TextView) detail.findViewById(R.id.title)).length() > 0);
		detail.findViewById(R.id.buttonPlay).performClick();
		Intent sent = shadowOf(detail).getNextStartedActivity();
		PlayerActivity player = launch(PlayerActivity.class, sent);
		// The host creates the surface: each callback hears it, through a holder with a surface.
		SurfaceView view = player.findViewById(R.id.media_screen);
		// The shadow's fake holder keeps the callbacks the activity registered; wrapping it gives
		// them a holder whose getSurface returns a Surface.
		ShadowSurfaceView.FakeSurfaceHolder fake = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
		SurfaceWithHolder holder = new SurfaceWithHolder(fake);
		for (SurfaceHolder.Callback callback : new ArrayList<>(fake.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
		surfaces.add(holder);
		return player;
	}

	private static ShadowMediaPlayer media(PlayerActivity player) {
		return shadowOf(player.playerCore.player);
	}

	private void waitForStream(PlayerActivity player, String videoId) {
		String url = server.streamUrl(videoId);
		// The null check comes first because media() reads the player field. The source must be
		// exactly this video's stream address, and the player must be started.
		waitFor("the stream of " + videoId, () -> player.playerCore.player != null
				&& media(player).getDataSource() != null
				&& media(player).getDataSource().equals(DataSource.toDataSource(url))
				&& media(player).getState() == ShadowMediaPlayer.State.STARTED);
	}

	private boolean inHistory(String id) {
		try (android.database.Cursor c = app.getContentResolver().query(HistoryInfo.HISTORY_URI, null,
				"parentId=?", new String[] {id}, null)) {
			// Only exactly one row for the id counts; zero rows or a duplicate gives false.
			return c.getCount() == 1;
		}
	}

	@Test
	public void playsThePlayListFromTheDetailPageToTheEnd() {
		PlayerActivity player = play("101", "102");
		waitForStream(player, "101");
		assertTrue(inHistory("101"));
		assertEquals("t101", ((TextView) player.findViewById(R.id.episode_title)).getText());

		media(player).invokeCompletionListener();
		// The next episode's source is Youku-style: playlist, then address.
		waitForStream(player, "102");
		assertTrue(inHistory("102"));

		media(player).invokeCompletionListener();
		// After the last episode completes, the player finishes at once, with no wait needed.
		assertTrue(player.isFinishing());
	}

	@Test
	public void aFailedAddressGoesOnToTheNextEpisodeOrClosesAfterTheLast() {
		PlayerActivity player = play("101", "999", "103");
		waitForStream(player, "101");
		media(player).invokeCompletionListener();
		// 999 gets no address, so the player skips to 103, the third entry, at index 2.
		waitForStream(player, "103");
		assertEquals(2, player.playerCore.index);

		PlayerActivity last = play("101", "999");
		waitForStream(last, "101");
		media(last).invokeCompletionListener();
		// With nothing after the failed 999, the player closes instead of playing on.
		waitFor("the player to close", last::isFinishing);
	}

	@Test
	public void aStreamThatCannotBePlayedGoesOnToTheNextEpisodeOrClosesAfterTheLast() {
		// Setting this source throws, so 101 never starts: the player goes straight to 103, and a
		// list of only 101 closes.
		ShadowMediaPlayer.addException(DataSource.toDataSource(server.streamUrl("101")), new IOException("unreachable"));
		PlayerActivity player = play("101", "103");
		waitForStream(player, "103");
		PlayerActivity last = play("101");
		waitFor("the player to close", last::isFinishing);
	}

	@Test
	public void theDpadSeeksByFifteenSecondsPausesAndLeavesAfterAsking() {
		PlayerActivity player = play("101");
		waitForStream(player, "101");
		waitFor("the progress", () -> player.seekBar.getMax() == 60000);
		assertTrue(player.controlsVisible);

		// Two right presses before the key up move the seek target 2 × 15000 = 30000 ms ahead; the
		// key up starts the seek and shows the seek time.
		player.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		player.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		player.seekBar.onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		assertEquals(View.VISIBLE, player.seekTimeView.getVisibility());
		int from = player.seekBar.getProgress();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(player.seekBar.seeking);
		// from is the seek bar's progress at release; half a second later the player stands at
		// from + 30000, within 1000 ms.
		assertEquals(from + 30000, player.playerCore.player.getCurrentPosition(), 1000);
		player.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		// A left press sets the target one step, 15000 ms, behind the current progress, and shows
		// it as the secondary progress.
		assertEquals(player.seekBar.getProgress() - 15000, player.seekBar.getSecondaryProgress());

		player.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, null);
		assertFalse(player.playerCore.player.isPlaying());
		assertEquals(View.VISIBLE, player.pauseIcon.getVisibility());
		player.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, null);
		assertTrue(player.playerCore.player.isPlaying());
		assertEquals(View.GONE, player.pauseIcon.getVisibility());

		// The screen-off broadcast reaches its receiver, which pauses playback, only when the main
		// looper idles.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(player.playerCore.player.isPlaying());

		player.onBackPressed();
		// While the controls are showing, back only hides them; the exit dialog comes once they
		// are hidden.
		assertFalse(player.controlsVisible);
		assertTrue(player.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, null));
		assertTrue(player.controlsVisible);
		player.hideControls();
		player.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonPositive).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.isFinishing());
	}

	/** The host's holder, with a surface to draw on. */
	private static final class SurfaceWithHolder implements SurfaceHolder {
		private final ShadowSurfaceView.FakeSurfaceHolder fake;
		/**
		 * A real Surface over a SurfaceTexture, so getSurface is never null.
		 */
		private final Surface surface = new Surface(new SurfaceTexture(false));

		SurfaceWithHolder(ShadowSurfaceView.FakeSurfaceHolder fake) {
			this.fake = fake;
		}

		@Override public Surface getSurface() { return surface; }
		@Override public void addCallback(Callback callback) { fake.addCallback(callback); }
		@Override public void removeCallback(Callback callback) { fake.removeCallback(callback); }
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) { }
		@Override public void setFixedSize(int width, int height) { }
		@Override public void setSizeFromLayout() { }
		@Override public void setFormat(int format) { }
		@Override public void setKeepScreenOn(boolean screenOn) { }
		/**
		 * Nothing can be drawn here: both lockCanvas calls return null and the setters do nothing.
		 */
		@Override public Canvas lockCanvas() { return null; }
		@Override public Canvas lockCanvas(Rect dirty) { return null; }
		@Override public void unlockCanvasAndPost(Canvas canvas) { }
		@Override public Rect getSurfaceFrame() { return new Rect(); }
	}
}
