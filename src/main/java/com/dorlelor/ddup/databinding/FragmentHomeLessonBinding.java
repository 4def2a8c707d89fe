/*
 * Holds references to a layout's views; it has no bindable variables, no included layouts and no
 * expressions of its own. The views are three frame containers, several image views, linear-layout
 * rows, a refresh layout with its header, two RecyclerViews, a NestedScrollView, a plain View,
 * four TextViews and a banner widget. Every field is public final and @NonNull and is set once in
 * the constructor. Callers read the views directly from these fields rather than looking them up
 * by id.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

//region DataBinding-generated
public abstract class FragmentHomeLessonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSubjectChinese;
  @NonNull
  public final FrameLayout flSubjectEnglish;
  @NonNull
  public final FrameLayout flSubjectMath;
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final ImageView ivBannerBg;
  @NonNull
  public final ImageView ivStudyIcon;
  @NonNull
  public final LinearLayout llCourseRecommend;
  @NonNull
  public final LinearLayout llHotCourse;
  @NonNull
  public final LinearLayout llSearchBar;
  @NonNull
  public final LinearLayout llStudyBtn;
  @NonNull
  public final ClassicsHeader refreshHeader;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvCourseRecommend;
  @NonNull
  public final RecyclerView rvHotCourses;
  @NonNull
  public final NestedScrollView scrollView;
  /**
   * Typed only as View, so without a cast it offers View methods only, such as visibility and
   * layout params.
   */
  @NonNull
  public final View spaceStatusBar;
  @NonNull
  public final TextView tvGrade;
  @NonNull
  public final TextView tvMoreRecommend;
  @NonNull
  public final TextView tvSearchDefaultKey;
  @NonNull
  public final TextView tvStudyLabel;
  @NonNull
  public final XBanner xbBannerImage;

  /**
   * Arguments are matched by position, not by name. Same-typed neighbours, such as the three
   * FrameLayouts, the LinearLayout rows or the two RecyclerViews, would compile if swapped but
   * would point these fields at the wrong views.
   */
  public FragmentHomeLessonBinding(@NonNull Object _bindingComponent, @NonNull View _root,
       int _localFieldCount, @NonNull FrameLayout flSubjectChinese,
       @NonNull FrameLayout flSubjectEnglish, @NonNull FrameLayout flSubjectMath,
       @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBannerBg,
       @NonNull ImageView ivBannerOverlay, @NonNull ImageView ivStudyIcon,
       @NonNull LinearLayout llCourseRecommend, @NonNull LinearLayout llExtraOne,
       @NonNull LinearLayout llHotCourse, @NonNull LinearLayout llExtraTwo,
       @NonNull LinearLayout llSearchBar, @NonNull LinearLayout llStudyBtn,
       @NonNull LinearLayout llExtraThree, @NonNull ClassicsHeader refreshHeader,
       @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCourseRecommend,
       @NonNull RecyclerView rvHotCourses, @NonNull NestedScrollView scrollView,
       @NonNull View spaceStatusBar, @NonNull TextView tvGrade, @NonNull TextView tvMoreRecommend,
       @NonNull TextView tvSearchDefaultKey, @NonNull TextView tvStudyLabel,
       @NonNull XBanner xbBannerImage) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSubjectChinese = flSubjectChinese;
    this.flSubjectEnglish = flSubjectEnglish;
    this.flSubjectMath = flSubjectMath;
    this.ivBack = ivBack;
    this.ivBannerBg = ivBannerBg;
    this.ivStudyIcon = ivStudyIcon;
    this.llCourseRecommend = llCourseRecommend;
    this.llHotCourse = llHotCourse;
    this.llSearchBar = llSearchBar;
    this.llStudyBtn = llStudyBtn;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvCourseRecommend = rvCourseRecommend;
    this.rvHotCourses = rvHotCourses;
    this.scrollView = scrollView;
    this.spaceStatusBar = spaceStatusBar;
    this.tvGrade = tvGrade;
    this.tvMoreRecommend = tvMoreRecommend;
    this.tvSearchDefaultKey = tvSearchDefaultKey;
    this.tvStudyLabel = tvStudyLabel;
    this.xbBannerImage = xbBannerImage;
  }
}
//endregion DataBinding-generated
