/*
 * Keeps the state of a paged feed of dynamics: the loaded list, a bar visibility flag, a title
 * text, the focused item, a shared string-to-string comment cache, an id and a source message.
 * requestNext picks the network query for the next page from listType, which callers set
 * beforehand. getDynamic reads the held list and falls back to a blank bean.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.model.ModelManager;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DynamicViewModel extends ViewModel {

    public final RxLiveData<List<DynamicBean>> dynamicListData;
    public final RxLiveData<Boolean> barVisibleData;
    public final RxLiveData<String> titleTextData;
    public final RxLiveData<DynamicBean> currentDynamicData;

    /**
     * getCommentCacheMap hands the same map instance to every caller, so entries are shared by all
     * users of this view model.
     */
    public final HashMap<String, String> commentCacheMap = new HashMap<>();

    public int listType = 0;

    public String id;

    public Message sourceMessage;

    public DynamicViewModel() {
        dynamicListData = new RxLiveData<>();
        titleTextData = new RxLiveData<>();
        barVisibleData = new RxLiveData<>();
        currentDynamicData = new RxLiveData<>();

        // Seeds an empty list, a visible bar and a blank current item, while the title text starts
        // with no value.
        dynamicListData.postData(Collections.emptyList());
        barVisibleData.postData(true);
        currentDynamicData.postData(new DynamicBean());
    }

    public RxLiveData<String> getTitleTextData() {
        return titleTextData;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Message getSourceMessage() {
        return sourceMessage;
    }

    public void setSourceMessage(Message sourceMessage) {
        this.sourceMessage = sourceMessage;
    }

    public RxLiveData<List<DynamicBean>> getDynamicListData() {
        return dynamicListData;
    }

    public RxLiveData<Boolean> getBarVisibleData() {
        return barVisibleData;
    }

    public RxLiveData<DynamicBean> getCurrentDynamicData() {
        return currentDynamicData;
    }

    public HashMap<String, String> getCommentCacheMap() {
        return commentCacheMap;
    }

    /**
     * Maps listType to one network call. Cases 0, 4 and 5 use getIndexDynamic, with first argument
     * 2 for case 0 and 1 for cases 4 and 5, so 4 and 5 send the same request. Cases 1, 3, 6 and 7
     * use getPostDynamics with first argument 1 or 2 and a true or false flag, and case 2 uses
     * getLikeDynamics. Page size is 10 except 30 for case 2. For example, listType 6 with page 3
     * calls getPostDynamics(1, startDate, false, 3, 10).
     */
    public Single<BaseResponse<Page<DynamicBean>>> requestNext(String startDate, int loadPageId) {
        switch (listType) {
            case 0:
                return ModelManager.getNetDynamicModel().getIndexDynamic(2, startDate, loadPageId, 10);
            case 1:
                return ModelManager.getNetDynamicModel().getPostDynamics(1, startDate, true, loadPageId, 10);
            case 2:
                return ModelManager.getNetDynamicModel().getLikeDynamics(startDate, loadPageId, 30);
            case 3:
                return ModelManager.getNetDynamicModel().getPostDynamics(2, startDate, true, loadPageId, 10);
            case 4:
                return ModelManager.getNetDynamicModel().getIndexDynamic(1, startDate, loadPageId, 10);
            case 5:
                return ModelManager.getNetDynamicModel().getIndexDynamic(1, startDate, loadPageId, 10);
            case 6:
                return ModelManager.getNetDynamicModel().getPostDynamics(1, startDate, false, loadPageId, 10);
            case 7:
                return ModelManager.getNetDynamicModel().getPostDynamics(2, startDate, false, loadPageId, 10);
            // An unknown listType comes back through the Single's error path instead of being
            // thrown.
            default:
                return Single.error(new IllegalStateException("listType is invalid:" + listType));
        }
    }

    /**
     * Returns the item at idx from the held list, or a new blank bean when
     * CollectionUtil.isIndexValid rejects the index, so callers get an object instead of an
     * exception.
     */
    public DynamicBean getDynamic(int idx) {
        if (CollectionUtil.isIndexValid(dynamicListData.getValue(), idx)) {
            return dynamicListData.getValue().get(idx);
        } else {
            return new DynamicBean();
        }
    }
}
