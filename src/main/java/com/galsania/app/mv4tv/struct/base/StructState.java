package com.galsania.app.mv4tv.struct.base;

import com.galsania.app.mv4tv.util.HttpHelper;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Data fetched from one address of the video API. Lazy until asked, fetching while a request is
 * out, new once data has arrived, error after a failed or unreadable answer. Listeners hear the
 * end of each request on the main thread.
 */
public abstract class StructState {
	private static final int LAZY = 0, FETCHING = 1, NEW = 2, ERROR = 3;
	private static final AtomicInteger nextId = new AtomicInteger(1);

	protected static final Gson GSON = new Gson();

	/** The tag of this struct's requests, by which reset cancels them. */
	private final int requestId = nextId.getAndIncrement();
	private final List<ResultListener> listeners = new ArrayList<>();
	private int state = LAZY;

	protected abstract String getUrl();

	/** Reads an answer into the beans; throws when it can't be read. */
	protected abstract void read(String json);

	/** Drops the data. */
	protected abstract void clear();

	public abstract boolean isEmpty();

	public final boolean isLazy() {
		return state == LAZY;
	}

	public final boolean isFetching() {
		return state == FETCHING;
	}

	public final boolean isNew() {
		return state == NEW;
	}

	public final boolean isError() {
		return state == ERROR;
	}

	public void request() {
		state = FETCHING;
		HttpHelper.get(getUrl(), new ResponseHandler(), requestId);
	}

	public void reset() {
		HttpHelper.cancelRequests(requestId);
		state = LAZY;
		clear();
	}

	public final void addOnResultListener(ResultListener listener) {
		listeners.add(listener);
	}

	public final void removeOnResultListener(ResultListener listener) {
		listeners.remove(listener);
	}

	private void finish(boolean success) {
		state = success ? NEW : ERROR;
		for (ResultListener listener : new ArrayList<>(listeners)) {
			if (success) {
				listener.onSuccess(this);
			} else {
				listener.onError(this);
			}
		}
	}

	private final class ResponseHandler extends AsyncHttpResponseHandler {
		@Override
		public void onSuccess(int status, Header[] headers, byte[] body) {
			boolean read;
			try {
				read(new String(body, StandardCharsets.UTF_8));
				read = true;
			} catch (RuntimeException e) {
				read = false;
			}
			finish(read);
		}

		@Override
		public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
			finish(false);
		}
	}
}
