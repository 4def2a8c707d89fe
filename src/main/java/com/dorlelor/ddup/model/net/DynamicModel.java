/*
 * Declares the calls for posts (dynamics). The observe methods return RxJava Observables of
 * individual DynamicBean objects by id, and these may emit more than once. The rest are Singles
 * that complete with one BaseResponse or an error, covering paged feeds, tabs, topics and tags,
 * publishing, likes, comments, replies, and view or share counters. Paged calls take a page number
 * and a size and return a Page wrapper. getAdBanner takes a scope whose values are named by the
 * constants declared below it.
 */
package com.dorlelor.ddup.model.net;

import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.data.bean.CommentInfo;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.bean.ReplyInfo;
import com.dorlelor.baseapp.data.bean.ReplyResult;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.PostContent;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.data.bean.TabInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Two comment families sit side by side. Comment is used by getCommentList and addDynamicComment,
 * which are keyed by a post id. CommentInfo and ReplyInfo are used by addComment,
 * getCommentInfoList and the reply calls, which are keyed by a target id and a scope. There are
 * also two setLikeOrUnlike overloads. Their comments give type 0 for a dynamic, 1 for a comment
 * and 2 for a reply, and action 0 to add and 1 to cancel. The four-argument form also takes postId
 * as an int, while every other id here is a String.
 */
public interface DynamicModel {

    /**
     * 获取真实数据的动态信息
     * @param dynamicId
     * @return
     */
    Observable<DynamicBean> observeDynamic(String dynamicId);

    /**
     * 获取很多条真实数据的动态信息
     * @param userId
     * @param dynamicIds
     * @return
     */
    Observable<DynamicBean> observeDynamics(String userId, List<String> dynamicIds);

    /**
     * 获取很多条真实数据的动态信息
     * @param dynamicIds
     * @return
     */
    Observable<DynamicBean> observeDynamics(List<String> dynamicIds);

    /**
     * Has the same name as observeDynamic(String) but adds a user id as its second argument. Both
     * parameters are plain Strings, so a call site that swaps the dynamic id and the user id still
     * compiles.
     */
    Observable<DynamicBean> observeDynamic(String dynamicId, String userId);

    /**
     * scope 首页广告信息范围: 1-动态  2-课程  3-发现 4-新闻
     * @return
     */
    Single<BaseResponse<List<AdBanner>>> getAdBanner(int scope);

    /**
     * Scope values passed to getAdBanner, matching the 1 to 4 range in its comment.
     * AppModel.getBackground documents the same 1 to 4 numbering for dynamic, course, discover and
     * news. As interface fields, these constants are implicitly public, static and final.
     */
    int DYNAMIC_BANNER_SCOPE = 1;
    /**
     * 2 selects the lesson (course) module.
     */
    int LESSON_BANNER_SCOPE = 2;
    /**
     * 3 selects the discover module.
     */
    int FIND_BANNER_SCOPE = 3;
    /**
     * 4 selects the news module. No constant here names any value outside 1 to 4.
     */
    int NEWS_BANNER_SCOPE = 4;

    /**
     * 获取动态列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<DynamicBean>>> getIndexDynamic(int type, String tabId, int pageNum, int pageSize);

    /**
     * 获取tab列表
     * @return
     */
    Single<BaseResponse<List<TabInfo>>> getTabList();

    /**
     * 动态修改浏览量
     * @return
     */
    Single<BaseResponse<Object>> saveViewPost(String dynamicId);

    /**
     * 发布动态
     */
    Single<BaseResponse<DynamicBean>> issueDynamic(int type,int scope,String title,
            List<PostContent> contents,@Nullable String topic,@Nullable String tag);

    /**
     * 获取话题和标签
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<PostTopic>>> getTopicTagList( int pageNum, int pageSize);

    /**
     * 获取话题和标签查找话题
     * @param title
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<PostTopic.Tag>>> getTopicByName(String title, int pageNum, int pageSize);

    /**
     * 按名称查找标签
     * @param title
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<PostTopic.Tag>>> getTagByName(String title, int pageNum, int pageSize);

    /**
     * 按id获取标签
     * @param tagId
     * @return
     */
    Single<BaseResponse<PostTopic.Tag>> getTagById(String tagId);

    /**
     * 获取个人的话题和标签
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<PostTopic>>> getUserTopicList( int pageNum, int pageSize);

    /**
     *  获取动态列表
     *  */
    Single<BaseResponse<Page<DynamicBean>>> getPostDynamics(int type, String postId, boolean isLesson, int pageNum, int pageSize);
    /**
     *  官方精选
     * */
    Single<BaseResponse<List<DynamicBean>>> getOfficialDynamics(String cursor, int size);
    /**
     *  喜欢的列表展示
     * */
    Single<BaseResponse<Page<DynamicBean>>> getLikeDynamics(String cursor, int pageNum, int pageSize);
    /**
     *  获取动态详情
     * */
    Single<BaseResponse<DynamicBean>> getPostDetail(String postId);
    /**
     *  增加评论
     * */
    Single<BaseResponse<Comment>> addDynamicComment(String postId, String  commentId, String content, List<String> images);
    /**
     *  增加，取消点赞
     *  @type ( 1：评论  2：回复):
     * */
    Single<BaseResponse<Object>> setLikeOrUnlike(int type,String id,int action,int postId);
    /**
     *  是否评论点过赞
     *  @targetId:评论的id，回复的id
     *  @type: 0:动态   1:评论   2:回复
     *  like: 0:增加    1:取消
     * */
    Single<BaseResponse<Object>> setLikeOrUnlike(int type,String id,int action);
    /**
     *  删除评论
     * */
    Single<BaseResponse<Object>> deleteDynamicComment(String commentId);
    /**
     *  删除动态
     * */
    Single<BaseResponse<Object>> deleteDynamic(String dynamicId);
    /**
     *  获取评论列表
     * */
    Single<BaseResponse<Page<Comment>>> getCommentList(String postId, int pageNum, int pageSize);

    /**
     *  修改分享的数量
     * */
    Single<BaseResponse<Object>> updateShareNum(String dynamicId);

    /**
     *  增加评论
     *
     * */
    Single<BaseResponse<CommentInfo>> addComment(String targetId, int scope,String content);

    /**
     *  获取评论列表
     * */
    Single<BaseResponse<Page<CommentInfo>>> getCommentInfoList(String targetId, int scope, int pageNum, int pageSize);
    /**
     *  删除评论
     * */
    Single<BaseResponse<Object>> deleteComment(String commentId);
    /**
     *  获取评论回复列表
     * */
    Single<BaseResponse<Page<ReplyInfo>>> getCommentReplyList(String commentId, int pageNum, int pageSize);
    /**
     *  增加评论回复
     * */
    Single<BaseResponse<ReplyInfo>> addCommentReply(String commentId,String replyId,String content,List<String> images);
    /**
     *  删除回复
     * */
    Single<BaseResponse<Object>> deleteCommentReply(String replyId);
    /**
     *  获取评论详情
     * */
    Single<BaseResponse<CommentInfo>> getCommentDetail(String commentId, int type);
    /**
     *  获取评论信息
     * */
    Single<BaseResponse<Comment>> getCommentInfo(String commentId);
    /**
     *  获取回复信息
     * */
    Single<BaseResponse<ReplyResult>> getReplyInfo(String replyId);
}
