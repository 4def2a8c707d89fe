/*
 * Implements the lesson-side network calls. Each method builds a JSON body with createJson (an
 * action name plus fields added through with), passes it through wrapBody, and sends it with the
 * matching LessonService call from getService(). Most calls subscribe on the RxJava io scheduler.
 * The builders run when the method is invoked, so the user id from UserPresenter and the userLevel
 * from AppContext's global grade are captured then, not at subscription. Two in-memory caches, for
 * hot searches and paper reports, answer repeat requests without a request, and successful plan
 * changes are broadcast on the default EventBus.
 */
package com.dorlelor.ddup.model.net.impl;

import androidx.annotation.IntRange;

import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.model.BaseNetModel;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.data.bean.Category;
import com.dorlelor.ddup.data.bean.HomeResponse;
import com.dorlelor.ddup.data.bean.HotSearch;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.bean.LessonDetailResult;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.data.bean.SubmitAnswerItem;
import com.dorlelor.ddup.data.bean.SubmitResult;
import com.dorlelor.ddup.data.bean.TeacherInfo;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.data.bean.VideoLog;
import com.dorlelor.ddup.data.event.StudyPlanEvent;
import com.dorlelor.ddup.model.net.LessonModel;
import com.dorlelor.ddup.model.net.service.LessonService;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Both caches live in the instance, so every caller holding the same instance shares them.
 */
public class NetLessonModel extends BaseNetModel<LessonService> implements LessonModel {

    /**
     * Filled only from a successful, non-empty hot-search response. While it holds anything,
     * getHotSearch answers from it and sends no request, so the first non-empty list stays for the
     * life of this instance.
     */
    private final List<HotSearch> hotSearchList = new ArrayList<>();
    /**
     * Paper reports keyed by lesson id. As a WeakHashMap, an entry can be dropped once its key
     * string is no longer strongly referenced elsewhere, after which getPaperReport fetches that
     * report again.
     */
    private final Map<String, PaperReportResponse> reportCacheMap = new WeakHashMap<>();
    private Map<String, StudyPlan> userPlanMap;


    /**
     * Binds the LessonService interface to the configured server URL. getService, createJson and
     * wrapBody, used by every method below, are inherited.
     */
    public NetLessonModel() {
        super(AppConfig.getServerUrl(), LessonService.class);
    }

    @Override
    public Single<BaseResponse<HomeResponse>> getHomePageData() {

        // The user id and grade level are read here, when the method runs, so a login or grade
        // change after this call is not reflected in the returned Single.
        return getService().getHomePageData(wrapBody(createJson("getRecommendAndHot")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<List<AdBanner>>> getAdBanner() {
        // Carries the same user fields as the home page request, plus a fixed scope of 2.
        return getService().getAdBanner(wrapBody(createJson("getBanner")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .with("scope", 2)
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<StudyPlan>>> getUserPlanList(int pageIndex) {

        // The user goes in the id field rather than userId. The page size is fixed at 2000, while
        // the caller chooses pageIndex.
        return getService().getUserPlanList(wrapBody(createJson("getUserPlanList")
                .with("id", UserPresenter.getInstance().getUserId())
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .with("pageIndex", pageIndex)
                .with("pageSize", 2000)
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<StudyPlan>>> getUserPlanListBySubject(String subjectId) {
        return getService().getUserPlanListBySubject(wrapBody(createJson("getUserPlanListBySubject")
                .with("id", UserPresenter.getInstance().getUserId())
                .with("subjectId", subjectId))).subscribeOn(Schedulers.io())
                .map(it -> {
                    // The endpoint yields a plain list, which is rewrapped into a Page marked as
                    // the last page so callers can treat it like getUserPlanList. With 3 plans,
                    // the result is one page of those 3 and nothing more to load. With an empty or
                    // missing list, the code and message are copied but the response stays unset.
                    BaseResponse<Page<StudyPlan>> resp = new BaseResponse<>();
                    resp.setCode(it.getCode());
                    resp.setMessage(it.getMessage());
                    if (CollectionUtil.isNotEmpty(it.getResponse())) {
                        Page<StudyPlan> pageData = new Page<>();
                        pageData.setList(it.getResponse());
                        pageData.setLastPage(true);
                        resp.setResponse(pageData);
                    }
                    return resp;
                });
    }

    @Override
    public Single<BaseResponse<String>> addUserPlan(String lessonId) {

        return getService().addUserPlan(wrapBody(createJson("addUserPlanList")
                .with("lessonId", lessonId)
                .with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    // Only a successful response posts the update event, so listeners hear about
                    // plan changes but not about failed adds.
                    if (BaseResponse.isSuccess(response)) {
                        EventBus.getDefault().post(new StudyPlanEvent("update"));
                    }
                });
    }

    @Override
    public Single<BaseResponse<String>> removeUserPlan(String lessonId) {

        // Without logged-in user info, no request is built. The returned Single fails with
        // IllegalStateException when subscribed.
        if (UserPresenter.getInstance().optUserInfo().isPresent()) {
            return getService().removeUserPlan(wrapBody(createJson("delUserPlanList")
                    .with("lessonId", lessonId)
                    .with("userId", UserPresenter.getInstance().getUserId())))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(response -> {
                        // Same notification rule as addUserPlan: only a successful removal posts
                        // the update event.
                        if (BaseResponse.isSuccess(response)) {
                            EventBus.getDefault().post(new StudyPlanEvent("update"));
                        }
                    });
        } else {
            return Single.error(new IllegalStateException("not login!!"));
        }
    }

    /**
     * IntRange is an annotation checked by lint, not at runtime, so any int passed in is still
     * sent unchanged as type.
     */
    @Override
    public Single<BaseResponse<List<Lesson>>> getLessons(@IntRange(from = 1, to = 2) int type) {
        return getService().getLessons(wrapBody(createJson("getLessons")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("type", type)
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
        )).subscribeOn(Schedulers.io());
    }


    /**
     * Uses the same getLessons action as the type-based overload but filters by subject and
     * category instead of type.
     */
    @Override
    public Single<BaseResponse<List<Lesson>>> getLessons(String subjectId, String categoryId) {
        return getService().getLessons(wrapBody(createJson("getLessons")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("categoryId", categoryId)
                .with("subjectId", subjectId)
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<Category>>> getCategories(String subjectId, int pageIndex) {
        // The page size is fixed at 100. pageIndex walks through the categories of the given
        // subject.
        return getService().getCategories(wrapBody(createJson("getCategories")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("subjectId", subjectId)
                .with("pageIndex", pageIndex)
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .with("pageSize", 100)
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<List<HotSearch>>> getHotSearch() {

        // An empty cache goes to the network. Otherwise a copy of the cached list is returned,
        // wrapped with code 1, so callers can change their list without touching the cache.
        if (CollectionUtil.isEmpty(hotSearchList)) {
            return getService().getHotSearch(wrapBody(createJson("getHotSearch")
                    .with("userId", UserPresenter.getInstance().getUserId())
                    .with("userLevel", AppContext.getGlobalGrade().userLevel)
            ))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(response -> {
                        // Only a successful, non-empty result replaces the cache. An empty answer
                        // leaves it empty, so the next call asks the server again.
                        if (BaseResponse.isSuccess(response)
                                && CollectionUtil.isNotEmpty(response.getResponse())) {
                            hotSearchList.clear();
                            hotSearchList.addAll(response.getResponse());
                        }
                    });
        } else {
            return Single.just(new BaseResponse<>(1, new ArrayList<>(hotSearchList)));
        }
    }

    @Override
    public Single<BaseResponse<Page<Lesson>>> search(String title, int pageIndex) {
        return getService().search(wrapBody(createJson("search")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("title", title)
                .with("userLevel", AppContext.getGlobalGrade().userLevel)))
                .subscribeOn(Schedulers.io())
                .map(resp -> {
                    // The result list becomes a single Page marked as the last page. For example,
                    // 5 matching lessons give one page of 5 with no more to load. An empty result
                    // keeps the code and message but leaves the response null.
                    BaseResponse<Page<Lesson>> response = new BaseResponse<>();
                    response.setCode(resp.getCode());
                    response.setMessage(resp.getMessage());
                    if (CollectionUtil.isNotEmpty(resp.getResponse())) {
                        Page<Lesson> pageData = new Page<>();
                        pageData.setList(resp.getResponse());
                        pageData.setLastPage(true);
                        response.setResponse(pageData);
                    }
                    return response;
                });
    }

    @Override
    public Single<BaseResponse<TestPaper>> getTestPaper(String id) {
        return getService().getTestPaper(wrapBody(createJson("getPaperByLessonId")
                .with("id", id))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<SubmitResult>> submitPaper(String id, long doTime, List<SubmitAnswerItem> list) {
        // Each answer item is turned into a JSON tree with the app's Gson and appended, so the
        // items are sent as a nested array of objects. An empty list gives an empty array.
        JsonBuilder.ArrayBuilder array = JsonBuilder.forArray();
        CollectionUtil.forEach(list, it -> array.add(AppContext.getGson().toJsonTree(it)));
        return getService().submitPaper(wrapBody(createJson("answerSubmit")
                .with("id", id)
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("doTime", doTime)
                .with("answerItems", array.getArray())
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<PaperReportResponse>> getPaperReport(String lessonId) {

        // A cached report comes back wrapped with code 1 and no request is made. Only successful,
        // non-null responses are stored, so a failed lookup is tried again on the next call.
        PaperReportResponse result = reportCacheMap.get(lessonId);
        if (result != null) {
            return Single.just(new BaseResponse<>(1, result));
        } else {
            return getService().getPaperReport(wrapBody(createJson("getUserAnswer")
                    .with("userId", UserPresenter.getInstance().getUserId())
                    .with("lessonId", lessonId)))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(response -> {
                        if (BaseResponse.isSuccess(response) && response.getResponse() != null) {
                            reportCacheMap.put(lessonId, response.getResponse());
                        }
                    });
        }
    }

    @Override
    public Single<BaseResponse<VideoLog>> getVideoLog(String lessonId) {
        return getService().getVideoLog(wrapBody(createJson("getUserVideoLog")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("lessonId", lessonId))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<String>> saveVideoLog(String lessonId, int videoPlayedTime) {

        // videoPlayedTime is sent exactly as given; this method does not check its range.
        return getService().saveUserVideo(wrapBody(createJson("saveUserVideoLog")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("lessonId", lessonId)
                .with("videoPlayedTime", videoPlayedTime)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<List<Lesson>>> getOtherLessons(String id) {
        // Sends only the id passed in, with no user or grade fields.
        return getService().getOtherLessons(wrapBody(createJson("getOtherLessons")
                .with("id", id)));
    }

    @Override
    public Single<BaseResponse<LessonDetailResult>> getLessonDetail(String lessonId) {
        // Sends both the lesson id and the current user id, read at call time.
        return getService().getLessonDetail(wrapBody(createJson("getH5LessonDetail")
                .with("lessonId", lessonId)
                .with("userId", UserPresenter.getInstance().getUserId())
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<TeacherInfo>> getTeacherDetail(String id) {
        // Teacher lookups send only the id passed in, with no user or grade fields.
        return getService().getTeacherDetail(wrapBody(createJson("getTeacherDetail").with("id", id)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<List<Lesson>>> getTeacherAllLessons(String id) {

        return getService().getTeacherAllLessons(wrapBody(createJson("getTeacherAllLessons").with("id", id)))
                .subscribeOn(Schedulers.io());
    }
}
