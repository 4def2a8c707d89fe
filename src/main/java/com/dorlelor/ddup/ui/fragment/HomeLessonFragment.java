/*
 * Builds a home lesson screen with a linear list of hot lessons, a two-column grid of recommended
 * lessons, an ad banner carousel, subject shortcuts and search and study entries. initView wires
 * every listener and adapter, then starts the first load. requestData zips three network calls
 * into one MainHomeData and delivers it on the main thread. onHomeDataUpdated copies that data
 * into the fragment-owned lists the adapters read, then toggles section visibility and header
 * colors. Pull-to-refresh repeats the same load, and scrolling blends the header tint while
 * banners are present.
 */
package com.dorlelor.ddup.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.ColorUtil;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.ViewUtils;
import com.dorlelor.baseapp.util.adapter.SimpleMultiPurposeListener;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.data.bean.HomeResponse;
import com.dorlelor.ddup.data.bean.HotSearch;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.databinding.FragmentHomeLessonBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.LessonHItemHolder;
import com.dorlelor.ddup.ui.holder.LessonVItemHolder;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.stx.xhb.androidx.entity.BaseBannerInfo;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeLessonFragment extends BaseFragment<FragmentHomeLessonBinding> {

    /**
     * Carries the combined result of the three home requests. The private constructor means only
     * this class creates instances, inside requestData. The two lesson lists are taken straight
     * from HomeResponse getters. defaultSearchKey is never null, because requestData falls back to
     * an empty string.
     */
    public static class MainHomeData {
        public List<Lesson> hotLessons;
        public List<Lesson> recommendLessons;
        public List<AdBanner> adBanners;
        public String defaultSearchKey;

        private MainHomeData() {}
    }

    /**
     * Backing lists for the two RecyclerViews. The adapters read size and items from these exact
     * instances, so onHomeDataUpdated replaces contents in place rather than reassigning them.
     * Every change is followed by notifyDataSetChanged on the main thread.
     */
    private final List<Lesson> hotLessonList = new ArrayList<>();
    private final List<Lesson> recommendLessonList = new ArrayList<>();

    /**
     * Positions here line up with the banner pages, since setBannerData maps this list in order.
     * The image loader and the click listener both index into it by page position.
     */
    private final List<AdBanner> bannerList = new ArrayList<>();

    /**
     * CenterCrop runs before the rounding, so the 8dp corners are cut on the cropped bitmap that
     * is actually shown, not on the source image.
     */
    public RequestOptions bannerOptions = new RequestOptions()
            .transform(
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(SizeUtils.dp2px(8), 0)
                    )
            );

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_lesson;
    }

    @Override
    public void initView(FragmentHomeLessonBinding binding) {
        //set view position
        ViewUtils.setHeight(getBinding().spaceStatusBar, BarUtils.getStatusBarHeight());
        // optActivity yields an Optional, so the click does nothing while the fragment has no
        // activity.
        getBinding().ivBack.setOnClickListener(v -> optActivity().ifPresent(ComponentActivity::onBackPressed));
        // throttleFirst lets only the first click in each 500 ms window through, so a quick double
        // tap opens the page once.
        RxView.clicks(getBinding().llSearchBar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            MobclickAgent.onEvent(getContext(), "main_lesson_search_click");
            optActivity().ifPresent(AManager::openSearchPage);
        });
        RxView.clicks(getBinding().llStudyBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            MobclickAgent.onEvent(getContext(), "main_lesson_study_click");
            optActivity().ifPresent(AManager::openStudyCenterPage);
        });
        //hot lessons
        getBinding().rvHotCourses.setHasFixedSize(true);
        getBinding().rvHotCourses.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView rvHotCourses = getBinding().rvHotCourses;
        // DataHolder.Adapter is configured through callbacks. onCounting asks hotLessonList for
        // its size each time a count is needed, so new contents appear after a notify without
        // recreating the adapter.
        DataHolder.Adapter adapter1 = new DataHolder.Adapter();
        adapter1.onCounting(hotLessonList::size);
        adapter1.onViewHolderCreating((parent, viewType) -> {
            LessonHItemHolder holder = new LessonHItemHolder(parent);
            // Runs on every bind of this holder. The lesson is read fresh for the bound position,
            // and both click streams capture that lesson for navigation and for the add-to-plan
            // request.
            holder.onBound((vh, position) -> {
                Lesson lesson = hotLessonList.get(position);
                holder.setData(hotLessonList.get(position));
                RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .doOnNext(o -> {
                            MobclickAgent.onEvent(getContext(), "main_lesson_hot_lesson_click");
                        })
                        .subscribe(o -> {
                            optActivity().ifPresent(activity -> AManager.openLessonDetailPage(activity, lesson, "main_lesson_hot"));
                        });
                RxView.clicks(holder.getBinding().tvAddToLearn).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .filter(v -> UserPresenter.getInstance().checkLoginStatus())
                        .doOnNext(o -> {
                            MobclickAgent.onEvent(getContext(), "main_lesson_add_hot_lesson");
                        })
                        .subscribe(o -> {
                            // On a successful response a success dialog is shown. On a non-success
                            // or null response the toast shows the server message, falling back to
                            // an empty string. A thrown error shows the generic lesson error text
                            // instead.
                            addToLearnPlan(lesson).subscribe(respond -> {
                                if (BaseResponse.isSuccess(respond)) {
                                    StatusDialog.showSuccess(vh.itemView.getContext(), R.string.add_to_study_plan_success);
                                } else {
                                    ToastUtils.showToast(getContext(), Optional.ofNullable(respond).map(BaseResponse::getMessage).orElse(""));
                                }
                            }, err -> {
                                err.printStackTrace();
                                ToastUtils.showToast(getContext(), R.string.lesson_something_error);
                            });
                        });
            });
            return holder;
        });
        rvHotCourses.setAdapter(adapter1);
        //recommend lessons
        getBinding().tvMoreRecommend.setOnClickListener(v -> {
            optActivity().ifPresent(activity -> {
                MobclickAgent.onEvent(activity, "main_lesson_rcmd_more_click");
                AManager.openLessonListPage(activity, 2);
            });
        });
        getBinding().rvCourseRecommend.setHasFixedSize(true);
        // Span count 2 lays recommended lessons out in two columns.
        getBinding().rvCourseRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        final RecyclerView rvRecommend = getBinding().rvCourseRecommend;
        DataHolder.Adapter adapter2 = new DataHolder.Adapter();
        adapter2.onCounting(recommendLessonList::size);
        // Same wiring as the hot list, but it reads recommendLessonList and uses its own event
        // names and detail-page source tag.
        adapter2.onViewHolderCreating((parent, viewType) -> {
            LessonVItemHolder holder = new LessonVItemHolder(parent);
            holder.onBound((vh, position) -> {
                Lesson lesson = recommendLessonList.get(position);
                holder.setData(recommendLessonList.get(position));
                RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .doOnNext(o -> {
                            MobclickAgent.onEvent(getContext(), "main_lesson_rcmd_lesson_click");
                        })
                        .subscribe(o -> {
                            optActivity().ifPresent(activity -> AManager.openLessonDetailPage(activity, lesson, "main_lesson_recommend"));
                        });
                RxView.clicks(holder.getBinding().tvAddToLearn).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .filter(v -> UserPresenter.getInstance().checkLoginStatus())
                        .doOnNext(o -> {
                            MobclickAgent.onEvent(getContext(), "main_lesson_add_rcmd_lesson");
                        })
                        .subscribe(o -> {
                            addToLearnPlan(lesson).subscribe(respond -> {
                                if (BaseResponse.isSuccess(respond)) {
                                    StatusDialog.showSuccess(vh.itemView.getContext(), R.string.add_to_study_plan_success);
                                } else {
                                    ToastUtils.showToast(getContext(), Optional.ofNullable(respond).map(BaseResponse::getMessage).orElse(""));
                                }
                            }, err -> {
                                err.printStackTrace();
                                ToastUtils.showToast(getContext(), R.string.lesson_something_error);
                            });
                        });
            });
            return holder;
        });
        rvRecommend.setAdapter(adapter2);
        //ad banners
        getBinding().xbBannerImage.loadImage((banner, model, view, position) -> {
            // Looks up iv_ad_image inside the page view. The isIndexValid guard means a position
            // outside bannerList loads no image, leaving that page's image view as it was.
            ViewOptional.find(view, R.id.iv_ad_image, ImageView.class).ifPresent(imageView -> {
                if (CollectionUtil.isIndexValid(bannerList, position)) {
                    AdBanner ad = bannerList.get(position);
                    Glide.with(imageView.getContext())
                            .load(ad.getImage())
                            .apply(bannerOptions)
                            .into(imageView);
                }
            });
        });
        getBinding().xbBannerImage.setOnItemClickListener((banner, model, view, position) -> {
            optActivity().ifPresent(activity -> {
                MobclickAgent.onEvent(activity, "main_lesson_banner_click");
                AdBanner ad = bannerList.get(position);
                // Banners with type 3 stop here, after the event is recorded, so tapping them
                // navigates nowhere.
                if (ad.getType() == 3) {
                    return;
                }
                // An empty URL leaves the tap with no navigation. Otherwise the parsed URI's
                // scheme decides the target: "local" goes through Router as an in-app route, and
                // any other scheme opens the web page.
                if (StringUtils.isNotEmpty(ad.getUrl())) {
                    Result.from(() -> Uri.parse(ad.getUrl()))
                            .forEach(uri -> {
                                if (Objects.equals("local", uri.getScheme())) {
                                    Router.getInstance().to(ad.getUrl()).start();
                                } else {
                                    AManager.openWebPage(activity, ad.getUrl());
                                }
                            });
                }
            });
        });
        getBinding().xbBannerImage.setPageChangeDuration(3000);
        //subject entries click
        getBinding().flSubjectChinese.setOnClickListener(v -> openSubjectPage(Subject.CHINESE));
        getBinding().flSubjectMath.setOnClickListener(v -> openSubjectPage(Subject.MATH));
        getBinding().flSubjectEnglish.setOnClickListener(v -> openSubjectPage(Subject.ENGLISH));
        //scroll view scrolling
        getBinding().scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The header effects run only when banners exist. The background image moves up with
            // the content. The text tint blends from white to black over the first 100dp of
            // scroll. For example, if dp2px(100) is 300 px, scrollY 150 gives progress 0.5, a
            // midway blend. Any scrollY of 300 or more clamps to 1, which gives black text and
            // turns status bar light mode on.
            if (CollectionUtil.isNotEmpty(bannerList)) {
                getBinding().ivBannerBg.setTranslationY(-scrollY);
                float scrollLimitHeight = SizeUtils.dp2px(100);
                float scrollProgress = Math.min(scrollLimitHeight, scrollY) / scrollLimitHeight;
                int currentTextColor = ColorUtil.getCurrentColor(scrollProgress, Color.parseColor("#FFFFFF"), Color.parseColor("#000000"));
                getBinding().tvGrade.setTextColor(currentTextColor);
                getBinding().ivBack.setImageTintList(ColorStateList.valueOf(currentTextColor));
                getBinding().tvStudyLabel.setTextColor(currentTextColor);
                getBinding().ivStudyIcon.setImageTintList(ColorStateList.valueOf(currentTextColor));
                BarUtils.setStatusBarLightMode(getActivity(), scrollProgress >= 1);
            }
        });
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // doFinally closes the refresh header whether the request succeeds or fails.
                requestData()
                        .doFinally(refreshLayout::finishRefresh)
                        .subscribe(HomeLessonFragment.this::onHomeDataUpdated, Throwable::printStackTrace);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Stretches the banner background vertically while pulling. For example, percent
                // 0.5 gives a scale of 1.5, and a resting header with percent 0 gives 1.
                getBinding().ivBannerBg.setScaleY(percent + 1);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Auto-play runs only while the refresh layout is idle. Any pull or refresh state
                // pauses the carousel.
                if (newState == RefreshState.None) {
                    getBinding().xbBannerImage.startAutoPlay();
                } else {
                    getBinding().xbBannerImage.stopAutoPlay();
                }
            }
        });
        // Each emission of the study plan data rebinds every item in both lists. observeOn(main)
        // is needed because adapter notifications touch views. The binding ends the subscription
        // at DESTROY.
        StudyPresenter.getInstance().getStudyPlanMapData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    getBinding().rvCourseRecommend.getAdapter().notifyDataSetChanged();
                    getBinding().rvHotCourses.getAdapter().notifyDataSetChanged();
                }, Throwable::printStackTrace);
        // First load, bound to DESTROY_VIEW so a late result is not applied after the view is
        // gone.
        requestData()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(this::onHomeDataUpdated, Throwable::printStackTrace);
    }

    @Override
    public void onResume() {
        super.onResume();
        optActivity().ifPresent(activity -> {
            // Resets the status bar to non-light mode on each resume. The scroll listener may
            // switch it to light mode again once progress reaches 1.
            BarUtils.setStatusBarLightMode(activity, false);
        });
    }

    private void openSubjectPage(Subject subject) {
        optActivity().ifPresent(activity -> {
            AManager.openLessonCenterPage(activity, subject);
        });
    }

    /**
     * Returns an unsubscribed Single; the caller subscribes and handles both outcomes. Binding to
     * DETACH drops the result once the fragment detaches, and observeOn(main) lets the callbacks
     * show dialogs and toasts.
     */
    private Single<BaseResponse<String>> addToLearnPlan(Lesson lesson) {
        return ModelManager.getNetLessonModel().addUserPlan(lesson.getId())
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onHomeDataUpdated(MainHomeData data) {
        // The orElse branch substitutes an empty list. An empty result hides the hot section but
        // leaves hotLessonList's previous contents in place; only a non-empty result replaces
        // them.
        Result.of(data.hotLessons).orElse(() -> Result.of(Collections.<Lesson>emptyList()))
                .forEach(lessons -> {
                    if (CollectionUtil.isNotEmpty(lessons)) {
                        getBinding().llHotCourse.setVisibility(View.VISIBLE);
                        hotLessonList.clear();
                        hotLessonList.addAll(lessons);
                        getBinding().rvHotCourses.getAdapter().notifyDataSetChanged();
                    } else {
                        getBinding().llHotCourse.setVisibility(View.GONE);
                    }
                });
        // Same handling as the hot lessons. Here the section is shown after the notify rather than
        // before it.
        Result.of(data.recommendLessons).orElse(() -> Result.of(Collections.<Lesson>emptyList()))
                .forEach(lessons -> {
                    if (CollectionUtil.isNotEmpty(lessons)) {
                        recommendLessonList.clear();
                        recommendLessonList.addAll(lessons);
                        getBinding().rvCourseRecommend.getAdapter().notifyDataSetChanged();
                        getBinding().llCourseRecommend.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().llCourseRecommend.setVisibility(View.GONE);
                    }
                });
        // Unlike the lesson lists, bannerList is always cleared first, so an empty or null banner
        // result removes the previous banners.
        bannerList.clear();
        if (CollectionUtil.isNotEmpty(data.adBanners)) {
            bannerList.addAll(data.adBanners);
        }
        // With no banners the carousel is emptied and hidden, and the header text, study icon and
        // refresh accent switch to black. These views have no banner image behind them in this
        // state.
        if (bannerList.isEmpty()) {
            getBinding().xbBannerImage.setBannerData(R.layout.layout_home_ad_item, Collections.emptyList());
            getBinding().xbBannerImage.setVisibility(View.GONE);
            int textColor = getResources().getColor(android.R.color.black);
            getBinding().tvGrade.setTextColor(textColor);
            getBinding().tvStudyLabel.setTextColor(textColor);
            getBinding().ivStudyIcon.setImageTintList(ColorStateList.valueOf(textColor));
            getBinding().refreshHeader.setAccentColor(textColor);
        } else {
            int textColor = getResources().getColor(android.R.color.white);
            getBinding().tvGrade.setTextColor(textColor);
            getBinding().tvStudyLabel.setTextColor(textColor);
            getBinding().ivStudyIcon.setImageTintList(ColorStateList.valueOf(textColor));
            getBinding().refreshHeader.setAccentColor(textColor);
            getBinding().xbBannerImage.setVisibility(View.VISIBLE);
            // Each AdBanner is adapted to BaseBannerInfo through a getImage method reference,
            // keeping one page per bannerList entry in the same order.
            getBinding().xbBannerImage.setBannerData(R.layout.layout_home_ad_item, CollectionUtil.map(bannerList, banner -> (BaseBannerInfo) banner::getImage));
        }
        getBinding().tvSearchDefaultKey.setText(data.defaultSearchKey);
    }

    private Single<MainHomeData> requestData() {
        // Zips three requests. Each non-success response is filtered out, and defaultIfEmpty then
        // supplies an empty HomeResponse or an empty list. A failed status on one call therefore
        // still lets the other two fill the screen, while a thrown error fails the whole zip. The
        // work subscribes on the io scheduler, delivers on the main thread, and singleOrError
        // turns the result into a Single.
        return Observable.zip(
                ModelManager.getNetLessonModel().getHomePageData()
                        .filter(BaseResponse::isSuccess)
                        .map(BaseResponse::getResponse)
                        .defaultIfEmpty(new HomeResponse())
                        .toObservable(),
                ModelManager.getNetLessonModel().getAdBanner()
                        .filter(BaseResponse::isSuccess)
                        .map(BaseResponse::getResponse)
                        .defaultIfEmpty(Collections.emptyList())
                        .toObservable(),
                ModelManager.getNetLessonModel().getHotSearch()
                        .filter(BaseResponse::isSuccess)
                        .map(BaseResponse::getResponse)
                        .defaultIfEmpty(Collections.emptyList())
                        .toObservable(),
                (response, adBanners, hotSearches) -> {
                    MainHomeData data = new MainHomeData();
                    data.adBanners = adBanners;
                    // Takes the word of the first hot search entry. A null or empty list yields an
                    // empty string.
                    data.defaultSearchKey = Optional.ofNullable(hotSearches)
                            .filter(CollectionUtil::isNotEmpty)
                            .map(list -> list.get(0))
                            .map(HotSearch::getWord)
                            .orElse("");
                    data.hotLessons = response.getHotLessonList();
                    data.recommendLessons = response.getRecommendLessonList();
                    return data;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .singleOrError();

    }
}
