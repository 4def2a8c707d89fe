/*
 * Shows one lesson's detail page, opened with a "lesson_id" extra that initView reads before
 * wiring every click handler and then calling requestData. requestData fetches the lesson detail
 * and its recommended lessons together and hands them to onDetailUpdated and
 * onRecommendDataUpdated on the main thread. The page also follows the study-plan map from
 * StudyPresenter, so the add-to-plan button and the recommendation grid refresh whenever the plan
 * changes. Playing the video or opening the exercise checks plan membership first and may offer to
 * add the lesson through addToLearnPlan, which returns a Single that posts a success dialog or a
 * toast.
 */
package com.dorlelor.ddup.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.dialog.PrimaryTitleDialog;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.ColorUtil;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.bean.LessonDetailResult;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.databinding.ActivityLessonDetailBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.LessonVItemHolder;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

@Router.Path(value = "/lessonDetail", args = "lesson_id")
public class LessonDetailActivity extends BaseActivity<ActivityLessonDetailBinding> {
  /**
   * Null until onDetailUpdated receives a lesson, so the video and share handlers check it before
   * use.
   */
  public Lesson lesson;
  public String lessonId;
  /**
   * Set from the detail result and read by the exercise button to choose between the report page
   * and the exam page.
   */
  public boolean isAnswered = false;
  /**
   * Backs the recommendation grid; it is cleared and refilled by onRecommendDataUpdated, and the
   * adapter counts and reads items from it directly.
   */
  public final List<Lesson> recommendLessonList = new Vector<>();

  /**
   * Passes the id under the same "lesson_id" key that initView reads and the router path declares.
   */
  public static void start(Activity activity, String lessonId) {
    Intent intent = new Intent(activity, LessonDetailActivity.class);
    intent.putExtra("lesson_id", lessonId);
    activity.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_lesson_detail;
  }

  @SuppressWarnings("ConstantConditions") @Override public void initView(ActivityLessonDetailBinding binding) {
    lessonId = optIntent()
        .map(i -> i.getStringExtra("lesson_id"))
        .get();

    getBinding().ivBack.setOnClickListener(v -> finish());
    getBinding().ivErrorBack.setOnClickListener(v -> finish());
    // Storage permissions are requested on every tap, and the share dialog opens only if both are
    // granted.
    getBinding().ivShare.setOnClickListener(v -> permissions()
        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(granted -> {if (granted) onShareClicked(v);}, Throwable::printStackTrace));
    getBinding().ivVideoBg.setOnClickListener(lessonVideo -> {
      if (lesson != null) {
        // Lessons already in the study plan play directly; others get a dialog that either plays
        // at once or adds the lesson to the plan first.
        if (StudyPresenter.getInstance().getStudyPlanMap().containsKey(lessonId)) {
          AManager.openLessonPlayPage(this, lesson);
        } else {
          PrimaryTitleDialog dialog = PrimaryTitleDialog.show(this, R.string.dialog_lesson_see_title);
          dialog.withLeftButton(R.string.exam_see_direct, d -> {
            MobclickAgent.onEvent(lessonVideo.getContext(), "lesson_detail_dialog_see_direct");
            AManager.openLessonPlayPage(this, lesson);
          });

          dialog.withRightButton(R.string.ok, d -> {
            MobclickAgent.onEvent(lessonVideo.getContext(), "lesson_detail_see_dialog_ok");
            // Playback starts only if the add request reports success; when not logged in,
            // addToLearnPlan returns an error and the stack trace is printed instead.
            addToLearnPlan(lessonId)
                .subscribe(response -> {
                  if (BaseResponse.isSuccess(response)) {
                    AManager.openLessonPlayPage(this, lesson);
                  }
                }, Throwable::printStackTrace);
          });
        }
      }
    });

    getBinding().rvCourseRecommend.setHasFixedSize(true);
    getBinding().rvCourseRecommend.setLayoutManager(new GridLayoutManager(this, 2));
    // At most four recommendations are shown, so with seven items in the list the two-column grid
    // shows two rows of two.
    getBinding().rvCourseRecommend.setAdapter(new DataHolder.Adapter<LessonVItemHolder>()
        .onCounting(() -> Math.min(4, recommendLessonList.size()))
        .onViewHolderCreating(((parent, viewType) -> {
          LessonVItemHolder holder = new LessonVItemHolder(parent);
          // Click streams are attached in the bind callback so each one captures the lesson at the
          // bound position; throttleFirst drops repeat taps within 500 ms.
          holder.onBound((h, position) -> {
            final Lesson lesson = recommendLessonList.get(position);
            holder.setData(lesson);
            RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext(v -> MobclickAgent.onEvent(this, "lesson_detail_rcmd_click"))
                .subscribe(v -> AManager.openLessonDetailPage(this, lesson, "lesson_detail_recommend"));
            // Add-to-plan on a recommended item is dropped unless the user is logged in, so
            // addToLearnPlan's not-logged-in error is not reached from here.
            RxView.clicks(holder.getBinding().tvAddToLearn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(v -> UserPresenter.getInstance().checkLoginStatus())
                .doOnNext(v -> MobclickAgent.onEvent(this, "lesson_detail_add_rcmd_plan"))
                .subscribe(v -> addToLearnPlan(lesson.getId())
                    .subscribe(new BaseSingleObserver<>()));
          });
          return holder;
        })));
    // Blend the title bar and its icons in over the first 100dp of scrolling
    getBinding().scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      float threshHold = SizeUtils.dp2px(100);
      // Fraction of the fade done, clamped to 1: with the 100dp threshold, a scroll of 50dp gives
      // 0.5 and anything past 100dp gives 1.
      float currentDistance = Math.min(threshHold, scrollY) / threshHold;
      @ColorInt int colorFrom = Color.parseColor("#FFFFFF");
      @ColorInt int colorTo = Color.parseColor("#666666");

      // Icon tint moves from white toward gray as the fraction grows.
      @ColorInt int currentColor = ColorUtil.getCurrentColor(currentDistance, colorFrom, colorTo);
      @ColorInt int bgColorFrom = Color.parseColor("#00FFFFFF");
      @ColorInt int bgColorTo = Color.parseColor("#FFFFFFFF");
      // The title bar background goes from fully transparent white at the top to opaque white once
      // the threshold is passed.
      @ColorInt int currentBgColor = ColorUtil.getCurrentColor(currentDistance, bgColorFrom, bgColorTo);
      getBinding().ivBack.setImageTintList(ColorStateList.valueOf(currentColor));
      getBinding().ivShare.setImageTintList(ColorStateList.valueOf(currentColor));
      getBinding().flTitleBar.setBackgroundColor(currentBgColor);
    });

    // Retry simply reruns the whole combined request.
    getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData());

    // The main add-to-plan button ignores taps while logged out and needs no result handling
    // beyond the default observer, because addToLearnPlan shows its own dialog or toast.
    RxView.clicks(getBinding().tvAddToLearn)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .filter(v -> UserPresenter.getInstance().checkLoginStatus())
        .doOnNext(v -> MobclickAgent.onEvent(this, "lesson_detail_add_plan"))
        .subscribe(v -> addToLearnPlan(lessonId)
            .subscribe(new BaseSingleObserver<>()));
    getBinding().tvGoExercise.setOnClickListener(v -> {
      MobclickAgent.onEvent(v.getContext(), "lesson_detail_exercise_click");
      // Uses the plan map held at tap time; a lesson in the plan goes to the report if already
      // answered, otherwise to the exam.
      if (StudyPresenter.getInstance().getStudyPlanMap().containsKey(lessonId)) {
        if (isAnswered) {
          AManager.openTestReport(this, lessonId);
        } else {
          AManager.openLessonExamPage(this, lessonId);
        }
      } else {
        PrimaryTitleDialog dialog = PrimaryTitleDialog.show(this, R.string.dialog_lesson_see_title);
        dialog.withLeftButton(R.string.lesson_exam_see_direct, d -> {
          MobclickAgent.onEvent(v.getContext(), "lesson_detail_dialog_exam_direct");
          // Opens the exam without adding the lesson to the plan.
          AManager.openLessonExamPage(this, lessonId);
        });
        dialog.withRightButton(R.string.ok, d -> {
          MobclickAgent.onEvent(v.getContext(), "lesson_detail_exam_dialog_ok");
          // The exam opens only after a successful add; a failed or rejected add leaves the user
          // on this page with the toast from addToLearnPlan.
          addToLearnPlan(lessonId)
              .subscribe(response -> {
                if (BaseResponse.isSuccess(response)) {
                  AManager.openLessonExamPage(this, lessonId);
                }
              }, Throwable::printStackTrace);
        });
      }
    });

    // Plan updates are delivered on the main thread until the activity is destroyed, and null maps
    // are filtered out because onStudyPlanUpdated reads the map directly.
    StudyPresenter.getInstance().getStudyPlanMapData().getObservable()
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .filter(Objects::nonNull)
        .subscribe(this::onStudyPlanUpdated, Throwable::printStackTrace);

    requestData();
  }

  /**
   * Disables and relabels the add button when this lesson's id is a key in the plan, then rebinds
   * the recommendation items.
   */
  public final void onStudyPlanUpdated(Map<String, StudyPlan> studyPlanMap) {
    boolean inPlan = studyPlanMap.containsKey(lessonId);
    getBinding().tvAddToLearn.setEnabled(!inPlan);
    getBinding().tvAddToLearn.setText(inPlan ? R.string.already_add : R.string.add_to_learn);

    //noinspection ConstantConditions
    getBinding().rvCourseRecommend.getAdapter().notifyDataSetChanged();
  }

  @SuppressWarnings({"ConstantConditions", "UnusedParameters"})
  public final void requestData() {
    // The status shown stays LOADING until the combined request succeeds, reports a failure code,
    // or errors.
    getBinding().setStatus(Status.LOADING);

    // zip emits once, only after both the detail call and the recommendation call succeed; if
    // either fails, the doOnError below switches the page to the network error state.
    Observable.zip(
        ModelManager.getNetLessonModel().getLessonDetail(lessonId).toObservable(),
        ModelManager.getNetLessonModel().getOtherLessons(lessonId).toObservable(),
        Tuple::new
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(e -> getBinding().setStatus(Status.NET_ERROR))
        .subscribe(tuple -> {
          // Only the detail response decides the state; the recommendation list is taken from the
          // second response as it is.
          if (BaseResponse.isSuccess(tuple._1)) {
            getBinding().setStatus(Status.NORMAL);
            onDetailUpdated(tuple._1.getResponse());
            onRecommendDataUpdated(tuple._2.getResponse());
            // Plan state is applied once the detail is shown, so the add button is correct before
            // any later update from the observable.
            onStudyPlanUpdated(StudyPresenter.getInstance().getStudyPlanMap());
          } else {
            // Code 2 shows the empty layout with the server message, and the back icon is tinted
            // dark so it stays visible there; any other failure code shows the error layout with
            // its retry button.
            if (tuple._1.getCode() == 2) {
              getBinding().ivBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#5d5d5d")));
              getBinding().setStatus(Status.EMPTY);
              getBinding().emptyLayout.tvEmptyTip.setText(tuple._1.getMessage());
            } else {
              getBinding().setStatus(Status.NET_ERROR);
              getBinding().errorLayout.tvNetworkError.setText(tuple._1.getMessage());
            }
          }
        }, e -> {
          e.printStackTrace();
        });

  }

  /**
   * An empty or null list clears the grid instead of keeping the previous recommendations.
   */
  public final void onRecommendDataUpdated(List<Lesson> list) {
    recommendLessonList.clear();
    if (CollectionUtil.isNotEmpty(list)) {
      recommendLessonList.addAll(list);
    }
    getBinding().rvCourseRecommend.getAdapter().notifyDataSetChanged();
  }

  public final void onDetailUpdated(LessonDetailResult lessonDetailResult) {
    // The description is hidden first and shown again only when a lesson with a non-empty intro is
    // present.
    getBinding().tvLessonDesc.setVisibility(View.GONE);
    if (lessonDetailResult != null) {
      Optional.ofNullable(lessonDetailResult.getLesson())
          .ifPresent(l -> {
            lesson = l;
            getBinding().tvLessonTitle.setText(l.getTitle());
            getBinding().tvLessonDesc.setText(l.getIntro());
            getBinding().tvLessonDesc.setVisibility(TextUtils.isEmpty(l.getIntro()) ? View.GONE : View.VISIBLE);

            // This paper visibility from the lesson's paper id is set before, and then replaced
            // by, the hasPaper check further down, which uses the result's paper object.
            int visibility = StringUtils.isNotEmpty(l.getPaperId()) ? View.VISIBLE : View.GONE;
            getBinding().llPaperLayout.setVisibility(visibility);
            getBinding().viewSplitPaper.setVisibility(visibility);
            getBinding().tvPaperLabel.setVisibility(visibility);
          });
      Optional.ofNullable(lessonDetailResult.getTeacherInfo())
          .ifPresent(t -> {
            getBinding().tvTeacherName.setText(t.getName());
            getBinding().tvTeacherDesc.setText(t.getIntro());

            Glide.with(this)
                .load(t.getHead())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(getBinding().ivTeacherIcon);

            // The teacher row's click handler captures this result's teacher, so a later load
            // replaces it.
            getBinding().clLessonTeacher.setOnClickListener(v -> {
              MobclickAgent.onEvent(v.getContext(),"lesson_detail_teacher_click");
              AManager.openTeacherDetailPage(this, t);
            });
          });
      Optional.ofNullable(lessonDetailResult.getTeacherLeader())
          .ifPresent(t -> {
            // The director row appears only when the result has a leader; nothing here hides it
            // again when a later result has none.
            getBinding().clLessonDirector.setVisibility(View.VISIBLE);

            getBinding().tvDirectorName.setText(t.getName());
            getBinding().tvDirectorDesc.setText(t.getIntro());
            Glide.with(this)
                .load(t.getImagePath())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(getBinding().ivDirectorIcon);

            getBinding().clLessonDirector.setOnClickListener(v -> {
              MobclickAgent.onEvent(v.getContext(),"lesson_detail_director_click");
              AManager.openDirectorPage(this, t);
            });
          });

      // These three views end up following whether the result carries a paper, whatever the
      // lesson's paper id was.
      boolean hasPaper = lessonDetailResult.getPaper() != null;
      getBinding().tvPaperLabel.setVisibility(hasPaper ? View.VISIBLE : View.GONE);
      getBinding().llPaperLayout.setVisibility(hasPaper ? View.VISIBLE : View.GONE);
      getBinding().viewSplitPaper.setVisibility(hasPaper ? View.VISIBLE : View.GONE);

      isAnswered = lessonDetailResult.isAnswered();
      if (isAnswered) {
        getBinding().tvGoExercise.setText(R.string.lesson_see_feedback);
      } else {
        // When not yet answered, a non-empty saved value under this lesson id in the "sp-paper"
        // preferences changes the label to continue; otherwise it shows the plain exercise label.
        if (!TextUtils.isEmpty(CoreKit.preference("sp-paper").get(lessonId, ""))) {
          getBinding().tvGoExercise.setText(R.string.lesson_exam_continue);
        } else {
          getBinding().tvGoExercise.setText(R.string.lesson_exercise);
        }
      }

      // The cover loads only when a lesson has been set, either by this result or by an earlier
      // one.
      if (lesson != null) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
            .load(lesson.getCover());
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(getBinding().ivVideoBg);
      }

    }
  }

  /**
   * Does nothing until a lesson has loaded; otherwise it opens the platform picker, and each pick
   * builds and sends one share.
   */
  public final void onShareClicked(View v) {
    if (this.lesson != null) {
      ShareBottomDialog shareBottomDialog = new ShareBottomDialog(this);
      final String shareUrl = AppConfig.Net.LESSON_SHARE_URL;

      shareBottomDialog.setSharePlatformListener(sharePlatform -> {
        Map<String, String> map = new HashMap<>();
        map.put("page", "detail");
        MobclickAgent.onEvent(this, "all_lesson_share", map);
        MobclickAgent.onEvent(this, "detail_lesson_share");

        // An empty intro falls back to a default description string.
        String content = StringUtils.isEmpty(lesson.getIntro()) ? getString(R.string.share_lesson_desc_default) : lesson.getIntro();
        // The link is the share URL template with the lesson id filled in, sent with the title,
        // description and the app logo as thumbnail.
        final ShareAction shareAction = new ShareAction(this)
            .setPlatform(sharePlatform)
            .withText(lesson.getTitle())
            .withMedia(new UMWeb(String.format(shareUrl, lesson.getId()), lesson.getTitle(), content, new UMImage(this, BitmapFactory.decodeResource(getResources(), R.drawable.app_logo))));

        UMShareListenerBuilder shareListenerBuilder = new UMShareListenerBuilder();
        shareListenerBuilder.onError((share_media, throwable) -> {
          throwable.printStackTrace();
          // For the two platform families checked here, a specific tip is shown and the handler
          // returns when the matching app package is not installed; every other error falls
          // through to the generic error toast.
          if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            AppUtils.AppInfo wxAppInfo = AppUtils.getAppInfo("com.tencent.mm");
            if (wxAppInfo == null) {
              ToastUtils.showToast(this, R.string.share_to_wx_tip);
              return;
            }
          } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
            AppUtils.AppInfo qqAppInfo = AppUtils.getAppInfo("com.tencent.mobileqq");
            if (qqAppInfo == null) {
              ToastUtils.showToast(this, R.string.share_to_qq_tip);
              return;
            }
          }
          ToastUtils.showToast(this, R.string.share_on_error);
        });
        shareListenerBuilder.onResult(share_media -> ToastUtils.showToast(this, R.string.share_on_success));
        shareAction
            .setCallback(shareListenerBuilder.build(this))
            .share();
      });
      shareBottomDialog.show();
    }
  }

  /**
   * Builds the request without starting it; the server call runs only when a caller subscribes. It
   * is bound to the activity's lifetime and handled on the main thread.
   */
  public final Single<BaseResponse<String>> addToLearnPlan(String lessonId) {
    if (UserPresenter.getInstance().checkLoginStatus()) {
      return ModelManager.getNetLessonModel().addUserPlan(lessonId)
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSuccess(response -> {
            // The success dialog or message toast runs before the caller's own success handler, so
            // callers only need to decide what to open next.
            if (BaseResponse.isSuccess(response)) {
              StatusDialog.showSuccess(this, R.string.lesson_add_to_learn_success);
            } else {
              ToastUtils.showToast(this, Optional.ofNullable(response)
                  .map(BaseResponse::getMessage)
                  .orElse(""));
            }
          })
          .doOnError(e -> ToastUtils.showToast(this, R.string.common_net_error));
    } else {
      // Logged-out callers get an immediate error instead of a request.
      return Single.error(new IllegalStateException("not login"));
    }
  }
}
