/*
 * Shares state between comment screens through observable holders: the dynamic and the comment
 * being shown, whether a reply title is visible, the current page index and a title update
 * counter. The dynamic and comment holders start with no posted value.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.ddup.data.bean.DynamicBean;

public class CommentViewModel extends ViewModel {

    public final RxLiveData<DynamicBean> currentDynamicData = new RxLiveData<>();

    public final RxLiveData<Comment> currentCommentData = new RxLiveData<>();
    public final RxLiveData<Boolean> showReplyTitleData = new RxLiveData<>();

    public final RxLiveData<Integer> currentPageData = new RxLiveData<>();

    public final RxLiveData<Integer> titleUpdatedData = new RxLiveData<>();

    public CommentViewModel() {
        // The reply title starts as shown and both integer holders start at 0, so observers
        // receive a value before any screen posts one.
        showReplyTitleData.postData(true);

        currentPageData.postData(0);
        titleUpdatedData.postData(0);
    }

    public RxLiveData<DynamicBean> getCurrentDynamicData() {
        return currentDynamicData;
    }

    public RxLiveData<Comment> getCurrentCommentData() {
        return currentCommentData;
    }

    public RxLiveData<Boolean> getShowReplyTitleData() {
        return showReplyTitleData;
    }

    public RxLiveData<Integer> getCurrentPageData() {
        return currentPageData;
    }

    public RxLiveData<Integer> getTitleUpdatedData() {
        return titleUpdatedData;
    }
}
