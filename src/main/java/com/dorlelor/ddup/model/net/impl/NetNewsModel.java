/*
 * Implements the news-side network calls. Each method builds a JSON body from an action name and
 * fields via createJson, passes it through wrapBody, calls the matching NewsService method and
 * subscribes on the io scheduler. The bookmark calls (doNewsMark, getNewsMarkList, deleteNewsMark)
 * add the current user id, read when the method runs. The listing and search calls take paging
 * values, some fixed and some from the caller. Only getColumnList reshapes its result, turning a
 * paged response into a plain list.
 */
package com.dorlelor.ddup.model.net.impl;

import androidx.annotation.Nullable;

import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.model.BaseNetModel;
import com.dorlelor.ddup.data.bean.CollectNews;
import com.dorlelor.ddup.data.bean.ColumnInfo;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.data.bean.NewsTag;
import com.dorlelor.ddup.model.net.NewsModel;
import com.dorlelor.ddup.model.net.service.NewsService;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class NetNewsModel extends BaseNetModel<NewsService> implements NewsModel {

    /**
     * Binds NewsService to the configured server URL. The request helpers used below are
     * inherited.
     */
    public NetNewsModel() {
        super(AppConfig.getServerUrl(), NewsService.class);
    }

    @Override
    public Single<BaseResponse<Page<News>>> getNewsList(int pageIndex) {

        // The page size is fixed at 12, so only the page index varies between calls.
        return getService().getNewsList(wrapBody(createJson("getNewsList")
                .with("pageIndex", pageIndex)
                .with("pageSize", 12)
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<List<ColumnInfo>>> getColumnList() {
        // Asks for page 1 with a page size of 999, so one large page is fetched. The map below
        // then drops the paging wrapper.
        return getService().getColumnList(wrapBody(createJson("programList")
                .with("pageIndex", 1)
                .with("pageSize", 999)
        )).map(response -> {
            // Copies the code and message, then sets the page's list, or an empty list when no
            // page came back. A missing page therefore gives callers an empty list instead of
            // null.
            BaseResponse<List<ColumnInfo>> result = new BaseResponse<>(response.getCode(), response.getMessage(), null);
            result.setResponse(response.optResponse()
                    .map(Page::getList)
                    .orElse(Collections.emptyList())
            );
            return result;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<List<NewsTag>>> getNewsTagList() {
        return getService().getNewsTagList(wrapBody(createJson("newsTagList")))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<News>>> getNewsPage(String tagId, int pageIndex, int pageSize) {
        // Unlike getNewsList, the caller chooses both the page size and the tag filter.
        return getService().getNewsPage(wrapBody(createJson("newsList")
                .with("pageIndex", pageIndex)
                .with("pageSize", pageSize)
                .with("tagId", tagId)
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> doNewsMark(String projectId) {

        // The user id is read when this method runs, not at subscription.
        return getService().doNewsMark(wrapBody(createJson("doNewsMark")
                .with("projectId", projectId)
                .with("userId", UserPresenter.getInstance().getUserId())
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<CollectNews>>> getNewsMarkList(@Nullable String lastId, int pageIndex, int pageSize) {

        // lastId may be null and is passed through unchanged together with the paging values and
        // the current user id.
        return getService().getNewsMarkList(wrapBody(createJson("newsMarkList")
                .with("lastId", lastId)
                .with("pageIndex", pageIndex)
                .with("pageSize", pageSize)
                .with("userId", UserPresenter.getInstance().getUserId())
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> deleteNewsMark(String id) {
        return getService().deleteNewsMark(wrapBody(createJson("deleteNewsMark")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("id", id)
        )).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<News>>> getNewsByTitle(String title, int pageIndex, int pageSize) {

        // Searches news by title. Paging is fully caller-controlled, and no user fields are sent.
        return getService().getNewsByTitle(wrapBody(createJson("getNewsByTitle")
                .with("title", title)
                .with("pageSize", pageSize)
                .with("pageIndex", pageIndex)
        )).subscribeOn(Schedulers.io());
    }
}
