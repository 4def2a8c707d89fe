/*
 * Declares the school Q&A calls for Retrofit: school lists and details, photo and vlog pages,
 * questions, answers and a dictionary config lookup. Every method posts a caller-built RequestBody
 * and returns a cold Single of BaseResponse, so nothing is sent until subscription and each new
 * subscription sends again. Nested bean types link the calls: photos and vlogs come back as
 * School.Photo and School.VLog, and answers as QuestionTopic.Answer.
 */
package com.dorlelor.ddup.model.net.service;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.data.bean.QuestionTopic;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.data.bean.SchoolDetail;
import com.dorlelor.ddup.data.bean.StaticConfig;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Unlike getSchoolList, getSchoolByName returns a plain List<School> with no paging. getConfig
 * sits under /api/app/property rather than the school path.
 */
public interface SchoolService {

    //院校问答，问题提交
    @POST("/api/app/school/addSchoolQuestion")
    Single<BaseResponse<Object>> submitSchoolQuestion(@Body RequestBody body);

    //院校问答，回答提交
    @POST("/api/app/school/addSchoolAnswer")
    Single<BaseResponse<Object>> submitSchoolAnswer(@Body RequestBody body);

    //院校问答，院校列表
    @POST("/api/app/school/schoolList")
    Single<BaseResponse<Page<School>>> getSchoolList(@Body RequestBody body);

    //院校问答，院校详情
    @POST("/api/app/school/schoolDetail")
    Single<BaseResponse<SchoolDetail>> getSchoolDetail(@Body RequestBody body);

    //院校问答，院校图片列表
    @POST("/api/app/school/schoolPictureList")
    Single<BaseResponse<Page<School.Photo>>> getSchoolPhotoList(@Body RequestBody body);

    //院校问答，院校vLog列表
    @POST("/api/app/school/schoolVlogList")
    Single<BaseResponse<Page<School.VLog>>> getSchoolVLogList(@Body RequestBody body);

    //院校问答，院校vLog详情
    @POST("/api/app/school/schoolVlogDetail")
    Single<BaseResponse<School.VLog>> getSchoolVLogDetail(@Body RequestBody body);

    //院校问答，院校问题列表
    @POST("/api/app/school/schoolQuestionList")
    Single<BaseResponse<Page<QuestionTopic>>> getSchoolQuestionList(@Body RequestBody body);

    //院校问答，问题详情
    @POST("/api/app/school/schoolQuestionDetail")
    Single<BaseResponse<QuestionTopic>> getQuestionDetail(@Body RequestBody body);

    //院校问答，问题回复列表
    @POST("/api/app/school/schoolAnswerList")
    Single<BaseResponse<Page<QuestionTopic.Answer>>> getSchoolAnswerList(@Body RequestBody body);

    //院校问答，根据回复id获取回复详情
    @POST("/api/app/school/schoolAnswerDetail")
    Single<BaseResponse<QuestionTopic.Answer>> getAnswerById(@Body RequestBody body);

    //院校问答，根据名称获得院校列表
    @POST("/api/app/school/getSchoolByName")
    Single<BaseResponse<List<School>>> getSchoolByName(@Body RequestBody body);

    //院校问答，删除回复
    @POST("/api/app/school/deleteSchoolAnswer")
    Single<BaseResponse<Object>> deleteQuestionAnswer(@Body RequestBody body);

    //院校问答，获取配置项
    @POST("/api/app/property/getDictionaries")
    Single<BaseResponse<List<StaticConfig>>> getConfig(@Body RequestBody body);

    /**
     * Posts a vlog share update. Like the other writes here, it declares an Object payload, so
     * callers can rely only on the BaseResponse wrapper and not on a typed result.
     */
    @POST("/api/app/school/updateVlogShareNum")
    Single<BaseResponse<Object>> updateVLogShareNum(@Body RequestBody body);
}
