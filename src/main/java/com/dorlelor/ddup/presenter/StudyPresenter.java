/*
 * Keeps the process-wide study record and the user's study plans, and exposes both as RxLiveData.
 * The record is stored in "sp-user" under "study_record" as Base64-encoded Gson JSON, loaded on
 * the IO executor at construction, and written back by saveRecord. Calls to startStudy and
 * stopStudy must come in pairs: stopStudy adds the elapsed time to today's and the total duration
 * and updates the consecutive-day count. init starts a five-minute sync with the server, where the
 * record with the later lastUpdateTime wins. Plans reload on a StudyPlanEvent "update" and are
 * announced again with "have_updated".
 */
package com.dorlelor.ddup.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncodeUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.data.bean.StudyRecord;
import com.dorlelor.ddup.data.event.StudyPlanEvent;
import com.dorlelor.ddup.model.ModelManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class StudyPresenter {
    /**
     * Created eagerly when the class loads, so its EventBus registration is active for the life of
     * the process.
     */
    public static StudyPresenter presenter = new StudyPresenter();
    public RxLiveData<StudyRecord> studyRecordData = new RxLiveData<>();
    public final RxLiveData<Map<String, StudyPlan>> studyPlanMapData = new RxLiveData<>();
    /**
     * Set by startStudy and read by stopStudy to measure the session.
     */
    public long startTime;
    /**
     * Holds the periodic sync started by init; clear() disposes it and sets it to null.
     */
    public Disposable disposable;

    public static StudyPresenter getInstance(){
        return presenter;
    }

    @NonNull
    public Map<String, StudyPlan> getStudyPlanMap(){
        // Never returns null: it gives an empty map until plans are first posted.
        return studyPlanMapData.getValue() == null ? Collections.emptyMap() : studyPlanMapData.getValue();
    }

    public RxLiveData<Map<String, StudyPlan>> getStudyPlanMapData() {
        return studyPlanMapData;
    }

    public RxLiveData<StudyRecord> getStudyRecordData() {
        return studyRecordData;
    }
    
    public StudyPresenter(){
        EventBus.getDefault().register(this);
        // Defaults are posted before loading, so observers have a value while the stored record is
        // still being read.
        studyRecordData.postData(new StudyRecord());
        studyPlanMapData.postData(Collections.emptyMap());
        AppContext.getIoExecutor().submit(()->{
            String recodText = CoreKit.preference("sp-user").get("study_record", "");
            if (!TextUtils.isEmpty(recodText)) {
                try {
                    recodText = new String(EncodeUtils.base64Decode(recodText));
                    StudyRecord record = AppContext.getGson().fromJson(recodText, StudyRecord.class);
                    studyRecordData.postData(record);
                } catch (Exception e) {
                    e.printStackTrace();
                    CoreKit.preference("sp-user").remove("study_record");
                    StudyRecord record = new StudyRecord();
                    studyRecordData.postData(record);
                }
            }
        });
    }

    /**
     * The record is created only if none exists, so the stored totals are kept across sessions.
     */
    public void startStudy(){
        startTime = System.currentTimeMillis();
        if (studyRecordData.getValue() == null) {
            StudyRecord record = new StudyRecord();
            studyRecordData.postData(record);
        }
    }

    /**
     * The same-day check compares only day-of-year. Same day: today's duration gains the whole
     * session. Running days go up by 1 if the last update was yesterday, are reset to 1 if it was
     * earlier, and are unchanged if it was already today. Across midnight, for example 23:50 to
     * 00:10, today's duration gains only the 10 minutes after midnight.
     */
    public void stopStudy(){
        long end = System.currentTimeMillis();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        Calendar until = Calendar.getInstance();
        until.setTimeInMillis(end);

        StudyRecord num = studyRecordData.getValue();
        if(num != null){
            int i = start.get(Calendar.DAY_OF_YEAR);
            int i1 = until.get(Calendar.DAY_OF_YEAR);
            long todayTime = getZeroDayTime(end);
            // A last update before midnight of the end day means a new day, so today's duration
            // starts again from zero.
            if(num.getLastUpdateTime() < todayTime){//判断最新更新时间是否早于当天零点
                num.setTodayDuration(0);//早于则为新的一天，学习时间置为0
            }
            if(i == i1){//判断开始时间日期与结束时间日期是否相等
                long time = end - startTime;//同一天
                num.setTodayDuration(num.getTodayDuration() + time);//今日时间+时间差
                if((num.getLastUpdateTime() < todayTime)//上次更新在昨天，运行天数+1
                        && (num.getLastUpdateTime() > (todayTime - 24*60*60*1000))){//验证隔天数
                    num.setRunningDays(num.getRunningDays() + 1);//将运行天数加1
                }else if(num.getLastUpdateTime() < (todayTime - 24*60*60*1000)){
                    num.setRunningDays(1);
                }
            }else{
                long time = end - todayTime;//不同天
                num.setTodayDuration(num.getTodayDuration() + time);//今日学习时间延长至跨天时间
                long startTodayTime = getZeroDayTime(startTime);
                // Measured against the start day: a last update on the day before the start adds 2
                // (that day and today), one during the start day adds 1, and anything older resets
                // the count to 2.
                if((num.getLastUpdateTime() < startTodayTime) 
                        && (num.getLastUpdateTime() > (startTodayTime - 24*60*60*1000))){//验证隔天数
                    num.setRunningDays(num.getRunningDays() + 2);//将运行天数加2
                }else if((num.getLastUpdateTime() > startTodayTime) 
                        && (num.getLastUpdateTime() < (startTodayTime + 24*60*60*1000))){//验证隔天数
                    num.setRunningDays(num.getRunningDays() + 1);//将运行天数加1
                }else if(num.getLastUpdateTime() < (startTodayTime - 24*60*60*1000)){
                    num.setRunningDays(2);
                }
            }
            // The accumulated total gets the whole session, including any part before midnight
            // that today's duration left out.
            num.setAccumulateTime(num.getAccumulateTime() + end - startTime);//将累计学习时间延长
            num.setLastUpdateTime(end);//更新最新修改时间
            // Saved locally before posting, so the stored copy matches what observers see.
            saveRecord(num);
            studyRecordData.postData(num);//将更新后的数据传入livedata
        }
    }

    /**
     * Returns local-time midnight of the given instant's day; for example 15:30 on some day
     * becomes 00:00:00.000 of that same day.
     */
    public static long getZeroDayTime(long date){
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTimeInMillis(date);
        todayCal.set(Calendar.HOUR_OF_DAY,0);
        todayCal.set(Calendar.MINUTE,0);
        todayCal.set(Calendar.SECOND,0);
        todayCal.set(Calendar.MILLISECOND,0);
        return todayCal.getTimeInMillis();
    }

    /**
     * Used on both login and logout: it wipes the local record and stops the periodic sync, which
     * init must start again.
     */
    public void clear() {
        CoreKit.preference("sp-user").remove("study_record");
        studyRecordData.postData(new StudyRecord());
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            this.disposable = null;
        }
    }

    public void init() {
        // The initial delay of 0 makes the first sync run at once, then every five minutes. Ticks
        // while logged out do nothing.
        disposable = Observable.interval(0, 5, TimeUnit.MINUTES)
                .subscribe((i) -> {
                    if(UserPresenter.getInstance().optUserInfo().isPresent()){
                        sync();
                    }
                }, Throwable::printStackTrace);
    }
    
    public void sync(){
        // The local record is captured before the request and compared with the server's copy once
        // it arrives.
        StudyRecord local = studyRecordData.getValue();
        ModelManager.getNetUserModel().getUserStudyTime().subscribe((data, e) -> {
            if (BaseResponse.isSuccess(data)) {
                Optional<StudyRecord> optional = Optional.ofNullable(data.getResponse());
                optional.ifPresent((remote) -> {
                    syncRecord(local, remote);
                });
                // If the server reports success but has no record, the local one is uploaded to
                // create it.
                if (!optional.isPresent() && studyRecordData.getValue() != null) {
                    ModelManager.getNetUserModel().saveUserStudyTime(studyRecordData.getValue())
                            .subscribe(new BaseSingleObserver<>());
                }
            }
        });
    }

    /**
     * The newer lastUpdateTime wins, and a tie goes to local; for example, local 1000 against
     * remote 900 keeps local. The local copy is replaced only when remote wins. The winner is
     * always uploaded again.
     */
    private void syncRecord(StudyRecord local, StudyRecord remote) {
        StudyRecord replaced = null;
        if (local != null) {
            if (local.getLastUpdateTime() >= remote.getLastUpdateTime()) {
                replaced = local;
            } else {
                replaced = remote;
            }
        } else {
            replaced = remote;
        }
        if (replaced == remote) {
            studyRecordData.postData(replaced);
            saveRecord(replaced);
        }
        ModelManager.getNetUserModel().saveUserStudyTime(replaced)
                .subscribe(new BaseSingleObserver<>());
    }

    /**
     * Uploads the current record without comparing it to the server's copy.
     */
    public void postRecord() {
        if (studyRecordData.getValue() != null) {
            ModelManager.getNetUserModel().saveUserStudyTime(studyRecordData.getValue())
                    .subscribe(new BaseSingleObserver<>());
        }
    }
    
    /**
     * Uses the same Base64 JSON format that the constructor decodes.
     */
    public final void saveRecord(StudyRecord record){
        String recordText = AppContext.getGson().toJson(record);
        CoreKit.preference("sp-user").set("study_record", EncodeUtils.base64Encode2String(recordText.getBytes()));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onStudyPlanEvent(StudyPlanEvent event) {
        // Only "update" reacts, so the "have_updated" event posted by updateStudyPlan does not
        // trigger another load.
        if ("update".equals(event.getAction())) {
            updateStudyPlan();
        }
    }

    /**
     * While logged in, it fetches plan list page 1 and keys each plan by id, so a later duplicate
     * id overwrites an earlier one. It then posts the map as read-only. While logged out, it posts
     * an empty map.
     */
    public void updateStudyPlan(){
        if (UserPresenter.getInstance().optUserInfo().isPresent()) {
            ModelManager.getNetLessonModel().getUserPlanList(1).subscribe((res) -> {
                if (BaseResponse.isSuccess(res)) {
                    Map<String, StudyPlan> map = new HashMap<>();
                    Optional.ofNullable(res.getResponse())
                            .map(Page::getList)
                            .ifPresent((plans) -> {
                                CollectionUtil.forEach(plans, p -> map.put(p.getId(), p));
                            });
                    this.studyPlanMapData.postData(Collections.unmodifiableMap(map));
                    EventBus.getDefault().post(new StudyPlanEvent("have_updated"));
                }
            }, Throwable::printStackTrace);
        } else {
            this.studyPlanMapData.postData(Collections.emptyMap());
        }
    }
}
