/*
 * Lazy holder of the queue. Both getInstance and getRequestQueue are synchronized, so two threads
 * cannot build two holders or two queues.
 */
package com.rallalia.gsg_ipms.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue that every call of the app goes through.
 */
public class VolleySingleton {

    private static VolleySingleton instance;
    /**
     * Built once and kept for the life of the process. Any context passed in after the first call
     * is ignored.
     */
    private RequestQueue requestQueue;

    private VolleySingleton() {
    }

    public static synchronized VolleySingleton getInstance() {
        if (instance == null)
            instance = new VolleySingleton();
        return instance;
    }

    /** The queue is made on first use, on the application context so no screen is held. */
    public synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }
}
