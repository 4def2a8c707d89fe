/*
 * Maps post, topic, comment, reply, banner, tab and share-count operations onto Retrofit POST
 * endpoints. Each method takes a request body the caller has already encoded and returns a Single
 * of BaseResponse. Nothing here builds requests or checks results: the caller assembles the body,
 * subscribes and inspects whatever status the response carries. Each subscription sends a new HTTP
 * call, and a non-2xx status arrives as an HttpException through onError rather than as a
 * BaseResponse. Every path starts with a slash, so Retrofit resolves it against the host of the
 * base URL and drops any path the base URL carries.
 */
package com.dorlelor.ddup.model.net.service;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.data.bean.CommentInfo;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.bean.ReplyInfo;
import com.dorlelor.baseapp.data.bean.ReplyResult;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.data.bean.TabInfo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Two comment models exist side by side. getCommentList, getCommentReplyList, addDynamicComment,
 * addCommentReply, getCommentInfo and getReplyInfo work with Comment, ReplyInfo and ReplyResult.
 * addComment, getCommentInfoList and getCommentDetail use CommentInfo, so changing one family's
 * bean leaves the other untouched. Three methods share the same list comment but hit different
 * paths (getIndexPostList, getLikePost, getPostDetails), and all three parse Page<DynamicBean>.
 * getTopicByName and getTagByName both yield Page<PostTopic.Tag> from distinct paths. getAdBanner
 * posts to the same path as LessonService.getAdBanner. Methods typed Object leave the payload
 * untyped.
 */
public interface DynamicService {

    //发布动态
    @POST("/api/app/user/userPost")
    Single<BaseResponse<DynamicBean>> issueDynamic(@Body RequestBody body);

    //删除动态
    @POST("/api/app/user/deleteDetail")
    Single<BaseResponse<Object>> deleteDynamic(@Body RequestBody body);

    //获取动态列表
    @POST("/api/app/user/getIndexPostList")
    Single<BaseResponse<Page<DynamicBean>>> getIndexDynamics(@Body RequestBody body);

    //获取动态列表
    @POST("/api/app/post/getLikePost")
    Single<BaseResponse<Page<DynamicBean>>> getLikeDynamics(@Body RequestBody body);

    //获取动态列表
    @POST("/api/app/user/getPostDetails")
    Single<BaseResponse<Page<DynamicBean>>> getPostDetails(@Body RequestBody body);

    //官方动态
    @POST("/api/app/user/getOfficialPostDetailList")
    Single<BaseResponse<List<DynamicBean>>> getOfficialDynamics(@Body RequestBody body);

    //动态文章内容查看
    @POST("/api/app/user/v115/getPostDetail")
    Single<BaseResponse<DynamicBean>> getPostDetail(@Body RequestBody body);

    //保存动态浏览记录
    @POST("/api/app/post/saveUserViewPost")
    Single<BaseResponse<Object>> saveViewPost(@Body RequestBody body);

    //文章点赞、取消点赞
    @POST("/api/app/user/doDetailLike")
    Single<BaseResponse<Object>> setLikeOrUnlike(@Body RequestBody body);

    //获取动态主题列表
    @POST("/api/app/post/postTagList")
    Single<BaseResponse<Page<PostTopic>>> getTopicTagList(@Body RequestBody body);

    //获取已关注的主题列表
    @POST("/api/app/post/getUserTopicList")
    Single<BaseResponse<Page<PostTopic>>> getUserTopicList(@Body RequestBody body);

    //主题详情
    @POST("/api/app/post/getTagById")
    Single<BaseResponse<PostTopic.Tag>> getTagById(@Body RequestBody body);

    //评论列表
    @POST("/api/app/post/getPostCommentList")
    Single<BaseResponse<Page<Comment>>> getCommentList(@Body RequestBody body);

    //回复列表
    @POST("/api/app/post/getCommentReplyList")
    Single<BaseResponse<Page<ReplyInfo>>> getCommentReplyList(@Body RequestBody body);

    //发表评论
    @POST("/api/app/post/addPostComments")
    Single<BaseResponse<Comment>> addDynamicComment(@Body RequestBody body);

    //发表评论回复
    @POST("/api/app/post/addCommentReply")
    Single<BaseResponse<ReplyInfo>> addCommentReply(@Body RequestBody body);

    //删除评论
    @POST("/api/app/post/deletePostComments")
    Single<BaseResponse<Object>> deleteDynamicComment(@Body RequestBody body);

    //获取单条评论
    @POST("/api/app/post/getPostComment")
    Single<BaseResponse<Comment>> getCommentInfo(@Body RequestBody body);

    //根据名称查询主题
    @POST("/api/app/post/getTopicByName")
    Single<BaseResponse<Page<PostTopic.Tag>>> getTopicByName(@Body RequestBody body);

    //获取评论回复详情
    @POST("/api/app/post/getCommentReply")
    Single<BaseResponse<ReplyResult>> getReplyInfo(@Body RequestBody body);

    //广告Banner
    @POST("/api/app/index/getBanner")
    Single<BaseResponse<List<AdBanner>>> getAdBanner(@Body RequestBody body);

    //获取标签列表
    @POST("/api/app/user/getTagList")
    Single<BaseResponse<List<TabInfo>>> getTabList(@Body RequestBody body);

    //更新分享次数
    @POST("/api/app/post/updatePostShareNum")
    Single<BaseResponse<Object>> updateShareNum(@Body RequestBody body);

    //添加新的评论
    @POST("/api/app/post/addComment")
    Single<BaseResponse<CommentInfo>> addComment(@Body RequestBody body);

    //删除评论或回复
    @POST("/api/app/post/deleteComment")
    Single<BaseResponse<Object>> deleteComment(@Body RequestBody body);

    //获取评论信息
    @POST("/api/app/post/commentList")
    Single<BaseResponse<Page<CommentInfo>>> getCommentInfoList(@Body RequestBody body);

    //获取评论详情
    @POST("/api/app/post/commentDetail")
    Single<BaseResponse<CommentInfo>> getCommentDetail(@Body RequestBody body);

    //删除评论回复
    @POST("/api/app/post/deleteCommentReply")
    Single<BaseResponse<Object>> deleteCommentReply(@Body RequestBody body);

    //根据名称搜索相应的主题列表
    @POST("/api/app/post/getTagByName")
    Single<BaseResponse<Page<PostTopic.Tag>>> getTagByName(@Body RequestBody body);
}
