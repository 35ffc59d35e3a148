package com.example.common.app;

import http.ApiClient;
import http.HttpConfig;
import http.HttpInterceptor;
import http.HttpModule;
import http.HttpSettings;

import O2.A_2;
import O2.z_2;

import P2.b_2;

import android.app.Application;
import android.content.Context;

import com.example.common.okhttp.ParamsInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Holds the process-wide application and context. Both are set in onCreate, which runs before any
 * activity, so getApplication() returns null only if called earlier.
 */
public class BCApplication extends Application {
    private static BCApplication instance;
    public static Context mContext;

    public static Application getApplication() {
        return instance;
    }
    @Override public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        instance = this;
        HttpSettings settings = HttpModule.settings;
        // shared HTTP client: the configured interceptor, the params interceptor and 50 s timeouts
        z_2 builder = new z_2();
        HttpInterceptor interceptor = settings.interceptor;
        ArrayList interceptors = builder.c;
        // The configured interceptor is added to the list first and ParamsInterceptor last, so
        // their order in the list is fixed by these two add calls.
        interceptors.add(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.w = b_2.b(50L, unit);
        builder.x = b_2.b(50L, unit);
        interceptors.add(new ParamsInterceptor());
        builder.v = b_2.b(50L, unit);
        A_2 client = new A_2(builder);
        HttpConfig config = ApiClient.config;
        // Base URL and client go into the shared ApiClient.config, so code that reads it before
        // onCreate sees neither.
        config.baseUrl = "https://api.example/api/";
        config.client = client;
    }
}
