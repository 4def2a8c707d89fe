/*
 * Builds one shared OkHttpClient when the class first loads. The client has a disk cache, read and
 * connect timeouts taken from AppConfig, and an interceptor that stamps app, OS and version
 * headers onto every request. getDefaultClient returns that same instance each time.
 */
package com.dorlelor.baseapp.model;

import com.blankj.utilcode.util.AppUtils;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.util.AppLog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientFactory {
	private static final AppLog LOG = new AppLog("XYKDDUP-HTTP");

	public static OkHttpClient defaultClient;

	static {
		File cacheDir = new File(AppConfig.getNetCachePath());
		Cache cache = new Cache(cacheDir, AppConfig.getNetCacheSize());

		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.cache(cache);
		// Both timeouts use the same AppConfig value, read as seconds.
		builder.readTimeout(AppConfig.getNetTimeout(), TimeUnit.SECONDS);
		builder.connectTimeout(AppConfig.getNetTimeout(), TimeUnit.SECONDS);
		// TLS uses the platform's default certificate and hostname verification
		builder.addInterceptor(chain -> {
			// The headers go in with addHeader, so a request that already carries one of these
			// names ends up with two values.
			Request.Builder request = chain.request().newBuilder();
			request.addHeader("app", "ddup");
			request.addHeader("os", "Android");
			request.addHeader("version", AppUtils.getAppVersionName());
			request.addHeader("versionCode", String.valueOf(AppUtils.getAppVersionCode()));
			return chain.proceed(request.build());
		});
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		// With level NONE the logging interceptor stays in the chain but logs nothing.
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		builder.addInterceptor(loggingInterceptor);
		defaultClient = builder.build();
	}


	public static OkHttpClient getDefaultClient() {
		return defaultClient;
	}
}
