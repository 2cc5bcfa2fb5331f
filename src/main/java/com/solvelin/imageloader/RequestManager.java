package com.solvelin.imageloader;

import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.a.a.a.j;
import com.a.a.a.k;
import com.a.a.p;
import com.a.a.s;

import java.io.File;

/**
 * Process-wide singleton. The queue is built from the application context.
 */
public class RequestManager {

    private static RequestManager instance;
    private s requestQueue;
    private Context context;

    private RequestManager(Context context) {
        this.context = context;
        this.requestQueue = getRequestQueue();
    }

    private s createRequestQueue(Context context, j stack) {
        // The disk cache sits in a "data" folder under the internal cache dir, at its default
        // size.
        File rootCache = new File(context.getCacheDir(), "data");

        String userAgent = NetUtils.getUserAgent(context);

        if (stack == null) {
            // The cut-off here is API 9, not Honeycomb as in ImageLoader.
            if (Build.VERSION.SDK_INT >= 9) {
                stack = new k();
            } else {
                stack = new com.a.a.a.g(AndroidHttpClient.newInstance(userAgent));
            }
        }

        com.a.a.a.a_2 network = new com.a.a.a.a_2(stack);
        s queue = new s(new com.a.a.a.d(rootCache), network);
        queue.a();

        return queue;
    }

    /**
     * Synchronized so concurrent first calls create one instance. Later calls ignore their
     * context.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }

        return instance;
    }

    public s getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = createRequestQueue(context.getApplicationContext(), null);
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(p<T> request) {
        // Only requests whose a() returns 1 get the (2500, 0, 1.0f) setting; others keep their
        // own.
        if (request.a() == 1) {
            request.a(new com.a.a.f(2500, 0, 1.0f));
        }

        getRequestQueue().a(request);
    }

    public void cancelAll(Object tag) {
        getRequestQueue().a(tag);
    }
}
