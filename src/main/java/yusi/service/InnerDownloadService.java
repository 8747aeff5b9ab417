/*
 * Downloads a file from a url into the app's Download directory on the IntentService worker
 * thread. It reports progress through a notification, a broadcast and DownloadProgressEvent
 * objects, then asks the system to install the result as an APK. onStartCommand runs on the main
 * thread and updates cancelFlags for each incoming intent. onHandleIntent reads that per-url map
 * after every written chunk, so a cancel intent can stop a download that is already running.
 */
package yusi.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import yusi.R;
import yusi.util.FileUtil;
import yusi.util.LogUtil;

public class InnerDownloadService extends IntentService {

	private static final String TAG = "InnerDownloadService";

	/**
	 * Values of the "action" extra; an intent without that extra counts as ACTION_START.
	 */
	public static final int ACTION_START = 1;
	public static final int ACTION_CANCEL = 2;

	/**
	 * Maps each url to its cancelled state. The main thread writes it and the worker reads it, so
	 * every access locks on the map itself. Keys are urls, so two downloads of one url share a
	 * single flag.
	 */
	final Map<String, Boolean> cancelFlags = new HashMap<String, Boolean>();

	public InnerDownloadService() {
		super("InnerDownloadService");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The super call hands the intent to the worker queue; the flag changes below happen right
		// after on this thread, so a cancel reaches a download still inside its loop.
		int r = super.onStartCommand(intent, flags, startId);
		String url = intent.getStringExtra("url");
		int action = intent.getIntExtra("action", ACTION_START);
		if (action == ACTION_CANCEL) {
			synchronized (cancelFlags) {
				// Mark a running download as cancelled
				Boolean old = cancelFlags.get(url);
				// Only a url that already has an entry is marked, so a cancel sent before any
				// start, or after the download ended, leaves nothing behind.
				if (old != null) {
					cancelFlags.put(url, Boolean.TRUE);
				}
			}
		} else if (action == ACTION_START) {
			synchronized (cancelFlags) {
				// An existing entry is kept, so a second start for a url that is cancelled but
				// still running does not undo the cancel.
				if (!cancelFlags.containsKey(url)) {
					cancelFlags.put(url, false);
				}
			}
		}
		return r;
	}

	private File getDownloadDir() {
		File dir = FileUtil.getDir(this, "Download");
		return dir;
	}

	/**
	 * Rejects names that resolve outside the download directory by comparing canonical paths.
	 * Example: dir /x/Download and name ../a.apk give /x/a.apk, which lacks the prefix
	 * /x/Download/, so an IOException is thrown. The trailing separator also stops
	 * /x/Download2/a.apk from passing.
	 */
	private File resolveDownloadFile(String name) throws IOException {
		File dir = getDownloadDir();
		File f = new File(dir, name);
		// When there is no directory, the canonical path of the current working directory serves
		// as the base.
		File base = dir != null ? dir : new File("");
		String basePath = base.getCanonicalPath() + File.separator;
		if (!f.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Invalid file name: " + name);
		}
		return f;
	}

	/**
	 * Every call posts under the same tag and id, so it replaces the previous progress
	 * notification; cancelNotification removes it by that same pair.
	 */
	private void showProgressNotification(String nm, int progress) {
		NotificationManagerCompat nm_c = NotificationManagerCompat.from(this);
		Notification n = new NotificationCompat.Builder(this)
				.setProgress(100, progress, false).setContentTitle(nm)
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
				.setOngoing(true).setTicker(getString(R.string.download_start)).build();
		nm_c.notify("InnerDownloadService", 1, n);
	}

	private void cancelNotification() {
		NotificationManagerCompat nm_c = NotificationManagerCompat.from(this);
		nm_c.cancel("InnerDownloadService", 1);
	}

	/**
	 * A Service context has no task, hence FLAG_ACTIVITY_NEW_TASK on both tries. If the
	 * package-archive MIME type cannot be started, a plain VIEW of the file uri is tried, and a
	 * second failure is only logged.
	 */
	private void installApk(File f) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(f));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String urlString = intent.getStringExtra("url");
		String nm = intent.getStringExtra("name");
		// A start queued behind a finished download of the same url finds its flag removed by it,
		// so each download puts its flag back before it runs.
		synchronized (cancelFlags) {
			if (!cancelFlags.containsKey(urlString)) {
				cancelFlags.put(urlString, false);
			}
		}
		HttpURLConnection conn = null;
		try {
			// Any IOException from here on, including a malformed url, a failed connection or a
			// rejected file name, only clears the notification.
			URL url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(20 * 1000);
			conn.setReadTimeout(20 * 1000);
			conn.connect();
			// Used only for the percentage; it is -1 when the server sends no length.
			int length = conn.getContentLength();
			InputStream istream = conn.getInputStream();
			File f = resolveDownloadFile(nm);
			// An older file with the same name is replaced rather than appended to.
			if (f.exists()) {
				f.delete();
			}
			f.createNewFile();
			FileOutputStream ostream = new FileOutputStream(f);
			byte[] b = new byte[1024];
			int read_len = 0;
			int total_read = 0;
			float last_progress = 0;
			showProgressNotification(nm, (int) 0);
			b.a.a.c_2.a().e(new DownloadProgressEvent(urlString, 0));
			boolean cancel = false;
			while (true) {
				read_len = istream.read(b);
				// read returns -1 at end of stream; that case is handled by the read_len <= 0
				// branch below.
				if (read_len == 0) {
					break;
				}
				total_read += read_len;
				// An update is sent only when the percentage has moved at least one point.
				// Example: length 200000 and total_read 2048 give 1.024, which is 1.024 over 0, so
				// 1.024 is sent and the next update needs 2.024 or more.
				if (((total_read / (float) length) * 100.f - last_progress) >= 1) {
					last_progress = (total_read / (float) length) * 100.f;
					LogUtil.log("InnerDownloadService", "progress:" + last_progress);
					Intent sIntent = new Intent("com.jufeng.progress.receiver");
					sIntent.putExtra("url", urlString);
					sIntent.putExtra("progress", last_progress);
					sendBroadcast(sIntent);
					showProgressNotification(nm, (int) last_progress);
					b.a.a.c_2.a().e(new DownloadProgressEvent(urlString, last_progress));
				}
				// At end of stream, 100 goes out through all three channels, so listeners see
				// completion even when the last step was under one point.
				if (read_len <= 0) {
					showProgressNotification(nm, 100);
					b.a.a.c_2.a().e(new DownloadProgressEvent(urlString, 100));
					Intent sIntent = new Intent("com.jufeng.progress.receiver");
					sIntent.putExtra("url", urlString);
					sIntent.putExtra("progress", 100.0F);
					sendBroadcast(sIntent);
					break;
				}
				ostream.write(b, 0, read_len);
				// The flag is checked after each chunk is written; a missing entry also counts as
				// cancelled.
				synchronized (cancelFlags) {
					Boolean c = cancelFlags.get(urlString);
					if (c == null) {
						cancel = true;
					} else {
						cancel = c.booleanValue();
					}
				}
				if (cancel) {
					break;
				}
			}
			// The entry is removed after both cancel and completion, so a later start for the url
			// begins with a fresh false flag.
			synchronized (cancelFlags) {
				cancelFlags.remove(urlString);
			}
			cancelNotification();
			ostream.close();
			istream.close();
			// A cancelled download keeps its partial file but is not installed.
			if (!cancel) {
				installApk(f);
			}
		} catch (IOException e) {
			cancelNotification();
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Carries a url and a float percentage from 0 to 100.
	 */
	public static class DownloadProgressEvent {

		public final String url;
		public final float progress;

		public DownloadProgressEvent(String url, float progress) {
			this.url = url;
			this.progress = progress;
		}
	}
}
