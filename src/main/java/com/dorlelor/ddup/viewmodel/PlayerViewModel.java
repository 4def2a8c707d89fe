/*
 * Holds player settings: a playback speed and an eye shield flag, which is persisted under
 * eyeshield in the sp-player preferences. init loads the flag and resets the speed to 1.0 on the
 * IO executor, and toggleEyeshield flips the flag and saves it. addToPlan asks the server to add
 * the lesson to the user's plan and delivers the result on the main thread.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.model.ModelManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;

public class PlayerViewModel extends ViewModel {

    /**
     * Has no initial value, so observers of getSpeedData get nothing until init or setSpeed posts
     * one.
     */
    public MutableLiveData<Float> speedData = new MutableLiveData<>();

    public MutableLiveData<Boolean> eyeshieldData = new MutableLiveData<>(false);

    public LiveData<Float> getSpeedData() {
        return speedData;
    }

    public void setSpeed(float speed) {
        speedData.postValue(speed);
    }

    public LiveData<Boolean> getEyeshieldData() {
        return eyeshieldData;
    }

    public void toggleEyeshield() {
        AppContext.getIoExecutor().submit(() -> {
            // Flips the value currently held, which starts as false, and posts it before storing
            // it, so the stored value matches what observers were given.
            boolean mode = !eyeshieldData.getValue();
            eyeshieldData.postValue(mode);

            IPreferenceClient preference = CoreKit.preference("sp-player");
            preference.set("eyeshield", mode);
        });
    }

    public void init() {
        AppContext.getIoExecutor().submit(() -> {
            IPreferenceClient preference = CoreKit.preference("sp-player");
            boolean mode = preference.get("eyeshield", false);
            eyeshieldData.postValue(mode);
            speedData.postValue(1.0f);
        });
    }

    @NonNull
    public Single<BaseResponse<String>> addToPlan(Lesson data) {
        return ModelManager.getNetLessonModel()
                .addUserPlan(data.getId())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
