/*
 * Declares the Retrofit endpoints for common actions: one POST that sends a prebuilt JSON body to
 * the like endpoint and emits a single BaseResponse.
 */
package com.dorlelor.baseapp.model;

import com.dorlelor.baseapp.data.bean.BaseResponse;

import io.reactivex.rxjava3.core.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonService {
    //点赞、取消点赞
    @POST("/api/app/user/doDetailLike")
    Single<BaseResponse<Object>> setLikeOrUnlike(@Body RequestBody jsonObject);
}
