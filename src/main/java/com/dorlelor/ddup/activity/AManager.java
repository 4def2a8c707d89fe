/*
 * Static navigation helpers for the app's screens, kept together so callers open a page through
 * one class instead of building intents themselves. Most methods hand the caller's Activity and
 * arguments straight to the target activity's static start method; a few also log an analytics
 * event through MobclickAgent, check login status through UserPresenter first, or build an H5 URL
 * from AppConfig.Net.H5_BASE_URL and open it in H5WebActivity. The class holds no fields, so the
 * calls share no state and need no order between them.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.data.enums.FeedbackType;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.ddup.data.bean.Category;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.data.bean.TeacherInfo;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.voice.activity.VoiceGroupActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面管理者<br/>
 */
public class AManager {


    /**
     * Because the caller passes an Application rather than an Activity, this overload builds the
     * Intent itself instead of delegating to LauncherMainActivity.start. FLAG_ACTIVITY_NEW_TASK is
     * added because Android requires it when an activity is started from a context that is not an
     * Activity; without it, startActivity throws. The message travels under the "message" extra
     * key.
     */
    public static void openMainPage(Application application, Message message) {
        Intent intent = new Intent(application, LauncherMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("message", message);
        application.startActivity(intent);
    }

    /**
     * 主页
     *
     * @param extras   跳转的额外参数
     */
    public static void openMainPage(@NonNull Activity activity, Bundle extras) {
        // The extras bundle is passed through unchanged, so its keys must be ones
        // LauncherMainActivity reads.
        LauncherMainActivity.start(activity, extras);

    }

    /**
     * 主页-首页
     */
    public static void openMainPage(@NonNull Activity activity) {
        LauncherMainActivity.start(activity);
    }


    /**
     * 主页（index 暂未使用）
     */
    public static void openMainPage(@NonNull Activity activity, int index) {
        // The index argument is ignored, so every index behaves exactly like
        // openMainPage(activity).
        LauncherMainActivity.start(activity);
    }

    /**
     * Delegates to the boolean overload of LauncherMainActivity.start, which is separate from the
     * Bundle and no-argument overloads above.
     */
    public static void openMainPage(@NonNull Activity activity, boolean isShowAwardDialog) {
        LauncherMainActivity.start(activity, isShowAwardDialog);
    }

    /**
     * 搜索页
     */
    public static void openSearchPage(@NonNull Activity activity) {
        SearchActivity.start(activity);
    }

    /**
     * 账号设置页
     */
    public static void openAccountSettingPage(@NonNull Activity activity) {
        AccountSettingActivity.start(activity);
    }

    /**
     * 进入课程列表页
     *
     * @param subject  null: 课程列表页进入显示最下面分隔条,类目页进入不需要显示
     */
    public static void openLessonCenterPage(@NonNull Activity activity, @Nullable Subject subject) {
        // The subject may be null; the start method receives it as given and decides what a null
        // subject changes on the page.
        LessonClassifyActivity.start(activity, subject);
    }

    /**
     * PK学霸学习中心页
     */
    public static void openStudyCenterPage(@NonNull Activity activity) {
        StudyCenterActivity.start(activity);
    }


    /**
     * 课程播放页
     */
    public static void openLessonPlayPage(@NonNull Activity activity, Lesson lesson) {
        VideoPlayActivity.start(activity, lesson);
    }

    /**
     * 打开课程播放的举报页
     */
    public static void openVideoReportPage(@NonNull Activity activity, Lesson lesson) {
        // Lesson reports reuse ReportActivity with the lesson id and type code 1, the same path
        // openReportPage uses with a caller-chosen type.
        ReportActivity.start(activity, lesson.getId(), 1);
    }

    /**
     * 打开动态播放的举报页
     */
    public static void openDynamicReportPage(@NonNull Activity activity, DynamicBean dynamicBean) {
        // Dynamic reports pass the post id, not a lesson id, with type code 2; the two codes keep
        // the report kinds apart in ReportActivity.
        ReportActivity.start(activity, dynamicBean.getPostId(), 2);
    }

    /**
     * 打开举报页
     */
    public static void openReportPage(@NonNull Activity activity, String id, @FeedbackType.Type int type) {
        ReportActivity.start(activity, id, type);
    }

    /**
     * 登录页面
     */
    public static void openLoginPage(@NonNull Activity activity) {
        LoginActivity.start(activity);
    }


    /**
     * 关于我们页
     */
    public static void openAboutUsPage(@NonNull Activity activity) {
        // The page URL is H5_BASE_URL with "/user/aboutUs" appended, opened with an empty title
        // and the flag set to true.
        H5WebActivity.start(activity, AppConfig.Net.H5_BASE_URL + "/user/aboutUs", "", true);
    }

    /**
     * Opens any caller-supplied URL with an empty title and the flag false, where the fixed H5
     * pages in this class pass true.
     */
    public static void openWebPage(@NonNull Activity activity, String url) {
        H5WebActivity.start(activity, url, "", false);
    }

    /**
     * 打开反馈页
     */
    public static void openFeedbackPage(@NonNull Activity activity) {
        // The "idea_feedback_show" event is sent before the page starts, so it is counted on every
        // call to this method.
        MobclickAgent.onEvent(activity, "idea_feedback_show");
        IdeaFeedbackActivity.start(activity);
    }

    public static void openEditNamePage(@NonNull Activity activity) {
        EditNameActivity.start(activity);
    }

    public static void openModifyPhonePage(@NonNull Activity activity) {
        BindPhoneActivity.start(activity);
    }

    /**
     * 打开 隐私与安全页
     */
    public static void openPrivacySecurityPage(@NonNull Activity activity) {
        PrivacySecurityActivity.start(activity);
    }

    /**
     * 打开服务协议页
     */
    public static void openServiceAgreementPage(@NonNull Activity activity) {
        // Service agreement and user privacy share one H5 path and differ only in the type query
        // parameter.
        H5WebActivity.start(activity, AppConfig.Net.H5_BASE_URL + "/user/agreement?type=serviceAgreement", "", true);
    }

    /**
     * 打开 用户隐私页
     */
    public static void openUserPrivacyPage(@NonNull Activity activity) {
        H5WebActivity.start(activity, AppConfig.Net.H5_BASE_URL + "/user/agreement?type=userPrivacy", "", true);
    }

    /**
     * 注销账号
     */
    public static void openAccountCancelPage(@NonNull Activity activity) {
        UserCancelActivity.start(activity);
    }

    /**
     * 打开课程详情页
     *
     * @param enterFrom: 埋点用来来源
     */
    public static void openLessonDetailPage(@NonNull Activity activity, @NonNull Lesson lesson, @Nullable String enterFrom) {
        // Delegates by lesson id so both overloads send the same analytics event.
        openLessonDetailPage(activity, lesson.getId(), enterFrom);
    }

    public static void openLessonDetailPage(@NonNull Activity activity, @NonNull String lessonId, @Nullable String enterFrom) {
        // A new map is built per call with a single "enter" entry; enterFrom may be null, which
        // HashMap stores as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("enter", enterFrom);
        // The "open_lesson_detail" event is logged with that map before LessonDetailActivity
        // starts, so the count includes every call, whatever the page then does.
        MobclickAgent.onEvent(activity, "open_lesson_detail", map);
        LessonDetailActivity.start(activity, lessonId);
    }


    /**
     * 打开老师详情页
     */
    public static void openTeacherDetailPage(@NonNull Activity activity, @NonNull TeacherInfo teacherInfo) {
        TeacherDetailActivity.start(activity, teacherInfo);
    }

    /**
     * 打开引导页
     */
    public static void openGuidePage(@NonNull Activity activity) {
        SplashLoadingActivity.start(activity);
    }

    public static void openNewsDetailPage(@NonNull Activity activity, @NonNull News news) {
        // A news item of type 1 opens its own URL through the two-argument start. Any other type,
        // for example 0, opens the NEWS_URL template formatted with the item id, with an empty
        // title and the flag false.
        if (news.getType() == 1) {
            H5WebActivity.start(activity, news.getUrl());
        } else {
            H5WebActivity.start(activity, String.format(AppConfig.Net.NEWS_URL, news.getId()), "", false);
        }
    }

    /**
     * 打开带标题的H5网页
     */
    public static void openTitleWebPage(@NonNull Activity activity, String url, String titleName) {
        // When StringUtils.isNotEmpty rejects the url, the method returns without opening anything
        // or reporting back to the caller.
        if (StringUtils.isNotEmpty(url)) {
            H5WebActivity.start(activity, url, titleName, true);
        }
    }

    /**
     * 开始考试
     */
    public static void openLessonExamPage(@NonNull Activity activity, @NonNull Lesson lesson) {
        // Delegates by lesson id so the login check in the String overload also applies here.
        openLessonExamPage(activity, lesson.getId());
    }

    /**
     * 开始考试
     */
    public static void openLessonExamPage(@NonNull Activity activity, @NonNull String lessonId) {
        // The exercise page opens only when checkLoginStatus returns true; otherwise nothing is
        // started from this method.
        if (UserPresenter.getInstance().checkLoginStatus()) {
            LessonExerciseActivity.start(activity, lessonId);
        }
    }

    /**
     * 打开课程列表
     */
    public static void openLessonListPage(@NonNull Activity activity, int typeStatic) {
        // Three overloads open LessonListActivity with an int, a Category, or a category id
        // string; each forwards its argument unchanged.
        LessonListActivity.start(activity, typeStatic);
    }

    /**
     * 打开课程列表
     */
    public static void openLessonListPage(@NonNull Activity activity, @NonNull Category category) {
        LessonListActivity.start(activity, category);
    }

    /**
     * 打开课程列表
     */
    public static void openLessonListPage(@NonNull Activity activity, @NonNull String catId) {
        LessonListActivity.start(activity, catId);
    }

    /**
     * 打开报告页
     */
    public static void openTestReport(@NonNull Activity activity, @NonNull String isPaperCollect) {
        // A null argument skips the start call entirely, so TestReportActivity never receives null
        // from here.
        if (isPaperCollect != null) {
            TestReportActivity.start(activity, isPaperCollect);
        }
    }

    /**
     * 查看解析
     */
    public static void openPaperParsePage(@NonNull Activity activity, PaperReportResponse paperReportResponse
            , boolean showAnswer, int currentPosition) {
        // showAnswer and currentPosition are forwarded unchanged; currentPosition is an index into
        // the report's data, with bounds handled by PaperParseActivity.
        PaperParseActivity.start(activity, paperReportResponse, showAnswer, currentPosition);
    }

    /**
     * 跳转家长查看页
     */
    public static void openParentMonitorPage(@NonNull Activity activity) {
        // The "parent_monitor_show" event is logged before the URL is built, so it fires even if
        // no user id is available.
        MobclickAgent.onEvent(activity, "parent_monitor_show");
        String userId = UserPresenter.getInstance().getUserId();
        // The "/wx/parentCode?userId=%s" path is joined to H5_BASE_URL first, then String.format
        // fills %s with the user id; a null id is rendered as the text "null".
        H5WebActivity.start(activity, String.format(AppConfig.Net.H5_BASE_URL + "/wx/parentCode?userId=%s", userId), "", true);
    }

    /**
     * 主页Title点击跳转到老师主页
     */
    public static void openDirectorPage(@NonNull Activity activity, TeacherInfo teacher) {
        DirectorDetailActivity.start(activity, teacher);
    }

    /**
     * 修改签名
     */
    public static void openModifySignPage(Activity activity) {
        EditSignActivity.start(activity);
    }

    /**
     * 发现页右上角发布作业：跳转发布作业页面
     */
    public static void openIssueWorkPage(Activity activity) {
        IssueWorkActivity.start(activity);
    }

    /**
     * 发现页右上角 发布动态
     */
    public static void openIssuePage(Activity activity) {
        IssueDynamicActivity.start(activity);
    }

    /**
     * 有话题发布页
     */
    public static void openIssuePage(Activity activity, PostTopic.Tag tag) {
        // Same target as openIssuePage(activity), with a preselected topic tag passed in.
        IssueDynamicActivity.start(activity, tag);
    }

    /**
     * 打开相册页
     */
    public static void openPhotoAlbumPage(Activity activity, ArrayList<SystemMedia> albumDirs) {
        PhotoAlbumActivity.start(activity, albumDirs);
    }

    /**
     * 打开相册页
     *
     * @param maxCount       选择文件的最大数量
     */
    public static void openPhotoAlbumPage(Activity activity, int openFolderType, @IntRange(from = 1L) int maxCount) {
        // maxCount must be at least 1, per the IntRange annotation; openFolderType is forwarded as
        // given.
        PhotoAlbumActivity.start(activity, openFolderType, maxCount);
    }


    /**
     * 打开用户的粉丝，关注页面
     */
    public static void openFocusFansPage(Activity activity, int type) {
        FocusFansActivity.start(activity, type);
    }

    /**
     * 打开用户主页
     */
    public static void openUserHomePage(Activity activity, String mUserId) {
        // Like the exam page, the user home page opens only when checkLoginStatus returns true.
        if (UserPresenter.getInstance().checkLoginStatus()) {
            UserHomeActivity.start(activity, mUserId);
        }
    }

    /**
     * 打开拍照页面
     *
     * @param isTakePhoto true 拍照; false 视频拍摄
     */
    public static void openCameraPage(Activity activity, boolean isTakePhoto) {
        CameraActivity.start(activity, isTakePhoto);
    }

    /**
     * 主页点击动态条目，跳到动态详情页面
     */
    public static void openMainDynamicDetailPage(Activity activity, ArrayList<DynamicBean> dynamics, int index, int pageSize, int pageNo, boolean canLoadMore, String clickE) {
        // The main-list entry passes type code 0 and videoState 0; the overload below differs only
        // in letting the caller choose videoState.
        DynamicDetailActivity.start(activity, dynamics, index, pageSize, pageNo, canLoadMore, 0, clickE, 0);
    }

    /**
     * 动态点击跳到动态详情页面
     *
     * @param videoState  0 默认「播放」「暂停」 1、强制播放，2暂停播放
     */
    public static void openMainDynamicDetailPage(Activity activity, ArrayList<DynamicBean> dynamics, int index, int pageSize, int pageNo, boolean canLoadMore, String clickE, @IntRange(from = 0, to = 2) int videoState) {
        // videoState is restricted to 0–2 by the annotation: 0 for default play and pause, 1 to
        // force play, 2 to pause.
        DynamicDetailActivity.start(activity, dynamics, index, pageSize, pageNo, canLoadMore, 0, clickE, videoState);
    }

    /**
     * 赞过的列表点击跳到动态详情页面
     */
    public static void openLikeDynamicDetailPage(Activity context, ArrayList<DynamicBean> postIds, int position, int pageSize, int pageNo, String clickE) {
        // The liked-posts list always passes canLoadMore false and type code 2, so the caller
        // cannot enable loading more from this entry.
        DynamicDetailActivity.start(context, postIds, position, pageSize, pageNo, false, 2, clickE, 0);
    }

    /**
     * 锁头列表点击跳到动态详情页面
     */
    public static void openCircleDynamicDetailPage(Activity activity, ArrayList<DynamicBean> dynamicBeans, int index, int pageSize, int pageNo, boolean canLoadMore, String clickE) {
        // The circle list uses type code 4; the two circle overloads differ only in videoState, 0
        // here versus caller-chosen below.
        DynamicDetailActivity.start(activity, dynamicBeans, index, pageSize, pageNo, canLoadMore, 4, clickE, 0);
    }

    /**
     * 锁头列表点击跳到动态详情页面
     *
     * @param videoState   0 默认「播放」「暂停」 1、强制播放，2暂停播放
     */
    public static void openCircleDynamicDetailPage(Activity activity, ArrayList<DynamicBean> dynamicBeans, int index, int pageSize, int pageNo, boolean canLoadMore, String clickE, @IntRange(from = 0, to = 2) int videoState) {
        DynamicDetailActivity.start(activity, dynamicBeans, index, pageSize, pageNo, canLoadMore, 4, clickE, videoState);
    }

    /**
     * 话题列表点击跳到动态详情页面
     */
    public static void openTopicDynamicDetailPage(Activity activity, ArrayList<DynamicBean> dynamicBeans, int index, int pageSize, int pageNo, boolean canLoadMore, String clickE) {
        // The topic list uses type code 5, with the same pairing of a default-videoState overload
        // and a caller-chosen one.
        DynamicDetailActivity.start(activity, dynamicBeans, index, pageSize, pageNo, canLoadMore, 5, clickE, 0);
    }

    /**
     * 话题列表点击跳到动态详情页面
     *
     * @param videoState   0 默认「播放」「暂停」 1、强制播放，2暂停播放
     */
    public static void openTopicDynamicDetailPage(Activity activity, ArrayList<DynamicBean> dynamicBeans, int index, int pageSize, int pageNo, boolean canLoadMore, String clickE, @IntRange(from = 0, to = 2) int videoState) {
        DynamicDetailActivity.start(activity, dynamicBeans, index, pageSize, pageNo, canLoadMore, 5, clickE, videoState);
    }

    /**
     * 各种列表点击跳到动态详情页面
     */
    public static void openDynamicDetailPage(Activity activity, ArrayList<DynamicBean> dynamicBeans, int index, int pageSize, int pageNo, boolean canLoadMore, int type, String clickE, int videoState) {
        // General entry that passes every argument through, including type; the helpers above are
        // fixed-type shortcuts into the same start method.
        DynamicDetailActivity.start(activity, dynamicBeans, index, pageSize, pageNo, canLoadMore, type, clickE, videoState);
    }

    /**
     * 打开换头像页面
     *
     * @param iconId   原来头像唯一标识
     */
    public static void openChangeIconPage(Activity activity, int iconId) {
        // iconId is the user's current avatar id, passed so the page knows the starting selection.
        ChangeIconActivity.start(activity, iconId);
    }

    /**
     * 打开消息中心
     */
    public static void openMessageCenter(Activity activity) {
        MessageCenterActivity.start(activity);
    }

    /**
     * 打开赞消息列表
     */
    public static void openLikeMessagePage(Activity activity) {
        MsgLikeActivity.start(activity);
    }

    /**
     * 打开 评论消息列表
     */
    public static void openCommentMessagePage(Activity activity) {
        MsgCommentActivity.start(activity);
    }

    /**
     * 打开 @消息 列表
     */
    public static void openAtMeMessagePage(Activity activity) {
        MsgAtMeActivity.start(activity);
    }

    /**
     * 消息页面点击打开动态详情页
     */
    public static void openDynamicDetailPage(Activity context, String postId, Message message) {
        // Opens the detail page from a single post id plus the originating message, through a
        // different DynamicDetailActivity.start overload than the list-based ones.
        DynamicDetailActivity.start(context, postId, message);
    }

    /**
     * 选择话题
     */
    public static void choosePostTopic(Activity activity, PostTopic.Tag tag) {
        ChooseTopicActivity.start(activity, tag);
    }

    /**
     * 跳转某人赞过的页面
     */
    public static void openUserLikePage(Activity activity) {
        UserLikeActivity.start(activity);
    }

    /**
     * 打开某人所有的动态列表的页面
     */
    public static void openUserDynamicListPage(Activity activity) {
        UserDynamicActivity.start(activity);
    }

    /**
     * 打开主题详情页面
     */
    public static void openTopicDetailPage(Activity activity, PostTopic.Tag tag) {
        TopicDetailActivity.start(activity, tag);
    }

    /**
     * 作品页
     */
    public static void openUserWorkPage(Activity activity) {
        UserWorkActivity.start(activity);
    }

    /**
     * 打开学校视频播放
     */
    public static void openSchoolTrailerPage(Activity activity, School school) {
        SchoolTrailerPlayActivity.start(activity, school);
    }

    /**
     * 打开学校宣传图片
     */
    public static void openSchoolPublicityImagePage(Activity activity, School school) {
        SchoolPublicityImageActivity.start(activity, school);
    }

    /**
     * 打开学校搜索页
     */
    public static void openSchoolSearchPage(Activity activity) {
        SchoolSearchActivity.start(activity);
    }

    /**
     * 打开学校详情
     */
    public static void openSchoolDetailPage(Activity activity, School school) {
        // Delegates by the school's id so both overloads reach SchoolDetailActivity the same way.
        openSchoolDetailPage(activity, school.getId());
    }

    /**
     * 打开学校详情
     */
    public static void openSchoolDetailPage(Activity activity, String schoolId) {
        SchoolDetailActivity.start(activity, schoolId);
    }

    /**
     * 打开学校的问题列表页
     */
    public static void openSchoolQuestionListPage(Activity activity, String schoolId) {
        QuestionListActivity.start(activity, schoolId);
    }

    /**
     * 打开学校vlog列表页
     */
    public static void openSchoolVLogListPage(Activity activity, String schoolId, String title) {
        SchoolVLogListActivity.start(activity, schoolId, title);
    }


    /**
     * 学校vlog详情页
     */
    public static void openSchoolVLogDetailPage(Activity activity, String schoolId, String vLogId, ArrayList<School.VLog> vLogBeanList, int mPageNo, int mPageSize) {
        // The loaded vlog list and its paging position (mPageNo, mPageSize) are handed over so the
        // detail page can continue from where the list stopped.
        SchoolVLogDetailActivity.start(activity, schoolId, vLogId, vLogBeanList, mPageNo, mPageSize);
    }

    /**
     * 问答话题详情界面
     */
    public static void openSchoolQuestionDetailPage(Activity activity, String questionId) {
        // Without a school id, QuestionTopicDetailActivity receives null for it; the overload
        // below passes one through.
        QuestionTopicDetailActivity.start(activity, questionId, null);
    }

    /**
     * 问答话题详情界面
     */
    public static void openSchoolQuestionDetailPage(Activity activity, String questionId, String schoolId) {
        QuestionTopicDetailActivity.start(activity, questionId, schoolId);
    }

    /**
     * 学校相册List页面(横滑页面入口)
     */
    public static void openSchoolPhotoListPage(Activity activity, String schoolId) {
        SchoolPhotoListActivity.start(activity, schoolId);
    }

    /**
     * 发布问题地址
     */
    public static void openIssueQuestionPage(Activity activity, String schoolId) {
        IssueQuestionActivity.start(activity, schoolId);
    }

    /**
     * 学校相册详情(无限上拉滑动相册)
     */
    public static void openSchoolPhotoDetail(Activity activity, String schoolId, String albumId) {
        SchoolAlbumDetailActivity.start(activity, schoolId, albumId);
    }

    /**
     * 打开引入的语音库页面
     */
    public static void openVoiceDetailPage(Activity activity, String voiceGroupId, String voiceId) {
        // Routes into the voice module's VoiceGroupActivity, the only target here imported from a
        // separate package.
        VoiceGroupActivity.start(activity, voiceGroupId, voiceId);
    }
}
