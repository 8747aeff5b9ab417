package com.galsania.app.mv4tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galsania.app.mv4tv.activity.MainActivity;
import com.galsania.app.mv4tv.activity.StartActivity;
import com.galsania.app.mv4tv.data.favourite.FavouriteStore;
import com.galsania.app.mv4tv.data.history.HistoryStore;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mvapi.ApiServer;

/**
 * Points the app's address settings at the replacement API server, which lives for the whole run.
 */
public abstract class AppTest {
	private static ApiServer catalogServer;
	protected ApiServer server;
	protected MvApplication app;

	@Before
	public void startServer() throws Exception {
		// The stores keep the first context they are given; each test has its own application.
		for (Class<?> store : new Class<?>[] {FavouriteStore.class, HistoryStore.class}) {
			Field instance = store.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		if (catalogServer == null) {
			catalogServer = ApiServer.start();
		}
		server = catalogServer;
		app = (MvApplication) RuntimeEnvironment.getApplication();
		pointAt(server);
	}

	protected void pointAt(ApiServer target) {
		app.getSharedPreferences("config", 0).edit()
				.putString("api_base_url", target.baseUrl())
				.putString("playlist_url", target.playlistUrl()).commit();
	}

	/** Points the app at an address where no server answers. */
	protected void pointAtStoppedServer() throws IOException {
		ApiServer down = ApiServer.start();
		pointAt(down);
		down.stop();
	}

	/** Runs the main looper until the condition holds, or fails after 10 s. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the app from its launcher and follows it to the home screen once that is filled. */
	protected MainActivity home() {
		StartActivity start = launch(StartActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		waitFor("the splash loads", () -> app.typesStruct.isNew() && app.homeStruct.isNew());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return follow(start, MainActivity.class);
	}

	/** Starts the activity the way Android starts it for this intent. */
	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The intent the activity sent last, started as its activity. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent sent = shadowOf(from).getNextStartedActivity();
		if (sent == null || !type.getName().equals(sent.getComponent().getClassName())) {
			fail("expected " + type.getSimpleName() + " to be started, got " + sent);
		}
		return launch(type, sent);
	}
}
