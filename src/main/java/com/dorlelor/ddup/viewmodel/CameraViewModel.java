/*
 * Holds one observable flag for camera screens, and the constructor posts true to it.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.util.RxLiveData;

public class CameraViewModel extends ViewModel {

    public final RxLiveData<Boolean> supportedVideoData = new RxLiveData<>();

    public CameraViewModel() {
        supportedVideoData.postData(true);
    }

    public RxLiveData<Boolean> getSupportedVideoData() {
        return supportedVideoData;
    }

}
