package com.telnolor.pricereaderv2.volley;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue, made with the application's context on first use.
 */
public class BaseVolley {
    /**
     * Static, so every BaseVolley shares it; the application context keeps it from holding the
     * first activity.
     */
    private static RequestQueue requestQueue;

    public BaseVolley(Activity activity) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
    }

    public void addToQueue(Request<?> request) {
        requestQueue.add(request);
    }
}
