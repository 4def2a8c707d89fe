/*
 * Turns Android layout resource ids from this package into data binding objects, and turns a root
 * view's tag string back into a layout resource id. A resource id is first mapped to a dense
 * internal number from 1 to 216 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one of
 * five switch methods by which block of 50 that number falls in. The chosen method checks the root
 * view's tag against one exact string before it builds the matching binding class. getLayoutId
 * works the other way, from the tag string to the resource id, through a separate table that is
 * filled only the first time it is needed. All the tables are static, filled once when their class
 * is initialized and only read after that, so every instance shares them.
 */
package com.dorlelor.ddup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.databinding.ActivityAccountSettingBindingImpl;
import com.dorlelor.ddup.databinding.ActivityBindPhoneBindingImpl;
import com.dorlelor.ddup.databinding.ActivityCameraBindingImpl;
import com.dorlelor.ddup.databinding.ActivityChangeIconBindingImpl;
import com.dorlelor.ddup.databinding.ActivityChooseTopicBindingImpl;
import com.dorlelor.ddup.databinding.ActivityCommonSearchBindingImpl;
import com.dorlelor.ddup.databinding.ActivityDeviceUserInfoBindingImpl;
import com.dorlelor.ddup.databinding.ActivityDirectorDetailBindingImpl;
import com.dorlelor.ddup.databinding.ActivityDynamicDetailBindingImpl;
import com.dorlelor.ddup.databinding.ActivityDynamicHomeBindingImpl;
import com.dorlelor.ddup.databinding.ActivityEditNameBindingImpl;
import com.dorlelor.ddup.databinding.ActivityEditSignBindingImpl;
import com.dorlelor.ddup.databinding.ActivityFocusFansBindingImpl;
import com.dorlelor.ddup.databinding.ActivityIdeaFeedbackBindingImpl;
import com.dorlelor.ddup.databinding.ActivityIssueDynamicBindingImpl;
import com.dorlelor.ddup.databinding.ActivityIssueQuestionBindingImpl;
import com.dorlelor.ddup.databinding.ActivityIssueWorkBindingImpl;
import com.dorlelor.ddup.databinding.ActivityLauncherMainBindingImpl;
import com.dorlelor.ddup.databinding.ActivityLessonBindingImpl;
import com.dorlelor.ddup.databinding.ActivityLessonClassifyBindingImpl;
import com.dorlelor.ddup.databinding.ActivityLessonDetailBindingImpl;
import com.dorlelor.ddup.databinding.ActivityLessonExerciseBindingImpl;
import com.dorlelor.ddup.databinding.ActivityLessonListBindingImpl;
import com.dorlelor.ddup.databinding.ActivityLoginBindingImpl;
import com.dorlelor.ddup.databinding.ActivityMainBindingImpl;
import com.dorlelor.ddup.databinding.ActivityMessageCenterBindingImpl;
import com.dorlelor.ddup.databinding.ActivityMineHomeBindingImpl;
import com.dorlelor.ddup.databinding.ActivityMsgAtMeBindingImpl;
import com.dorlelor.ddup.databinding.ActivityMsgCommentBindingImpl;
import com.dorlelor.ddup.databinding.ActivityMsgLikeBindingImpl;
import com.dorlelor.ddup.databinding.ActivityNewsBindingImpl;
import com.dorlelor.ddup.databinding.ActivityNewsCollectBindingImpl;
import com.dorlelor.ddup.databinding.ActivityNewsWebBindingImpl;
import com.dorlelor.ddup.databinding.ActivityPaperParseBindingImpl;
import com.dorlelor.ddup.databinding.ActivityParentKnowBindingImpl;
import com.dorlelor.ddup.databinding.ActivityPhotoAlbumBindingImpl;
import com.dorlelor.ddup.databinding.ActivityPrivacySecurityBindingImpl;
import com.dorlelor.ddup.databinding.ActivityQuestionListBindingImpl;
import com.dorlelor.ddup.databinding.ActivityQuestionTopicDetailBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySchoolAlbumDetailBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySchoolDetailBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySchoolListBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySchoolPhotoListBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySchoolPublicityImageBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySchoolSearchBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySchoolTrailerPlayerBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySchoolVLogDetailBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySchoolVLogListBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySearchBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySplashBindingImpl;
import com.dorlelor.ddup.databinding.ActivitySplashLoadingBindingImpl;
import com.dorlelor.ddup.databinding.ActivityStudyCenterBindingImpl;
import com.dorlelor.ddup.databinding.ActivityTeacherDetailBindingImpl;
import com.dorlelor.ddup.databinding.ActivityTestReportBindingImpl;
import com.dorlelor.ddup.databinding.ActivityTopicDetailBindingImpl;
import com.dorlelor.ddup.databinding.ActivityUserCancelBindingImpl;
import com.dorlelor.ddup.databinding.ActivityUserDynamicBindingImpl;
import com.dorlelor.ddup.databinding.ActivityUserHomeBindingImpl;
import com.dorlelor.ddup.databinding.ActivityUserLikeBindingImpl;
import com.dorlelor.ddup.databinding.ActivityUserWorkBindingImpl;
import com.dorlelor.ddup.databinding.ActivityVideoPlayBindingImpl;
import com.dorlelor.ddup.databinding.ActivityVideoReportBindingImpl;
import com.dorlelor.ddup.databinding.ActivityWebBindingImpl;
import com.dorlelor.ddup.databinding.DialogAccentTitleBindingImpl;
import com.dorlelor.ddup.databinding.DialogActivityEventBindingImpl;
import com.dorlelor.ddup.databinding.DialogAddMediaBindingImpl;
import com.dorlelor.ddup.databinding.DialogConfirmMessageBindingImpl;
import com.dorlelor.ddup.databinding.DialogDynamicGuideBindingImpl;
import com.dorlelor.ddup.databinding.DialogDynamicMoreBindingImpl;
import com.dorlelor.ddup.databinding.DialogExitVideoBindingImpl;
import com.dorlelor.ddup.databinding.DialogGradeSelectDropBindingImpl;
import com.dorlelor.ddup.databinding.DialogMediaAlbumSelectBindingImpl;
import com.dorlelor.ddup.databinding.DialogPaperParseMoreBindingImpl;
import com.dorlelor.ddup.databinding.DialogQuestionFeedbackBindingImpl;
import com.dorlelor.ddup.databinding.DialogQuestionParseBindingImpl;
import com.dorlelor.ddup.databinding.DialogRequestPermissionBindingImpl;
import com.dorlelor.ddup.databinding.DialogSpeedSelectDropBindingImpl;
import com.dorlelor.ddup.databinding.DialogStudyStatusDropBindingImpl;
import com.dorlelor.ddup.databinding.DialogUpdateWindowBindingImpl;
import com.dorlelor.ddup.databinding.DialogWheelSelectBindingImpl;
import com.dorlelor.ddup.databinding.FragmentAnswerCardBindingImpl;
import com.dorlelor.ddup.databinding.FragmentBlankBindingImpl;
import com.dorlelor.ddup.databinding.FragmentCameraBindingImpl;
import com.dorlelor.ddup.databinding.FragmentCommentPageBindingImpl;
import com.dorlelor.ddup.databinding.FragmentDynamicCommentBindingImpl;
import com.dorlelor.ddup.databinding.FragmentDynamicDetailBindingImpl;
import com.dorlelor.ddup.databinding.FragmentDynamicTabBindingImpl;
import com.dorlelor.ddup.databinding.FragmentFansListBindingImpl;
import com.dorlelor.ddup.databinding.FragmentFocusListBindingImpl;
import com.dorlelor.ddup.databinding.FragmentGuide0BindingImpl;
import com.dorlelor.ddup.databinding.FragmentGuide1BindingImpl;
import com.dorlelor.ddup.databinding.FragmentGuide2BindingImpl;
import com.dorlelor.ddup.databinding.FragmentHomeCircleBindingImpl;
import com.dorlelor.ddup.databinding.FragmentHomeDynamicBindingImpl;
import com.dorlelor.ddup.databinding.FragmentHomeFindBindingImpl;
import com.dorlelor.ddup.databinding.FragmentHomeLessonBindingImpl;
import com.dorlelor.ddup.databinding.FragmentHomeMineBindingImpl;
import com.dorlelor.ddup.databinding.FragmentHomeRecommendBindingImpl;
import com.dorlelor.ddup.databinding.FragmentIconAlbumBindingImpl;
import com.dorlelor.ddup.databinding.FragmentIconCameraBindingImpl;
import com.dorlelor.ddup.databinding.FragmentIconCropBindingImpl;
import com.dorlelor.ddup.databinding.FragmentImageListPreviewBindingImpl;
import com.dorlelor.ddup.databinding.FragmentIssueCommentBindingImpl;
import com.dorlelor.ddup.databinding.FragmentIssueQuestionCommentBindingImpl;
import com.dorlelor.ddup.databinding.FragmentLikeDynamicListBindingImpl;
import com.dorlelor.ddup.databinding.FragmentLoginCodeBindingImpl;
import com.dorlelor.ddup.databinding.FragmentLoginMainBindingImpl;
import com.dorlelor.ddup.databinding.FragmentMediaListBindingImpl;
import com.dorlelor.ddup.databinding.FragmentMediaPreviewBindingImpl;
import com.dorlelor.ddup.databinding.FragmentPhotoPreviewBindingImpl;
import com.dorlelor.ddup.databinding.FragmentReplyPageBindingImpl;
import com.dorlelor.ddup.databinding.FragmentSearchHistoryBindingImpl;
import com.dorlelor.ddup.databinding.FragmentSearchInputtingBindingImpl;
import com.dorlelor.ddup.databinding.FragmentSearchListBindingImpl;
import com.dorlelor.ddup.databinding.FragmentSearchResultBindingImpl;
import com.dorlelor.ddup.databinding.FragmentSearchThinkBindingImpl;
import com.dorlelor.ddup.databinding.FragmentStudyPlanBindingImpl;
import com.dorlelor.ddup.databinding.FragmentTagNewsListBindingImpl;
import com.dorlelor.ddup.databinding.FragmentThirdBindPhoneBindingImpl;
import com.dorlelor.ddup.databinding.FragmentTopicClassifyBindingImpl;
import com.dorlelor.ddup.databinding.FragmentTopicListBindingImpl;
import com.dorlelor.ddup.databinding.FragmentUserDynamicListBindingImpl;
import com.dorlelor.ddup.databinding.FragmentUserWorkListBindingImpl;
import com.dorlelor.ddup.databinding.FragmentVLogDetailBindingImpl;
import com.dorlelor.ddup.databinding.FragmentVerifyNewPhoneBindingImpl;
import com.dorlelor.ddup.databinding.FragmentVerifyPhoneBindingImpl;
import com.dorlelor.ddup.databinding.FragmentVideoFeekbackBindingImpl;
import com.dorlelor.ddup.databinding.FragmentVideoIssuePreviewBindingImpl;
import com.dorlelor.ddup.databinding.FragmentVideoPreviewDialogBindingImpl;
import com.dorlelor.ddup.databinding.FragmentVideoShareBindingImpl;
import com.dorlelor.ddup.databinding.FragmentVideoSpeedBindingImpl;
import com.dorlelor.ddup.databinding.HolderAlbumItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderAnswerCardBindingImpl;
import com.dorlelor.ddup.databinding.HolderAnswerCardQuestionBindingImpl;
import com.dorlelor.ddup.databinding.HolderAtUserSelectorBindingImpl;
import com.dorlelor.ddup.databinding.HolderChoiceItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderChoiceQuestionBindingImpl;
import com.dorlelor.ddup.databinding.HolderClassifyCoverBindingImpl;
import com.dorlelor.ddup.databinding.HolderDetailSchoolTagBindingImpl;
import com.dorlelor.ddup.databinding.HolderDynamicCommentBindingImpl;
import com.dorlelor.ddup.databinding.HolderDynamicEmptyItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderDynamicImageBindingImpl;
import com.dorlelor.ddup.databinding.HolderDynamicReplyBindingImpl;
import com.dorlelor.ddup.databinding.HolderDynamicTextBindingImpl;
import com.dorlelor.ddup.databinding.HolderEmptyDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderEmptyReplyBindingImpl;
import com.dorlelor.ddup.databinding.HolderEmptySchoolBindingImpl;
import com.dorlelor.ddup.databinding.HolderExplainQuestionBindingImpl;
import com.dorlelor.ddup.databinding.HolderFindColumnBindingImpl;
import com.dorlelor.ddup.databinding.HolderGHomeImageDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderGHomeTextDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderGHomeVideoDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderGMineImageDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderGMineTextDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderGMineVideoDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderGaokaoCounterBindingImpl;
import com.dorlelor.ddup.databinding.HolderGradeItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderHomeImageDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderHomeTextDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderHomeVideoDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderImagePreviewThumbBindingImpl;
import com.dorlelor.ddup.databinding.HolderImageRectItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderImageThumbBindingImpl;
import com.dorlelor.ddup.databinding.HolderLessonClassifyBindingImpl;
import com.dorlelor.ddup.databinding.HolderLessonEmptyItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderLessonHItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderLessonVItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderMaterialQuestionBindingImpl;
import com.dorlelor.ddup.databinding.HolderMsgAtMeBindingImpl;
import com.dorlelor.ddup.databinding.HolderMsgCommentBindingImpl;
import com.dorlelor.ddup.databinding.HolderMsgLikeBindingImpl;
import com.dorlelor.ddup.databinding.HolderNewsItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderNewsTagBindingImpl;
import com.dorlelor.ddup.databinding.HolderNoAnswerBindingImpl;
import com.dorlelor.ddup.databinding.HolderPhotoDetailBindingImpl;
import com.dorlelor.ddup.databinding.HolderPlaySpeedBindingImpl;
import com.dorlelor.ddup.databinding.HolderQuestionAnswerBindingImpl;
import com.dorlelor.ddup.databinding.HolderQuestionEmptyLayoutBindingImpl;
import com.dorlelor.ddup.databinding.HolderQuestionTopicBindingImpl;
import com.dorlelor.ddup.databinding.HolderReplyCountBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolConditionBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolImageDetailBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolListTagBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolPhotoItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolQuestionBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolSearchBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolSearchEmptyBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolVlogBindingImpl;
import com.dorlelor.ddup.databinding.HolderSchoolVlogItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderSearchItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderSearchMoreBindingImpl;
import com.dorlelor.ddup.databinding.HolderSearchThinkBindingImpl;
import com.dorlelor.ddup.databinding.HolderShareItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderStudyPlanItemBindingImpl;
import com.dorlelor.ddup.databinding.HolderStudyStatusBindingImpl;
import com.dorlelor.ddup.databinding.HolderSubjectPageBindingImpl;
import com.dorlelor.ddup.databinding.HolderSubjectTopicBindingImpl;
import com.dorlelor.ddup.databinding.HolderSystemImageBindingImpl;
import com.dorlelor.ddup.databinding.HolderSystemVideoBindingImpl;
import com.dorlelor.ddup.databinding.HolderTopicClassifyBindingImpl;
import com.dorlelor.ddup.databinding.HolderTopicTagBindingImpl;
import com.dorlelor.ddup.databinding.HolderUserFocusBindingImpl;
import com.dorlelor.ddup.databinding.HolderUserImageDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderUserLikeImageBindingImpl;
import com.dorlelor.ddup.databinding.HolderUserLikeTextBindingImpl;
import com.dorlelor.ddup.databinding.HolderUserLikeVideoBindingImpl;
import com.dorlelor.ddup.databinding.HolderUserTextDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderUserVideoDynamicBindingImpl;
import com.dorlelor.ddup.databinding.HolderVideoFeedbackBindingImpl;
import com.dorlelor.ddup.databinding.HolderVideoSelectorBindingImpl;
import com.dorlelor.ddup.databinding.HolderVideoThumbBindingImpl;
import com.dorlelor.ddup.databinding.HolderWorkClassifyBindingImpl;
import com.dorlelor.ddup.databinding.HolderWorkTagBindingImpl;
import com.dorlelor.ddup.databinding.HolderYearItemBindingImpl;
import com.dorlelor.ddup.databinding.ViewCodeInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance behaves the same. Each one reads the same
 * static tables. The four mappers returned by collectDependencies are separate objects, and this
 * class does not consult them when it binds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not one of these layouts". A layout given the number 0 could
   * therefore never be bound, even if a switch case existed for it.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 1;

  /**
   * Each constant has two jobs: it is the value stored in INTERNAL_LAYOUT_ID_LOOKUP, and it is a
   * case label in one dispatch switch. The two must agree. If a number is in the table but has no
   * case in the switch its block selects, getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  /**
   * The values must stay distinct. Two constants with the same value used as labels in one switch
   * do not compile. If two layouts in different blocks shared a number, the block arithmetic would
   * send both to the same case, and that case's tag check would reject one of them.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 3;

  /**
   * The numbers follow the order in which the static block registers the layouts. They carry no
   * meaning beyond choosing a dispatch method and a case, so renumbering is allowed if the table,
   * the case labels and the block boundaries all move together.
   */
  private static final int LAYOUT_ACTIVITYCHANGEICON = 4;

  private static final int LAYOUT_ACTIVITYCHOOSETOPIC = 5;

  private static final int LAYOUT_ACTIVITYCOMMONSEARCH = 6;

  private static final int LAYOUT_ACTIVITYDEVICEUSERINFO = 7;

  private static final int LAYOUT_ACTIVITYDIRECTORDETAIL = 8;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDYNAMICHOME = 10;

  private static final int LAYOUT_ACTIVITYEDITNAME = 11;

  private static final int LAYOUT_ACTIVITYEDITSIGN = 12;

  private static final int LAYOUT_ACTIVITYFOCUSFANS = 13;

  private static final int LAYOUT_ACTIVITYIDEAFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYISSUEDYNAMIC = 15;

  private static final int LAYOUT_ACTIVITYISSUEQUESTION = 16;

  private static final int LAYOUT_ACTIVITYISSUEWORK = 17;

  private static final int LAYOUT_ACTIVITYLAUNCHERMAIN = 18;

  private static final int LAYOUT_ACTIVITYLESSON = 19;

  private static final int LAYOUT_ACTIVITYLESSONCLASSIFY = 20;

  private static final int LAYOUT_ACTIVITYLESSONDETAIL = 21;

  private static final int LAYOUT_ACTIVITYLESSONEXERCISE = 22;

  private static final int LAYOUT_ACTIVITYLESSONLIST = 23;

  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYMAIN = 25;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 26;

  private static final int LAYOUT_ACTIVITYMINEHOME = 27;

  private static final int LAYOUT_ACTIVITYMSGATME = 28;

  private static final int LAYOUT_ACTIVITYMSGCOMMENT = 29;

  private static final int LAYOUT_ACTIVITYMSGLIKE = 30;

  private static final int LAYOUT_ACTIVITYNEWS = 31;

  private static final int LAYOUT_ACTIVITYNEWSCOLLECT = 32;

  private static final int LAYOUT_ACTIVITYNEWSWEB = 33;

  private static final int LAYOUT_ACTIVITYPAPERPARSE = 34;

  private static final int LAYOUT_ACTIVITYPARENTKNOW = 35;

  private static final int LAYOUT_ACTIVITYPHOTOALBUM = 36;

  private static final int LAYOUT_ACTIVITYPRIVACYSECURITY = 37;

  private static final int LAYOUT_ACTIVITYQUESTIONLIST = 38;

  private static final int LAYOUT_ACTIVITYQUESTIONTOPICDETAIL = 39;

  private static final int LAYOUT_ACTIVITYSCHOOLALBUMDETAIL = 40;

  private static final int LAYOUT_ACTIVITYSCHOOLDETAIL = 41;

  private static final int LAYOUT_ACTIVITYSCHOOLLIST = 42;

  private static final int LAYOUT_ACTIVITYSCHOOLPHOTOLIST = 43;

  private static final int LAYOUT_ACTIVITYSCHOOLPUBLICITYIMAGE = 44;

  private static final int LAYOUT_ACTIVITYSCHOOLSEARCH = 45;

  private static final int LAYOUT_ACTIVITYSCHOOLTRAILERPLAYER = 46;

  private static final int LAYOUT_ACTIVITYSCHOOLVLOGDETAIL = 47;

  private static final int LAYOUT_ACTIVITYSCHOOLVLOGLIST = 48;

  private static final int LAYOUT_ACTIVITYSEARCH = 49;

  /**
   * This is the last number of the first block. (50 - 1) / 50 = 0, so activity_splash is handled
   * by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 50;

  /**
   * This is the first number of the second block. (51 - 1) / 50 = 1, so activity_splash_loading
   * goes to internalGetViewDataBinding1. If it were renumbered to 50 or lower, it would be routed
   * to internalGetViewDataBinding0, which has no case for it, and binding would return null.
   */
  private static final int LAYOUT_ACTIVITYSPLASHLOADING = 51;

  private static final int LAYOUT_ACTIVITYSTUDYCENTER = 52;

  private static final int LAYOUT_ACTIVITYTEACHERDETAIL = 53;

  private static final int LAYOUT_ACTIVITYTESTREPORT = 54;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 55;

  private static final int LAYOUT_ACTIVITYUSERCANCEL = 56;

  private static final int LAYOUT_ACTIVITYUSERDYNAMIC = 57;

  private static final int LAYOUT_ACTIVITYUSERHOME = 58;

  private static final int LAYOUT_ACTIVITYUSERLIKE = 59;

  private static final int LAYOUT_ACTIVITYUSERWORK = 60;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 61;

  private static final int LAYOUT_ACTIVITYVIDEOREPORT = 62;

  private static final int LAYOUT_ACTIVITYWEB = 63;

  private static final int LAYOUT_DIALOGACCENTTITLE = 64;

  private static final int LAYOUT_DIALOGACTIVITYEVENT = 65;

  private static final int LAYOUT_DIALOGADDMEDIA = 66;

  private static final int LAYOUT_DIALOGCONFIRMMESSAGE = 67;

  private static final int LAYOUT_DIALOGDYNAMICGUIDE = 68;

  private static final int LAYOUT_DIALOGDYNAMICMORE = 69;

  private static final int LAYOUT_DIALOGEXITVIDEO = 70;

  private static final int LAYOUT_DIALOGGRADESELECTDROP = 71;

  private static final int LAYOUT_DIALOGMEDIAALBUMSELECT = 72;

  private static final int LAYOUT_DIALOGPAPERPARSEMORE = 73;

  private static final int LAYOUT_DIALOGQUESTIONFEEDBACK = 74;

  private static final int LAYOUT_DIALOGQUESTIONPARSE = 75;

  private static final int LAYOUT_DIALOGREQUESTPERMISSION = 76;

  private static final int LAYOUT_DIALOGSPEEDSELECTDROP = 77;

  private static final int LAYOUT_DIALOGSTUDYSTATUSDROP = 78;

  private static final int LAYOUT_DIALOGUPDATEWINDOW = 79;

  private static final int LAYOUT_DIALOGWHEELSELECT = 80;

  private static final int LAYOUT_FRAGMENTANSWERCARD = 81;

  private static final int LAYOUT_FRAGMENTBLANK = 82;

  private static final int LAYOUT_FRAGMENTCAMERA = 83;

  private static final int LAYOUT_FRAGMENTCOMMENTPAGE = 84;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENT = 85;

  private static final int LAYOUT_FRAGMENTDYNAMICDETAIL = 86;

  private static final int LAYOUT_FRAGMENTDYNAMICTAB = 87;

  private static final int LAYOUT_FRAGMENTFANSLIST = 88;

  private static final int LAYOUT_FRAGMENTFOCUSLIST = 89;

  private static final int LAYOUT_FRAGMENTGUIDE0 = 90;

  private static final int LAYOUT_FRAGMENTGUIDE1 = 91;

  private static final int LAYOUT_FRAGMENTGUIDE2 = 92;

  private static final int LAYOUT_FRAGMENTHOMECIRCLE = 93;

  private static final int LAYOUT_FRAGMENTHOMEDYNAMIC = 94;

  private static final int LAYOUT_FRAGMENTHOMEFIND = 95;

  private static final int LAYOUT_FRAGMENTHOMELESSON = 96;

  private static final int LAYOUT_FRAGMENTHOMEMINE = 97;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 98;

  private static final int LAYOUT_FRAGMENTICONALBUM = 99;

  /**
   * This is the last number handled by internalGetViewDataBinding1, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTICONCAMERA = 100;

  /**
   * This starts the third block: (101 - 1) / 50 = 2, which selects internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTICONCROP = 101;

  private static final int LAYOUT_FRAGMENTIMAGELISTPREVIEW = 102;

  private static final int LAYOUT_FRAGMENTISSUECOMMENT = 103;

  private static final int LAYOUT_FRAGMENTISSUEQUESTIONCOMMENT = 104;

  private static final int LAYOUT_FRAGMENTLIKEDYNAMICLIST = 105;

  private static final int LAYOUT_FRAGMENTLOGINCODE = 106;

  private static final int LAYOUT_FRAGMENTLOGINMAIN = 107;

  private static final int LAYOUT_FRAGMENTMEDIALIST = 108;

  private static final int LAYOUT_FRAGMENTMEDIAPREVIEW = 109;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 110;

  private static final int LAYOUT_FRAGMENTREPLYPAGE = 111;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 112;

  private static final int LAYOUT_FRAGMENTSEARCHINPUTTING = 113;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 114;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 115;

  private static final int LAYOUT_FRAGMENTSEARCHTHINK = 116;

  private static final int LAYOUT_FRAGMENTSTUDYPLAN = 117;

  private static final int LAYOUT_FRAGMENTTAGNEWSLIST = 118;

  private static final int LAYOUT_FRAGMENTTHIRDBINDPHONE = 119;

  private static final int LAYOUT_FRAGMENTTOPICCLASSIFY = 120;

  private static final int LAYOUT_FRAGMENTTOPICLIST = 121;

  private static final int LAYOUT_FRAGMENTUSERDYNAMICLIST = 122;

  private static final int LAYOUT_FRAGMENTUSERWORKLIST = 123;

  private static final int LAYOUT_FRAGMENTVLOGDETAIL = 124;

  private static final int LAYOUT_FRAGMENTVERIFYNEWPHONE = 125;

  private static final int LAYOUT_FRAGMENTVERIFYPHONE = 126;

  private static final int LAYOUT_FRAGMENTVIDEOFEEKBACK = 127;

  private static final int LAYOUT_FRAGMENTVIDEOISSUEPREVIEW = 128;

  private static final int LAYOUT_FRAGMENTVIDEOPREVIEWDIALOG = 129;

  private static final int LAYOUT_FRAGMENTVIDEOSHARE = 130;

  private static final int LAYOUT_FRAGMENTVIDEOSPEED = 131;

  private static final int LAYOUT_HOLDERALBUMITEM = 132;

  private static final int LAYOUT_HOLDERANSWERCARD = 133;

  private static final int LAYOUT_HOLDERANSWERCARDQUESTION = 134;

  private static final int LAYOUT_HOLDERATUSERSELECTOR = 135;

  private static final int LAYOUT_HOLDERCHOICEITEM = 136;

  private static final int LAYOUT_HOLDERCHOICEQUESTION = 137;

  private static final int LAYOUT_HOLDERCLASSIFYCOVER = 138;

  private static final int LAYOUT_HOLDERDETAILSCHOOLTAG = 139;

  private static final int LAYOUT_HOLDERDYNAMICCOMMENT = 140;

  private static final int LAYOUT_HOLDERDYNAMICEMPTYITEM = 141;

  private static final int LAYOUT_HOLDERDYNAMICIMAGE = 142;

  private static final int LAYOUT_HOLDERDYNAMICREPLY = 143;

  private static final int LAYOUT_HOLDERDYNAMICTEXT = 144;

  private static final int LAYOUT_HOLDEREMPTYDYNAMIC = 145;

  private static final int LAYOUT_HOLDEREMPTYREPLY = 146;

  private static final int LAYOUT_HOLDEREMPTYSCHOOL = 147;

  private static final int LAYOUT_HOLDEREXPLAINQUESTION = 148;

  private static final int LAYOUT_HOLDERFINDCOLUMN = 149;

  /**
   * This is the last number of the third block: (150 - 1) / 50 = 2. Its sibling layouts numbered
   * 151 and 152 fall in the next block.
   */
  private static final int LAYOUT_HOLDERGHOMEIMAGEDYNAMIC = 150;

  /**
   * (151 - 1) / 50 = 3, so this layout and the next forty-nine go to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_HOLDERGHOMETEXTDYNAMIC = 151;

  private static final int LAYOUT_HOLDERGHOMEVIDEODYNAMIC = 152;

  private static final int LAYOUT_HOLDERGMINEIMAGEDYNAMIC = 153;

  private static final int LAYOUT_HOLDERGMINETEXTDYNAMIC = 154;

  private static final int LAYOUT_HOLDERGMINEVIDEODYNAMIC = 155;

  private static final int LAYOUT_HOLDERGAOKAOCOUNTER = 156;

  private static final int LAYOUT_HOLDERGRADEITEM = 157;

  private static final int LAYOUT_HOLDERHOMEIMAGEDYNAMIC = 158;

  private static final int LAYOUT_HOLDERHOMETEXTDYNAMIC = 159;

  private static final int LAYOUT_HOLDERHOMEVIDEODYNAMIC = 160;

  private static final int LAYOUT_HOLDERIMAGEPREVIEWTHUMB = 161;

  private static final int LAYOUT_HOLDERIMAGERECTITEM = 162;

  private static final int LAYOUT_HOLDERIMAGETHUMB = 163;

  private static final int LAYOUT_HOLDERLESSONCLASSIFY = 164;

  private static final int LAYOUT_HOLDERLESSONEMPTYITEM = 165;

  private static final int LAYOUT_HOLDERLESSONHITEM = 166;

  private static final int LAYOUT_HOLDERLESSONVITEM = 167;

  private static final int LAYOUT_HOLDERMATERIALQUESTION = 168;

  private static final int LAYOUT_HOLDERMSGATME = 169;

  private static final int LAYOUT_HOLDERMSGCOMMENT = 170;

  private static final int LAYOUT_HOLDERMSGLIKE = 171;

  private static final int LAYOUT_HOLDERNEWSITEM = 172;

  private static final int LAYOUT_HOLDERNEWSTAG = 173;

  private static final int LAYOUT_HOLDERNOANSWER = 174;

  private static final int LAYOUT_HOLDERPHOTODETAIL = 175;

  private static final int LAYOUT_HOLDERPLAYSPEED = 176;

  private static final int LAYOUT_HOLDERQUESTIONANSWER = 177;

  private static final int LAYOUT_HOLDERQUESTIONEMPTYLAYOUT = 178;

  private static final int LAYOUT_HOLDERQUESTIONTOPIC = 179;

  private static final int LAYOUT_HOLDERREPLYCOUNT = 180;

  private static final int LAYOUT_HOLDERSCHOOLCONDITION = 181;

  private static final int LAYOUT_HOLDERSCHOOLIMAGEDETAIL = 182;

  private static final int LAYOUT_HOLDERSCHOOLITEM = 183;

  private static final int LAYOUT_HOLDERSCHOOLLISTTAG = 184;

  private static final int LAYOUT_HOLDERSCHOOLPHOTOITEM = 185;

  private static final int LAYOUT_HOLDERSCHOOLQUESTION = 186;

  private static final int LAYOUT_HOLDERSCHOOLSEARCH = 187;

  private static final int LAYOUT_HOLDERSCHOOLSEARCHEMPTY = 188;

  private static final int LAYOUT_HOLDERSCHOOLVLOG = 189;

  private static final int LAYOUT_HOLDERSCHOOLVLOGITEM = 190;

  private static final int LAYOUT_HOLDERSEARCHITEM = 191;

  private static final int LAYOUT_HOLDERSEARCHMORE = 192;

  private static final int LAYOUT_HOLDERSEARCHTHINK = 193;

  private static final int LAYOUT_HOLDERSHAREITEM = 194;

  private static final int LAYOUT_HOLDERSTUDYPLANITEM = 195;

  private static final int LAYOUT_HOLDERSTUDYSTATUS = 196;

  private static final int LAYOUT_HOLDERSUBJECTPAGE = 197;

  private static final int LAYOUT_HOLDERSUBJECTTOPIC = 198;

  private static final int LAYOUT_HOLDERSYSTEMIMAGE = 199;

  /**
   * This is the last number of the fourth block: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_HOLDERSYSTEMVIDEO = 200;

  /**
   * (201 - 1) / 50 = 4, which selects internalGetViewDataBinding4. That block holds only 16
   * layouts, numbers 201 to 216.
   */
  private static final int LAYOUT_HOLDERTOPICCLASSIFY = 201;

  private static final int LAYOUT_HOLDERTOPICTAG = 202;

  private static final int LAYOUT_HOLDERUSERFOCUS = 203;

  private static final int LAYOUT_HOLDERUSERIMAGEDYNAMIC = 204;

  private static final int LAYOUT_HOLDERUSERLIKEIMAGE = 205;

  private static final int LAYOUT_HOLDERUSERLIKETEXT = 206;

  private static final int LAYOUT_HOLDERUSERLIKEVIDEO = 207;

  private static final int LAYOUT_HOLDERUSERTEXTDYNAMIC = 208;

  private static final int LAYOUT_HOLDERUSERVIDEODYNAMIC = 209;

  private static final int LAYOUT_HOLDERVIDEOFEEDBACK = 210;

  private static final int LAYOUT_HOLDERVIDEOSELECTOR = 211;

  private static final int LAYOUT_HOLDERVIDEOTHUMB = 212;

  private static final int LAYOUT_HOLDERWORKCLASSIFY = 213;

  private static final int LAYOUT_HOLDERWORKTAG = 214;

  private static final int LAYOUT_HOLDERYEARITEM = 215;

  /**
   * This is the highest internal number: (216 - 1) / 50 = 4. A new layout numbered 217 to 250
   * would still land in block 4 and needs only a new case there. Number 251 gives block 5, which
   * getDataBinder has no case for.
   */
  private static final int LAYOUT_VIEWCODEINPUT = 216;

  /**
   * Maps R.layout resource ids (keys) to internal numbers 1 to 216 (values). The initial capacity
   * of 216 equals the number of puts in the static block below, so the table needs no resizing
   * while it is filled. The field is public and static, so code outside this class can read it and
   * can also change it, which would change which layouts getDataBinder recognizes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(216);

  static {
    // This block runs once, when the class is initialized, which is before any instance method can
    // read the table. Each put pairs one resource id with its constant; for example,
    // activity_main's resource id is stored with value 25. A layout left out of this block counts
    // as unknown (0) even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    // SparseIntArray keeps its keys sorted and looks them up by binary search. Each getDataBinder
    // call therefore costs a lookup of about log2(216), or roughly 8, comparisons before the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_change_icon, LAYOUT_ACTIVITYCHANGEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_choose_topic, LAYOUT_ACTIVITYCHOOSETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_common_search, LAYOUT_ACTIVITYCOMMONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_device_user_info, LAYOUT_ACTIVITYDEVICEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_director_detail, LAYOUT_ACTIVITYDIRECTORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_dynamic_home, LAYOUT_ACTIVITYDYNAMICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_edit_sign, LAYOUT_ACTIVITYEDITSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_focus_fans, LAYOUT_ACTIVITYFOCUSFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_idea_feedback, LAYOUT_ACTIVITYIDEAFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_issue_dynamic, LAYOUT_ACTIVITYISSUEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_issue_question, LAYOUT_ACTIVITYISSUEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_issue_work, LAYOUT_ACTIVITYISSUEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_launcher_main, LAYOUT_ACTIVITYLAUNCHERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_lesson, LAYOUT_ACTIVITYLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_lesson_classify, LAYOUT_ACTIVITYLESSONCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_lesson_detail, LAYOUT_ACTIVITYLESSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_lesson_exercise, LAYOUT_ACTIVITYLESSONEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_lesson_list, LAYOUT_ACTIVITYLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_mine_home, LAYOUT_ACTIVITYMINEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_msg_at_me, LAYOUT_ACTIVITYMSGATME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_msg_comment, LAYOUT_ACTIVITYMSGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_msg_like, LAYOUT_ACTIVITYMSGLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_news_collect, LAYOUT_ACTIVITYNEWSCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_news_web, LAYOUT_ACTIVITYNEWSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_paper_parse, LAYOUT_ACTIVITYPAPERPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_parent_know, LAYOUT_ACTIVITYPARENTKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_photo_album, LAYOUT_ACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_privacy_security, LAYOUT_ACTIVITYPRIVACYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_question_list, LAYOUT_ACTIVITYQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_question_topic_detail, LAYOUT_ACTIVITYQUESTIONTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_school_album_detail, LAYOUT_ACTIVITYSCHOOLALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_school_detail, LAYOUT_ACTIVITYSCHOOLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_school_list, LAYOUT_ACTIVITYSCHOOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_school_photo_list, LAYOUT_ACTIVITYSCHOOLPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_school_publicity_image, LAYOUT_ACTIVITYSCHOOLPUBLICITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_school_search, LAYOUT_ACTIVITYSCHOOLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_school_trailer_player, LAYOUT_ACTIVITYSCHOOLTRAILERPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_school_v_log_detail, LAYOUT_ACTIVITYSCHOOLVLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_school_v_log_list, LAYOUT_ACTIVITYSCHOOLVLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    // activity_splash is registered as 50, the last number served by the first dispatch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // activity_splash_loading is registered as 51. This is where dispatch moves from the first
    // method to the second, so both entries and both case lists must stay on their own side of
    // that line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_splash_loading, LAYOUT_ACTIVITYSPLASHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_study_center, LAYOUT_ACTIVITYSTUDYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_teacher_detail, LAYOUT_ACTIVITYTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_test_report, LAYOUT_ACTIVITYTESTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_user_cancel, LAYOUT_ACTIVITYUSERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_user_dynamic, LAYOUT_ACTIVITYUSERDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_user_home, LAYOUT_ACTIVITYUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_user_like, LAYOUT_ACTIVITYUSERLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_user_work, LAYOUT_ACTIVITYUSERWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_video_report, LAYOUT_ACTIVITYVIDEOREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_accent_title, LAYOUT_DIALOGACCENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_activity_event, LAYOUT_DIALOGACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_add_media, LAYOUT_DIALOGADDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_confirm_message, LAYOUT_DIALOGCONFIRMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_dynamic_guide, LAYOUT_DIALOGDYNAMICGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_dynamic_more, LAYOUT_DIALOGDYNAMICMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_exit_video, LAYOUT_DIALOGEXITVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_grade_select_drop, LAYOUT_DIALOGGRADESELECTDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_media_album_select, LAYOUT_DIALOGMEDIAALBUMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_paper_parse_more, LAYOUT_DIALOGPAPERPARSEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_question_feedback, LAYOUT_DIALOGQUESTIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_question_parse, LAYOUT_DIALOGQUESTIONPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_request_permission, LAYOUT_DIALOGREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_speed_select_drop, LAYOUT_DIALOGSPEEDSELECTDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_study_status_drop, LAYOUT_DIALOGSTUDYSTATUSDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_update_window, LAYOUT_DIALOGUPDATEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.dialog_wheel_select, LAYOUT_DIALOGWHEELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_answer_card, LAYOUT_FRAGMENTANSWERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_comment_page, LAYOUT_FRAGMENTCOMMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_dynamic_comment, LAYOUT_FRAGMENTDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_dynamic_detail, LAYOUT_FRAGMENTDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_dynamic_tab, LAYOUT_FRAGMENTDYNAMICTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_fans_list, LAYOUT_FRAGMENTFANSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_focus_list, LAYOUT_FRAGMENTFOCUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_guide0, LAYOUT_FRAGMENTGUIDE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_guide1, LAYOUT_FRAGMENTGUIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_guide2, LAYOUT_FRAGMENTGUIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_home_circle, LAYOUT_FRAGMENTHOMECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_home_dynamic, LAYOUT_FRAGMENTHOMEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_home_find, LAYOUT_FRAGMENTHOMEFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_home_lesson, LAYOUT_FRAGMENTHOMELESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_home_mine, LAYOUT_FRAGMENTHOMEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_icon_album, LAYOUT_FRAGMENTICONALBUM);
    // fragment_icon_camera is registered as 100, the end of the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_icon_camera, LAYOUT_FRAGMENTICONCAMERA);
    // fragment_icon_crop is registered as 101, the start of the third block, which
    // internalGetViewDataBinding2 serves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_icon_crop, LAYOUT_FRAGMENTICONCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_image_list_preview, LAYOUT_FRAGMENTIMAGELISTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_issue_comment, LAYOUT_FRAGMENTISSUECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_issue_question_comment, LAYOUT_FRAGMENTISSUEQUESTIONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_like_dynamic_list, LAYOUT_FRAGMENTLIKEDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_login_code, LAYOUT_FRAGMENTLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_login_main, LAYOUT_FRAGMENTLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_media_list, LAYOUT_FRAGMENTMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_media_preview, LAYOUT_FRAGMENTMEDIAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_reply_page, LAYOUT_FRAGMENTREPLYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_search_inputting, LAYOUT_FRAGMENTSEARCHINPUTTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_search_think, LAYOUT_FRAGMENTSEARCHTHINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_study_plan, LAYOUT_FRAGMENTSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_tag_news_list, LAYOUT_FRAGMENTTAGNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_third_bind_phone, LAYOUT_FRAGMENTTHIRDBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_topic_classify, LAYOUT_FRAGMENTTOPICCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_topic_list, LAYOUT_FRAGMENTTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_user_dynamic_list, LAYOUT_FRAGMENTUSERDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_user_work_list, LAYOUT_FRAGMENTUSERWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_v_log_detail, LAYOUT_FRAGMENTVLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_verify_new_phone, LAYOUT_FRAGMENTVERIFYNEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_verify_phone, LAYOUT_FRAGMENTVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_video_feekback, LAYOUT_FRAGMENTVIDEOFEEKBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_video_issue_preview, LAYOUT_FRAGMENTVIDEOISSUEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_video_preview_dialog, LAYOUT_FRAGMENTVIDEOPREVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_video_share, LAYOUT_FRAGMENTVIDEOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.fragment_video_speed, LAYOUT_FRAGMENTVIDEOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_album_item, LAYOUT_HOLDERALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_answer_card, LAYOUT_HOLDERANSWERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_answer_card_question, LAYOUT_HOLDERANSWERCARDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_at_user_selector, LAYOUT_HOLDERATUSERSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_choice_item, LAYOUT_HOLDERCHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_choice_question, LAYOUT_HOLDERCHOICEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_classify_cover, LAYOUT_HOLDERCLASSIFYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_detail_school_tag, LAYOUT_HOLDERDETAILSCHOOLTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_dynamic_comment, LAYOUT_HOLDERDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_dynamic_empty_item, LAYOUT_HOLDERDYNAMICEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_dynamic_image, LAYOUT_HOLDERDYNAMICIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_dynamic_reply, LAYOUT_HOLDERDYNAMICREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_dynamic_text, LAYOUT_HOLDERDYNAMICTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_empty_dynamic, LAYOUT_HOLDEREMPTYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_empty_reply, LAYOUT_HOLDEREMPTYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_empty_school, LAYOUT_HOLDEREMPTYSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_explain_question, LAYOUT_HOLDEREXPLAINQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_find_column, LAYOUT_HOLDERFINDCOLUMN);
    // holder_g_home_image_dynamic is registered as 150. Its text and video siblings, on the next
    // two lines, are 151 and 152 and fall in the next block. Changes to this group of three touch
    // two dispatch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_g_home_image_dynamic, LAYOUT_HOLDERGHOMEIMAGEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_g_home_text_dynamic, LAYOUT_HOLDERGHOMETEXTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_g_home_video_dynamic, LAYOUT_HOLDERGHOMEVIDEODYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_g_mine_image_dynamic, LAYOUT_HOLDERGMINEIMAGEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_g_mine_text_dynamic, LAYOUT_HOLDERGMINETEXTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_g_mine_video_dynamic, LAYOUT_HOLDERGMINEVIDEODYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_gaokao_counter, LAYOUT_HOLDERGAOKAOCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_grade_item, LAYOUT_HOLDERGRADEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_home_image_dynamic, LAYOUT_HOLDERHOMEIMAGEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_home_text_dynamic, LAYOUT_HOLDERHOMETEXTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_home_video_dynamic, LAYOUT_HOLDERHOMEVIDEODYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_image_preview_thumb, LAYOUT_HOLDERIMAGEPREVIEWTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_image_rect_item, LAYOUT_HOLDERIMAGERECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_image_thumb, LAYOUT_HOLDERIMAGETHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_lesson_classify, LAYOUT_HOLDERLESSONCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_lesson_empty_item, LAYOUT_HOLDERLESSONEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_lesson_h_item, LAYOUT_HOLDERLESSONHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_lesson_v_item, LAYOUT_HOLDERLESSONVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_material_question, LAYOUT_HOLDERMATERIALQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_msg_at_me, LAYOUT_HOLDERMSGATME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_msg_comment, LAYOUT_HOLDERMSGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_msg_like, LAYOUT_HOLDERMSGLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_news_item, LAYOUT_HOLDERNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_news_tag, LAYOUT_HOLDERNEWSTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_no_answer, LAYOUT_HOLDERNOANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_photo_detail, LAYOUT_HOLDERPHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_play_speed, LAYOUT_HOLDERPLAYSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_question_answer, LAYOUT_HOLDERQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_question_empty_layout, LAYOUT_HOLDERQUESTIONEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_question_topic, LAYOUT_HOLDERQUESTIONTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_reply_count, LAYOUT_HOLDERREPLYCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_condition, LAYOUT_HOLDERSCHOOLCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_image_detail, LAYOUT_HOLDERSCHOOLIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_item, LAYOUT_HOLDERSCHOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_list_tag, LAYOUT_HOLDERSCHOOLLISTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_photo_item, LAYOUT_HOLDERSCHOOLPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_question, LAYOUT_HOLDERSCHOOLQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_search, LAYOUT_HOLDERSCHOOLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_search_empty, LAYOUT_HOLDERSCHOOLSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_vlog, LAYOUT_HOLDERSCHOOLVLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_school_vlog_item, LAYOUT_HOLDERSCHOOLVLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_search_item, LAYOUT_HOLDERSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_search_more, LAYOUT_HOLDERSEARCHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_search_think, LAYOUT_HOLDERSEARCHTHINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_share_item, LAYOUT_HOLDERSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_study_plan_item, LAYOUT_HOLDERSTUDYPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_study_status, LAYOUT_HOLDERSTUDYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_subject_page, LAYOUT_HOLDERSUBJECTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_subject_topic, LAYOUT_HOLDERSUBJECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_system_image, LAYOUT_HOLDERSYSTEMIMAGE);
    // holder_system_video is registered as 200, the last number served by
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_system_video, LAYOUT_HOLDERSYSTEMVIDEO);
    // holder_topic_classify is registered as 201, the first number of the short final block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_topic_classify, LAYOUT_HOLDERTOPICCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_topic_tag, LAYOUT_HOLDERTOPICTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_user_focus, LAYOUT_HOLDERUSERFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_user_image_dynamic, LAYOUT_HOLDERUSERIMAGEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_user_like_image, LAYOUT_HOLDERUSERLIKEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_user_like_text, LAYOUT_HOLDERUSERLIKETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_user_like_video, LAYOUT_HOLDERUSERLIKEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_user_text_dynamic, LAYOUT_HOLDERUSERTEXTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_user_video_dynamic, LAYOUT_HOLDERUSERVIDEODYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_video_feedback, LAYOUT_HOLDERVIDEOFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_video_selector, LAYOUT_HOLDERVIDEOSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_video_thumb, LAYOUT_HOLDERVIDEOTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_work_classify, LAYOUT_HOLDERWORKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_work_tag, LAYOUT_HOLDERWORKTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.holder_year_item, LAYOUT_HOLDERYEARITEM);
    // This is the 216th and last entry. Its value, 216, is the highest internal number, and it
    // matches the capacity given to the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlelor.ddup.R.layout.view_code_input, LAYOUT_VIEWCODEINPUT);
  }

  /**
   * Serves internal numbers 1 to 50. For a number it knows, the method accepts exactly one tag
   * string and builds that layout's binding from the component and the root view. Any other tag
   * throws IllegalArgumentException. The method is public, so it can be called directly, but
   * internalId must be an internal number and not a resource id. A resource id matches no case
   * here, and the method then returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // getDataBinder has already checked that internalId is positive and that it lies in this
    // method's block of 50. The switch only has to pick the layout.
    switch(internalId) {
      case LAYOUT_ACTIVITYACCOUNTSETTING: {
        // The string literal calls equals, and the tag is the argument. A null tag therefore just
        // fails the comparison and leads to the throw below, instead of raising
        // NullPointerException. getDataBinder already rejects null tags, so this matters only for
        // direct callers.
        if ("layout/activity_account_setting_0".equals(tag)) {
          // Each call creates a new binding object with new. Nothing is cached here, so binding
          // the same view twice gives two separate objects.
          return new ActivityAccountSettingBindingImpl(component, view);
        }
        // Example: if a view has internal number 1 but carries the tag
        // "layout/activity_bind_phone_0", the check above fails and the message ends with
        // "Received: layout/activity_bind_phone_0". String concatenation prints a null tag as
        // "null".
        throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERA: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEICON: {
        if ("layout/activity_change_icon_0".equals(tag)) {
          return new ActivityChangeIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSETOPIC: {
        if ("layout/activity_choose_topic_0".equals(tag)) {
          return new ActivityChooseTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONSEARCH: {
        if ("layout/activity_common_search_0".equals(tag)) {
          return new ActivityCommonSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEUSERINFO: {
        if ("layout/activity_device_user_info_0".equals(tag)) {
          return new ActivityDeviceUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRECTORDETAIL: {
        if ("layout/activity_director_detail_0".equals(tag)) {
          return new ActivityDirectorDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_director_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new ActivityDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICHOME: {
        if ("layout/activity_dynamic_home_0".equals(tag)) {
          return new ActivityDynamicHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITNAME: {
        if ("layout/activity_edit_name_0".equals(tag)) {
          return new ActivityEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITSIGN: {
        if ("layout/activity_edit_sign_0".equals(tag)) {
          return new ActivityEditSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOCUSFANS: {
        if ("layout/activity_focus_fans_0".equals(tag)) {
          return new ActivityFocusFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDEAFEEDBACK: {
        if ("layout/activity_idea_feedback_0".equals(tag)) {
          return new ActivityIdeaFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_idea_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYISSUEDYNAMIC: {
        if ("layout/activity_issue_dynamic_0".equals(tag)) {
          return new ActivityIssueDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_issue_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYISSUEQUESTION: {
        if ("layout/activity_issue_question_0".equals(tag)) {
          return new ActivityIssueQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_issue_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYISSUEWORK: {
        if ("layout/activity_issue_work_0".equals(tag)) {
          return new ActivityIssueWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_issue_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHERMAIN: {
        if ("layout/activity_launcher_main_0".equals(tag)) {
          return new ActivityLauncherMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSON: {
        if ("layout/activity_lesson_0".equals(tag)) {
          return new ActivityLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONCLASSIFY: {
        if ("layout/activity_lesson_classify_0".equals(tag)) {
          return new ActivityLessonClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONDETAIL: {
        if ("layout/activity_lesson_detail_0".equals(tag)) {
          return new ActivityLessonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONEXERCISE: {
        if ("layout/activity_lesson_exercise_0".equals(tag)) {
          return new ActivityLessonExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONLIST: {
        if ("layout/activity_lesson_list_0".equals(tag)) {
          return new ActivityLessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main has internal number 25, and (25 - 1) / 50 = 0 is why its case lives in this
      // method. Only the exact tag "layout/activity_main_0" produces ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEHOME: {
        if ("layout/activity_mine_home_0".equals(tag)) {
          return new ActivityMineHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGATME: {
        if ("layout/activity_msg_at_me_0".equals(tag)) {
          return new ActivityMsgAtMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_at_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGCOMMENT: {
        if ("layout/activity_msg_comment_0".equals(tag)) {
          return new ActivityMsgCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGLIKE: {
        if ("layout/activity_msg_like_0".equals(tag)) {
          return new ActivityMsgLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWS: {
        if ("layout/activity_news_0".equals(tag)) {
          return new ActivityNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSCOLLECT: {
        if ("layout/activity_news_collect_0".equals(tag)) {
          return new ActivityNewsCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSWEB: {
        if ("layout/activity_news_web_0".equals(tag)) {
          return new ActivityNewsWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAPERPARSE: {
        if ("layout/activity_paper_parse_0".equals(tag)) {
          return new ActivityPaperParseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paper_parse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTKNOW: {
        if ("layout/activity_parent_know_0".equals(tag)) {
          return new ActivityParentKnowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parent_know is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOALBUM: {
        if ("layout/activity_photo_album_0".equals(tag)) {
          return new ActivityPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYSECURITY: {
        if ("layout/activity_privacy_security_0".equals(tag)) {
          return new ActivityPrivacySecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONLIST: {
        if ("layout/activity_question_list_0".equals(tag)) {
          return new ActivityQuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONTOPICDETAIL: {
        if ("layout/activity_question_topic_detail_0".equals(tag)) {
          return new ActivityQuestionTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_topic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLALBUMDETAIL: {
        if ("layout/activity_school_album_detail_0".equals(tag)) {
          return new ActivitySchoolAlbumDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_album_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLDETAIL: {
        if ("layout/activity_school_detail_0".equals(tag)) {
          return new ActivitySchoolDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLLIST: {
        if ("layout/activity_school_list_0".equals(tag)) {
          return new ActivitySchoolListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLPHOTOLIST: {
        if ("layout/activity_school_photo_list_0".equals(tag)) {
          return new ActivitySchoolPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLPUBLICITYIMAGE: {
        if ("layout/activity_school_publicity_image_0".equals(tag)) {
          return new ActivitySchoolPublicityImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_publicity_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLSEARCH: {
        if ("layout/activity_school_search_0".equals(tag)) {
          return new ActivitySchoolSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLTRAILERPLAYER: {
        if ("layout/activity_school_trailer_player_0".equals(tag)) {
          return new ActivitySchoolTrailerPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_trailer_player is invalid. Received: " + tag);
      }
      // The binding class name is the layout name with each underscore-separated word capitalized
      // and joined. Here the separate words "v" and "log" become "VLog", giving
      // ActivitySchoolVLogDetailBindingImpl.
      case  LAYOUT_ACTIVITYSCHOOLVLOGDETAIL: {
        if ("layout/activity_school_v_log_detail_0".equals(tag)) {
          return new ActivitySchoolVLogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_v_log_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLVLOGLIST: {
        if ("layout/activity_school_v_log_list_0".equals(tag)) {
          return new ActivitySchoolVLogListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_v_log_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Case 50 is the highest number this switch accepts. Number 51, the next layout, belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId matches none of the fifty cases, for example a direct
    // call with 51. Through getDataBinder it would need a number from 1 to 50 that has no case
    // here. The null is passed straight back to getDataBinder's caller.
    return null;
  }

  /**
   * Serves internal numbers 51 to 100: the remaining activity layouts, all dialog layouts and the
   * first fragment layouts. The tag check and the exception on a mismatch work the same way as in
   * internalGetViewDataBinding0.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only numbers with (id - 1) / 50 = 1 reach this switch through getDataBinder.
    switch(internalId) {
      // activity_splash_loading is number 51, the first case of this block. Its tag must be
      // exactly "layout/activity_splash_loading_0"; "layout/activity_splash_0" belongs to number
      // 50 and fails here.
      case  LAYOUT_ACTIVITYSPLASHLOADING: {
        if ("layout/activity_splash_loading_0".equals(tag)) {
          return new ActivitySplashLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYCENTER: {
        if ("layout/activity_study_center_0".equals(tag)) {
          return new ActivityStudyCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERDETAIL: {
        if ("layout/activity_teacher_detail_0".equals(tag)) {
          return new ActivityTeacherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTREPORT: {
        if ("layout/activity_test_report_0".equals(tag)) {
          return new ActivityTestReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICDETAIL: {
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new ActivityTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCANCEL: {
        if ("layout/activity_user_cancel_0".equals(tag)) {
          return new ActivityUserCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDYNAMIC: {
        if ("layout/activity_user_dynamic_0".equals(tag)) {
          return new ActivityUserDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERHOME: {
        if ("layout/activity_user_home_0".equals(tag)) {
          return new ActivityUserHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLIKE: {
        if ("layout/activity_user_like_0".equals(tag)) {
          return new ActivityUserLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERWORK: {
        if ("layout/activity_user_work_0".equals(tag)) {
          return new ActivityUserWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOREPORT: {
        if ("layout/activity_video_report_0".equals(tag)) {
          return new ActivityVideoReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // The dialog layouts start at number 64 and run to 80. They are checked the same way as
      // activity layouts: a dialog layout whose root view carries any other tag throws.
      case  LAYOUT_DIALOGACCENTTITLE: {
        if ("layout/dialog_accent_title_0".equals(tag)) {
          return new DialogAccentTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_accent_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVITYEVENT: {
        if ("layout/dialog_activity_event_0".equals(tag)) {
          return new DialogActivityEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activity_event is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDMEDIA: {
        if ("layout/dialog_add_media_0".equals(tag)) {
          return new DialogAddMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_media is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMMESSAGE: {
        if ("layout/dialog_confirm_message_0".equals(tag)) {
          return new DialogConfirmMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDYNAMICGUIDE: {
        if ("layout/dialog_dynamic_guide_0".equals(tag)) {
          return new DialogDynamicGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDYNAMICMORE: {
        if ("layout/dialog_dynamic_more_0".equals(tag)) {
          return new DialogDynamicMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITVIDEO: {
        if ("layout/dialog_exit_video_0".equals(tag)) {
          return new DialogExitVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGRADESELECTDROP: {
        if ("layout/dialog_grade_select_drop_0".equals(tag)) {
          return new DialogGradeSelectDropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_grade_select_drop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEDIAALBUMSELECT: {
        if ("layout/dialog_media_album_select_0".equals(tag)) {
          return new DialogMediaAlbumSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_media_album_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAPERPARSEMORE: {
        if ("layout/dialog_paper_parse_more_0".equals(tag)) {
          return new DialogPaperParseMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_paper_parse_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUESTIONFEEDBACK: {
        if ("layout/dialog_question_feedback_0".equals(tag)) {
          return new DialogQuestionFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUESTIONPARSE: {
        if ("layout/dialog_question_parse_0".equals(tag)) {
          return new DialogQuestionParseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question_parse is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTPERMISSION: {
        if ("layout/dialog_request_permission_0".equals(tag)) {
          return new DialogRequestPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPEEDSELECTDROP: {
        if ("layout/dialog_speed_select_drop_0".equals(tag)) {
          return new DialogSpeedSelectDropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed_select_drop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTUDYSTATUSDROP: {
        if ("layout/dialog_study_status_drop_0".equals(tag)) {
          return new DialogStudyStatusDropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_study_status_drop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEWINDOW: {
        if ("layout/dialog_update_window_0".equals(tag)) {
          return new DialogUpdateWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_window is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWHEELSELECT: {
        if ("layout/dialog_wheel_select_0".equals(tag)) {
          return new DialogWheelSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wheel_select is invalid. Received: " + tag);
      }
      // The fragment layouts start here at number 81. This block ends partway through them, at
      // number 100.
      case  LAYOUT_FRAGMENTANSWERCARD: {
        if ("layout/fragment_answer_card_0".equals(tag)) {
          return new FragmentAnswerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLANK: {
        if ("layout/fragment_blank_0".equals(tag)) {
          return new FragmentBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTPAGE: {
        if ("layout/fragment_comment_page_0".equals(tag)) {
          return new FragmentCommentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICCOMMENT: {
        if ("layout/fragment_dynamic_comment_0".equals(tag)) {
          return new FragmentDynamicCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICDETAIL: {
        if ("layout/fragment_dynamic_detail_0".equals(tag)) {
          return new FragmentDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICTAB: {
        if ("layout/fragment_dynamic_tab_0".equals(tag)) {
          return new FragmentDynamicTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANSLIST: {
        if ("layout/fragment_fans_list_0".equals(tag)) {
          return new FragmentFansListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fans_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOCUSLIST: {
        if ("layout/fragment_focus_list_0".equals(tag)) {
          return new FragmentFocusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_list is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_guide0_0" contains the digit from the layout name followed by the
      // trailing "_0". The whole string must match, so "layout/fragment_guide0" without the suffix
      // is rejected.
      case  LAYOUT_FRAGMENTGUIDE0: {
        if ("layout/fragment_guide0_0".equals(tag)) {
          return new FragmentGuide0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide0 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDE1: {
        if ("layout/fragment_guide1_0".equals(tag)) {
          return new FragmentGuide1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDE2: {
        if ("layout/fragment_guide2_0".equals(tag)) {
          return new FragmentGuide2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECIRCLE: {
        if ("layout/fragment_home_circle_0".equals(tag)) {
          return new FragmentHomeCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDYNAMIC: {
        if ("layout/fragment_home_dynamic_0".equals(tag)) {
          return new FragmentHomeDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEFIND: {
        if ("layout/fragment_home_find_0".equals(tag)) {
          return new FragmentHomeFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMELESSON: {
        if ("layout/fragment_home_lesson_0".equals(tag)) {
          return new FragmentHomeLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMINE: {
        if ("layout/fragment_home_mine_0".equals(tag)) {
          return new FragmentHomeMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMERECOMMEND: {
        if ("layout/fragment_home_recommend_0".equals(tag)) {
          return new FragmentHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTICONALBUM: {
        if ("layout/fragment_icon_album_0".equals(tag)) {
          return new FragmentIconAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_icon_album is invalid. Received: " + tag);
      }
      // fragment_icon_camera is number 100, the last case of this block. fragment_icon_crop, the
      // next layout, is handled by internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTICONCAMERA: {
        if ("layout/fragment_icon_camera_0".equals(tag)) {
          return new FragmentIconCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_icon_camera is invalid. Received: " + tag);
      }
    }
    // This is reached only for numbers outside 51 to 100, or for a number in that range with no
    // case. In either situation getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Serves internal numbers 101 to 150: the rest of the fragment layouts and the first holder
   * layouts. A tag mismatch throws IllegalArgumentException, as in the other dispatch methods.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // fragment_icon_crop is number 101: (101 - 1) / 50 = 2, which is how getDataBinder reaches
      // this switch.
      case  LAYOUT_FRAGMENTICONCROP: {
        if ("layout/fragment_icon_crop_0".equals(tag)) {
          return new FragmentIconCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_icon_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGELISTPREVIEW: {
        if ("layout/fragment_image_list_preview_0".equals(tag)) {
          return new FragmentImageListPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_list_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTISSUECOMMENT: {
        if ("layout/fragment_issue_comment_0".equals(tag)) {
          return new FragmentIssueCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTISSUEQUESTIONCOMMENT: {
        if ("layout/fragment_issue_question_comment_0".equals(tag)) {
          return new FragmentIssueQuestionCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue_question_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIKEDYNAMICLIST: {
        if ("layout/fragment_like_dynamic_list_0".equals(tag)) {
          return new FragmentLikeDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_like_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINCODE: {
        if ("layout/fragment_login_code_0".equals(tag)) {
          return new FragmentLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINMAIN: {
        if ("layout/fragment_login_main_0".equals(tag)) {
          return new FragmentLoginMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIALIST: {
        if ("layout/fragment_media_list_0".equals(tag)) {
          return new FragmentMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAPREVIEW: {
        if ("layout/fragment_media_preview_0".equals(tag)) {
          return new FragmentMediaPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOPREVIEW: {
        if ("layout/fragment_photo_preview_0".equals(tag)) {
          return new FragmentPhotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLYPAGE: {
        if ("layout/fragment_reply_page_0".equals(tag)) {
          return new FragmentReplyPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reply_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHISTORY: {
        if ("layout/fragment_search_history_0".equals(tag)) {
          return new FragmentSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHINPUTTING: {
        if ("layout/fragment_search_inputting_0".equals(tag)) {
          return new FragmentSearchInputtingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_inputting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLIST: {
        if ("layout/fragment_search_list_0".equals(tag)) {
          return new FragmentSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTHINK: {
        if ("layout/fragment_search_think_0".equals(tag)) {
          return new FragmentSearchThinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_think is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYPLAN: {
        if ("layout/fragment_study_plan_0".equals(tag)) {
          return new FragmentStudyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGNEWSLIST: {
        if ("layout/fragment_tag_news_list_0".equals(tag)) {
          return new FragmentTagNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDBINDPHONE: {
        if ("layout/fragment_third_bind_phone_0".equals(tag)) {
          return new FragmentThirdBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICCLASSIFY: {
        if ("layout/fragment_topic_classify_0".equals(tag)) {
          return new FragmentTopicClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICLIST: {
        if ("layout/fragment_topic_list_0".equals(tag)) {
          return new FragmentTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDYNAMICLIST: {
        if ("layout/fragment_user_dynamic_list_0".equals(tag)) {
          return new FragmentUserDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERWORKLIST: {
        if ("layout/fragment_user_work_list_0".equals(tag)) {
          return new FragmentUserWorkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_work_list is invalid. Received: " + tag);
      }
      // fragment_v_log_detail follows the same naming as the activity layout: the words "v" and
      // "log" become "VLog" in FragmentVLogDetailBindingImpl.
      case  LAYOUT_FRAGMENTVLOGDETAIL: {
        if ("layout/fragment_v_log_detail_0".equals(tag)) {
          return new FragmentVLogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v_log_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYNEWPHONE: {
        if ("layout/fragment_verify_new_phone_0".equals(tag)) {
          return new FragmentVerifyNewPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_new_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYPHONE: {
        if ("layout/fragment_verify_phone_0".equals(tag)) {
          return new FragmentVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
      }
      // The layout, tag and class all use the spelling "feekback". The tag comparison is exact, so
      // a tag spelled "feedback" would fail here and throw.
      case  LAYOUT_FRAGMENTVIDEOFEEKBACK: {
        if ("layout/fragment_video_feekback_0".equals(tag)) {
          return new FragmentVideoFeekbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_feekback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOISSUEPREVIEW: {
        if ("layout/fragment_video_issue_preview_0".equals(tag)) {
          return new FragmentVideoIssuePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_issue_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPREVIEWDIALOG: {
        if ("layout/fragment_video_preview_dialog_0".equals(tag)) {
          return new FragmentVideoPreviewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_preview_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSHARE: {
        if ("layout/fragment_video_share_0".equals(tag)) {
          return new FragmentVideoShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSPEED: {
        if ("layout/fragment_video_speed_0".equals(tag)) {
          return new FragmentVideoSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_speed is invalid. Received: " + tag);
      }
      // The holder layouts start at number 132. From here to the end of this switch they are
      // checked the same way as the screen layouts.
      case  LAYOUT_HOLDERALBUMITEM: {
        if ("layout/holder_album_item_0".equals(tag)) {
          return new HolderAlbumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_album_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERANSWERCARD: {
        if ("layout/holder_answer_card_0".equals(tag)) {
          return new HolderAnswerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_answer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERANSWERCARDQUESTION: {
        if ("layout/holder_answer_card_question_0".equals(tag)) {
          return new HolderAnswerCardQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_answer_card_question is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERATUSERSELECTOR: {
        if ("layout/holder_at_user_selector_0".equals(tag)) {
          return new HolderAtUserSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_at_user_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCHOICEITEM: {
        if ("layout/holder_choice_item_0".equals(tag)) {
          return new HolderChoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_choice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCHOICEQUESTION: {
        if ("layout/holder_choice_question_0".equals(tag)) {
          return new HolderChoiceQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_choice_question is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCLASSIFYCOVER: {
        if ("layout/holder_classify_cover_0".equals(tag)) {
          return new HolderClassifyCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_classify_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDETAILSCHOOLTAG: {
        if ("layout/holder_detail_school_tag_0".equals(tag)) {
          return new HolderDetailSchoolTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_detail_school_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDYNAMICCOMMENT: {
        if ("layout/holder_dynamic_comment_0".equals(tag)) {
          return new HolderDynamicCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_dynamic_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDYNAMICEMPTYITEM: {
        if ("layout/holder_dynamic_empty_item_0".equals(tag)) {
          return new HolderDynamicEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_dynamic_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDYNAMICIMAGE: {
        if ("layout/holder_dynamic_image_0".equals(tag)) {
          return new HolderDynamicImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_dynamic_image is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDYNAMICREPLY: {
        if ("layout/holder_dynamic_reply_0".equals(tag)) {
          return new HolderDynamicReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_dynamic_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDYNAMICTEXT: {
        if ("layout/holder_dynamic_text_0".equals(tag)) {
          return new HolderDynamicTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_dynamic_text is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREMPTYDYNAMIC: {
        if ("layout/holder_empty_dynamic_0".equals(tag)) {
          return new HolderEmptyDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_empty_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREMPTYREPLY: {
        if ("layout/holder_empty_reply_0".equals(tag)) {
          return new HolderEmptyReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_empty_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREMPTYSCHOOL: {
        if ("layout/holder_empty_school_0".equals(tag)) {
          return new HolderEmptySchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_empty_school is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREXPLAINQUESTION: {
        if ("layout/holder_explain_question_0".equals(tag)) {
          return new HolderExplainQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_explain_question is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFINDCOLUMN: {
        if ("layout/holder_find_column_0".equals(tag)) {
          return new HolderFindColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_find_column is invalid. Received: " + tag);
      }
      // holder_g_home_image_dynamic is number 150, the last case here. Its text and video siblings
      // are the first two cases of internalGetViewDataBinding3. The single letter "g" becomes "G",
      // giving HolderGHomeImageDynamicBindingImpl.
      case  LAYOUT_HOLDERGHOMEIMAGEDYNAMIC: {
        if ("layout/holder_g_home_image_dynamic_0".equals(tag)) {
          return new HolderGHomeImageDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_g_home_image_dynamic is invalid. Received: " + tag);
      }
    }
    // This is reached only for numbers with no case in 101 to 150. The null then passes up through
    // getDataBinder.
    return null;
  }

  /**
   * Serves internal numbers 151 to 200, all of them holder layouts. A wrong tag throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // holder_g_home_text_dynamic is number 151, the first case of this block: (151 - 1) / 50 =
      // 3.
      case  LAYOUT_HOLDERGHOMETEXTDYNAMIC: {
        if ("layout/holder_g_home_text_dynamic_0".equals(tag)) {
          return new HolderGHomeTextDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_g_home_text_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGHOMEVIDEODYNAMIC: {
        if ("layout/holder_g_home_video_dynamic_0".equals(tag)) {
          return new HolderGHomeVideoDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_g_home_video_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGMINEIMAGEDYNAMIC: {
        if ("layout/holder_g_mine_image_dynamic_0".equals(tag)) {
          return new HolderGMineImageDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_g_mine_image_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGMINETEXTDYNAMIC: {
        if ("layout/holder_g_mine_text_dynamic_0".equals(tag)) {
          return new HolderGMineTextDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_g_mine_text_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGMINEVIDEODYNAMIC: {
        if ("layout/holder_g_mine_video_dynamic_0".equals(tag)) {
          return new HolderGMineVideoDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_g_mine_video_dynamic is invalid. Received: " + tag);
      }
      // holder_gaokao_counter comes after the three holder_g_mine layouts in the numbering, at
      // 156. Its place follows the registration order in the static block, and case order inside a
      // switch does not affect matching.
      case  LAYOUT_HOLDERGAOKAOCOUNTER: {
        if ("layout/holder_gaokao_counter_0".equals(tag)) {
          return new HolderGaokaoCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_gaokao_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGRADEITEM: {
        if ("layout/holder_grade_item_0".equals(tag)) {
          return new HolderGradeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_grade_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOMEIMAGEDYNAMIC: {
        if ("layout/holder_home_image_dynamic_0".equals(tag)) {
          return new HolderHomeImageDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_image_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOMETEXTDYNAMIC: {
        if ("layout/holder_home_text_dynamic_0".equals(tag)) {
          return new HolderHomeTextDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_text_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOMEVIDEODYNAMIC: {
        if ("layout/holder_home_video_dynamic_0".equals(tag)) {
          return new HolderHomeVideoDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_video_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERIMAGEPREVIEWTHUMB: {
        if ("layout/holder_image_preview_thumb_0".equals(tag)) {
          return new HolderImagePreviewThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_image_preview_thumb is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERIMAGERECTITEM: {
        if ("layout/holder_image_rect_item_0".equals(tag)) {
          return new HolderImageRectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_image_rect_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERIMAGETHUMB: {
        if ("layout/holder_image_thumb_0".equals(tag)) {
          return new HolderImageThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_image_thumb is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERLESSONCLASSIFY: {
        if ("layout/holder_lesson_classify_0".equals(tag)) {
          return new HolderLessonClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_lesson_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERLESSONEMPTYITEM: {
        if ("layout/holder_lesson_empty_item_0".equals(tag)) {
          return new HolderLessonEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_lesson_empty_item is invalid. Received: " + tag);
      }
      // holder_lesson_h_item and holder_lesson_v_item are separate layouts with separate tags. The
      // single letters "h" and "v" become "HItem" and "VItem" in the class names.
      case  LAYOUT_HOLDERLESSONHITEM: {
        if ("layout/holder_lesson_h_item_0".equals(tag)) {
          return new HolderLessonHItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_lesson_h_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERLESSONVITEM: {
        if ("layout/holder_lesson_v_item_0".equals(tag)) {
          return new HolderLessonVItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_lesson_v_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMATERIALQUESTION: {
        if ("layout/holder_material_question_0".equals(tag)) {
          return new HolderMaterialQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_material_question is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMSGATME: {
        if ("layout/holder_msg_at_me_0".equals(tag)) {
          return new HolderMsgAtMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_msg_at_me is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMSGCOMMENT: {
        if ("layout/holder_msg_comment_0".equals(tag)) {
          return new HolderMsgCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_msg_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMSGLIKE: {
        if ("layout/holder_msg_like_0".equals(tag)) {
          return new HolderMsgLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_msg_like is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERNEWSITEM: {
        if ("layout/holder_news_item_0".equals(tag)) {
          return new HolderNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERNEWSTAG: {
        if ("layout/holder_news_tag_0".equals(tag)) {
          return new HolderNewsTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_news_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERNOANSWER: {
        if ("layout/holder_no_answer_0".equals(tag)) {
          return new HolderNoAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_no_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPHOTODETAIL: {
        if ("layout/holder_photo_detail_0".equals(tag)) {
          return new HolderPhotoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_photo_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPLAYSPEED: {
        if ("layout/holder_play_speed_0".equals(tag)) {
          return new HolderPlaySpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_play_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERQUESTIONANSWER: {
        if ("layout/holder_question_answer_0".equals(tag)) {
          return new HolderQuestionAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_question_answer is invalid. Received: " + tag);
      }
      // The layout name itself ends in "layout", so the tag contains the word twice. Only an exact
      // match of the whole string counts, and the leading "layout/" has no special treatment.
      case  LAYOUT_HOLDERQUESTIONEMPTYLAYOUT: {
        if ("layout/holder_question_empty_layout_0".equals(tag)) {
          return new HolderQuestionEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_question_empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERQUESTIONTOPIC: {
        if ("layout/holder_question_topic_0".equals(tag)) {
          return new HolderQuestionTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_question_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERREPLYCOUNT: {
        if ("layout/holder_reply_count_0".equals(tag)) {
          return new HolderReplyCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_reply_count is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSCHOOLCONDITION: {
        if ("layout/holder_school_condition_0".equals(tag)) {
          return new HolderSchoolConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSCHOOLIMAGEDETAIL: {
        if ("layout/holder_school_image_detail_0".equals(tag)) {
          return new HolderSchoolImageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_image_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSCHOOLITEM: {
        if ("layout/holder_school_item_0".equals(tag)) {
          return new HolderSchoolItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSCHOOLLISTTAG: {
        if ("layout/holder_school_list_tag_0".equals(tag)) {
          return new HolderSchoolListTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_list_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSCHOOLPHOTOITEM: {
        if ("layout/holder_school_photo_item_0".equals(tag)) {
          return new HolderSchoolPhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_photo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSCHOOLQUESTION: {
        if ("layout/holder_school_question_0".equals(tag)) {
          return new HolderSchoolQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_question is invalid. Received: " + tag);
      }
      // The equals comparison is exact, not a prefix test. "layout/holder_school_search_0" and
      // "layout/holder_school_search_empty_0" each match only their own case.
      case  LAYOUT_HOLDERSCHOOLSEARCH: {
        if ("layout/holder_school_search_0".equals(tag)) {
          return new HolderSchoolSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_search is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSCHOOLSEARCHEMPTY: {
        if ("layout/holder_school_search_empty_0".equals(tag)) {
          return new HolderSchoolSearchEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_search_empty is invalid. Received: " + tag);
      }
      // Here "vlog" is a single word in the layout name, so the class name is
      // HolderSchoolVlogBindingImpl with a lowercase "log". The "v_log" layouts elsewhere get
      // "VLog" instead.
      case  LAYOUT_HOLDERSCHOOLVLOG: {
        if ("layout/holder_school_vlog_0".equals(tag)) {
          return new HolderSchoolVlogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_vlog is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSCHOOLVLOGITEM: {
        if ("layout/holder_school_vlog_item_0".equals(tag)) {
          return new HolderSchoolVlogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_school_vlog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSEARCHITEM: {
        if ("layout/holder_search_item_0".equals(tag)) {
          return new HolderSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSEARCHMORE: {
        if ("layout/holder_search_more_0".equals(tag)) {
          return new HolderSearchMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_search_more is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSEARCHTHINK: {
        if ("layout/holder_search_think_0".equals(tag)) {
          return new HolderSearchThinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_search_think is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSHAREITEM: {
        if ("layout/holder_share_item_0".equals(tag)) {
          return new HolderShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_share_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSTUDYPLANITEM: {
        if ("layout/holder_study_plan_item_0".equals(tag)) {
          return new HolderStudyPlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_study_plan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSTUDYSTATUS: {
        if ("layout/holder_study_status_0".equals(tag)) {
          return new HolderStudyStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_study_status is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSUBJECTPAGE: {
        if ("layout/holder_subject_page_0".equals(tag)) {
          return new HolderSubjectPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_subject_page is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSUBJECTTOPIC: {
        if ("layout/holder_subject_topic_0".equals(tag)) {
          return new HolderSubjectTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_subject_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSYSTEMIMAGE: {
        if ("layout/holder_system_image_0".equals(tag)) {
          return new HolderSystemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_system_image is invalid. Received: " + tag);
      }
      // holder_system_video is number 200, the last case of this block. Number 201 goes to
      // internalGetViewDataBinding4.
      case  LAYOUT_HOLDERSYSTEMVIDEO: {
        if ("layout/holder_system_video_0".equals(tag)) {
          return new HolderSystemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_system_video is invalid. Received: " + tag);
      }
    }
    // This is reached only for numbers with no case in 151 to 200. The null then passes up through
    // getDataBinder.
    return null;
  }

  /**
   * Serves internal numbers 201 to 216, sixteen cases, the only block with fewer than 50. New
   * layouts numbered up to 250 can be added here without changing getDataBinder.
   */
  public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // holder_topic_classify is number 201: (201 - 1) / 50 = 4.
      case  LAYOUT_HOLDERTOPICCLASSIFY: {
        if ("layout/holder_topic_classify_0".equals(tag)) {
          return new HolderTopicClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_topic_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERTOPICTAG: {
        if ("layout/holder_topic_tag_0".equals(tag)) {
          return new HolderTopicTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_topic_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUSERFOCUS: {
        if ("layout/holder_user_focus_0".equals(tag)) {
          return new HolderUserFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_user_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUSERIMAGEDYNAMIC: {
        if ("layout/holder_user_image_dynamic_0".equals(tag)) {
          return new HolderUserImageDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_user_image_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUSERLIKEIMAGE: {
        if ("layout/holder_user_like_image_0".equals(tag)) {
          return new HolderUserLikeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_user_like_image is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUSERLIKETEXT: {
        if ("layout/holder_user_like_text_0".equals(tag)) {
          return new HolderUserLikeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_user_like_text is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUSERLIKEVIDEO: {
        if ("layout/holder_user_like_video_0".equals(tag)) {
          return new HolderUserLikeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_user_like_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUSERTEXTDYNAMIC: {
        if ("layout/holder_user_text_dynamic_0".equals(tag)) {
          return new HolderUserTextDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_user_text_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUSERVIDEODYNAMIC: {
        if ("layout/holder_user_video_dynamic_0".equals(tag)) {
          return new HolderUserVideoDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_user_video_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERVIDEOFEEDBACK: {
        if ("layout/holder_video_feedback_0".equals(tag)) {
          return new HolderVideoFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_video_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERVIDEOSELECTOR: {
        if ("layout/holder_video_selector_0".equals(tag)) {
          return new HolderVideoSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_video_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERVIDEOTHUMB: {
        if ("layout/holder_video_thumb_0".equals(tag)) {
          return new HolderVideoThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_video_thumb is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERWORKCLASSIFY: {
        if ("layout/holder_work_classify_0".equals(tag)) {
          return new HolderWorkClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_work_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERWORKTAG: {
        if ("layout/holder_work_tag_0".equals(tag)) {
          return new HolderWorkTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_work_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERYEARITEM: {
        if ("layout/holder_year_item_0".equals(tag)) {
          return new HolderYearItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_year_item is invalid. Received: " + tag);
      }
      // view_code_input is number 216, the last layout and the only one whose name starts with
      // "view_". Its tag must be "layout/view_code_input_0".
      case  LAYOUT_VIEWCODEINPUT: {
        if ("layout/view_code_input_0".equals(tag)) {
          return new ViewCodeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_code_input is invalid. Received: " + tag);
      }
    }
    // This is reached for any number without a case in 201 to 216. A number from 217 to 250 added
    // to the table but not to this switch would end here, and binding would return null.
    return null;
  }

  /**
   * Binds one root view. It turns layoutId into an internal number, insists that the view has a
   * tag, and hands off to the dispatch method for that number's block. Trace: activity_main's
   * resource id gives 25; the tag is present; (25 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, which returns ActivityMainBindingImpl when the tag is
   * "layout/activity_main_0". The result is null for layouts this table does not know, and an
   * exception is thrown for known layouts with a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id missing from the table, for example a layout from
    // another package. In that case the method skips to the final return null without reading the
    // view's tag at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because valid internal numbers start at 1, the test > 0 both accepts every known layout and
    // rejects the missing-key value 0.
    if(localizedLayoutId > 0) {
      // getTag returns the view's plain tag object. The dispatch methods compare it with strings
      // through equals, so only a String with the exact expected text passes.
      final Object tag = view.getTag();
      // A null tag on a known layout is treated as an error, not as "not one of these layouts".
      // The RuntimeException stops binding, unlike the unknown-layout case, which returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers in blocks of 50: 1 to 50 give 0, 51 to 100 give 1, 101
      // to 150 give 2, 151 to 200 give 3, and 201 to 216 give 4. Subtracting 1 first keeps 50 in
      // block 0. Without it, 50 / 50 = 1 would send activity_splash to
      // internalGetViewDataBinding1, which has no case for it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4 is the last case. An internal number of 251 or more gives 5, matches no case
          // here, and falls through to the final return null.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for unknown layouts, and for known ones only when the block index is outside
    // 0 to 4.
    return null;
  }

  /**
   * Multi-view variant of getDataBinder. It returns null for a null or empty array. For a known
   * layout it reads only the first view's tag and throws if that tag is null, but it then returns
   * null even when the tag is present: none of these layouts is bound through this path. For an
   * unknown layout it returns null without looking at the views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null check comes first in the condition, so the length test never runs on a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table and the same missing-key value 0 as the single-view getDataBinder.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read, and the remaining elements are ignored. A null first element makes
      // this call throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both paths end here: an unknown layout, and a known layout whose first view has a tag. No
    // binding object is built.
    return null;
  }

  /**
   * Maps a tag string to an R.layout resource id, or to 0 when the tag is null or not listed.
   * Example: "layout/activity_main_0" returns activity_main's resource id. Passing that id to
   * getDataBinder maps it to internal number 25 and binds it, so the two methods form a round
   * trip.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returning before sKeys is touched means a null tag never triggers initialization of
      // InnerLayoutIdLookup.
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup. Java initializes a nested class lazily, so
    // its 216 puts run on the first non-null call to this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first. Any tag not in the map, such as one with a different suffix, gives the same 0 as a
    // null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Only id 0 is listed, and it gives "_all".
   * SparseArray.get returns null for any other id, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of adds that follow. Each call builds four new mapper
    // objects; nothing is kept between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list is in the order the mappers are added here. This class itself answers only for
    // com.dorlelor.ddup layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper and the two after it are separate classes that share this class's simple name in
    // other packages. Each add passes a fully qualified name, which tells them apart without
    // imports.
    result.add(new com.dorlelor.baseapp.DataBinderMapperImpl());
    result.add(new com.dorlelor.corelib.DataBinderMapperImpl());
    result.add(new com.dorlelor.voice.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single variable-id-to-name pair. As a nested class, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the one put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is paired with "_all". No other variable names are listed, so every other id has no
      // name here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout resource ids, the reverse of the path getDataBinder follows. It
   * must list the same 216 layouts as INTERNAL_LAYOUT_ID_LOOKUP, and its keys must equal the
   * strings the switch cases compare against. A layout added to one table but not the other would
   * make getLayoutId return 0, or make getDataBinder return null, for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity is 216, one for each put below. The keys are full tag strings, so
     * lookups hash the whole string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(216);

    static {
      // The values are resource ids, not the internal numbers 1 to 216. This lets getLayoutId's
      // result be passed directly as getDataBinder's layoutId. Example: this key gives
      // activity_account_setting's resource id, which INTERNAL_LAYOUT_ID_LOOKUP maps to 1.
      sKeys.put("layout/activity_account_setting_0", com.dorlelor.ddup.R.layout.activity_account_setting);
      sKeys.put("layout/activity_bind_phone_0", com.dorlelor.ddup.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_camera_0", com.dorlelor.ddup.R.layout.activity_camera);
      sKeys.put("layout/activity_change_icon_0", com.dorlelor.ddup.R.layout.activity_change_icon);
      sKeys.put("layout/activity_choose_topic_0", com.dorlelor.ddup.R.layout.activity_choose_topic);
      sKeys.put("layout/activity_common_search_0", com.dorlelor.ddup.R.layout.activity_common_search);
      sKeys.put("layout/activity_device_user_info_0", com.dorlelor.ddup.R.layout.activity_device_user_info);
      sKeys.put("layout/activity_director_detail_0", com.dorlelor.ddup.R.layout.activity_director_detail);
      sKeys.put("layout/activity_dynamic_detail_0", com.dorlelor.ddup.R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_dynamic_home_0", com.dorlelor.ddup.R.layout.activity_dynamic_home);
      sKeys.put("layout/activity_edit_name_0", com.dorlelor.ddup.R.layout.activity_edit_name);
      sKeys.put("layout/activity_edit_sign_0", com.dorlelor.ddup.R.layout.activity_edit_sign);
      sKeys.put("layout/activity_focus_fans_0", com.dorlelor.ddup.R.layout.activity_focus_fans);
      sKeys.put("layout/activity_idea_feedback_0", com.dorlelor.ddup.R.layout.activity_idea_feedback);
      sKeys.put("layout/activity_issue_dynamic_0", com.dorlelor.ddup.R.layout.activity_issue_dynamic);
      sKeys.put("layout/activity_issue_question_0", com.dorlelor.ddup.R.layout.activity_issue_question);
      sKeys.put("layout/activity_issue_work_0", com.dorlelor.ddup.R.layout.activity_issue_work);
      sKeys.put("layout/activity_launcher_main_0", com.dorlelor.ddup.R.layout.activity_launcher_main);
      sKeys.put("layout/activity_lesson_0", com.dorlelor.ddup.R.layout.activity_lesson);
      sKeys.put("layout/activity_lesson_classify_0", com.dorlelor.ddup.R.layout.activity_lesson_classify);
      sKeys.put("layout/activity_lesson_detail_0", com.dorlelor.ddup.R.layout.activity_lesson_detail);
      sKeys.put("layout/activity_lesson_exercise_0", com.dorlelor.ddup.R.layout.activity_lesson_exercise);
      sKeys.put("layout/activity_lesson_list_0", com.dorlelor.ddup.R.layout.activity_lesson_list);
      sKeys.put("layout/activity_login_0", com.dorlelor.ddup.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.dorlelor.ddup.R.layout.activity_main);
      sKeys.put("layout/activity_message_center_0", com.dorlelor.ddup.R.layout.activity_message_center);
      sKeys.put("layout/activity_mine_home_0", com.dorlelor.ddup.R.layout.activity_mine_home);
      sKeys.put("layout/activity_msg_at_me_0", com.dorlelor.ddup.R.layout.activity_msg_at_me);
      sKeys.put("layout/activity_msg_comment_0", com.dorlelor.ddup.R.layout.activity_msg_comment);
      sKeys.put("layout/activity_msg_like_0", com.dorlelor.ddup.R.layout.activity_msg_like);
      sKeys.put("layout/activity_news_0", com.dorlelor.ddup.R.layout.activity_news);
      sKeys.put("layout/activity_news_collect_0", com.dorlelor.ddup.R.layout.activity_news_collect);
      sKeys.put("layout/activity_news_web_0", com.dorlelor.ddup.R.layout.activity_news_web);
      sKeys.put("layout/activity_paper_parse_0", com.dorlelor.ddup.R.layout.activity_paper_parse);
      sKeys.put("layout/activity_parent_know_0", com.dorlelor.ddup.R.layout.activity_parent_know);
      sKeys.put("layout/activity_photo_album_0", com.dorlelor.ddup.R.layout.activity_photo_album);
      sKeys.put("layout/activity_privacy_security_0", com.dorlelor.ddup.R.layout.activity_privacy_security);
      sKeys.put("layout/activity_question_list_0", com.dorlelor.ddup.R.layout.activity_question_list);
      sKeys.put("layout/activity_question_topic_detail_0", com.dorlelor.ddup.R.layout.activity_question_topic_detail);
      sKeys.put("layout/activity_school_album_detail_0", com.dorlelor.ddup.R.layout.activity_school_album_detail);
      sKeys.put("layout/activity_school_detail_0", com.dorlelor.ddup.R.layout.activity_school_detail);
      sKeys.put("layout/activity_school_list_0", com.dorlelor.ddup.R.layout.activity_school_list);
      sKeys.put("layout/activity_school_photo_list_0", com.dorlelor.ddup.R.layout.activity_school_photo_list);
      sKeys.put("layout/activity_school_publicity_image_0", com.dorlelor.ddup.R.layout.activity_school_publicity_image);
      sKeys.put("layout/activity_school_search_0", com.dorlelor.ddup.R.layout.activity_school_search);
      sKeys.put("layout/activity_school_trailer_player_0", com.dorlelor.ddup.R.layout.activity_school_trailer_player);
      sKeys.put("layout/activity_school_v_log_detail_0", com.dorlelor.ddup.R.layout.activity_school_v_log_detail);
      sKeys.put("layout/activity_school_v_log_list_0", com.dorlelor.ddup.R.layout.activity_school_v_log_list);
      sKeys.put("layout/activity_search_0", com.dorlelor.ddup.R.layout.activity_search);
      // This key and the one below it straddle the boundary between the first and second dispatch
      // blocks. The internal numbers are 50 and 51, though this map never sees those numbers.
      sKeys.put("layout/activity_splash_0", com.dorlelor.ddup.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_loading_0", com.dorlelor.ddup.R.layout.activity_splash_loading);
      sKeys.put("layout/activity_study_center_0", com.dorlelor.ddup.R.layout.activity_study_center);
      sKeys.put("layout/activity_teacher_detail_0", com.dorlelor.ddup.R.layout.activity_teacher_detail);
      sKeys.put("layout/activity_test_report_0", com.dorlelor.ddup.R.layout.activity_test_report);
      sKeys.put("layout/activity_topic_detail_0", com.dorlelor.ddup.R.layout.activity_topic_detail);
      sKeys.put("layout/activity_user_cancel_0", com.dorlelor.ddup.R.layout.activity_user_cancel);
      sKeys.put("layout/activity_user_dynamic_0", com.dorlelor.ddup.R.layout.activity_user_dynamic);
      sKeys.put("layout/activity_user_home_0", com.dorlelor.ddup.R.layout.activity_user_home);
      sKeys.put("layout/activity_user_like_0", com.dorlelor.ddup.R.layout.activity_user_like);
      sKeys.put("layout/activity_user_work_0", com.dorlelor.ddup.R.layout.activity_user_work);
      sKeys.put("layout/activity_video_play_0", com.dorlelor.ddup.R.layout.activity_video_play);
      sKeys.put("layout/activity_video_report_0", com.dorlelor.ddup.R.layout.activity_video_report);
      sKeys.put("layout/activity_web_0", com.dorlelor.ddup.R.layout.activity_web);
      sKeys.put("layout/dialog_accent_title_0", com.dorlelor.ddup.R.layout.dialog_accent_title);
      sKeys.put("layout/dialog_activity_event_0", com.dorlelor.ddup.R.layout.dialog_activity_event);
      sKeys.put("layout/dialog_add_media_0", com.dorlelor.ddup.R.layout.dialog_add_media);
      sKeys.put("layout/dialog_confirm_message_0", com.dorlelor.ddup.R.layout.dialog_confirm_message);
      sKeys.put("layout/dialog_dynamic_guide_0", com.dorlelor.ddup.R.layout.dialog_dynamic_guide);
      sKeys.put("layout/dialog_dynamic_more_0", com.dorlelor.ddup.R.layout.dialog_dynamic_more);
      sKeys.put("layout/dialog_exit_video_0", com.dorlelor.ddup.R.layout.dialog_exit_video);
      sKeys.put("layout/dialog_grade_select_drop_0", com.dorlelor.ddup.R.layout.dialog_grade_select_drop);
      sKeys.put("layout/dialog_media_album_select_0", com.dorlelor.ddup.R.layout.dialog_media_album_select);
      sKeys.put("layout/dialog_paper_parse_more_0", com.dorlelor.ddup.R.layout.dialog_paper_parse_more);
      sKeys.put("layout/dialog_question_feedback_0", com.dorlelor.ddup.R.layout.dialog_question_feedback);
      sKeys.put("layout/dialog_question_parse_0", com.dorlelor.ddup.R.layout.dialog_question_parse);
      sKeys.put("layout/dialog_request_permission_0", com.dorlelor.ddup.R.layout.dialog_request_permission);
      sKeys.put("layout/dialog_speed_select_drop_0", com.dorlelor.ddup.R.layout.dialog_speed_select_drop);
      sKeys.put("layout/dialog_study_status_drop_0", com.dorlelor.ddup.R.layout.dialog_study_status_drop);
      sKeys.put("layout/dialog_update_window_0", com.dorlelor.ddup.R.layout.dialog_update_window);
      sKeys.put("layout/dialog_wheel_select_0", com.dorlelor.ddup.R.layout.dialog_wheel_select);
      sKeys.put("layout/fragment_answer_card_0", com.dorlelor.ddup.R.layout.fragment_answer_card);
      sKeys.put("layout/fragment_blank_0", com.dorlelor.ddup.R.layout.fragment_blank);
      sKeys.put("layout/fragment_camera_0", com.dorlelor.ddup.R.layout.fragment_camera);
      sKeys.put("layout/fragment_comment_page_0", com.dorlelor.ddup.R.layout.fragment_comment_page);
      sKeys.put("layout/fragment_dynamic_comment_0", com.dorlelor.ddup.R.layout.fragment_dynamic_comment);
      sKeys.put("layout/fragment_dynamic_detail_0", com.dorlelor.ddup.R.layout.fragment_dynamic_detail);
      sKeys.put("layout/fragment_dynamic_tab_0", com.dorlelor.ddup.R.layout.fragment_dynamic_tab);
      sKeys.put("layout/fragment_fans_list_0", com.dorlelor.ddup.R.layout.fragment_fans_list);
      sKeys.put("layout/fragment_focus_list_0", com.dorlelor.ddup.R.layout.fragment_focus_list);
      // The key keeps the digit from the layout name before the "_0" suffix, matching the string
      // tested in the fragment_guide0 case exactly.
      sKeys.put("layout/fragment_guide0_0", com.dorlelor.ddup.R.layout.fragment_guide0);
      sKeys.put("layout/fragment_guide1_0", com.dorlelor.ddup.R.layout.fragment_guide1);
      sKeys.put("layout/fragment_guide2_0", com.dorlelor.ddup.R.layout.fragment_guide2);
      sKeys.put("layout/fragment_home_circle_0", com.dorlelor.ddup.R.layout.fragment_home_circle);
      sKeys.put("layout/fragment_home_dynamic_0", com.dorlelor.ddup.R.layout.fragment_home_dynamic);
      sKeys.put("layout/fragment_home_find_0", com.dorlelor.ddup.R.layout.fragment_home_find);
      sKeys.put("layout/fragment_home_lesson_0", com.dorlelor.ddup.R.layout.fragment_home_lesson);
      sKeys.put("layout/fragment_home_mine_0", com.dorlelor.ddup.R.layout.fragment_home_mine);
      sKeys.put("layout/fragment_home_recommend_0", com.dorlelor.ddup.R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_icon_album_0", com.dorlelor.ddup.R.layout.fragment_icon_album);
      sKeys.put("layout/fragment_icon_camera_0", com.dorlelor.ddup.R.layout.fragment_icon_camera);
      sKeys.put("layout/fragment_icon_crop_0", com.dorlelor.ddup.R.layout.fragment_icon_crop);
      sKeys.put("layout/fragment_image_list_preview_0", com.dorlelor.ddup.R.layout.fragment_image_list_preview);
      sKeys.put("layout/fragment_issue_comment_0", com.dorlelor.ddup.R.layout.fragment_issue_comment);
      sKeys.put("layout/fragment_issue_question_comment_0", com.dorlelor.ddup.R.layout.fragment_issue_question_comment);
      sKeys.put("layout/fragment_like_dynamic_list_0", com.dorlelor.ddup.R.layout.fragment_like_dynamic_list);
      sKeys.put("layout/fragment_login_code_0", com.dorlelor.ddup.R.layout.fragment_login_code);
      sKeys.put("layout/fragment_login_main_0", com.dorlelor.ddup.R.layout.fragment_login_main);
      sKeys.put("layout/fragment_media_list_0", com.dorlelor.ddup.R.layout.fragment_media_list);
      sKeys.put("layout/fragment_media_preview_0", com.dorlelor.ddup.R.layout.fragment_media_preview);
      sKeys.put("layout/fragment_photo_preview_0", com.dorlelor.ddup.R.layout.fragment_photo_preview);
      sKeys.put("layout/fragment_reply_page_0", com.dorlelor.ddup.R.layout.fragment_reply_page);
      sKeys.put("layout/fragment_search_history_0", com.dorlelor.ddup.R.layout.fragment_search_history);
      sKeys.put("layout/fragment_search_inputting_0", com.dorlelor.ddup.R.layout.fragment_search_inputting);
      sKeys.put("layout/fragment_search_list_0", com.dorlelor.ddup.R.layout.fragment_search_list);
      sKeys.put("layout/fragment_search_result_0", com.dorlelor.ddup.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_think_0", com.dorlelor.ddup.R.layout.fragment_search_think);
      sKeys.put("layout/fragment_study_plan_0", com.dorlelor.ddup.R.layout.fragment_study_plan);
      sKeys.put("layout/fragment_tag_news_list_0", com.dorlelor.ddup.R.layout.fragment_tag_news_list);
      sKeys.put("layout/fragment_third_bind_phone_0", com.dorlelor.ddup.R.layout.fragment_third_bind_phone);
      sKeys.put("layout/fragment_topic_classify_0", com.dorlelor.ddup.R.layout.fragment_topic_classify);
      sKeys.put("layout/fragment_topic_list_0", com.dorlelor.ddup.R.layout.fragment_topic_list);
      sKeys.put("layout/fragment_user_dynamic_list_0", com.dorlelor.ddup.R.layout.fragment_user_dynamic_list);
      sKeys.put("layout/fragment_user_work_list_0", com.dorlelor.ddup.R.layout.fragment_user_work_list);
      sKeys.put("layout/fragment_v_log_detail_0", com.dorlelor.ddup.R.layout.fragment_v_log_detail);
      sKeys.put("layout/fragment_verify_new_phone_0", com.dorlelor.ddup.R.layout.fragment_verify_new_phone);
      sKeys.put("layout/fragment_verify_phone_0", com.dorlelor.ddup.R.layout.fragment_verify_phone);
      // The key uses the same "feekback" spelling as the resource and the switch case. A corrected
      // spelling in only one place would break the round trip between getLayoutId and
      // getDataBinder.
      sKeys.put("layout/fragment_video_feekback_0", com.dorlelor.ddup.R.layout.fragment_video_feekback);
      sKeys.put("layout/fragment_video_issue_preview_0", com.dorlelor.ddup.R.layout.fragment_video_issue_preview);
      sKeys.put("layout/fragment_video_preview_dialog_0", com.dorlelor.ddup.R.layout.fragment_video_preview_dialog);
      sKeys.put("layout/fragment_video_share_0", com.dorlelor.ddup.R.layout.fragment_video_share);
      sKeys.put("layout/fragment_video_speed_0", com.dorlelor.ddup.R.layout.fragment_video_speed);
      sKeys.put("layout/holder_album_item_0", com.dorlelor.ddup.R.layout.holder_album_item);
      sKeys.put("layout/holder_answer_card_0", com.dorlelor.ddup.R.layout.holder_answer_card);
      sKeys.put("layout/holder_answer_card_question_0", com.dorlelor.ddup.R.layout.holder_answer_card_question);
      sKeys.put("layout/holder_at_user_selector_0", com.dorlelor.ddup.R.layout.holder_at_user_selector);
      sKeys.put("layout/holder_choice_item_0", com.dorlelor.ddup.R.layout.holder_choice_item);
      sKeys.put("layout/holder_choice_question_0", com.dorlelor.ddup.R.layout.holder_choice_question);
      sKeys.put("layout/holder_classify_cover_0", com.dorlelor.ddup.R.layout.holder_classify_cover);
      sKeys.put("layout/holder_detail_school_tag_0", com.dorlelor.ddup.R.layout.holder_detail_school_tag);
      sKeys.put("layout/holder_dynamic_comment_0", com.dorlelor.ddup.R.layout.holder_dynamic_comment);
      sKeys.put("layout/holder_dynamic_empty_item_0", com.dorlelor.ddup.R.layout.holder_dynamic_empty_item);
      sKeys.put("layout/holder_dynamic_image_0", com.dorlelor.ddup.R.layout.holder_dynamic_image);
      sKeys.put("layout/holder_dynamic_reply_0", com.dorlelor.ddup.R.layout.holder_dynamic_reply);
      sKeys.put("layout/holder_dynamic_text_0", com.dorlelor.ddup.R.layout.holder_dynamic_text);
      sKeys.put("layout/holder_empty_dynamic_0", com.dorlelor.ddup.R.layout.holder_empty_dynamic);
      sKeys.put("layout/holder_empty_reply_0", com.dorlelor.ddup.R.layout.holder_empty_reply);
      sKeys.put("layout/holder_empty_school_0", com.dorlelor.ddup.R.layout.holder_empty_school);
      sKeys.put("layout/holder_explain_question_0", com.dorlelor.ddup.R.layout.holder_explain_question);
      sKeys.put("layout/holder_find_column_0", com.dorlelor.ddup.R.layout.holder_find_column);
      sKeys.put("layout/holder_g_home_image_dynamic_0", com.dorlelor.ddup.R.layout.holder_g_home_image_dynamic);
      sKeys.put("layout/holder_g_home_text_dynamic_0", com.dorlelor.ddup.R.layout.holder_g_home_text_dynamic);
      sKeys.put("layout/holder_g_home_video_dynamic_0", com.dorlelor.ddup.R.layout.holder_g_home_video_dynamic);
      sKeys.put("layout/holder_g_mine_image_dynamic_0", com.dorlelor.ddup.R.layout.holder_g_mine_image_dynamic);
      sKeys.put("layout/holder_g_mine_text_dynamic_0", com.dorlelor.ddup.R.layout.holder_g_mine_text_dynamic);
      sKeys.put("layout/holder_g_mine_video_dynamic_0", com.dorlelor.ddup.R.layout.holder_g_mine_video_dynamic);
      sKeys.put("layout/holder_gaokao_counter_0", com.dorlelor.ddup.R.layout.holder_gaokao_counter);
      sKeys.put("layout/holder_grade_item_0", com.dorlelor.ddup.R.layout.holder_grade_item);
      sKeys.put("layout/holder_home_image_dynamic_0", com.dorlelor.ddup.R.layout.holder_home_image_dynamic);
      sKeys.put("layout/holder_home_text_dynamic_0", com.dorlelor.ddup.R.layout.holder_home_text_dynamic);
      sKeys.put("layout/holder_home_video_dynamic_0", com.dorlelor.ddup.R.layout.holder_home_video_dynamic);
      sKeys.put("layout/holder_image_preview_thumb_0", com.dorlelor.ddup.R.layout.holder_image_preview_thumb);
      sKeys.put("layout/holder_image_rect_item_0", com.dorlelor.ddup.R.layout.holder_image_rect_item);
      sKeys.put("layout/holder_image_thumb_0", com.dorlelor.ddup.R.layout.holder_image_thumb);
      sKeys.put("layout/holder_lesson_classify_0", com.dorlelor.ddup.R.layout.holder_lesson_classify);
      sKeys.put("layout/holder_lesson_empty_item_0", com.dorlelor.ddup.R.layout.holder_lesson_empty_item);
      sKeys.put("layout/holder_lesson_h_item_0", com.dorlelor.ddup.R.layout.holder_lesson_h_item);
      sKeys.put("layout/holder_lesson_v_item_0", com.dorlelor.ddup.R.layout.holder_lesson_v_item);
      sKeys.put("layout/holder_material_question_0", com.dorlelor.ddup.R.layout.holder_material_question);
      sKeys.put("layout/holder_msg_at_me_0", com.dorlelor.ddup.R.layout.holder_msg_at_me);
      sKeys.put("layout/holder_msg_comment_0", com.dorlelor.ddup.R.layout.holder_msg_comment);
      sKeys.put("layout/holder_msg_like_0", com.dorlelor.ddup.R.layout.holder_msg_like);
      sKeys.put("layout/holder_news_item_0", com.dorlelor.ddup.R.layout.holder_news_item);
      sKeys.put("layout/holder_news_tag_0", com.dorlelor.ddup.R.layout.holder_news_tag);
      sKeys.put("layout/holder_no_answer_0", com.dorlelor.ddup.R.layout.holder_no_answer);
      sKeys.put("layout/holder_photo_detail_0", com.dorlelor.ddup.R.layout.holder_photo_detail);
      sKeys.put("layout/holder_play_speed_0", com.dorlelor.ddup.R.layout.holder_play_speed);
      sKeys.put("layout/holder_question_answer_0", com.dorlelor.ddup.R.layout.holder_question_answer);
      // The key has "layout" both as the prefix and inside the layout name. HashMap matches the
      // whole string, so the repetition has no effect.
      sKeys.put("layout/holder_question_empty_layout_0", com.dorlelor.ddup.R.layout.holder_question_empty_layout);
      sKeys.put("layout/holder_question_topic_0", com.dorlelor.ddup.R.layout.holder_question_topic);
      sKeys.put("layout/holder_reply_count_0", com.dorlelor.ddup.R.layout.holder_reply_count);
      sKeys.put("layout/holder_school_condition_0", com.dorlelor.ddup.R.layout.holder_school_condition);
      sKeys.put("layout/holder_school_image_detail_0", com.dorlelor.ddup.R.layout.holder_school_image_detail);
      sKeys.put("layout/holder_school_item_0", com.dorlelor.ddup.R.layout.holder_school_item);
      sKeys.put("layout/holder_school_list_tag_0", com.dorlelor.ddup.R.layout.holder_school_list_tag);
      sKeys.put("layout/holder_school_photo_item_0", com.dorlelor.ddup.R.layout.holder_school_photo_item);
      sKeys.put("layout/holder_school_question_0", com.dorlelor.ddup.R.layout.holder_school_question);
      sKeys.put("layout/holder_school_search_0", com.dorlelor.ddup.R.layout.holder_school_search);
      sKeys.put("layout/holder_school_search_empty_0", com.dorlelor.ddup.R.layout.holder_school_search_empty);
      sKeys.put("layout/holder_school_vlog_0", com.dorlelor.ddup.R.layout.holder_school_vlog);
      sKeys.put("layout/holder_school_vlog_item_0", com.dorlelor.ddup.R.layout.holder_school_vlog_item);
      sKeys.put("layout/holder_search_item_0", com.dorlelor.ddup.R.layout.holder_search_item);
      sKeys.put("layout/holder_search_more_0", com.dorlelor.ddup.R.layout.holder_search_more);
      sKeys.put("layout/holder_search_think_0", com.dorlelor.ddup.R.layout.holder_search_think);
      sKeys.put("layout/holder_share_item_0", com.dorlelor.ddup.R.layout.holder_share_item);
      sKeys.put("layout/holder_study_plan_item_0", com.dorlelor.ddup.R.layout.holder_study_plan_item);
      sKeys.put("layout/holder_study_status_0", com.dorlelor.ddup.R.layout.holder_study_status);
      sKeys.put("layout/holder_subject_page_0", com.dorlelor.ddup.R.layout.holder_subject_page);
      sKeys.put("layout/holder_subject_topic_0", com.dorlelor.ddup.R.layout.holder_subject_topic);
      sKeys.put("layout/holder_system_image_0", com.dorlelor.ddup.R.layout.holder_system_image);
      sKeys.put("layout/holder_system_video_0", com.dorlelor.ddup.R.layout.holder_system_video);
      sKeys.put("layout/holder_topic_classify_0", com.dorlelor.ddup.R.layout.holder_topic_classify);
      sKeys.put("layout/holder_topic_tag_0", com.dorlelor.ddup.R.layout.holder_topic_tag);
      sKeys.put("layout/holder_user_focus_0", com.dorlelor.ddup.R.layout.holder_user_focus);
      sKeys.put("layout/holder_user_image_dynamic_0", com.dorlelor.ddup.R.layout.holder_user_image_dynamic);
      sKeys.put("layout/holder_user_like_image_0", com.dorlelor.ddup.R.layout.holder_user_like_image);
      sKeys.put("layout/holder_user_like_text_0", com.dorlelor.ddup.R.layout.holder_user_like_text);
      sKeys.put("layout/holder_user_like_video_0", com.dorlelor.ddup.R.layout.holder_user_like_video);
      sKeys.put("layout/holder_user_text_dynamic_0", com.dorlelor.ddup.R.layout.holder_user_text_dynamic);
      sKeys.put("layout/holder_user_video_dynamic_0", com.dorlelor.ddup.R.layout.holder_user_video_dynamic);
      sKeys.put("layout/holder_video_feedback_0", com.dorlelor.ddup.R.layout.holder_video_feedback);
      sKeys.put("layout/holder_video_selector_0", com.dorlelor.ddup.R.layout.holder_video_selector);
      sKeys.put("layout/holder_video_thumb_0", com.dorlelor.ddup.R.layout.holder_video_thumb);
      sKeys.put("layout/holder_work_classify_0", com.dorlelor.ddup.R.layout.holder_work_classify);
      sKeys.put("layout/holder_work_tag_0", com.dorlelor.ddup.R.layout.holder_work_tag);
      sKeys.put("layout/holder_year_item_0", com.dorlelor.ddup.R.layout.holder_year_item);
      // This is the 216th entry, the same count as INTERNAL_LAYOUT_ID_LOOKUP. Here view_code_input
      // maps to its resource id, and getDataBinder maps that id to internal number 216.
      sKeys.put("layout/view_code_input_0", com.dorlelor.ddup.R.layout.view_code_input);
    }
  }
}
