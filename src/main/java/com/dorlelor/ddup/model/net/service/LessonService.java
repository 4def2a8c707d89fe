/*
 * Declares the lesson, study-plan, test-paper, search, home-page and teacher calls as Retrofit
 * POST methods that send a caller-built RequestBody and return a Single of BaseResponse. The
 * test-paper flow spans three calls: getTestPaper fetches a TestPaper, submitPaper posts answers
 * and yields a SubmitResult, and getPaperReport reads back a PaperReportResponse. This interface
 * does not link them, so the caller handles the sequence. Video progress works the same way,
 * pairing saveUserVideo with getVideoLog.
 */
package com.dorlelor.ddup.model.net.service;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.data.bean.Category;
import com.dorlelor.ddup.data.bean.HomeResponse;
import com.dorlelor.ddup.data.bean.HotSearch;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.bean.LessonDetailResult;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.data.bean.SubmitResult;
import com.dorlelor.ddup.data.bean.TeacherInfo;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.data.bean.VideoLog;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths fall under four prefixes: /api/app/lesson, /api/app/my, /api/app/index and /api/h5, the
 * last used for the detail, teacher and other-lesson lookups. Each path starts with a slash, so
 * all of them resolve from the base URL's host. getAdBanner uses the same path as
 * DynamicService.getAdBanner. getUserPlanList returns a paged result, while
 * getUserPlanListBySubject returns a plain list of the same StudyPlan type.
 */
public interface LessonService {

    //获取视频列表
    @POST("/api/app/lesson/getLessons")
    Single<BaseResponse<List<Lesson>>> getLessons(@Body RequestBody body);

    //获取视频分类
    @POST("/api/app/lesson/getCategories")
    Single<BaseResponse<Page<Category>>> getCategories(@Body RequestBody body);

    //添加课程到计划列表
    @POST("/api/app/my/addUserPlanList")
    Single<BaseResponse<String>> addUserPlan(@Body RequestBody body);

    //删除计划列表的课程
    @POST("/api/app/my/delUserPlanList")
    Single<BaseResponse<String>> removeUserPlan(@Body RequestBody body);

    //获取计划列表
    @POST("/api/app/my/getUserPlanList")
    Single<BaseResponse<Page<StudyPlan>>> getUserPlanList(@Body RequestBody body);

    //获取计划列表
    @POST("/api/app/my/getUserPlanListBySubject")
    Single<BaseResponse<List<StudyPlan>>> getUserPlanListBySubject(@Body RequestBody body);

    //获取试卷
    @POST("/api/app/lesson/getPaperByLessonId")
    Single<BaseResponse<TestPaper>> getTestPaper(@Body RequestBody body);

    //提交试卷
    @POST("/api/app/lesson/answerSubmit")
    Single<BaseResponse<SubmitResult>> submitPaper(@Body RequestBody body);

    //获取试卷报告
    @POST("/api/app/lesson/getUserAnswer")
    Single<BaseResponse<PaperReportResponse>> getPaperReport(@Body RequestBody body);

    //搜索
    @POST("/api/app/index/search")
    Single<BaseResponse<List<Lesson>>> search(@Body RequestBody body);

    //获取广告图
    @POST("/api/app/index/getBanner")
    Single<BaseResponse<List<AdBanner>>> getAdBanner(@Body RequestBody body);

    //获取推荐课程列表
    @POST("/api/app/index/getRecommendAndHot")
    Single<BaseResponse<HomeResponse>> getHomePageData(@Body RequestBody body);

    //获取热门搜索
    @POST("/api/app/index/getHotSearch")
    Single<BaseResponse<List<HotSearch>>> getHotSearch(@Body RequestBody body);

    //保存观看视频进度
    @POST("/api/app/lesson/saveUserVideoLog")
    Single<BaseResponse<String>> saveUserVideo(@Body RequestBody body);

    //获取观看视频记录
    @POST("/api/app/lesson/getUserVideoLog")
    Single<BaseResponse<VideoLog>> getVideoLog(@Body RequestBody body);

    //课程详情
    @POST("/api/h5/getH5LessonDetail")
    Single<BaseResponse<LessonDetailResult>> getLessonDetail(@Body RequestBody body);

    //老师详情
    @POST("/api/h5/getTeacherDetail")
    Single<BaseResponse<TeacherInfo>> getTeacherDetail(@Body RequestBody body);

    //老师所有课程列表
    @POST("/api/h5/getTeacherAllLessons")
    Single<BaseResponse<List<Lesson>>> getTeacherAllLessons(@Body RequestBody body);

    //其他课程列表
    @POST("/api/h5/getOtherLessons")
    Single<BaseResponse<List<Lesson>>> getOtherLessons(@Body RequestBody body);
}
