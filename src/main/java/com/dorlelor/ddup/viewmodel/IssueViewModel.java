/*
 * Holds the list of chosen system media for an issue screen, and the constructor posts an empty
 * list to it.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.ddup.data.bean.SystemMedia;

import java.util.Collections;
import java.util.List;

public class IssueViewModel extends ViewModel {

    public RxLiveData<List<SystemMedia>> mediaListData;

    public IssueViewModel() {
        mediaListData = new RxLiveData<>();

        mediaListData.postData(Collections.emptyList());
    }

    public RxLiveData<List<SystemMedia>> getMediaListData() {
        return mediaListData;
    }
}
