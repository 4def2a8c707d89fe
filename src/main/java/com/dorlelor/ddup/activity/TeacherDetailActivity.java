/*
 * Shows one teacher's profile and lessons. The teacher passed in the intent is drawn first. Then a
 * zipped pair of network calls replaces the profile and fills the shared lessons list that the
 * two-column grid reads from. The teacherInfo field must be set before requestData runs, because
 * both calls use its id. Scrolling and pulling the header only drive visual effects on the cover
 * and title bar; releasing the pull just ends the refresh. Subscriptions end at the activity's
 * DESTROY event, and results are handled on the main thread.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.ColorUtil;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.SimpleMultiPurposeListener;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.bean.TeacherInfo;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.databinding.ActivityTeacherDetailBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.LessonVItemHolder;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Optional;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class TeacherDetailActivity extends BaseActivity<ActivityTeacherDetailBinding> {
    /**
     * Comes from the launching intent and is never reassigned later; data fetched by requestData
     * only updates the views.
     */
    public TeacherInfo teacherInfo;
    /**
     * The backing list of the grid adapter, whose item count is read from its size; it must be
     * changed before notifyDataSetChanged is called.
     */
    public final List<Lesson> lessons = new Vector<>();

    /**
     * A null teacher starts nothing. The extra is read back with getSerializableExtra, so
     * TeacherInfo must be Serializable.
     */
    public static void start(Activity activity, TeacherInfo teacherInfo) {
        if (teacherInfo != null) {
            Intent intent = new Intent(activity, TeacherDetailActivity.class);
            intent.putExtra("teacher", teacherInfo);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    public void initView(ActivityTeacherDetailBinding binding) {
        //滑动时顶部状态栏高度
        getBinding().flTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        //计算顶部高度,占用空间由屏幕宽度决定
        int topSpaceHeight = (int) (ScreenUtils.getScreenWidth() * 0.75 - SizeUtils.dp2px(14));
        // For example, a 1080 px wide screen at density 3 gives 1080 * 0.75 - 42 = 768 px.
        getBinding().topSpace.getLayoutParams().height = topSpaceHeight;
        Optional<TeacherInfo> optional = optIntent().map(intent -> (TeacherInfo) intent.getSerializableExtra("teacher"));
        // Without a teacher there is no id to request with, so the screen closes at once.
        if (!optional.isPresent()) {
            finish();
            return;
        }
        this.teacherInfo = optional.get();
        //导航栏点击事件
        getBinding().ivBack.setOnClickListener(v -> finish());
        //热门课程列表
        getBinding().rvHotCourses.setHasFixedSize(true);
        getBinding().rvHotCourses.setLayoutManager(new GridLayoutManager(this, 2));
        DataHolder.Adapter<LessonVItemHolder> adapter = new DataHolder.Adapter<LessonVItemHolder>();
        adapter.onCounting(lessons::size);
        adapter.onViewHolderCreating((parent, vt) -> {
            LessonVItemHolder itemHolder = new LessonVItemHolder(parent);
            // The teacher's name and icon are hidden on every card, since they would only repeat
            // the page owner.
            itemHolder.getBinding().tvTeacherName.setVisibility(View.GONE);
            itemHolder.getBinding().ivTeacherIcon.setVisibility(View.GONE);
            itemHolder.onBound((boundHolder, pos) -> {
                Lesson lesson = lessons.get(pos);
                itemHolder.setData(lesson);
                // The subscription is made inside onBound, so a click opens the lesson that was
                // last bound to this holder. Taps within 500 ms of the first tap are dropped.
                RxView.clicks(itemHolder.itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .doOnNext(unit -> MobclickAgent.onEvent(this, "teacher_detail_lesson_click"))
                        .subscribe(unit -> AManager.openLessonDetailPage(this, lesson, "teacher_detail_lesson"));
                // Clicks are dropped while checkLoginStatus returns false, so the event is logged
                // and the request sent only for logged-in users.
                RxView.clicks(itemHolder.getBinding().tvAddToLearn)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .filter(unit -> UserPresenter.getInstance().checkLoginStatus())
                        .doOnNext(unit -> MobclickAgent.onEvent(this, "teacher_detail_add_plan"))
                        .subscribe(unit -> TeacherDetailActivity.this.addToLearnPlan(lesson.getId())
                                .subscribe(response -> {
                                    // Success shows a dialog on the item's context. Otherwise the
                                    // server message is shown, or an empty string if there is no
                                    // response.
                                    if (BaseResponse.isSuccess(response)) {
                                        StatusDialog.showSuccess(boundHolder.itemView.getContext(), R.string.add_success);
                                    } else {
                                        ToastUtils.showToast(this, Optional.ofNullable(response).map(BaseResponse::getMessage).orElse(""));
                                    }
                                }, e -> {
                                    e.printStackTrace();
                                    ToastUtils.showToast(this, R.string.net_error);
                                }));
            });
            return itemHolder;
        });
        getBinding().rvHotCourses.setAdapter(adapter);
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The cover grows by a quarter of the pull fraction, so a full pull (percent 1)
                // scales it to 1.25.
                getBinding().ivTeacherCover.setScaleY(1 + percent / 4);
                getBinding().ivTeacherCover.setScaleX(1 + percent / 4);
                // offset / 2 is integer division, so an offset of 101 moves the cover 50 px.
                getBinding().ivTeacherCover.setTranslationY(offset / 2);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                // Releasing the pull only ends the refresh animation and reloads nothing.
                getBinding().refreshLayout.finishRefresh();
            }
        });
        //滑动监听
        getBinding().scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //封面图跟随滑动
            getBinding().ivTeacherCover.setTranslationY(-scrollY);
            //滑动时顶部状态栏处理
            float maxValues = topSpaceHeight - SizeUtils.dp2px(44) - BarUtils.getStatusBarHeight();
            // Clamped to 0..1. With maxValues 500, scrollY 250 gives 0.5, and any scroll past 500
            // stays at 1.
            float percent = Math.min(maxValues, scrollY) / (maxValues);
            // The icon tint is chosen from the white/black pair by percent.
            int color1 = ColorUtil.getCurrentColor(percent, Color.parseColor("#FFFFFF"), Color.parseColor("#000000"));
            // The bar background uses the transparent-white to opaque-white pair, so the bar
            // starts see-through over the cover.
            int color2 = ColorUtil.getCurrentColor(percent, Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF"));
            getBinding().ivBack.setImageTintList(ColorStateList.valueOf(color1));
            getBinding().ivShare.setImageTintList(ColorStateList.valueOf(color1));
            getBinding().flTitleBar.setBackgroundColor(color2);
            // The small name and icon fade in together with the bar.
            getBinding().tvTeacherNameTop.setAlpha(percent);
            getBinding().ivTeacherIcon.setAlpha(percent);
        });
        // Retry button shown on network error; it reruns both requests.
        getBinding().netErrorLayout.tvRefreshBtn.setOnClickListener(v -> requestData());
        //学习计划状态更新
        StudyPresenter.getInstance()
                .getStudyPlanMapData()
                .getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> getBinding().rvHotCourses.getAdapter().notifyDataSetChanged(), Throwable::printStackTrace);
        //请求数据
        requestData();
        //更新教师界面
        onTeacherInfoUpdated(teacherInfo);
        //更新课程列表
        onLessonListUpdated(lessons);
    }

    public final void requestData() {
        getBinding().setStatus(Status.LOADING);
        // Both requests must emit before the tuple is built. An error in either one sets NET_ERROR
        // and skips both updates.
        Observable
                .zip(ModelManager
                                .getNetLessonModel()
                                .getTeacherDetail(teacherInfo.getId())
                                .toObservable(),
                        ModelManager
                                .getNetLessonModel()
                                .getTeacherAllLessons(teacherInfo.getId())
                                .toObservable(),
                        (r1, r2) -> new Tuple<>(r1.getResponse(), r2.getResponse()))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tp -> getBinding().setStatus(Status.NORMAL))
                .doOnError(t -> getBinding().setStatus(Status.NET_ERROR))
                .subscribe(
                        tp -> {
                            // _1 is the teacher detail and _2 the lesson list, in the zip order.
                            onTeacherInfoUpdated(tp._1);
                            onLessonListUpdated(tp._2);
                        },
                        Throwable::printStackTrace);

    }

    /**
     * The field list is always cleared first. A null or empty argument leaves it empty, which
     * hides the subject tag and shows a count of 0.
     */
    public final void onLessonListUpdated(List<Lesson> lessons) {
        this.lessons.clear();
        if (CollectionUtil.isNotEmpty(lessons)) {
            this.lessons.addAll(lessons);
        }
        getBinding().tvLessonCount.setText(String.valueOf(this.lessons.size()));
        getBinding().rvHotCourses.getAdapter().notifyDataSetChanged();
        if (this.lessons.isEmpty()) {
            getBinding().tvSubject.setVisibility(View.GONE);
        } else {
            getBinding().tvSubject.setVisibility(View.VISIBLE);
            // The subject tag follows the first lesson only. An unknown subject id leaves the tag
            // visible with its previous text and background.
            Subject subject = Subject.getSubject(this.lessons.get(0).getSubjectId());
            if (subject != null) {
                getBinding().tvSubject.setBackgroundResource(subject.tagId);
                getBinding().tvSubject.setText(subject.nameTextId);
            }
        }
    }

    public final void onTeacherInfoUpdated(TeacherInfo teacherInfo) {
        // The cover is center-cropped and the head photo circle-cropped, both cross-fading in.
        Glide.with(TeacherDetailActivity.this)
                .load(teacherInfo.getPhoto())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop())
                .into(getBinding().ivTeacherCover);
        Glide.with(TeacherDetailActivity.this)
                .load(teacherInfo.getHead())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop())
                .into(getBinding().ivTeacherIcon);
        getBinding().tvTeacherNameTop.setText(teacherInfo.getName());
        getBinding().tvTeacherName.setText(teacherInfo.getName());
        getBinding().tvTeacherDesc.setText(teacherInfo.getIntro());
        // With an integer count, 123456 becomes 123, then 12.3, shown as "12.3w". Counts below
        // 10000 are shown as they are.
        if (teacherInfo.getViewCount() >= 10000) {
            getBinding().tvStudyCount.setText(teacherInfo.getViewCount() / 1000 / 10.0 + "w");
        } else {
            getBinding().tvStudyCount.setText(String.valueOf(teacherInfo.getViewCount()));
        }
    }

    /**
     * Nothing is sent until the caller subscribes. The result arrives on the main thread and is
     * dropped once the activity is destroyed.
     */
    public final Single<BaseResponse<String>> addToLearnPlan(String lessonId) {
        return ModelManager
                .getNetLessonModel()
                .addUserPlan(lessonId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
