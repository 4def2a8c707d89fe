/*
 * Shows a vertical list of lessons loaded from the network. The source is picked once from the
 * launching intent: a type number, a category, or a lesson id. initView stores the matching
 * request in dataSupplier, sets up an inline adapter over lessonList, and calls requestData. The
 * error layout's refresh button calls requestData again. requestData moves the binding status
 * through loading, normal, empty and net error, and fills lessonList only on a non-empty success.
 * Each row can add its lesson to the learning plan through addToLearnPlan. The list redraws on
 * resume and whenever the study-plan map emits.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Category;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.databinding.ActivityLessonListBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.LessonHItemHolder;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LessonListActivity extends BaseActivity<ActivityLessonListBinding> {

    /**
     * Backs the adapter. Only requestData's non-empty success path replaces its contents, so an
     * empty or failed reload leaves the earlier items in place.
     */
    public final List<Lesson> lessonList = new ArrayList<>();

    /**
     * Set in initView before the first requestData. Because it is a supplier, each requestData
     * call, including a refresh, builds and subscribes a new request.
     */
    public Supplier<Single<BaseResponse<List<Lesson>>>> dataSupplier;

    /**
     * Each start overload puts exactly one extra. initView checks "type" first, then "category",
     * then "lesson_id".
     */
    public static void start(@NonNull Activity contextFrom, int type) {
        Intent intent = new Intent(contextFrom, LessonListActivity.class);
        intent.putExtra("type", type);
        contextFrom.startActivity(intent);
    }

    /**
     * The category travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void start(@NonNull Activity contextFrom, Category category) {
        Intent intent = new Intent(contextFrom, LessonListActivity.class);
        intent.putExtra("category", category);
        contextFrom.startActivity(intent);
    }

    public static void start(Activity contextFrom, String lessonId) {
        Intent intent = new Intent(contextFrom, LessonListActivity.class);
        intent.putExtra("lesson_id", lessonId);
        contextFrom.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson_list;
    }

    @Override
    public void initView(ActivityLessonListBinding binding) {
        optIntent().ifPresent(intent -> {
            if (intent.hasExtra("type")) {
                // hasExtra was already checked, so the stored value is used rather than the
                // default 1. A value of 1 shows the recommended title, and any other value shows
                // the second title.
                int type = intent.getIntExtra("type", 1);
                getBinding().tvTitle.setText(type == 1 ? R.string.recommended_lessons : R.string.reading_not_found);
                dataSupplier = () -> ModelManager.getNetLessonModel().getLessons(type).subscribeOn(Schedulers.io());
            } else if (intent.hasExtra("category")) {
                Category category = (Category) intent.getSerializableExtra("category");
                getBinding().tvTitle.setText(category.getCategoryName());
                dataSupplier = () -> ModelManager.getNetLessonModel().getLessons(category.getSubjectId(), category.getId()).subscribeOn(Schedulers.io());
            } else if (intent.hasExtra("lesson_id")) {
                String lessonId = intent.getStringExtra("lesson_id");
                getBinding().tvTitle.setText(R.string.reading_not_found);
                // No scheduler is set here because requestData applies
                // subscribeOn(Schedulers.io()) to whatever the supplier returns.
                dataSupplier = () -> ModelManager.getNetLessonModel().getOtherLessons(lessonId);
            } else {
                // Thrown when the intent carries none of the three extras.
                throw new IllegalStateException("unknown argument type");
            }
        });
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());

        getBinding().rvAllNews.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvAllNews.setAdapter(new RecyclerView.Adapter<LessonHItemHolder>() {
            @Override
            public @NonNull LessonHItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new LessonHItemHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull LessonHItemHolder holder, int position) {
                // position indexes lessonList directly, and getItemCount reports that list's size.
                Lesson lesson = lessonList.get(position);
                holder.setData(lesson);
                holder.itemView.setOnClickListener(v -> AManager.openLessonDetailPage(LessonListActivity.this, lesson, "lesson_list"));
                holder.getBinding().tvAddToLearn.setOnClickListener(v -> {
                });// makes the view clickable; clicks are handled below
                // throttleFirst passes the first click in each 500 ms window and drops the rest,
                // so a double tap sends one request. The filter drops clicks while
                // checkLoginStatus returns false.
                RxView.clicks(holder.getBinding().tvAddToLearn)
                      .throttleFirst(500, TimeUnit.MILLISECONDS)
                      .filter(unit -> UserPresenter.getInstance().checkLoginStatus())
                      .subscribe(
                              unit -> addToLearnPlan(lesson)
                                      .subscribe(
                                              resp -> {
                                                  if (BaseResponse.isSuccess(resp)) {
                                                      StatusDialog.showSuccess(LessonListActivity.this, R.string.status_save_success);
                                                  } else {
                                                      // A null response shows an empty toast instead of
                                                      // throwing.
                                                      ToastUtils.showToast(LessonListActivity.this, Optional.ofNullable(resp).map(BaseResponse::getMessage).orElse(""));
                                                  }
                                              },
                                              err -> {
                                                  err.printStackTrace();
                                                  ToastUtils.showToast(LessonListActivity.this, R.string.failed_to_add_to_learn_list);
                                              }
                                      )
                      );
            }

            @Override
            public int getItemCount() {
                return lessonList.size();
            }
        });

        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData());

        // bindUntilEvent ends this subscription at DESTROY. Each emission of the study-plan map
        // rebinds every row.
        StudyPresenter.getInstance().getStudyPlanMapData()
                      .getObservable()
                      .compose(bindUntilEvent(ActivityEvent.DESTROY))
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(map -> {
                          getBinding().rvAllNews.getAdapter().notifyDataSetChanged();
                      });

        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds all rows whenever the screen returns to the foreground.
        getBinding().rvAllNews.getAdapter().notifyDataSetChanged();
    }

    public final void requestData() {
        // LOADING is set before subscribing, so the loading state shows until one of the callbacks
        // replaces it.
        getBinding().setStatus(Status.LOADING);
        dataSupplier
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resp -> {
                            if (BaseResponse.isSuccess(resp)) {
                                // A successful response whose list is null or empty shows EMPTY
                                // and leaves lessonList unchanged.
                                if (CollectionUtil.isNotEmpty(resp.getResponse())) {
                                    getBinding().setStatus(Status.NORMAL);
                                    lessonList.clear();
                                    lessonList.addAll(resp.getResponse());
                                    getBinding().rvAllNews.getAdapter().notifyDataSetChanged();
                                } else {
                                    getBinding().setStatus(Status.EMPTY);
                                }
                            } else {
                                getBinding().setStatus(Status.NET_ERROR);
                                // Shows the response's message, with failed_to_load_data as the
                                // fallback text.
                                BaseResponse.toastMessage(this, resp, R.string.failed_to_load_data);
                            }
                        }, err -> {
                            // Thrown errors, such as network failures, also show NET_ERROR, which
                            // exposes the refresh button in the error layout.
                            getBinding().setStatus(Status.NET_ERROR);
                            ToastUtils.showToast(this, R.string.network_error_please_try_again_late);
                        }
                );
    }

    /**
     * The caller subscribes to this request. Results arrive on the main thread, and nothing is
     * emitted after the activity is destroyed.
     */
    public final Single<BaseResponse<String>> addToLearnPlan(Lesson lesson) {
        return ModelManager.getNetLessonModel()
                           .addUserPlan(lesson.getId())
                           .compose(bindUntilEvent(ActivityEvent.DESTROY))
                           .observeOn(AndroidSchedulers.mainThread());
    }
}
