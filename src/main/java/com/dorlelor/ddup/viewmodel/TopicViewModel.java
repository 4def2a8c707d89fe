/*
 * Holds a topic's content text, set to an empty string at creation so observers start from an
 * empty value rather than none.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.util.RxLiveData;

public class TopicViewModel extends ViewModel {

    public final RxLiveData<String> contentText = new RxLiveData<>();

    public TopicViewModel() {
        contentText.postData("");
    }

    public RxLiveData<String> getContentText() {
        return contentText;
    }
}
