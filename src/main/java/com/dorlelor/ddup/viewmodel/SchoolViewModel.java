/*
 * Keeps the state of a vlog list for a school: the loaded vlogs, a bar visibility flag, the
 * focused vlog, a shared string-to-string comment cache, and the school id and name that callers
 * set.
 */
package com.dorlelor.ddup.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.data.bean.School;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SchoolViewModel extends ViewModel {

    public final RxLiveData<List<School.VLog>> vlogListData;
    public final RxLiveData<Boolean> barVisibleData;
    public final RxLiveData<School.VLog> currentVLogData;

    public final HashMap<String, String> commentCacheMap = new HashMap<>();

    public String id;

    public String schoolName;

    public SchoolViewModel() {
        new RxLiveData<>();
        vlogListData = new RxLiveData<>();
        barVisibleData = new RxLiveData<>();
        currentVLogData = new RxLiveData<>();

        // Seeds an empty list, a visible bar and a blank vlog, so observers start from values
        // instead of nothing.
        vlogListData.postData(Collections.emptyList());
        barVisibleData.postData(true);
        currentVLogData.postData(new School.VLog());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RxLiveData<School.VLog> getCurrentVLogData() {
        return currentVLogData;
    }

    public RxLiveData<List<School.VLog>> getVlogListData() {
        return vlogListData;
    }

    public RxLiveData<Boolean> getBarVisibleData() {
        return barVisibleData;
    }

    public HashMap<String, String> getCommentCacheMap() {
        return commentCacheMap;
    }

    /**
     * Returns the vlog at idx from the held list, or a new blank VLog when
     * CollectionUtil.isIndexValid rejects the index, so callers get an object instead of an
     * exception.
     */
    public School.VLog getVLog(int idx) {
        if (CollectionUtil.isIndexValid(vlogListData.getValue(), idx)) {
            return vlogListData.getValue().get(idx);
        } else {
            return new School.VLog();
        }
    }

    public void setSchoolName(String name) {
        this.schoolName = name;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
