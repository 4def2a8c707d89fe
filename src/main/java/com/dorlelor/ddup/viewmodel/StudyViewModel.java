/*
 * Holds a user's study plans, both as a full list and split by subject, along with the selected
 * plan type. requestData fetches the plan list and, on success, posts a copy of the whole list and
 * one filtered list per subject. getSubjectData returns the LiveData for a given subject. Every
 * list starts empty, and the plan type starts at TO_LEARN.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.data.enums.StudyPlanType;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.model.ModelManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudyViewModel extends ViewModel {

    /**
     * Initial empty lists give observers a non-null value before the first request completes.
     */
    public MutableLiveData<List<StudyPlan>> allPlanListData = new MutableLiveData<>(Collections.emptyList());

    public MutableLiveData<List<StudyPlan>> chinesePlanListData = new MutableLiveData<>(Collections.emptyList());
    public MutableLiveData<List<StudyPlan>> mathPlanListData = new MutableLiveData<>(Collections.emptyList());
    public MutableLiveData<List<StudyPlan>> englishPlanListData = new MutableLiveData<>(Collections.emptyList());

    /**
     * 计划类型切换
     */
    public RxLiveData<StudyPlanType> currentPlanTypeData;

    /**
     * CHINESE, MATH and ENGLISH each get their own LiveData, and every other subject falls through
     * to the full list. A null subject throws NullPointerException from the enum switch.
     */
    public MutableLiveData<List<StudyPlan>> getSubjectData(Subject subject) {
        switch (subject) {
            case CHINESE:
                return chinesePlanListData;
            case MATH:
                return mathPlanListData;
            case ENGLISH:
                return englishPlanListData;
        }
        return allPlanListData;
    }

    public RxLiveData<StudyPlanType> getCurrentPlanTypeData() {
        return currentPlanTypeData;
    }

    public void setCurrentPlanType(StudyPlanType type) {
        currentPlanTypeData.postData(type);
    }

    public StudyViewModel() {
        currentPlanTypeData = new RxLiveData<>();
        currentPlanTypeData.postData(StudyPlanType.TO_LEARN);
    }

    public Single<BaseResponse<Page<StudyPlan>>> requestData() {
        return ModelManager.getNetLessonModel().getUserPlanList(0)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(response -> {
                    if(BaseResponse.isSuccess(response)){
                        // A success without a page or a list counts as an empty list, so all four
                        // LiveData are cleared.
                        List<StudyPlan> dataList = Optional.ofNullable(response.getResponse()).map(Page::getList).orElse(Collections.emptyList());
                        allPlanListData.postValue(new ArrayList<>(dataList));
                        // Each plan is sorted by Subject.getSubject on its subject id. Plans in
                        // none of the three subjects appear only in the full list.
                        mathPlanListData.postValue(CollectionUtil.filter(dataList, it -> Subject.getSubject(it.getSubjectId()) == Subject.MATH));
                        chinesePlanListData.postValue(CollectionUtil.filter(dataList, it -> Subject.getSubject(it.getSubjectId()) == Subject.CHINESE));
                        englishPlanListData.postValue(CollectionUtil.filter(dataList, it -> Subject.getSubject(it.getSubjectId()) == Subject.ENGLISH));
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
