/*
 * Builds the lesson-related requests. Each public method assembles a JSON body with JsonBuilder,
 * wraps it with the inherited wrapBody, calls the matching LessonService method and returns the
 * resulting Single, usually moved onto the RxJava io scheduler. Most bodies carry the current user
 * id from UserPresenter, the level from AppContext's global grade, and an md5 value that
 * generateMD5 produces from an operation key; that key does not always equal the method name. Two
 * in-memory caches, one for hot searches and one for paper reports, let later calls return a
 * locally built reply with code 1 instead of making a request. Adding or removing a plan posts a
 * StudyPlanEvent on EventBus, and two list endpoints have their plain list reshaped into a single
 * final Page.
 */
package com.dorlelor.ddup.model.net;

import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.AppConfig;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.ddup.data.bean.Category;
import com.dorlelor.ddup.data.bean.HomeResponse;
import com.dorlelor.ddup.data.bean.HotSearch;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.bean.LessonDetailResult;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.data.bean.SubmitAnswerItem;
import com.dorlelor.ddup.data.bean.SubmitResult;
import com.dorlelor.ddup.data.bean.TeacherInfo;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.ddup.data.bean.VideoLog;
import com.dorlelor.ddup.data.event.StudyPlanEvent;
import com.dorlelor.ddup.model.net.service.LessonService;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class NetLessonModel extends BaseNetModel<LessonService> {

    /**
     * Cache for getHotSearch. It is replaced as a whole on each successful non-empty response and,
     * while non-empty, is served instead of a request; callers only receive copies of it.
     */
    private final List<HotSearch> hotSearchList = new ArrayList<>();

    /**
     * Paper reports keyed by lessonId. Because this is a WeakHashMap, the garbage collector may
     * drop an entry once its key string is no longer strongly reachable elsewhere, after which
     * getPaperReport fetches the report again.
     */
    private final Map<String, PaperReportResponse> reportCacheMap = new WeakHashMap<>();
    private Map<String, StudyPlan> userPlanMap;

    //data

    NetLessonModel() {
        // Package-private, so instances are created within this package; the base class is given
        // the server URL and LessonService.class, and getService() below yields that service type.
        super(AppConfig.getServerUrl(), LessonService.class);
    }

    public Single<BaseResponse<HomeResponse>> getHomePageData() {
        // Only userId and userLevel are sent, with no md5 field; subscribing on the io scheduler
        // keeps the request off the caller's thread.
        return getService().getHomePageData(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<List<AdBanner>>> getAdBanner() {
        return getService().getAdBanner(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<Page<StudyPlan>>> getUserPlanList(int pageIndex) {
        // The id is read through optUserInfo().get() with no presence check, so a user must be
        // logged in before this is called; removeUserPlan, by contrast, checks first. pageSize is
        // fixed at 2000 and only pageIndex varies.
        return getService().getUserPlanList(wrapBody(JsonBuilder
                .forObject()
                .with("id", UserPresenter.getInstance().optUserInfo().get().getId())
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .with("pageIndex", pageIndex)
                .with("pageSize", 2000)
                .with("md5", generateMD5("getUserPlanList"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<Page<StudyPlan>>> getUserPlanListBySubject(String subjectId) {
        return getService().getUserPlanListBySubject(wrapBody(JsonBuilder
                .forObject()
                .with("id", UserPresenter.getInstance().optUserInfo().get().getId())
                .with("subjectId", subjectId)
                .with("md5", generateMD5("getUserPlanListBySubject"))
                .build()))
                .subscribeOn(Schedulers.io())
                .map(r -> {
                    // The service replies with a plain list. This map rebuilds the response with
                    // the same code and message and wraps the list in a Page marked as last, so
                    // paging callers stop after one load.
                    BaseResponse<Page<StudyPlan>> response = new BaseResponse<>();
                    response.setCode(r.getCode());
                    response.setMessage(r.getMessage());

                    // For an empty or missing list no Page is attached, while code and message
                    // still carry the server's result. Example: 3 plans give a Page of 3 with
                    // lastPage true.
                    if (CollectionUtil.isNotEmpty(r.getResponse())) {
                        Page<StudyPlan> page = new Page<>();
                        page.setList(r.getResponse());
                        page.setLastPage(true);

                        response.setResponse(page);
                    }

                    return response;
                });
    }

    public Single<BaseResponse<String>> addUserPlan(String lessonId) {
        return getService().addUserPlan(wrapBody(JsonBuilder
                .forObject()
                .with("lessonId", lessonId)
                .with("userId", UserPresenter.getInstance().optUserInfo().get().getId())
                .with("md5", generateMD5("addUserPlanList"))
                .build()))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(r -> {
                    // An event is posted only for a successful reply, telling EventBus subscribers
                    // that the plan list changed; a failed reply or an error posts nothing.
                    if (BaseResponse.isSuccess(r)) {
                        EventBus.getDefault().post(new StudyPlanEvent("update"));
                    }
                });
    }

    public Single<BaseResponse<String>> removeUserPlan(String lessonId) {
        // Login is checked before the body is built because the body reads optUserInfo().get().
        // Without a user the method returns a failing Single instead of throwing, so the
        // IllegalStateException reaches the subscriber's onError.
        if (UserPresenter.getInstance().optUserInfo().isPresent()) {
            return getService().removeUserPlan(wrapBody(JsonBuilder
                    .forObject()
                    .with("lessonId", lessonId)
                    .with("userId", UserPresenter.getInstance().optUserInfo().get().getId())
                    .with("md5", generateMD5("delUserPlanList"))
                    .build()))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(r -> {
                        if (BaseResponse.isSuccess(r)) {
                            EventBus.getDefault().post(new StudyPlanEvent("update"));
                        }
                    });
        }

        return Single.error(new IllegalStateException("not login!!"));
    }

    public Single<BaseResponse<List<Lesson>>> getLessons(int type) {
        // Both getLessons overloads call the same service method with md5 key "getLessons"; this
        // one filters by type, the other by subject and category.
        return getService().getLessons(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("type", type)
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .with("md5", generateMD5("getLessons"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<List<Lesson>>> getLessons(String subjectId, String categoryId) {
        return getService().getLessons(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("categoryId", categoryId)
                .with("subjectId", subjectId)
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .with("md5", generateMD5("getLessons"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<Page<Category>>> getCategories(String subjectId, int pageIndex) {
        // Requests pages of up to 100 categories; pageIndex picks which page.
        return getService().getCategories(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("subjectId", subjectId)
                .with("pageIndex", pageIndex)
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .with("pageSize", 100)
                .with("md5", generateMD5("getCategories"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<List<HotSearch>>> getHotSearch() {
        // The cache is consulted first. When it is empty, a request is made and a successful
        // non-empty list is stored. Otherwise a code-1 reply holding a fresh copy of the cached
        // list is returned with no request, so edits by the caller never touch the cache.
        if (CollectionUtil.isEmpty(hotSearchList)) {
            return getService().getHotSearch(wrapBody(JsonBuilder
                    .forObject()
                    .with("userId", UserPresenter.getInstance().getUserId())
                    .with("userLevel", AppContext.getGlobalGrade().userLevel)
                    .build()))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(r -> {
                        if (BaseResponse.isSuccess(r) && CollectionUtil.isNotEmpty(r.getResponse())) {
                            // Clearing before addAll replaces the entries instead of appending, so
                            // two requests started while the cache was empty still leave a single
                            // copy of the list.
                            hotSearchList.clear();
                            hotSearchList.addAll(r.getResponse());
                        }
                    });
        } else {
            return Single.just(new BaseResponse<>(1, new ArrayList<>(hotSearchList)));
        }
    }

    public Single<BaseResponse<Page<Lesson>>> search(String title, int page) {
        return getService().search(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("title", title)
                .with("userLevel", AppContext.getGlobalGrade().userLevel)
                .with("md5", generateMD5("search"))
                .build()))
                .subscribeOn(Schedulers.io())
                .map(r -> {
                    // Same reshaping as getUserPlanListBySubject: the whole server list becomes
                    // one Page with lastPage true, and no Page is set when the list is empty.
                    BaseResponse<Page<Lesson>> response = new BaseResponse<>();
                    response.setCode(r.getCode());
                    response.setMessage(r.getMessage());

                    if (CollectionUtil.isNotEmpty(r.getResponse())) {
                        Page<Lesson> result = new Page<>();

                        result.setList(r.getResponse());
                        result.setLastPage(true);
                        response.setResponse(result);
                    }

                    return response;
                });
    }

    public Single<BaseResponse<TestPaper>> getTestPaper(String id) {
        return getService().getTestPaper(wrapBody(JsonBuilder
                .forObject()
                .with("id", id)
                .with("md5", generateMD5("getPaperByLessonId"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<SubmitResult>> submitPaper(String id, long consumeTime, List<SubmitAnswerItem> itemList) {
        JsonBuilder.ArrayBuilder arrayBuilder = JsonBuilder.forArray();
        // Each answer item is turned into a JSON tree with the app's shared Gson and appended, so
        // the array holds one element per item in list order; an empty list sends an empty array.
        CollectionUtil.forEach(itemList, item -> arrayBuilder.add(AppContext.getGson().toJsonTree(item)));

        return getService().submitPaper(wrapBody(JsonBuilder
                .forObject()
                .with("id", id)
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("doTime", consumeTime)
                .with("answerItems", arrayBuilder.getArray())
                .with("md5", generateMD5("answerSubmit"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<PaperReportResponse>> getPaperReport(String lessonId) {
        // On a cache hit the report is returned through Single.just as a code-1 reply, emitted on
        // the subscribing thread with no request. Only a successful reply with a non-null body is
        // stored, so a failure is retried on the next call.
        PaperReportResponse report = reportCacheMap.get(lessonId);

        if (report != null) {
            return Single.just(new BaseResponse<>(1, report));
        } else {
            return getService().getPaperReport(wrapBody(JsonBuilder
                    .forObject()
                    .with("userId", UserPresenter.getInstance().getUserId())
                    .with("lessonId", lessonId)
                    .with("md5", generateMD5("getUserAnswer"))
                    .build()))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(r -> {
                        if (BaseResponse.isSuccess(r) && r.getResponse() != null) {
                            reportCacheMap.put(lessonId, r.getResponse());
                        }
                    });
        }
    }

    public Single<BaseResponse<VideoLog>> getVideoLog(String lessonId) {
        return getService().getVideoLog(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("lessonId", lessonId)
                .with("md5", generateMD5("getUserVideoLog"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<String>> saveVideoLog(String lessonId, int videoPlayedTime) {
        return getService().saveUserVideo(wrapBody(JsonBuilder.forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("lessonId", lessonId)
                .with("videoPlayedTime", videoPlayedTime)
                .with("md5", generateMD5("saveUserVideoLog"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<List<Lesson>>> getOtherLessons(String id) {
        return getService().getOtherLessons(wrapBody(JsonBuilder
                .forObject()
                .with("id", id)
                .with("md5", generateMD5("getOtherLessons"))
                .build()));
    }

    public Single<BaseResponse<LessonDetailResult>> getLessonDetail(String lessonId) {
        return getService().getLessonDetail(wrapBody(JsonBuilder
                .forObject()
                .with("lessonId", lessonId)
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("md5", generateMD5("getH5LessonDetail"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<TeacherInfo>> getTeacherDetail(String id) {
        // The teacher calls send only the teacher id and md5, with no userId.
        return getService().getTeacherDetail(wrapBody(JsonBuilder
                .forObject()
                .with("id", id)
                .with("md5", generateMD5("getTeacherDetail"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<List<Lesson>>> getTeacherAllLessons(String id) {
        return getService().getTeacherAllLessons(wrapBody(JsonBuilder
                .forObject()
                .with("id", id)
                .with("md5", generateMD5("getTeacherAllLessons"))
                .build()))
                .subscribeOn(Schedulers.io());
    }
}
