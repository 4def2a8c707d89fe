/*
 * Declares the news calls for Retrofit. Three listing variants (getNewsList, getNewsPage,
 * getNewsByTitle) all return Page<News>, and the rest are column, tag and bookmark endpoints. Each
 * posts a caller-built body and returns a Single of BaseResponse.
 */
package com.dorlelor.ddup.model.net.service;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.data.bean.CollectNews;
import com.dorlelor.ddup.data.bean.ColumnInfo;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.data.bean.NewsTag;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * doNewsMark sets or clears a bookmark and deleteNewsMark removes bookmarks, both with untyped
 * Object payloads. getNewsMarkList returns the saved items as Page<CollectNews> rather than
 * Page<News>.
 */
public interface NewsService {

    //获取新闻列表
    @POST("/api/app/index/getNewsList")
    Single<BaseResponse<Page<News>>> getNewsList(@Body RequestBody body);

    //分页获取新闻列表
    @POST("/api/app/index/newsList")
    Single<BaseResponse<Page<News>>> getNewsPage(@Body RequestBody body);

    //根据标题搜索新闻
    @POST("/api/app/index/getNewsByTitle")
    Single<BaseResponse<Page<News>>> getNewsByTitle(@Body RequestBody body);

    //获取栏目列表
    @POST("/api/app/index/programList")
    Single<BaseResponse<Page<ColumnInfo>>> getColumnList(@Body RequestBody body);

    //收藏、取消收藏新闻
    @POST("/api/app/index/doNewsMark")
    Single<BaseResponse<Object>> doNewsMark(@Body RequestBody body);

    //删除收藏新闻列表
    @POST("/api/app/index/deleteNewsMark")
    Single<BaseResponse<Object>> deleteNewsMark(@Body RequestBody body);

    //获取收藏新闻列表
    @POST("/api/app/index/newsMarkList")
    Single<BaseResponse<Page<CollectNews>>> getNewsMarkList(@Body RequestBody body);

    // 获取新闻标签列表
    @POST("/api/app/index/newsTagList")
    Single<BaseResponse<List<NewsTag>>> getNewsTagList(@Body RequestBody body);
}
