/*
 * Builds one Retrofit client the first time getInstance is called and exposes its ApiService to
 * every screen. The base address is read through BaseApplication's context, so the first call must
 * come after the Application's onCreate has run.
 */
package com.talnevo.bus.api;

import android.os.Handler;
import android.os.Looper;

import com.talnevo.bus.R;
import com.talnevo.bus.base.BaseApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit service; the server's address is the base_url setting. Replies are
 * handed to the callbacks on the main thread, where the screens update their views.
 */
public class Api {
    private static Api instance;
    public ApiService service;

    private Api() {
        // Gson fills every reply into BaseModel, and the main-looper executor runs onResponse and
        // onFailure where views may be touched.
        service = new Retrofit.Builder()
                .baseUrl(BaseApplication.getContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized, so two threads calling at the same moment still create only one client.
     */
    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }
}
