/*
 * Process-wide singleton owning one started Volley RequestQueue with a disk cache under "data" in
 * the app's cache directory. getInstance creates it on the first call and keeps the first context
 * passed. The queue is built lazily from that context's application context, and every add or
 * cancel goes through getRequestQueue.
 */
package com.solvelin.imageloader;

import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.io.File;

public class RequestManager {

    private static RequestManager instance;
    private RequestQueue requestQueue;
    private Context context;

    private RequestManager(Context context) {
        this.context = context;
        // context must be assigned first because getRequestQueue reads it.
        this.requestQueue = getRequestQueue();
    }

    private RequestQueue createRequestQueue(Context context, HttpStack stack) {
        File rootCache = new File(context.getCacheDir(), "data");

        String userAgent = NetUtils.getUserAgent(context);

        if (stack == null) {
            // This picks HurlStack from API 9, while ImageLoader waits for API 11; the user agent
            // is used only by the older stack.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                stack = new HurlStack();
            } else {
                stack = new com.android.volley.toolbox.HttpClientStack(AndroidHttpClient.newInstance(userAgent));
            }
        }

        com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new com.android.volley.toolbox.DiskBasedCache(rootCache), network);
        queue.start();

        return queue;
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }

        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = createRequestQueue(context.getApplicationContext(), null);
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Only POST requests get the (2500, 0, 1.0f) setting; others keep their own.
        if (request.getMethod() == Request.Method.POST) {
            // That is a 2500 ms initial timeout, zero retries and a backoff multiplier of 1, so a
            // failed POST is not resent.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2500, 0, 1.0f));
        }

        getRequestQueue().add(request);
    }

    public void cancelAll(Object tag) {
        getRequestQueue().cancelAll(tag);
    }
}
