package com.norvalin.bettingtips.Retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit once and hands out the Api. The base URL is the system property
 * bettingtips.baseUrl when it is set. Callbacks arrive on the main thread, as Retrofit
 * gives them on Android.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final Api api;

    private RetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("bettingtips.baseUrl", "https://app-site.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        api = retrofit.create(Api.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
