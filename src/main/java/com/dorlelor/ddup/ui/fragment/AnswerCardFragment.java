/*
 * Shows an answer card as a full-screen dialog that lists a test paper's question groups, each
 * with a five-column grid of question numbers, all read from the activity-scoped
 * ExerciseViewModel. initView reads the two flags, wires the buttons, builds a group adapter whose
 * rows each build their own question adapter, then observes the paper; onTestPaperUpdated refills
 * classifies, which the group adapter counts and indexes. When the card is in answered mode, cells
 * show correctness from the view model's answer map; otherwise they show local progress. When
 * isAll is off, only groups and cells holding mistakes appear. Tapping a cell makes that question
 * current in the view model and closes the card, while submit sends the elapsed seconds and opens
 * the report on success.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.AccentTitleMessageDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseDialogFragment;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.QuestionClassify;
import com.dorlelor.ddup.data.bean.SubmitAnswerItem;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.databinding.FragmentAnswerCardBinding;
import com.dorlelor.ddup.viewmodel.ExerciseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：答题卡
 */
public class AnswerCardFragment extends BaseDialogFragment<FragmentAnswerCardBinding> {
    /**
     * Groups currently shown; the group adapter reads its count and rows from this same list, so
     * every change to it must be followed by notifyDataSetChanged.
     */
    private final List<QuestionClassify> classifies = new ArrayList<>();
    private ExerciseViewModel viewModel;
    private boolean isAnswered;
    private boolean isAll;
    private static final String ANSWERED_KEY = "answered";
    private static final String IS_ALL_KEY = "is_all";

    /**
     * Shows every group and question, because isAll is passed as true.
     */
    public static AnswerCardFragment newInstance(boolean isAnswered) {
        return newInstance(isAnswered, true);
    }

    public static AnswerCardFragment newInstance(boolean isAnswered, boolean isAll) {
        AnswerCardFragment fragment = new AnswerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ANSWERED_KEY, isAnswered);
        bundle.putBoolean(IS_ALL_KEY, isAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_card;
    }

    @Override
    public void initView(FragmentAnswerCardBinding vb) {
        // Missing arguments give false for both flags, so a fragment built without a factory shows
        // only mistakes, unlike the one-argument factory.
        isAnswered = optArguments().map(i -> i.getBoolean(ANSWERED_KEY, false)).orElse(false);
        isAll = optArguments().map(i -> i.getBoolean(IS_ALL_KEY, false)).orElse(false);

        getBinding().setIsAnswered(isAnswered);
        getBinding().ivAnswerIKnown.setOnClickListener(v -> getBinding().setIsFirst(false));

        getBinding().ivBack.setOnClickListener(v -> dismissAllowingStateLoss());

        getBinding().tvSubmit.setOnClickListener(v -> optActivity().ifPresent(i -> {
            // True when any group holds a question that can be answered but has not been; this
            // picks which message the confirm dialog shows before submitting.
            boolean hasUnAnswered = CollectionUtil.find(classifies, j -> CollectionUtil.find(j.getQuestionItems(), question -> Question.isSupportAnswer(question) && !Question.isAnswered(question)).isPresent()).isPresent(); // 是否含有未答题
            AccentTitleMessageDialog accentTitleMessageDialog = AccentTitleMessageDialog.show(i, hasUnAnswered ? R.string.answer_card_submit_title : R.string.answer_card_check_content, R.string.answer_card_hover_title);
            accentTitleMessageDialog.withCancel(R.string.common_cancel, null);
            accentTitleMessageDialog.withConfirm(R.string.answer_card_hover_confirm, dialog -> submit());
        }));

        // Taken from the activity's ViewModelProvider so the card shares the paper, answers, start
        // time and current question with the host screen.
        viewModel = new ViewModelProvider(getActivity()).get(ExerciseViewModel.class);

        getBinding().rvClassifyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemViewHolder.ItemViewAdapter classifyAdapter = new ItemViewHolder.ItemViewAdapter();
        classifyAdapter.onCounting(classifies::size);
        classifyAdapter.onViewHolderCreating((parent, viewType) -> {
            ItemViewHolder classifyHolder = new ItemViewHolder(parent, R.layout.layout_item_answer_card_classify);
            TextView tvClassifyName = classifyHolder.itemView.findViewById(R.id.tvClassifyTitle);
            RecyclerView rvQuestionList = classifyHolder.itemView.findViewById(R.id.rvQuestionList);
            rvQuestionList.setLayoutManager(new GridLayoutManager(parent.getContext(), 5));
            return classifyHolder.onBound((holder, position) -> {
                QuestionClassify classify = classifies.get(position);

                // The filtered list and a fresh inner adapter are rebuilt on every bind, so a
                // recycled group row never keeps the questions of the group it showed before.
                List<Question> questions = new ArrayList<>();
                if(CollectionUtil.isNotEmpty(classify.getQuestionItems())){
                    questions.addAll(CollectionUtil.filter(classify.getQuestionItems(), i -> isAll || isMistake(i)));
                }

                tvClassifyName.setText(classify.getName());
                ItemViewHolder.ItemViewAdapter questionAdapter = new ItemViewHolder.ItemViewAdapter();
                questionAdapter.onCounting(questions::size);
                questionAdapter.onViewHolderCreating((parent1, viewType1) -> {
                    ItemViewHolder itemViewHolder = new ItemViewHolder(parent1, R.layout.layout_item_answer_card_question_title);
                    TextView tvQuestionIndex = itemViewHolder.itemView.findViewById(R.id.tvQuestionIndex);
                    // Set once when the cell is created, which holds because isAnswered does not
                    // change after initView.
                    tvQuestionIndex.setBackgroundResource(isAnswered ? R.drawable.shape_answer_card_question_did : R.drawable.shape_answer_card_question_undo);
                    return itemViewHolder.onBound((holder1, position1) -> {
                        Question question = questions.get(position1);
                        SubmitAnswerItem submitAnswerItem = viewModel.getAnswerMap().get(question.getId());
                        TextView vQuestionCollect = holder1.itemView.findViewById(R.id.vQuestionCollect);

                        tvQuestionIndex.setText(String.valueOf(question.getItemOrder()));
                        // In answered mode, selected means the submitted answer was right, shown
                        // in white text; otherwise, selected means a local answer or choice
                        // exists, coloured through the selector.
                        if (isAnswered) {
                            tvQuestionIndex.setTextColor(getResources().getColor(android.R.color.white));
                            tvQuestionIndex.setSelected(submitAnswerItem != null && submitAnswerItem.getDoRight());
                        } else {
                            tvQuestionIndex.setTextColor(getResources().getColorStateList(R.color.selector_color_answer_card));
                            tvQuestionIndex.setSelected(question.getLocalAnswer() != null || question.getLocalChoice() != null);
                        }
                        // Questions that cannot be answered stay visible but disabled.
                        tvQuestionIndex.setEnabled(Question.isSupportAnswer(question));

                        // With isAll false, only mistakes stay visible, meaning answerable
                        // questions whose submitted item exists and is not right.
                        holder1.itemView.setVisibility(isAll || (Question.isSupportAnswer(question) && submitAnswerItem != null && !submitAnswerItem.getDoRight()) ? View.VISIBLE : View.GONE);
                        // In answered mode, the marker appears on answerable questions whose
                        // submitted item is missing or has no content.
                        vQuestionCollect.setVisibility(((submitAnswerItem == null || submitAnswerItem.getContent() == null) && Question.isSupportAnswer(question) && isAnswered) ? View.VISIBLE : View.GONE);
                        // The host screen reacts to the new current question; the card then closes
                        // without needing saved state.
                        holder1.itemView.setOnClickListener(view -> {
                            viewModel.getCurrentQuestionData().setValue(question);
                            dismissAllowingStateLoss();
                        });
                    });
                });
                rvQuestionList.setAdapter(questionAdapter);
            });
        });
        getBinding().rvClassifyList.setAdapter(classifyAdapter);

        viewModel.getTestPaperData().observe(getViewLifecycleOwner(), this::onTestPaperUpdated);
        onTestPaperUpdated(viewModel.getTestPaperData().getValue());
    }

    private void submit() {
        optActivity().ifPresent(i -> {
            StatusDialog dialog = StatusDialog.showLoading(i, R.string.test_paper_handing);
            // Elapsed time is rounded up to whole seconds from the view model's start time; for
            // example, 61,200 ms becomes ceil(61.2) = 62.
            viewModel.submit((long) Math.ceil((System.currentTimeMillis() - viewModel.getStartTime()) / 1000.0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // On success, the loading dialog closes, the host activity finishes and
                        // the test report opens for the view model's lesson. A failed response or
                        // a stream error instead leaves the dialog showing the failure message.
                        if (BaseResponse.isSuccess(response)) {
                            dialog.dismiss();
                            i.finish();
                            AManager.openTestReport(i,viewModel.getLessonId());
                        } else {
                            dialog.fail(R.string.test_paper_submit_failed);
                        }
                    }, error -> {
                        error.printStackTrace();
                        dialog.fail(R.string.test_paper_submit_failed);
                    });
        });
    }

    private void onTestPaperUpdated(TestPaper t) {
        // A null paper, or one with no groups, leaves the title and the current list untouched;
        // this also covers the direct call made before any data has arrived.
        if (t == null || !CollectionUtil.isNotEmpty(t.getTitleItems())) {
            return;
        }

        getBinding().tvPaperTitle.setText(t.getName());
        classifies.clear();
        // With isAll false, a group is kept only when at least one of its questions is a mistake.
        classifies.addAll(CollectionUtil.filter(t.getTitleItems(), i -> isAll || CollectionUtil.find(i.getQuestionItems(), j -> isMistake(j)).isPresent())); //显示全部大题，或仅显示含有错题的大题
        getBinding().rvClassifyList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds every row on resume, so cells reflect the answer map and local answers as they
        // stand now.
        getBinding().rvClassifyList.getAdapter().notifyDataSetChanged();
        checkAndShowAnswerGuide();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full-screen themed dialog anchored to the bottom, with the decor padding removed so
        // content reaches the edges, and using the count-panel animation.
        Dialog dialog = new Dialog(getContext(), R.style.dialog_full_screen);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_exercise_count_panel);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    private void checkAndShowAnswerGuide() {
        IPreferenceClient sp = CoreKit.preference("sp-xyk-app");
        if (sp.get("first_answer_card", true)) {
            getBinding().setIsFirst(true);
            getBinding().flAnswerCardGuide.setAlpha(0f);
            getBinding().flAnswerCardGuide.animate().alpha(1f).start();
            sp.set("first_answer_card", false);
        }
    }

    /**
     * A mistake is an answerable question whose submitted item exists and is not right;
     * unsubmitted questions never count as mistakes.
     */
    private boolean isMistake(Question question) {
        SubmitAnswerItem item = viewModel.getAnswerMap().get(question.getId());

        return Question.isSupportAnswer(question) && item != null && !item.getDoRight();
    }
}
