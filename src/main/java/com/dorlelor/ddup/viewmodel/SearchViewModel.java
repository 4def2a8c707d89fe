/*
 * Backs a search screen. It keeps the search keyword, the text being edited, a saved keyword
 * history and a hot-search list as LiveData, and it runs the search itself. The constructor loads
 * the history from shared preferences on the IO executor and requests hot searches from the lesson
 * model. addHistoryKeyword and clearHistory change one shared history list in place, save it off
 * the main thread and post it again. setSearchType must be called before requestData, which turns
 * news results into SearchResult pages and returns an error Single for any type it does not match.
 */
package com.dorlelor.ddup.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.bean.HistoryKeyword;
import com.dorlelor.ddup.data.bean.HotSearch;
import com.dorlelor.ddup.model.ModelManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchViewModel extends ViewModel {

    public final RxLiveData<String> keywordData = new RxLiveData<>();

    public final RxLiveData<String> editingData = new RxLiveData<>();

    /**
     * Starts as an empty mutable list. The constructor, addHistoryKeyword and clearHistory all
     * modify this same instance and post it again rather than posting new lists.
     */
    public final MutableLiveData<List<HistoryKeyword>> historyListData = new MutableLiveData<>(new ArrayList<>());

    public final MutableLiveData<List<HotSearch>> hotListData = new MutableLiveData<>();

    /**
     * Chooses the backend in requestData; only "news" is handled there.
     */
    public String searchType;

    public SearchViewModel() {
        // 加载历史记录
        AppContext.getIoExecutor().submit(() -> {
            List<HistoryKeyword> dataList = historyListData.getValue();
            // The empty default means nothing was saved; in that case the empty list is still
            // posted.
            String json = CoreKit.preference("sp-search-history").get("search-history-list", "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Any parse failure is ignored, and the list keeps its previous contents.
                    List<HistoryKeyword> temp = AppContext.getGson().fromJson(json, new TypeToken<List<HistoryKeyword>>() {}.getType());
                    dataList.clear();
                    dataList.addAll(temp);
                } catch (Exception e) {
                    // ig
                }
            }
            historyListData.postValue(dataList);
        });

        // 加载热门搜索
        ModelManager.getNetLessonModel().getHotSearch()
                .subscribe(response -> {
                    // Only a successful response sets hotListData; otherwise it keeps no value,
                    // and errors are only printed.
                    if(BaseResponse.isSuccess(response)){
                        hotListData.postValue(response.getResponse());
                    }
                }, Throwable::printStackTrace);
    }

    public RxLiveData<String> getKeywordData() {
        return keywordData;
    }

    public RxLiveData<String> getEditingData() {
        return editingData;
    }

    public LiveData<List<HistoryKeyword>> getHistoryListData() {
        return historyListData;
    }

    public MutableLiveData<List<HotSearch>> getHotListData() {
        return hotListData;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void addHistoryKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;

        // Existing entries with the same keyword are removed first, so a repeated search moves to
        // the front instead of appearing twice.
        List<HistoryKeyword> dataList = historyListData.getValue();

        // 移除重复内容
        CollectionUtil.find(dataList, it -> Objects.equals(keyword, it.getKeyword())).forEach(dataList::remove);
        // 数量控制
        if (dataList.size() >= 10) {
            // The cap is 10 and is checked after de-duplication. With 10 entries and a new
            // keyword, the last entry is dropped and the new one goes in at index 0, leaving 10.
            // If the keyword was already present, its removal leaves 9 and nothing more is
            // dropped.
            dataList.remove(dataList.size() - 1);
        }
        // 添加新的在第一位
        dataList.add(0, new HistoryKeyword(keyword, System.currentTimeMillis()));

        // 持久化本地
        AppContext.getIoExecutor().submit(() -> {
            // The whole list is written as one JSON string under a single preference key,
            // replacing the previous value.
            String json = AppContext.getGson().toJson(dataList);
            CoreKit.preference("sp-search-history").set("search-history-list", json);
        });

        // 通知数据变化
        historyListData.postValue(dataList);
    }

    public void clearHistory() {
        // 通知清除本地存储
        AppContext.getIoExecutor().submit(() -> CoreKit.preference("sp-search-history").remove("search-history-list"));

        // 清空数据，并通知变化
        List<HistoryKeyword> dataList = historyListData.getValue();
        dataList.clear();
        historyListData.postValue(dataList);
    }

    public Single<BaseResponse<Page<SearchResult>>> requestData(String keyword, int page, int size) {
        return Matcher.matchFrom(searchType)
                .valueOf("news", it -> ModelManager.getNetNewsModel().getNewsByTitle(keyword, page, size)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> {
                            // The result copies the code and message; its payload stays null
                            // unless the call succeeded and carried a page.
                            BaseResponse<Page<SearchResult>> result
                                    = new BaseResponse<>(response.getCode(), response.getMessage(), null);
                            if (BaseResponse.isSuccess(response)) {
                                response.optResponse().ifPresent(data -> {
                                    ((Page) data).setList(CollectionUtil.map(data.getList(), news -> new SearchResult(news, news.getTitle())));
                                    result.setResponse((Page) data);
                                });
                            }
                            return result;
                        }))
                .orElse(() -> Single.error(new IllegalStateException("unknown searchType:" + searchType)));
    }

    /**
     * Pairs a result item, kept as Object, with its display title.
     */
    public static class SearchResult {
        public final Object data;
        public final String title;

        public SearchResult(Object data, String title) {
            this.data = data;
            this.title = title;
        }
    }
}
