/*
 * Drives a timed exercise paper. requestData loads the paper and its report together and keeps the
 * report. The current question is tracked with per-question timing, and submit turns every
 * question of the paper into an answer item and posts them. save and resume persist progress per
 * lesson in the sp-paper preferences as Base64-encoded JSON. lessonId must be set before save,
 * resume or submit, because it keys the stored progress and the study plan check, and the
 * startTime from setStartTime is the base for the saved use time.
 */
package com.dorlelor.ddup.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.EncodeUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.bean.PaperRecord;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.SubmitAnswer;
import com.dorlelor.ddup.data.bean.SubmitAnswerItem;
import com.dorlelor.ddup.data.bean.SubmitResult;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.data.event.StudyPlanEvent;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.StudyPresenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExerciseViewModel extends ViewModel {

    public String lessonId;

    public final MutableLiveData<TestPaper> testPaperData = new MutableLiveData<>();

    public PaperReportResponse paperReport;

    public final MutableLiveData<Question> currentQuestionData = new MutableLiveData<>();

    /**
     * Filled only by setAnswer and keyed by question id; each setAnswer call replaces all entries.
     */
    public final Map<String, SubmitAnswerItem> answerMap = new HashMap<>();

    public final IPreferenceClient preference = CoreKit.preference("sp-paper");

    public long startTime;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public LiveData<TestPaper> getTestPaperData() {
        return testPaperData;
    }

    /**
     * postValue hands the value to the main thread, so getValue, as used by submit, sees the paper
     * only after that dispatch has run.
     */
    public void setTestPaper(TestPaper testPaper) {
        this.testPaperData.postValue(testPaper);
    }

    public void setPaperReport(PaperReportResponse paperReport) {
        this.paperReport = paperReport;
    }

    /**
     * 请求试卷
     */
    public Single<BaseResponse<PaperReportResponse>> requestData(String id) {
        Observable<BaseResponse<TestPaper>> testPaperObservable = ModelManager.getNetLessonModel()
                .getTestPaper(id)
                .toObservable();
        Observable<BaseResponse<PaperReportResponse>> paperReportObservable = ModelManager.getNetLessonModel()
                .getPaperReport(id)
                .toObservable();
        // Merges the two responses into one. If both succeed, the report response is returned as
        // is. If only the paper succeeds, the result carries the paper's code and message and
        // wraps the paper in a new report. If the paper fails, the result carries its code and
        // message and has no body, whatever the report returned.
        return Observable.zip(testPaperObservable, paperReportObservable, (testPaperResponse, paperReportResponse) -> {
            if (BaseResponse.isSuccess(testPaperResponse)) {
                if (BaseResponse.isSuccess(paperReportResponse)) {
                    return paperReportResponse;
                } else {
                    BaseResponse<PaperReportResponse> response = new BaseResponse<>();
                    response.setCode(testPaperResponse.getCode());
                    response.setMessage(testPaperResponse.getMessage());
                    PaperReportResponse reportResponse = new PaperReportResponse();
                    reportResponse.setPaper(testPaperResponse.getResponse());
                    response.setResponse(reportResponse);
                    return response;
                }
            } else {
                BaseResponse<PaperReportResponse> response = new BaseResponse<>();
                response.setCode(testPaperResponse.getCode());
                response.setMessage(testPaperResponse.getMessage());
                return response;
            }
        }).singleOrError()
                .doOnSuccess(response -> {
                    // Only a successful merged response replaces paperReport, so a failed reload
                    // keeps the previous report for save.
                    if (BaseResponse.isSuccess(response)) {
                        this.paperReport = response.getResponse();
                    }
                });
    }

    public MutableLiveData<Question> getCurrentQuestionData() {
        return currentQuestionData;
    }

    /**
     * Closes timing on the question currently held and starts timing on nextNode, using the same
     * timestamp for both. For example, if the held question started at 10,000 ms and this runs at
     * 25,000 ms, 15,000 ms is added to its duration and nextNode starts at 25,000. A null nextNode
     * only stops the clock and clears the current question.
     */
    public void updateAnswerTime(Question nextNode) {
        long currentTime = System.currentTimeMillis();
        if (nextNode != null) {
            nextNode.setStartAnswerTime(currentTime);
        }
        Optional.ofNullable(currentQuestionData.getValue())
                .ifPresent(node -> {
                    node.setAnswerDuration(node.getAnswerDuration() + (currentTime - node.getStartAnswerTime()));
                });
        currentQuestionData.postValue(nextNode);
    }

    public Single<BaseResponse<SubmitResult>> submit(long useTime) {
        TestPaper testPaper = getTestPaperData().getValue();
        if (testPaper == null) {
            return Single.error(new IllegalStateException("paper is empty"));
        }
        List<SubmitAnswerItem> answerItems = new ArrayList<>();
        CollectionUtil.forEach(testPaper.getTitleItems(), questionClassify ->
                CollectionUtil.forEach(questionClassify.getQuestionItems(), question -> {
                    // Choice questions (type 1) with a selected choice send the choice prefix as
                    // content. Every other question, answered or not, is still sent with its item
                    // order, id and time but no content.
                    if (question.getQuestionType() == 1 && question.getLocalChoice() != null) {
                        SubmitAnswerItem answerItem = new SubmitAnswerItem();
                        answerItem.setContent(question.getLocalChoice().getPrefix());
                        answerItem.setItemOrder(question.getItemOrder());
                        answerItem.setQuestionId(question.getId());
                        // Duration is kept in milliseconds and rounded up to whole seconds, so
                        // 1,500 ms gives 2 and 0 ms gives 0.
                        answerItem.setDoTime((long) Math.ceil(question.getAnswerDuration() / 1000.0d));
                        answerItems.add(answerItem);
                    } else {
                        SubmitAnswerItem answerItem = new SubmitAnswerItem();
                        answerItem.setItemOrder(question.getItemOrder());
                        answerItem.setQuestionId(question.getId());
                        answerItem.setDoTime((long) Math.ceil(question.getAnswerDuration() / 1000.0d));
                        answerItems.add(answerItem);
                    }
                }));
        return ModelManager.getNetLessonModel()
                .submitPaper(testPaper.getId(), useTime, answerItems)
                .doOnSuccess(response -> {
                    // Saved progress for the lesson is dropped only on success. The plan update
                    // event below is posted whenever a response arrives and the lesson is in the
                    // study plan map.
                    if (BaseResponse.isSuccess(response)) {
                        preference.remove(lessonId);
                    }
                    if (StudyPresenter.getInstance().getStudyPlanMap().containsKey(lessonId)) {
                        StudyPlanEvent studyPlanEvent = new StudyPlanEvent("update");
                        studyPlanEvent.setLessonId(lessonId);
                        EventBus.getDefault().post(studyPlanEvent);
                    }
                });
    }

    public void setStartTime(long currentTimeMillis) {
        this.startTime = currentTimeMillis;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAnswer(SubmitAnswer submitAnswer) {
        this.answerMap.clear();
        CollectionUtil.forEach(submitAnswer.getAnswerItems(), item -> {
            answerMap.put(item.getQuestionId(), item);
        });
    }

    public Map<String, SubmitAnswerItem> getAnswerMap() {
        return answerMap;
    }

    /**
     * paperReport is copied to a local before the task is queued, so the record uses the report
     * held at call time even if requestData replaces it meanwhile. Nothing is written while no
     * report is loaded, and the use time is measured from startTime when the task runs.
     */
    public void save(Question current) {
        PaperReportResponse paperReport = this.paperReport;
        AppContext.getIoExecutor().submit(() -> {
            if (paperReport != null) {
                PaperRecord paperRecord = new PaperRecord(paperReport, current);
                paperRecord.setUseTime(System.currentTimeMillis() - startTime);
                preference.set(lessonId, new String(EncodeUtils.base64Encode(AppContext.getGson().toJson(paperRecord))));
            }
        });
    }

    public Single<Result<PaperRecord>> resume() {
        return Single.<Result<PaperRecord>>fromCallable(() -> {
                    // An empty stored string means there is no saved progress for this lesson.
                    // Decoding or parsing failures also end as an empty Result through
                    // onErrorReturnItem.
                    String json = preference.get(lessonId, "");
                    if (!TextUtils.isEmpty(json)) {
                        return Result.of(AppContext.getGson().fromJson(new String(EncodeUtils.base64Decode(json)), PaperRecord.class));
                    } else {
                        return Result.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(Result.empty());
    }
}
