/*
 * Replays a finished test paper for review as horizontal pages in a ViewPager2, built from the
 * report passed in the intent. The report's answers and paper are pushed into ExerciseViewModel.
 * The observer of the paper flattens its groups into paperPageList, keeping only answerable,
 * wrongly answered questions unless the "type" extra asks for all, and then jumps to the requested
 * order. The answer card fragment and the answer card page set the view model's current question,
 * and its observer moves the pager to that question's page. Study timing through StudyPresenter
 * runs between onStart and onStop.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PaperPage;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.QuestionClassify;
import com.dorlelor.ddup.data.bean.SubmitAnswerItem;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.databinding.ActivityPaperParseBinding;
import com.dorlelor.ddup.databinding.DialogPaperParseMoreBinding;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.ui.dialog.QuestionFeedbackDialog;
import com.dorlelor.ddup.ui.fragment.AnswerCardFragment;
import com.dorlelor.ddup.ui.holder.AnswerCardHolder;
import com.dorlelor.ddup.ui.holder.ChoiceQuestionHolder;
import com.dorlelor.ddup.ui.holder.ClassifyCoverHolder;
import com.dorlelor.ddup.ui.holder.ExplainQuestionHolder;
import com.dorlelor.ddup.viewmodel.ExerciseViewModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class PaperParseActivity extends BaseActivity<ActivityPaperParseBinding> {

    /**
     * Rebuilt in place by onTestPagerUpdated; the pager adapter reads it directly for count, types
     * and binding.
     */
    public final List<PaperPage> paperPageList = new ArrayList<>();
    public ExerciseViewModel viewModel;

    /**
     * The itemOrder of the question to open first. It defaults to 1 when the extra is absent.
     */
    public Integer questionOrder;
    public AnswerCardFragment answerCardFragment;
    /**
     * Read from the "type" extra that start writes; true keeps every question, false keeps only
     * wrong answers.
     */
    public Boolean isAll;

    public static void start(@NonNull Activity activity, PaperReportResponse report, boolean type, int order) {
        Intent intent = new Intent(activity, PaperParseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order", order);
        intent.putExtra("report", report);
        activity.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopStudy in onStop, so study time is counted only while this screen is
        // visible.
        StudyPresenter.getInstance().startStudy();
    }

    @Override
    public void onStop() {
        StudyPresenter.getInstance().stopStudy();
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_parse;
    }

    @Override
    public void initView(ActivityPaperParseBinding binding) {
        getBinding().ivBack.setOnClickListener((v) -> {
            finish();
        });

        isAll = optIntent().map(intent -> intent.getBooleanExtra("type", false)).orElse(false);
        questionOrder = optIntent().map(intent -> intent.getIntExtra("order", 1)).orElse(1);
        answerCardFragment = AnswerCardFragment.newInstance(true, isAll);

        // The screen cannot work without a report, so a missing extra throws instead of showing an
        // empty pager.
        PaperReportResponse report = optIntent().map(intent -> (PaperReportResponse) intent.getSerializableExtra("report")).orElseThrow(() -> new IllegalStateException("report is empty!!"));

        viewModel = new ViewModelProvider(this).get(ExerciseViewModel.class);
        getBinding().ivAnswerCard.setOnClickListener(v -> {
            // The button toggles the answer card: it hides the card when its dialog is showing and
            // shows it otherwise.
            if (answerCardFragment.getDialog() != null && answerCardFragment.getDialog().isShowing()) {
                answerCardFragment.dismissAllowingStateLoss();
            } else {
                answerCardFragment.show(getSupportFragmentManager(), "answer card");
            }
        });

        getBinding().ivMore.setOnClickListener(view -> {
            // Builds a bottom sheet by hand: a transparent, full-width, wrap-height window with no
            // padding, pinned to the bottom and cancelable by touching outside.
            Dialog dialog = new Dialog(view.getContext(), R.style.Dialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            DialogPaperParseMoreBinding binding1 = DialogPaperParseMoreBinding.inflate(LayoutInflater.from(this), null, false);

            dialog.setContentView(binding1.getRoot());

            binding1.tvCancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            binding1.tvQuestionFeedback.setOnClickListener(v -> {
                dialog.dismiss();
                showFeedbackDialog();
            });

            dialog.show();
        });

        getBinding().vpPaperPages.setOffscreenPageLimit(1);
        getBinding().vpPaperPages.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        getBinding().vpPaperPages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each page's getType picks its holder: 2 is a group cover, 11 a choice question,
                // 3 the answer card and 12 an explained question. Any other value gets the
                // unknown-question layout.
                if (viewType == 2) {
                    return new ClassifyCoverHolder(parent);
                } else if (viewType == 11) {
                    return new ChoiceQuestionHolder(parent, true, true);
                } else if (viewType == 3) {
                    return new AnswerCardHolder(parent);
                } else if (viewType == 12) {
                    return new ExplainQuestionHolder(parent, true, true);
                }

                return new ItemViewHolder(parent, R.layout.holder_question_unknown_item);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PaperPage paperPage = paperPageList.get(position);
                // Each bind attaches the latest answer for the question from the view model's map;
                // pages with no question skip this.
                if (paperPage.getQuestion() != null) {
                    paperPage.setAnswerItem(viewModel.getAnswerMap().get(paperPage.getQuestion().getId()));
                }

                if (holder instanceof ClassifyCoverHolder) {
                    ((ClassifyCoverHolder) holder).setData(paperPage);
                } else if (holder instanceof ChoiceQuestionHolder) {
                    ((ChoiceQuestionHolder) holder).setData(paperPage);
                } else if (holder instanceof ExplainQuestionHolder) {
                    ((ExplainQuestionHolder) holder).setData(paperPage);
                } else if (holder instanceof AnswerCardHolder) {
                    AnswerCardHolder answerCardHolder = (AnswerCardHolder) holder;
                    answerCardHolder.setData(paperPage.getPaper());
                    // Submit closes this review and opens the test report for the current paper's
                    // id.
                    answerCardHolder.getBinding().tvSubmit.setOnClickListener(v -> {
                            PaperParseActivity.this.finish();
                            AManager.openTestReport(PaperParseActivity.this, viewModel.getTestPaperData().getValue().getId());
                    });
                    ((AnswerCardHolder) holder).setQuestionClickListener(question -> {
                        viewModel.getCurrentQuestionData().setValue(question);
                    });
                }
            }

            @Override
            public int getItemCount() {
                return paperPageList.size();
            }

            @Override
            public int getItemViewType(int position) {
                return paperPageList.get(position).getType();
            }
        });
        // Both observers are registered before the data is set. The answers are set before the
        // paper because building pages from the paper reads getAnswerMap().
        viewModel.getTestPaperData().observe(this, this::onTestPagerUpdated);
        viewModel.getCurrentQuestionData().observe(this, this::onCurrentQuestionChanged);

        viewModel.setAnswer(report.getAnswer());
        viewModel.setTestPaper(report.getPaper());
    }

    public final void showFeedbackDialog() {
        new QuestionFeedbackDialog(this)
                .show();
    }

    /**
     * Compares the question by equals against each page; if several pages match, the pager ends on
     * the last of them.
     */
    public final void onCurrentQuestionChanged(Question question) {
        CollectionUtil.position(paperPageList, (paper) -> {
                    return Objects.equals(question, paper.getQuestion());
                })
                .forEach(p -> getBinding().vpPaperPages.setCurrentItem(p));

    }

    /**
     * Walks the groups and their questions in order, making at most one page per kept question. A
     * null paper or empty groups give an empty pager.
     */
    public final void onTestPagerUpdated(TestPaper paper) {
        List<PaperPage> list = new LinkedList<>();

        if (paper != null) {
            List<QuestionClassify> classifyList = paper.getTitleItems();
            if (CollectionUtil.isNotEmpty(classifyList)) {
                for (int i = 0; i < classifyList.size(); i++) {
                    List<Question> questions = classifyList.get(i).getQuestionItems();
                    if (CollectionUtil.isNotEmpty(questions)) {
                        for (int j = 0; j < questions.size(); j++) {
                            Question question = questions.get(j);
                            SubmitAnswerItem bean = viewModel.getAnswerMap().get(question.getId());

                            boolean isError = false;
                            // An unanswered question counts as wrong, the same as an answer marked
                            // not right.
                            if (bean == null || !bean.getDoRight()) {
                                isError = true;
                            }

                            // unless all questions are shown, only answerable questions answered wrongly are kept
                            if (!isAll && (!Question.isSupportAnswer(question) || !isError)) {
                                continue;
                            }

                            // Question type 1 becomes a single-choice page and type 5 a
                            // short-answer page; any other type gets a placeholder page.
                            if (question.getQuestionType() == 1) {
                                list.add(PaperPage.newSingleChoice(paper, question));
                            } else if (question.getQuestionType() == 5) {
                                list.add(PaperPage.newShortAnswerPage(paper, question));
                            } else {
                                list.add(PaperPage.newUnknownPage());
                            }
                        }
                    }
                }
            }
        }

        // The list is refilled rather than replaced because the field is final and the adapter
        // reads it directly.
        paperPageList.clear();
        paperPageList.addAll(list);
        getBinding().vpPaperPages.getAdapter().notifyDataSetChanged();

        // Jumps to the page whose itemOrder equals questionOrder. If that question was filtered
        // out, the pager stays on its first page.
        CollectionUtil.position(paperPageList, (page) -> page.getQuestion() != null && page.getQuestion().getItemOrder() == questionOrder)
                .forEach(p -> getBinding().vpPaperPages.setCurrentItem(p));
    }
}
