/*
 * Wraps a MediaPlayer whose lifetime follows the SurfaceView's surface. surfaceCreated builds the
 * player, registers this class for all its events, starts item 0 on the first creation, schedules
 * the progress and speed timer tasks and registers the screen-off receiver. surfaceDestroyed
 * undoes these steps. playAt moves the index and asks the callback to select the episode; playUrl
 * then resets, loads and synchronously prepares a given URL, and onPrepared starts it. Completion,
 * errors and load failures advance through hasNext and playNext or end through onEnd. Timer tasks
 * post messages to the handler, which forwards them to the callback.
 */
package com.galsania.app.mv4tv.player;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Timer;

/**
 * 定义播放器设置；表面视图回调；
 */
public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback,
		MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener {

	private SurfaceView surfaceView;

	/**
	 * A new Timer is created on each surface creation and cancelled on destruction.
	 */
	private Timer timer;
	private ProgressTask progressTask;
	private BufferSpeedTask bufferTask;

	MediaPlayer player;

	boolean paused = false;
	/**
	 * Counts one-second speed reports while actually playing; VideoPlayerHandler resets it at 30.
	 */
	int reportCounter;

	/** 表面是否已销毁 */
	private boolean released;

	/** 是否已初始化（首次播放） */
	private boolean initialized = false;

	/** 开始播放时间 */
	private long preparedAt;

	/** 已播放时长（秒） */
	int playedSeconds;
	/**
	 * Time mark set when pausing outside buffering, or when buffering starts while not paused;
	 * later events add the whole seconds since this mark to playedSeconds.
	 */
	private long bufferStart;

	/** 计算网速 */
	long lastBytes;

	/**
	 * Index of the current playlist item; hasNext compares index + 1 with the callback's count.
	 */
	int index;

	PlaybackCallback callback;

	/**
	 * A no-argument Handler binds to the constructing thread's Looper, so timer-thread tasks post
	 * here and their callbacks run on that thread.
	 */
	Handler handler = new VideoPlayerHandler(this);

	static final String TAG = VideoPlayer.class.getName();

	private BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

	public VideoPlayer(SurfaceView surfaceView) {
		this.surfaceView = surfaceView;

		this.surfaceView.getHolder().addCallback(this);
		this.surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/** 显示指定位置position ,并播放视频 */
	private void playAt(int index) {
		// Without a callback there is no playlist to index, so nothing plays.
		if (callback == null) {
			Log.e(TAG, "no callback set");
			return;
		}
		// If something is playing or paused, its elapsed time is folded in and onPositionSaved is
		// sent before switching.
		if (callback.isPlaying() || paused) {
			long now = System.currentTimeMillis();
			if (this.paused || callback.buffering) {
				// Whole seconds only: 2700 ms since the mark adds 2.
				playedSeconds += (int) ((now - bufferStart) / 1000);
			}

			player.getDuration();
			callback.getPosition();
			player.getCurrentPosition();
			player.getDuration();
			callback.onPositionSaved();
		}

		// The index is set before onPlayStart, so callbacks that read it see the new item.
		this.index = index;
		callback.onPlayStart();
		callback.onEpisodeSelected(index);
	}

	/** 播放指定地址的视频 */
	void playUrl(String url) {
		// Without a surface no MediaPlayer exists, and the URL is only logged.
		if (player == null) {
			Log.e(TAG, "media player has not been created");
		} else {
			try {
				Log.v(TAG, "play url:" + url);
				// The per-stream counters start again for each URL.
				this.paused = false;
				this.playedSeconds = 0;
				this.reportCounter = 0;
				// reset returns the player to idle, which setDataSource requires when the player
				// was used before.
				player.reset();
				player.setDataSource(url);
				// Blocks the calling thread until the stream is ready or an exception is thrown.
				player.prepare();
			} catch (IllegalArgumentException exception) {
				exception.printStackTrace();
				Log.e(TAG, "play url error");
				// Every failure type takes the same path: the next item, or onEnd after the last
				// one.
				playFailed();
			} catch (SecurityException exception) {
				exception.printStackTrace();
				Log.e(TAG, "play url error");
				playFailed();
			} catch (IllegalStateException exception) {
				exception.printStackTrace();
				Log.e(TAG, "play url error");
				playFailed();
			} catch (IOException exception) {
				exception.printStackTrace();
				Log.e(TAG, "play url error");
				playFailed();
			}
		}
	}

	/** 地址无法播放：播放下一集，最后一集则结束 */
	private void playFailed() {
		if (hasNext()) {
			playNext();
		} else {
			callback.onEnd();
		}
	}

	/** 停止播放 */
	private boolean stopPlayback() {
		try {
			if (player != null) {
				Log.v(TAG, "stop");
				if (player.isPlaying()) {
					long now = System.currentTimeMillis();
					// Same time and position bookkeeping as in playAt, done only when actually
					// playing.
					if (this.paused || callback.buffering) {
						playedSeconds += (int) ((now - bufferStart) / 1000);
					}

					player.getDuration();
					callback.getPosition();
					player.getCurrentPosition();
					player.getDuration();
					callback.onPositionSaved();
				}

				player.stop();
				if (player != null) {
					player.release();
				}
				// After this, the handler and the callback's getPosition and isPlaying see no
				// player and do nothing.
				player = null;
				return true;
			}
		} catch (IllegalStateException exception) {
			exception.printStackTrace();
			// stop is not allowed in the idle or error state; the player is released all the same.
			player.release();
			player = null;
		}
		// Returns true only when a player existed and stop succeeded.
		return false;
	}

	/** 已接收的总流量（KB） */
	final long getDownloadedKb() {
		PackageManager pManager = surfaceView.getContext().getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = pManager.getApplicationInfo(surfaceView.getContext().getPackageName(),
					PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Returns 0 when per-uid counting is unsupported; otherwise total received bytes divided
		// by 1024, so 5242880 bytes gives 5120.
		long kBytes = TrafficStats.getUidRxBytes(appInfo.uid) == TrafficStats.UNSUPPORTED ? 0 : TrafficStats
				.getTotalRxBytes() / 1024;
		return kBytes;
	}

	/** 播放下一集 */
	public final void playNext() {
		if (hasNext()) {
			playAt(index + 1);
		}
	}

	/** 是否更多视频 */
	public final boolean hasNext() {
		// With 3 items and index 2, 3 < 3 is false, so there is no next item.
		return (this.index + 1) < callback.getCount();
	}

	/** 开始播放 */
	public final boolean startPlayback() {
		try {
			// Starts only a player that exists and is not playing; otherwise, or on
			// IllegalStateException, it returns false.
			if (this.player != null && !this.player.isPlaying()) {
				Log.v(TAG, "start");
				this.player.start();
				this.paused = false;
				if (callback != null) {
					// Outside buffering, the seconds since the pause mark are added on resume.
					if (!callback.buffering) {
						long now = System.currentTimeMillis();
						playedSeconds += (int) ((now - bufferStart) / 1000);
					}
				}
				if (callback != null) {
					callback.onStart();
				}
				return true;
			}
		} catch (IllegalStateException exception) {
			exception.printStackTrace();
		}
		return false;
	}

	/** 暂停播放 */
	public final boolean pausePlayback() {
		try {
			if (this.player != null && this.player.isPlaying()) {
				Log.v(TAG, "pause");
				this.player.pause();
				this.paused = true;
				if (callback != null) {
					// During buffering the buffering-start mark is kept rather than replaced.
					if (!callback.buffering) {
						bufferStart = System.currentTimeMillis();
					}
				}
				if (callback != null) {
					callback.onPause();
				}
				return true;
			}
		} catch (IllegalStateException exception) {
			exception.printStackTrace();
		}
		return false;
	}

	/** 取消更新，清除消息队列 */
	public final void cancelUpdates() {
		// A null token removes every pending message and callback, so progress or speed messages
		// already queued by the timer tasks are dropped.
		this.handler.removeCallbacksAndMessages(null);
	}

	/** 缓冲进度回调 */
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}

	public void onCompletion(MediaPlayer mp) {
		Log.v(TAG, "complete");

		this.paused = false;

		if (callback != null) {
			mp.getDuration();
			callback.getPosition();
			mp.getCurrentPosition();
			mp.getDuration();
			callback.onPositionSaved();

			// The last item ends playback and rewinds the index to 0; otherwise the next item
			// plays unless the surface was destroyed.
			if (!hasNext()) {
				callback.completed = true;
				callback.onEnd();
				index = 0;
			} else {
				if (!released) {
					playNext();
				}
			}
		}
	}

	/** 播放器错误回调 */
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e(TAG, "media player err: what=" + what + ", extra=" + extra);
		// Returning false makes MediaPlayer call onCompletion next, so an error moves on to the
		// next item or ends playback.
		return false;
	}

	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			Log.v(TAG, "buffering start");
			// While paused, the pause mark is already in place and is kept.
			if (!this.paused) {
				this.bufferStart = System.currentTimeMillis();
			}
			// The time mark is updated even when there is no callback or the surface is gone.
			if (this.callback == null || this.released) {
				return false;
			}
			this.callback.buffering = true;
			this.callback.onBufferingStart();
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			Log.v(TAG, "buffering end");
			if (!this.paused) {
				long now = System.currentTimeMillis();
				this.playedSeconds += (int) ((now - this.bufferStart) / 1000);
			}
			if (this.callback == null || this.released) {
				return false;
			}
			this.callback.buffering = false;
			this.callback.onBufferingEnd();
			break;
		}

		return false;
	}

	/** 视频解析完成，开始播放网络视频 */
	public void onPrepared(MediaPlayer mp) {
		Log.v(TAG, "media player prepared");
		this.callback.onPrepared();
		int videoWidth = mp.getVideoWidth();
		int videoHeight = mp.getVideoHeight();
		// A zero size is only logged, and playback still starts.
		if (videoWidth != 0 && videoHeight != 0) {
			Log.v(TAG, "media player start");
		} else {
			Log.e(TAG, "video width or height equals zero!");
		}
		if (this.callback != null) {
			callback.onSaveHistory();
			// completed is cleared because a new stream has started.
			this.callback.completed = false;
		}

		mp.start();
		preparedAt = System.currentTimeMillis();
		if (callback != null) {
			this.callback.onStart();
		}
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		// Progress is pushed after a seek even while paused, because the handler's periodic update
		// skips paused playback.
		if (this.callback != null && (mp.isPlaying() || this.paused)) {
			this.callback.onProgress(mp.getDuration(), mp.getCurrentPosition());
		}
		Log.v(TAG, "seek complete");
	}

	/** 播放视频宽度或高度变化 */
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.v(TAG, "surface changed");
	}

	/** 表面创建后初始化播放器 */
	public void surfaceCreated(SurfaceHolder holder) {
		Log.v(TAG, "surface created");
		Surface surface = holder.getSurface();
		// A player is created only for a valid surface.
		if (surface != null && surface.isValid()) {
			this.released = false;
			this.player = new MediaPlayer();
			this.player.setDisplay(holder);
			this.player.setScreenOnWhilePlaying(true);
			this.player.setOnBufferingUpdateListener(this);
			this.player.setOnPreparedListener(this);
			this.player.setOnCompletionListener(this);
			this.player.setOnErrorListener(this);
			this.player.setOnSeekCompleteListener(this);
			this.player.setOnVideoSizeChangedListener(this);
			this.player.setOnInfoListener(this);

			// Only the first surface creation starts item 0; later recreations do not call playAt
			// again.
			if (!this.initialized) {
				this.index = 0;
				playAt(this.index);
				this.initialized = true;
			}
			this.timer = new Timer();
			this.progressTask = new ProgressTask(this);
			// Progress ticks start at once and repeat every 500 ms; speed samples repeat every
			// 1000 ms.
			this.timer.schedule(this.progressTask, 0, 500);

			this.bufferTask = new BufferSpeedTask(this);
			this.timer.schedule(this.bufferTask, 0, 1000);

			surfaceView.getContext().registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.v(TAG, "surface destroyed");
		// released is set first, so completion and info events during teardown do not start the
		// next item or touch the callback.
		this.released = true;
		if (this.progressTask != null) {
			this.progressTask.cancel();
		}
		if (this.bufferTask != null) {
			this.bufferTask.cancel();
		}
		if (timer != null) {
			this.timer.cancel();
			this.timer.purge();
		}
		// Queued messages are cleared before the player is stopped and set to null.
		cancelUpdates();
		stopPlayback();

		surfaceView.getContext().unregisterReceiver(screenOffReceiver);
	}
}
