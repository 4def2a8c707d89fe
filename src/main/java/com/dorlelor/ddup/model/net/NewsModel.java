/*
 * Declares the news calls: headline lists, search by title, columns and tags, and bookmarking.
 * Each returns an RxJava Single of one BaseResponse.
 */
package com.dorlelor.ddup.model.net;

import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.data.bean.CollectNews;
import com.dorlelor.ddup.data.bean.ColumnInfo;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.data.bean.NewsTag;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Search and column listings take an int orderType alongside pageNum. doNewsMark takes a title
 * rather than an id. The markId of getNewsMarkList is marked Nullable, so callers may pass null
 * there.
 */
public interface NewsModel {

    /**
     * 获取头条列表
     */
    Single<BaseResponse<Page<News>>> getNewsList(int pageNum);

    /**
     * 获取搜索新闻
     */
    Single<BaseResponse<Page<News>>> getNewsByTitle(String title,int orderType,int pageNum);

    /**
     * 获取头条栏目
     */
    Single<BaseResponse<List<ColumnInfo>>> getColumnList();
    /**
       *    获取栏目下的头条列表
    * */
    Single<BaseResponse<Page<News>>> getNewsPage(String columnId,int orderType, int pageNum);

    /**
     *    获取新闻标签
     * */
    Single<BaseResponse<List<NewsTag>>> getNewsTagList();
    /**
     *    收藏新闻
     * */
    Single<BaseResponse<Object>> doNewsMark(String title);
    /**
     *    删除一条新闻的收藏
     * */
    Single<BaseResponse<Object>> deleteNewsMark(String markId);
    /**
     *    获取收藏列表
     *
     * */
    Single<BaseResponse<Page<CollectNews>>> getNewsMarkList(@Nullable String markId, int pageNum, int pageSize);
}
