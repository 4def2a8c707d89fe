/*
 * Shows the user's study plans for one subject as a list that ends in a footer row, with one of
 * two complementary views chosen by the plan type held in the activity-scoped StudyViewModel.
 * initView reads the subject argument, installs an inline adapter over the studyPlans list, and
 * starts tracking the current plan type. It then observes the subject's plan LiveData. Each
 * emission refilters the plans by that type, refills studyPlans and redraws the list. Row taps
 * open lesson, video, exam or report pages, and a long press offers deleting the plan on the
 * server.
 */
package com.dorlelor.ddup.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.dialog.PrimaryTitleDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.decor.SimpleAdapterDecorator;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.data.enums.StudyPlanType;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.databinding.FragmentStudyPlanBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.StudyPlanItemHolder;
import com.dorlelor.ddup.viewmodel.StudyViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanFragment extends BaseFragment<FragmentStudyPlanBinding> {
    private static final String SUBJECT_KEY = "subject";
    /**
     * Rows currently shown; it is rebuilt on every plan emission and read by the adapter by
     * position.
     */
    private final List<StudyPlan> studyPlans = new ArrayList<>();
    /**
     * Only the footer text reads this; the shown code never changes it, so the footer always shows
     * the all-data-loaded string.
     */
    private boolean isLoadAll = true;
    private SimpleAdapterDecorator<RecyclerView.ViewHolder, RecyclerView.Adapter<RecyclerView.ViewHolder>> adapter;
    private StudyViewModel viewModel;
    private Subject subject;
    /**
     * Read when rows are bound and when plans are filtered; it is kept in sync with the view model
     * by the subscription in initView.
     */
    private StudyPlanType planType;

    /**
     * The subject is stored in the arguments so it survives fragment recreation; initView reads it
     * back.
     */
    public static StudyPlanFragment newInstance(Subject subject) {
        StudyPlanFragment fragment = new StudyPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SUBJECT_KEY, subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return so the holders pick up the current planType and plan data.
        if (getBinding().rvStudyPlans.getAdapter() != null) {
            getBinding().rvStudyPlans.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initView(FragmentStudyPlanBinding binding) {
        // Scoped to the hosting activity, so the plan type and plan data are shared at activity
        // level, not per fragment.
        viewModel = new ViewModelProvider(getActivity()).get(StudyViewModel.class);
        // Without arguments or a stored subject, Subject.ALL is used.
        subject = optArguments().map(bundle -> (Subject) bundle.getSerializable(SUBJECT_KEY)).orElse(Subject.ALL);
        getBinding().rvStudyPlans.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvStudyPlans.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 0 is a plan row; any other type is the footer, whose text is chosen on
                // each bind.
                return viewType == 0 ? new StudyPlanItemHolder(parent) : new ItemViewHolder(parent, R.layout.layout_load_all_tip).onBound((holder, position) -> {
                    TextView tvLoadAll = holder.itemView.findViewById(R.id.tv_load_all);
                    tvLoadAll.setText(getString(isLoadAll ? R.string.all_data_load : R.string.load_more_tip));
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof StudyPlanItemHolder) {
                    // getItemViewType sends only positions below studyPlans.size() here, so this
                    // get stays in range.
                    final StudyPlan studyPlan = studyPlans.get(position);
                    StudyPlanItemHolder itemHolder = (StudyPlanItemHolder) holder;
                    itemHolder.setType(planType);
                    itemHolder.setData(studyPlan);
                    holder.itemView.setOnClickListener(v -> optActivity().ifPresent(activity -> AManager.openLessonDetailPage(activity, studyPlan, "study_plan_lesson")));
                    itemHolder.getBinding().ivVideoPlay.setOnClickListener(v -> optActivity().ifPresent(activity -> AManager.openLessonPlayPage(activity, studyPlan)));
                    // The exam-related views appear only when the plan has a paper id; the split
                    // line becomes INVISIBLE rather than GONE, so it keeps its space.
                    itemHolder.getBinding().ivStudyTest.setVisibility(StringUtils.isNotEmpty(studyPlan.getPaperId()) ? View.VISIBLE : View.GONE);
                    itemHolder.getBinding().tvPaperTitle.setVisibility(StringUtils.isNotEmpty(studyPlan.getPaperId()) ? View.VISIBLE : View.GONE);
                    itemHolder.getBinding().examClickView.setVisibility(StringUtils.isNotEmpty(studyPlan.getPaperId()) ? View.VISIBLE : View.GONE);
                    itemHolder.getBinding().tvPlanBtn.setVisibility(StringUtils.isNotEmpty(studyPlan.getPaperId()) ? View.VISIBLE : View.GONE);
                    itemHolder.getBinding().viewSplitLine.setVisibility(StringUtils.isNotEmpty(studyPlan.getPaperId()) ? View.VISIBLE : View.INVISIBLE);
                    itemHolder.getBinding().examClickView.setOnClickListener(v -> optActivity().ifPresent(activity -> {
                        // A plan with no answer id opens the exam; otherwise its report is opened
                        // by plan id.
                        if (TextUtils.isEmpty(studyPlan.getPaperAnswerId())) {
                            AManager.openLessonExamPage(activity, studyPlan);
                        } else {
                            // 查看测试结果页面
                            AManager.openTestReport(activity, studyPlan.getId());
                        }
                    }));
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire.
                    holder.itemView.setOnLongClickListener(v -> {
                        PrimaryTitleDialog dialog = PrimaryTitleDialog.show(v.getContext(), R.string.confirm_delete);
                        dialog.withRightButton(dialog1 -> {
                            MobclickAgent.onEvent(v.getContext(), "study_lesson_plan_delete");
                            StatusDialog statusDialog = StatusDialog.showLoading(v.getContext(), R.string.delete);
                            // The request is disposed on DETACH. The outcome is shown only in the
                            // status dialog; studyPlans is not changed here.
                            ModelManager.getNetLessonModel().removeUserPlan(studyPlan.getId())
                                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> {
                                        if (BaseResponse.isSuccess(response)) {
                                            statusDialog.succeed(R.string.delete_success);
                                        } else {
                                            statusDialog.fail(response.getMessage());
                                        }
                                    }, throwable -> statusDialog.fail(R.string.delete_fail));
                        });
                        dialog.withLeftButton(dialog1 -> {
                        });
                        return true;
                    });

                    // Progress is hidden on the learned view.
                    itemHolder.getBinding().tvStudyProgress.setVisibility(planType == StudyPlanType.HAVE_LEARN ? View.GONE : View.VISIBLE);
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // One footer row is always added, even with no plans: three plans give four items,
                // with the footer at position 3.
                return studyPlans.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                return position >= studyPlans.size() ? 1 : 0;
            }
        });
        getBinding().tvGoChooseLessonBtn.setOnClickListener(this::onGoChooseLessonClicked);
        // The current value is taken first so the first plan emission already filters by the right
        // type. The subscription then keeps planType updated until the view is destroyed.
        planType = viewModel.getCurrentPlanTypeData().getValue();
        viewModel.getCurrentPlanTypeData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(studyPlanType -> planType = studyPlanType);
        // Bound to the view lifecycle, so emissions stop when the view is destroyed.
        viewModel.getSubjectData(subject).observe(getViewLifecycleOwner(), plans -> {
            studyPlans.clear();
            // The two predicates are exact complements, so each plan falls in exactly one view.
            // For example, a finished plan with an answer id shows only under HAVE_LEARN, while a
            // finished plan without one shows only in the other view. The filter uses whatever
            // planType holds when the emission arrives.
            List<StudyPlan> viewList = planType == StudyPlanType.HAVE_LEARN ? CollectionUtil.filter(plans, studyPlan -> studyPlan.isFinish() && !TextUtils.isEmpty(studyPlan.getPaperAnswerId())) : CollectionUtil.filter(plans, studyPlan -> !studyPlan.isFinish() || TextUtils.isEmpty(studyPlan.getPaperAnswerId()));
            // On empty, studyPlans stays cleared; the tip and the choose-lesson button depend on
            // the type, and the button is hidden for HAVE_LEARN.
            if (CollectionUtil.isEmpty(viewList)) {
                getBinding().setStatus(Status.EMPTY);
                getBinding().tvEmptyTip.setText(planType == StudyPlanType.HAVE_LEARN ? R.string.have_learn_empty_tip : R.string.tip_no_plan);
                getBinding().tvGoChooseLessonBtn.setVisibility(planType == StudyPlanType.HAVE_LEARN ? View.GONE : View.VISIBLE);
            } else {
                getBinding().setStatus(Status.NORMAL);
                studyPlans.addAll(viewList);
            }
            // Runs in both branches so a cleared list redraws down to just the footer.
            getBinding().rvStudyPlans.getAdapter().notifyDataSetChanged();
        });
    }

    private void onGoChooseLessonClicked(View view) {
        // Opens the lesson center for this fragment's subject.
        optActivity().ifPresent(activity -> AManager.openLessonCenterPage(activity, subject));
    }

    public Subject getSubject() {
        return subject;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_plan;
    }
}
