/*
 * Builds a Retrofit service of interface type T on an OkHttp client, with Gson conversion and
 * RxJava 3 call adapters. It then wraps that service in a dynamic proxy, so each Single,
 * Observable, Flowable or Maybe a service method returns passes its values through checkResponse
 * before subscribers receive them. getService returns the checked proxy and getServiceImpl returns
 * the raw Retrofit object. The static helpers build the shared JSON request envelope: createJson
 * adds an hour-bucketed MD5, the current user's token and id, and a version, and wrapBody turns
 * the finished builder into a JSON RequestBody.
 */
package com.dorlelor.baseapp.model;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.dorlelor.baseapp.BaseApplication;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.corelib.util.Matcher;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * T must be an interface, because both Retrofit.create and Proxy.newProxyInstance accept only
 * interfaces.
 */
public abstract class BaseNetModel<T> {
	public final String TAG = getClass().getSimpleName();
	
	private Retrofit retrofit;
	private final T serviceProxy;
	private final T serviceImpl;
	
	public final T getService() {
		return serviceProxy;
	}
	
	public final T getServiceImpl() {
		return serviceImpl;
	}
	
	public BaseNetModel(@NonNull String baseUrl,
	                           @NonNull Class<T> serviceClass) {
		// Uses the shared client from OkHttpClientFactory, so models built this way share its
		// cache, timeouts and header interceptor.
		this(baseUrl, serviceClass, OkHttpClientFactory.getDefaultClient());
	}
	
	public BaseNetModel(@NonNull String baseUrl,
	                           @NonNull Class<T> serviceClass,
	                           @NonNull OkHttpClient okHttpClient) {
		Retrofit.Builder builder = new Retrofit.Builder();
		//baseUrl
		builder.baseUrl(baseUrl);
		builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
		builder.addConverterFactory(GsonConverterFactory.create(CoreKit.getGson()));
		builder.callFactory(okHttpClient);
		//create
		Retrofit retrofit = builder.build();
		this.retrofit = retrofit;
		// This is the raw Retrofit implementation, and the proxy below delegates every call to it.
		this.serviceImpl = retrofit.create(serviceClass);
		
		this.serviceProxy = (T) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[]{serviceClass}, //这里返回的对象实现的接口，返回的对象属于这些类
			(proxy, method, args) -> {
				Object object = method.invoke(serviceImpl, args); //执行该方法，返回结果
				// Each Rx type gets a side-effect hook on its value signal. Values pass through
				// unchanged, but if checkResponse throws, RxJava ends the stream with that error.
				if(object instanceof Single) {
					return ((Single<?>)object).doOnSuccess(o -> checkResponse(o));
				}else if(object instanceof Observable) {
					return ((Observable<?>)object).doOnNext(o -> checkResponse(o));
				}else if(object instanceof Flowable) {
					return ((Flowable<?>)object).doOnNext(o -> checkResponse(o));
				}else if(object instanceof Maybe) {
					return ((Maybe<?>)object).doOnSuccess(o -> checkResponse(o));
				}
				// Any other return type goes back to the caller without the response check.
				return object;
		});
	}
	
	
	/**
	 * Only BaseResponse values reach the application-wide check, and other objects are ignored.
	 * Because the method is static synchronized, checks from concurrent streams run one at a time
	 * on the class lock.
	 */
	public synchronized static void checkResponse(Object response) {
		Matcher.matchFor(response)
			.typeOf(BaseResponse.class, t -> {
				BaseApplication.getInstance().checkResponse(t);
			});
	}
	
	
	/**
	 * Hashes the key, then a fixed suffix, then the local time formatted to the hour. For example,
	 * key "doDetailLike" gives the same digest from 14:00 to 14:59 and a new one at 15:00. The
	 * result therefore depends on the device clock and time zone.
	 */
	public static String generateMD5(String key) {
		StringBuilder builder = new StringBuilder();
		builder.append(key);
		builder.append("xyk2020");
		LocalDateTime localDateTime = LocalDateTime.now();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHH");
		builder.append(localDateTime.format(formatter));
		return EncryptUtils.encryptMD5ToString(builder.toString());
	}
	
	public static JsonBuilder.ObjectBuilder createJson(String method, int version) {
		JsonBuilder.ObjectBuilder jsonObject = JsonBuilder.forObject();
		jsonObject.with("md5", BaseNetModel.generateMD5(method));
		// With no logged-in user, token and tokenId are sent as empty strings rather than left
		// out.
		jsonObject.with("token", BaseApplication.getInstance().optUserInfo().map(UserInfo::getToken).orElse(""));
		jsonObject.with("tokenId", BaseApplication.getInstance().optUserInfo().map(UserInfo::getId).orElse(""));
		jsonObject.with("version", version);
		return jsonObject;
	}
	
	/**
	 * The version defaults to the installed app's version code.
	 */
	public static JsonBuilder.ObjectBuilder createJson(String method) {
		return createJson(method, AppUtils.getAppVersionCode());
	}
	
	public static RequestBody wrapBody(JsonBuilder.ObjectBuilder jsonObject) {
		// The header declares UTF-8, and getBytes uses the platform default charset, which is
		// UTF-8 on Android.
		MediaType mediaType = MediaType.get("application/json; charset=utf-8");
		byte[] body = jsonObject.build().getBytes();
		return RequestBody.create(mediaType, body);
	}
}
