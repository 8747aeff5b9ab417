package com.galsania.app.mv4tv.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpHelper {
    private final static String TAG = HttpHelper.class.getName();
    /**
     * One client shared by all requests, configured once when the class loads.
     */
    private static AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient,
                HttpContext httpContext, HttpUriRequest uriRequest, String contentType,
                ResponseHandlerInterface responseHandler, Context context) {
            // The client's one context is written by every request, so concurrent requests
            // read each other's connection from it and now and then failed ("Connection has
            // been shut down"). Each request writes a context of its own over the shared one.
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext),
                    uriRequest, contentType, responseHandler, context);
        }
    };
    /**
     * The requests sent under each id and not yet cancelled.
     */
    private static final Map<Integer, List<RequestHandle>> requests = new HashMap<>();

    static {
        // 45000 ms, 45 s, is applied below as the connection-pool wait, the socket read timeout
        // and the connect timeout.
        int timeout = 45000;
        HttpParams httpParams = client.getHttpClient().getParams();
        ConnManagerParams.setTimeout(httpParams, timeout);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);
        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);

        // Redirects on, relative ones allowed, and a chain may revisit a URL instead of failing
        // the request; the library sets these parameters and installs its redirect handler.
        client.setEnableRedirects(true, true, true);
    }

    /**
     * Id 0 means no request and is only logged; any failure is printed and not reported to the
     * caller.
     */
    public static void cancelRequests(final int id) {
        Log.v(TAG, "cancel");
        try {
            if (id == 0) {
                Log.e("AsyncHttpClient", "Passed no id to cancelRequests");
            } else {
                // Taken at once, so a request sent under the id after this call is not cancelled.
                final List<RequestHandle> handles;
                synchronized (requests) {
                    handles = requests.remove(id);
                }
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (handles != null) {
                            for (RequestHandle handle : handles) {
                                handle.cancel(true);
                            }
                        }
                    }
                };
                // on the main thread, cancel from a separate thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    new Thread(runnable).start();
                } else {
                    // Off the main thread the cancel runs synchronously on the caller.
                    runnable.run();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void get(String url, AsyncHttpResponseHandler handler, int id) {
        Log.v(TAG, url);
        try {
            // The client encodes the URL. An invalid URL throws, and the handler hears it as a
            // failure. cancelRequests cancels the request by its id.
            RequestHandle handle = client.get(url, handler);
            synchronized (requests) {
                List<RequestHandle> handles = requests.get(id);
                if (handles == null) {
                    handles = new ArrayList<>();
                    requests.put(id, handles);
                }
                handles.add(handle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendFailureMessage(0, null, null, e);
        }
    }
}
