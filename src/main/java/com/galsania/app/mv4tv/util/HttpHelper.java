package com.galsania.app.mv4tv.util;

import android.os.Looper;
import android.util.Log;

import com.b.a.a.a_2;
import com.b.a.a.h;
import com.b.a.a.k;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpHelper {
    private final static String TAG = HttpHelper.class.getName();
    /**
     * One client shared by all requests, configured once when the class loads.
     */
    private static a_2 client = new a_2();

    static {
        // 45000 ms, 45 s, is applied below as the connection-pool wait, the socket read timeout
        // and the connect timeout.
        client.a = 45000;
        HttpParams httpParams = client.b.getParams();
        ConnManagerParams.setTimeout(httpParams, client.a);
        HttpConnectionParams.setSoTimeout(httpParams, client.a);
        HttpConnectionParams.setConnectionTimeout(httpParams, client.a);

        // allow relative
        client.b.getParams().setBooleanParameter(
                "http.protocol.reject-relative-redirect", false);
        // Lets a redirect chain revisit a URL instead of failing the request.
        client.b.getParams().setBooleanParameter(
                "http.protocol.allow-circular-redirects", true);

        client.b.setRedirectHandler(new k());
    }

    /**
     * Id 0 means no request and is only logged; any failure is printed and not reported to the
     * caller.
     */
    public static void cancelRequests(int id) {
        Log.v(TAG, "cancel");
        try {
            if (id == 0) {
                Log.e("AsyncHttpClient", "Passed no id to cancelRequests");
            } else {
                Runnable runnable = new com.b.a.a.e(client, id);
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

    public static void get(String url, h handler, int id) {
        Log.v(TAG, url);
        try {
            // Only spaces are replaced, and only when client.f is set. An invalid URL makes
            // HttpGet throw IllegalArgumentException, which is swallowed, so the handler is never
            // called.
            client.a(client.b, client.c, new HttpGet(client.f ? url.replace(" ", "%20") : url), handler, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
