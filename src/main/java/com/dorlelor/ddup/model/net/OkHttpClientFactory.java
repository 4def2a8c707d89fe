/*
 * Builds one OkHttpClient when the class is first loaded and hands out that same instance from
 * getDefaultClient. The client caches responses on disk in the directory and size given by
 * AppConfig, and applies the configured timeout in seconds to both connecting and reading. It
 * stamps every request with platform and app version headers, and logs full request and response
 * bodies only when the app is debuggable.
 */
package com.dorlelor.ddup.model.net;

import com.blankj.utilcode.util.AppUtils;
import com.dorlelor.ddup.AppConfig;
import com.dorlelor.baseapp.util.AppLog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientFactory {

    private static AppLog logger = new AppLog("DDUP-HTTP");

    private static OkHttpClient defaultClient;

    static {
        File cacheDir = new File(AppConfig.getNetCachePath());

        Cache cache = new Cache(cacheDir, AppConfig.getNetCacheSize());

        // TLS uses the platform's default certificate and hostname verification
        defaultClient = new OkHttpClient.Builder()
                .cache(cache)
                .readTimeout(AppConfig.getNetTimeout(), TimeUnit.SECONDS)
                .connectTimeout(AppConfig.getNetTimeout(), TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Added before the logging interceptor, so it runs first and the logged
                    // request already carries these three headers.
                    Request original = chain.request();
                    Request request = original.newBuilder()
                            .addHeader("os", "Android")
                            .addHeader("version", AppUtils.getAppVersionName())
                            .addHeader("versionCode", String.valueOf(AppUtils.getAppVersionCode()))
                            .build();
                    return chain.proceed(request);
                })
                .addInterceptor(new HttpLoggingInterceptor().setLevel(AppUtils.isAppDebug()
                        ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .build();
    }

    /**
     * Private, so the class only serves its static client.
     */
    private OkHttpClientFactory() {
    }

    public static OkHttpClient getDefaultClient() {
        return defaultClient;
    }

}
