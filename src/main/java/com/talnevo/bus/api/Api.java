package com.talnevo.bus.api;

import com.talnevo.bus.R;
import com.talnevo.bus.base.BaseApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit service; the server's address is the base_url setting.
 */
public class Api {
    private static Api instance;
    public ApiService service;

    private Api() {
        service = new Retrofit.Builder()
                .baseUrl(BaseApplication.getContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }
}
