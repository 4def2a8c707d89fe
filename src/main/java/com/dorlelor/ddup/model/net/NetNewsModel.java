/*
 * Builds the news requests: a paged list with 12 items per page and a detail lookup by id, each
 * sent as a JSON body wrapped by wrapBody through NewsService on the io scheduler.
 */
package com.dorlelor.ddup.model.net;

import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.model.net.service.NewsService;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NetNewsModel extends BaseNetModel<NewsService> {

    public NetNewsModel() {
        super(AppConfig.getServerUrl(), NewsService.class);
    }

    public Single<BaseResponse<Page<News>>> getNewsList(int pageIndex) {
        return getService().getNewsList(wrapBody(JsonBuilder
                .forObject()
                .with("pageIndex", pageIndex)
                .with("pageSize", 12)
                .with("md5", generateMD5("getNewsList"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Package-private, and its body carries only the id, with no md5 field.
     */
    Single<BaseResponse<News>> getNewsDetail(String id) {
        return getService().getNewsDetail(wrapBody(JsonBuilder
                .forObject()
                .with("id", id)
                .build()))
                .subscribeOn(Schedulers.io());
    }
}
