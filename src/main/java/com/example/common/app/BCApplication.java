package com.example.common.app;

import http.ApiClient;
import http.HttpConfig;
import http.HttpInterceptor;
import http.HttpModule;
import http.HttpSettings;

import android.app.Application;
import android.content.Context;

import com.example.common.okhttp.ParamsInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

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
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpInterceptor interceptor = settings.interceptor;
        List interceptors = builder.interceptors();
        // The configured interceptor is added to the list first and ParamsInterceptor last, so
        // their order in the list is fixed by these two add calls.
        interceptors.add(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.readTimeout(50L, unit);
        builder.writeTimeout(50L, unit);
        interceptors.add(new ParamsInterceptor());
        builder.connectTimeout(50L, unit);
        OkHttpClient client = builder.build();
        HttpConfig config = ApiClient.config;
        // Base URL and client go into the shared ApiClient.config, so code that reads it before
        // onCreate sees neither. The base URL is the system property barrel_sake.baseUrl, by
        // default the fixed host.
        config.baseUrl = System.getProperty("barrel_sake.baseUrl", "https://api.example/api/");
        config.client = client;
    }
}
