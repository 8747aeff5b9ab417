/*
 * Plays a list of EpisodeItem entries, passed in the intent extra "list", through VideoPlayer on a
 * SurfaceView. Top and bottom control panels slide in on D-pad keys. Message 0 on PlayerHandler
 * hides the panels after a delay, and PlayerLayoutListener pushes them off-screen once the first
 * layout has measured them. SeekBarController and PlayerSeekBar turn left and right presses into
 * seeks. ActivityPlayUrlCallback receives the URLs that PlayerDataSource resolves and decides
 * whether to play, skip or finish.
 */
package com.galsania.app.mv4tv.player;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.activity.BaseActivity;
import com.galsania.app.mv4tv.dialog.ConfirmDialog;
import com.galsania.app.mv4tv.util.ViewUtil;

import java.util.ArrayList;

public class PlayerActivity extends BaseActivity {
	static final String TAG = PlayerActivity.class.getName();

	private SurfaceView surfaceView;
	private View overlayView;
	private Handler handler = new PlayerHandler(this);
	/**
	 * Set once the first layout pass has hidden the panels, so later layouts leave them alone.
	 */
	boolean layoutDone;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new PlayerLayoutListener(this);

	View controlsView, topPanel, bottomPanel, logoView, containerView;
	PlayerSeekBar seekBar;
	TextView titleView, currentTimeView, seekTimeView, durationView;
	TextView infoView;
	ImageView pauseIcon;
	VideoPlayer playerCore;
	boolean controlsVisible = false;

	ArrayList<EpisodeItem> playlist;
	boolean initialized = false;

	// Shows the target time while the seek bar is moved with the keys;
	// reset() performs the actual seek.
	private ProgressBinder seekListener = new SeekBarController(this);

	PlaybackCallback controller;

	/**
	 * Drops any pending hide first, so each call restarts the countdown. For example, showing the
	 * controls and then seeking 3 s later keeps them up for 10 s after the seek.
	 */
	void scheduleHide(long delay) {
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, delay);
	}

	void setOverlayVisible(boolean visible) {
		if (overlayView != null) {
			overlayView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Slides both panels back to their resting position and gives the seek bar focus, so the left
	 * and right keys reach it. While the controls are already visible, repeated calls do nothing.
	 */
	void showControls() {
		if (controlsView != null && !controlsVisible) {
			scheduleHide(10000);

			controlsVisible = true;
			seekBar.setFocusable(true);
			seekBar.requestFocus();

			topPanel.animate().cancel();
			bottomPanel.animate().cancel();

			topPanel.animate().translationY(0).start();
			bottomPanel.animate().translationY(0).start();
		}
	}

	final void hideControls() {
		if (controlsView != null && controlsVisible) {
			controlsVisible = false;
			seekBar.clearFocus();
			seekBar.setFocusable(false);

			topPanel.animate().cancel();
			bottomPanel.animate().cancel();

			// Moves each panel off-screen by its own measured height: the top panel up, the bottom
			// panel down.
			topPanel.animate().translationY(-topPanel.getMeasuredHeight()).start();
			bottomPanel.animate().translationY(bottomPanel.getMeasuredHeight()).start();
		}
	}

	// Shows the controls without animation
	void showControlsImmediately() {
		if (controlsView != null) {
			// Runs even when the controls are already visible, restarting the timer with a 5 s
			// timeout instead of 10 s.
			scheduleHide(5000);

			controlsVisible = true;
			seekBar.setFocusable(true);
			seekBar.requestFocus();

			topPanel.setTranslationY(0);
			bottomPanel.setTranslationY(0);
		}
	}

	@Override
	public void onBackPressed() {
		// The first back press only hides the controls. Leaving requires confirming the dialog
		// with its positive button.
		if (controlsVisible) {
			hideControls();
		} else {
			ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.exit_tip));
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (((ConfirmDialog) dialog).result == DialogInterface.BUTTON_POSITIVE) {
						PlayerActivity.super.onBackPressed();
					}
				}
			});
			dialog.show();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		surfaceView = (SurfaceView) findViewById(R.id.media_screen);

		// Inflates the controls stub once; the layout listener then waits for the first layout to
		// hide the panels.
		if (controlsView == null) {
			ViewStub layout = (ViewStub) findViewById(R.id.video_controls);
			controlsView = layout.inflate();
		}
		controlsView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		topPanel = controlsView.findViewById(R.id.top_panel);
		bottomPanel = controlsView.findViewById(R.id.bottom_panel);
		overlayView = controlsView.findViewById(R.id.buffer_overlay);
		logoView = controlsView.findViewById(R.id.logo);
		ViewUtil.applyBackground(logoView, R.drawable.logo);

		containerView = findViewById(R.id.root_view);
		titleView = (TextView) controlsView.findViewById(R.id.episode_title);
		seekBar = (PlayerSeekBar) controlsView.findViewById(R.id.media_controls);
		currentTimeView = (TextView) controlsView.findViewById(R.id.current_time);
		seekTimeView = (TextView) controlsView.findViewById(R.id.seek_time);
		durationView = (TextView) controlsView.findViewById(R.id.duration_time);
		infoView = (TextView) controlsView.findViewById(R.id.infobar);
		pauseIcon = (ImageView) controlsView.findViewById(R.id.pause_icon);

		seekBar.setOnSeekBarChangeListener(seekListener);
		seekBar.setFocusable(true);
		seekBar.requestFocus();

		if (controller != null) {
			setOverlayVisible(controller.buffering);
		}

		playlist = (ArrayList<EpisodeItem>) getIntent().getSerializableExtra("list");
		// Builds the player only once and wires it to the controller, which becomes the player's
		// callback.
		if (playerCore == null) {
			playerCore = new VideoPlayer(surfaceView);
			controller = new ActivityPlaybackCallback(this, playerCore);
			playerCore.callback = controller;
		}
	}

	/**
	 * Field initializers run in textual order, so urlCallback must stay above dataSource, which
	 * captures it.
	 */
	private PlayUrlCallback urlCallback = new ActivityPlayUrlCallback(this);
	PlayerDataSource dataSource = new PlayerDataSource(urlCallback);
	
	public void onDestroy() {
		// Stops player updates and drops pending hide messages, so nothing touches the views after
		// destruction.
		playerCore.cancelUpdates();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
		ViewUtil.recycleBackground(logoView);
	}
	
	@SuppressWarnings("incomplete-switch")
	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_MENU:
			// When the controls are hidden, the key only reveals them. When they are visible, the
			// key is left unhandled here.
			if (!controlsVisible) {
				showControls();
			} else {
				result = false;
			}
			break;
		case KeyEvent.KEYCODE_ENTER:
		case KeyEvent.KEYCODE_DPAD_CENTER:
			// The centre key toggles pause. Pausing also reveals the controls.
			if(controller.isPlaying()) {
				playerCore.pausePlayback();
				showControls();
			}else {
				playerCore.startPlayback();
			}
			break;
		default:
			result = super.onKeyUp(keyCode, keyEvent);
		}
		return result;
	}
}
