/*
 * Base for network models. The constructor builds a Retrofit client with the RxJava 3 call
 * adapter, Gson conversion using the app's shared Gson and the given OkHttp client, then creates
 * the service interface that subclasses reach through getService. Two static helpers build request
 * parts for subclasses: an hour-stamped MD5 tag and a JSON body wrapper.
 */
package com.dorlelor.ddup.model.net;

import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.dorlelor.ddup.AppContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public abstract class BaseNetModel<T> {
    /**
     * 需要进行网络连接的对象
     */
    private final T service;

    protected final T getService() {
        return service;
    }

    private Retrofit retrofit;

    BaseNetModel(String baseUrl, Class<T> serviceClass) {
        // Falls back to OkHttpClientFactory's default client when none is given.
        this(baseUrl, serviceClass, OkHttpClientFactory.getDefaultClient());
    }

    BaseNetModel(String baseUrl, Class<T> serviceClass, OkHttpClient client) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(AppContext.getGson()))
                .callFactory(client)
                .build();

        // Retrofit's create throws if serviceClass is not an interface, so a wrong class fails at
        // construction.
        service = retrofit.create(serviceClass);
    }

    public static String generateMD5(String str) {
        // Hashes the input, a fixed suffix and the current local time formatted down to the hour.
        // Calls for the same name made in different hours therefore send different values.
        return EncryptUtils.encryptMD5ToString(
                str + "xyk2020" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHH")));
    }

    protected static RequestBody wrapBody(String content) {
        Log.d("SPECTRE", "BaseNetModel : Request Body => " + content);
        // A null content throws NullPointerException here, after it has been logged.
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), content.getBytes());
    }
}
