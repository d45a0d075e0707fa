package com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses;

import android.content.Context;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for TilismatiDuniyaInterface. Its paths start with
 * "json/webservices.php", so the base URL is the folder that holds it.
 */
public class ApiClient {

    /** How long a screen waits before it sends a failed load again. */
    public static final long RETRY_DELAY_MILLIS = 3000;

    private static Retrofit retrofit;
    private static RequestQueue requestQueue;
    private static Context requestQueueContext;

    public static Retrofit getApiClient() {
        String baseUrl = TilismatiStorageClass.getBaseURl().replace("json/webservices.php", "");
        // Built again only when the address setting has changed.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The one Volley queue that every form and check shares, so that a request does not start
     * worker threads of its own. Made once per application.
     */
    public static RequestQueue getRequestQueue(Context context) {
        Context application = context.getApplicationContext();
        if (requestQueue == null || requestQueueContext != application) {
            requestQueue = Volley.newRequestQueue(application);
            requestQueueContext = application;
        }
        return requestQueue;
    }

    /**
     * Runs a failed load again after RETRY_DELAY_MILLIS through the view that shows its result. A
     * view that is off screen asks once it is shown again; a screen that has gone (no view) stops
     * asking.
     */
    public static void retryLater(View view, Runnable load) {
        if (view != null) {
            view.postDelayed(load, RETRY_DELAY_MILLIS);
        }
    }
}
