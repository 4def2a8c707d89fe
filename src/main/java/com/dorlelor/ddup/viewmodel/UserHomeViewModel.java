/*
 * Holds the state of a user home page: the user id, three counters and a refresh flag. Each is an
 * RxLiveData exposed both as a public field and through a getter.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.util.RxLiveData;

public class UserHomeViewModel extends ViewModel {

    public final RxLiveData<String> userIdData = new RxLiveData<>();

    public final RxLiveData<Integer> dynamicCountData = new RxLiveData<>();

    public final RxLiveData<Integer> likedCountData = new RxLiveData<>();

    public final RxLiveData<Integer> workCountData = new RxLiveData<>();

    public final RxLiveData<Boolean> refreshData = new RxLiveData<>();


    /**
     * The three counters start at 0 so they show a number before real counts arrive; the user id
     * and refresh flag start with no value.
     */
    public UserHomeViewModel() {
        dynamicCountData.postData(0);
        likedCountData.postData(0);
        workCountData.postData(0);
    }

    public RxLiveData<String> getUserIdData() {
        return userIdData;
    }

    public RxLiveData<Integer> getDynamicCountData() {
        return dynamicCountData;
    }

    public RxLiveData<Integer> getLikedCountData() {
        return likedCountData;
    }

    public RxLiveData<Boolean> getRefreshData() {
        return refreshData;
    }

    public RxLiveData<Integer> getWorkCountData() {
        return workCountData;
    }
}
