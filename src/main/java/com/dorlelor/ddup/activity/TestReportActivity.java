/*
 * Shows the result report for one submitted test paper, fetched by the id passed in the intent.
 * `initView` wires the title bar, the parse buttons and the bottom "more" sheet. It also builds a
 * list of question groups, each with its own five-column grid of question cells. Once the title
 * bar has been laid out, it loads the report over the network and fills the shared `classifies`,
 * `answerItemMap` and `paperReport` fields. The adapters read these fields when they bind, so they
 * show real content only after that load succeeds.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.NumberOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.QuestionClassify;
import com.dorlelor.ddup.data.bean.SubmitAnswerItem;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.databinding.ActivityTestReportBinding;
import com.dorlelor.ddup.databinding.DialogPaperParseMoreBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.dialog.QuestionFeedbackDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class TestReportActivity extends BaseActivity<ActivityTestReportBinding> {
    /**
     * Question groups of the loaded paper, backing the outer report list; it is empty until the
     * report arrives, so the list shows no rows before then.
     */
    public final List<QuestionClassify> classifies = new ArrayList<>();

    /**
     * Submitted answers keyed by question id, filled from the report answer and read by both the
     * score sum and the question cells.
     */
    public final Map<String, SubmitAnswerItem> answerItemMap = new HashMap<>();

    public String lessonId;

    /**
     * Stays null until a successful report response is stored, and is passed as is to every
     * parse-page call.
     */
    public PaperReportResponse paperReport;

    public final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);

    /**
     * Stores the given id under the "lesson_id" extra, the same key `initView` reads back.
     */
    public static void start(@NonNull Activity activity, @NonNull String answerId){
        Intent intent = new Intent(activity, TestReportActivity.class);
        intent.putExtra("lesson_id", answerId);
        activity.startActivity(intent);
    }

    @Override
    public void initView(ActivityTestReportBinding binding) {
        // Fails with IllegalStateException when no id can be read from the intent, so the activity
        // cannot run without one.
        lessonId = optIntent().map(intent -> intent.getStringExtra("lesson_id"))
                .orElseThrow(() -> new IllegalStateException("answer id is empty"));


        getBinding().ivBack.setOnClickListener(v -> finish());

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().flTitleBar.getLayoutParams();
        // Pushes the title bar below the status bar by its height.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        getBinding().flTitleBar.setLayoutParams(layoutParams);

        getBinding().flMistakeParse.setOnClickListener(v -> {
            MobclickAgent.onEvent(v.getContext(), "exam_report_see_mistake");
            // Opens the parse page at question 1 with false as the third argument, while the
            // full-parse button passes true.
            AManager.openPaperParsePage(TestReportActivity.this, paperReport, false, 1);
        });

        // software layer so the dashed line is drawn
        getBinding().viewDashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        getBinding().flSeeParse.setOnClickListener(v -> {
            MobclickAgent.onEvent(v.getContext(), "exam_report_see_parse");
            AManager.openPaperParsePage(TestReportActivity.this, paperReport, true, 1);
        });

        getBinding().ivMore.setOnClickListener(v -> {
            // Builds a full-width bottom sheet each time the "more" icon is tapped; a tap outside
            // or the cancel item closes it.
            Dialog dialog = new Dialog(v.getContext(), R.style.dialog_bottom);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.dialog_bottom_animation);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            DialogPaperParseMoreBinding binding1 = DialogPaperParseMoreBinding.inflate(LayoutInflater.from(this), null, false);

            dialog.setContentView(binding1.getRoot());

            binding1.tvCancel.setOnClickListener(v1 -> {
                dialog.dismiss();
            });

            // Dismisses the sheet before showing the feedback dialog, so the two are not on screen
            // together.
            binding1.tvQuestionFeedback.setOnClickListener(v1 -> {
                dialog.dismiss();
                showFeedbackDialog();
            });

            dialog.show();
        });

        getBinding().rvReports.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvReports.setAdapter(new ItemViewHolder.ItemViewAdapter()
                .onCounting(classifies::size)
                .onViewHolderCreating((group, viewType) -> {
                    ItemViewHolder itemViewHolder = new ItemViewHolder(group, R.layout.holder_report_classify);
                    TextView tvTitle = itemViewHolder.itemView.findViewById(R.id.tv_title);
                    TextView tvScore = itemViewHolder.itemView.findViewById(R.id.tv_score);
                    RecyclerView rvQuestions = itemViewHolder.itemView.findViewById(R.id.rv_questions);

                    // Set once per created holder; each bind only swaps the inner adapter.
                    rvQuestions.setLayoutManager(new GridLayoutManager(group.getContext(), 5));

                    return itemViewHolder.onBound((holder, position) -> {
                        QuestionClassify classify = classifies.get(position);
                        // A group without questions is treated as an empty list, which gives a
                        // zero score and an empty grid.
                        List<Question> questions = Optional.ofNullable(classify.getQuestionItems()).orElse(Collections.emptyList());

                        tvTitle.setText(classify.getName());

                        float sumScore = QuestionClassify.getSumScore(classify);
                        // Drops a zero fraction: 10.0 shows as "10", while 7.5 stays "7.5".
                        String scoreStr = sumScore % 1 == 0 ? String.valueOf((int) sumScore) : String.valueOf(sumScore);

                        // Sums the earned score of the group. An answerable question counts the
                        // submitted item's score, or 0 when there is no item. A question that
                        // cannot be answered counts its own score in full. For example, an
                        // answered question scored 3 plus a non-answerable question worth 2 gives
                        // 5.
                        float score = CollectionUtil.reduce(questions, 0.0f, question -> {
                            if (Question.isSupportAnswer(question)) {
                                SubmitAnswerItem item = answerItemMap.get(question.getId());
                                return (item != null) ? NumberOptional.of(item.getScore()).getOr(0.0f) : 0.0f;
                            } else {
                                return NumberOptional.of(question.getScore()).getOr(0.0f);
                            }
                        }, (s1, s2) -> s1 + s2);

                        String scoreStr2 = score % 1 == 0 ? String.valueOf((int) score) : String.valueOf(score);

                        // Renders "earned分/total分", with the earned part in a larger font.
                        SpanUtils.with(tvScore)
                                .append(scoreStr2 + "分")
                                .setFontSize(14, true)
                                .setForegroundColor(Color.parseColor("#666666"))
                                .append("/" + scoreStr + "分")
                                .setFontSize(12, true)
                                .setForegroundColor(Color.parseColor("#666666"))
                                .create();

                        // A new inner adapter is created on every bind, so a recycled row always
                        // shows the questions of its current group.
                        rvQuestions.setAdapter(new ItemViewHolder.ItemViewAdapter()
                                .onCounting(questions::size)
                                .onViewHolderCreating((group1, viewType1) -> {
                                    ItemViewHolder itemViewHolder2 = new ItemViewHolder(group1, R.layout.holder_report_question);

                                    TextView textView = itemViewHolder2.itemView.findViewById(R.id.tv_index);
                                    TextView tvRead = itemViewHolder2.itemView.findViewById(R.id.tv_read);

                                    // The background and white text are set once per cell; the
                                    // per-bind state changes only the selected and enabled flags.
                                    textView.setBackgroundResource(R.drawable.shape_answer_card_question_did);
                                    textView.setTextColor(getResources().getColor(android.R.color.white));
                                    return itemViewHolder2.onBound((holder1, position1) -> {
                                        Question question = questions.get(position1);
                                        SubmitAnswerItem item = answerItemMap.get(question.getId());

                                        // Selected marks a correct answer; disabled marks a
                                        // question that cannot be answered.
                                        textView.setSelected(item != null && item.getDoRight());
                                        textView.setEnabled(Question.isSupportAnswer(question));
                                        textView.setText(String.valueOf(question.getItemOrder()));

                                        // The extra marker shows only for an answerable question
                                        // with no submitted item, or with an item that has no
                                        // content.
                                        tvRead.setVisibility(((item == null) || (item.getContent() == null)) && Question.isSupportAnswer(question) ? View.VISIBLE : View.GONE);

                                        holder1.itemView.setOnClickListener(v1 -> {
                                            // Opens the parse page at this question's order number
                                            // rather than at 1.
                                            AManager.openPaperParsePage(TestReportActivity.this, paperReport, true, question.getItemOrder());
                                        });
                                    });
                                }));

                    });
                }));

        getBinding().flTitleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the report is requested only once, on the first layout
                // pass.
                getBinding().flTitleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                StatusDialog dialog = StatusDialog.showLoading(TestReportActivity.this, R.string.is_loading);

                ModelManager.getNetLessonModel()
                        .getPaperReport(lessonId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            if (BaseResponse.isSuccess(it)) {
                                PaperReportResponse paperReportResponse = it.getResponse();

                                // The answer part fills the submit time, score, time used and the
                                // answer map. It runs before the paper part calls
                                // `notifyDataSetChanged`, so bound cells already see the submitted
                                // items.
                                Optional.ofNullable(paperReportResponse.getAnswer())
                                        .ifPresent(answer -> {
                                            // The submit time is shown only when the create time
                                            // can be read as a long.
                                            NumberOptional.of(answer.getCreateTime())
                                                    .ifLong(ts -> {
                                                        getBinding().tvSubmitTime.setText(getString(R.string.submit_time_holder, format.format(ts)));
                                                    });
                                            getBinding().tvTestScore.setText(answer.getScore());

                                            String timeStr = com.dorlelor.baseapp.util.TimeUtil.getUseTime(answer.getDoTime());
                                            getBinding().tvUserTime.setText(getString(R.string.use_time_holder, timeStr));

                                            TestReportActivity.this.answerItemMap.clear();
                                            CollectionUtil.forEach(answer.getAnswerItems(), it1 -> TestReportActivity.this.answerItemMap.put(it1.getQuestionId(), it1));

                                            // The mistake-parse entry is disabled when the answer
                                            // score equals the paper's full score, for example
                                            // "100" against "100".
                                            getBinding().flMistakeParse.setEnabled(!Objects.equals(answer.getScore(), paperReportResponse.getPaper().getScore()));
                                        });

                                Optional.ofNullable(paperReportResponse.getPaper()).ifPresent(paper -> {
                                    getBinding().tvTestTitle.setText(paper.getName());

                                    classifies.clear();
                                    // Replaces the groups rather than appending, so a repeated
                                    // load does not duplicate rows.
                                    classifies.addAll(paper.getTitleItems());
                                    getBinding().rvReports.getAdapter().notifyDataSetChanged();

                                    float sumScore = TestPaper.getSupportAnswerScore(paper);
                                    String scoreStr = sumScore % 1 == 0 ? String.valueOf((int) sumScore) : String.valueOf(sumScore);

                                    // Shows the paper score next to the summed score of answerable
                                    // questions, formatted the same way as the group totals.
                                    getBinding().tvScoreSum.setText(getString(R.string.score_sum_holder, paper.getScore(), scoreStr));
                                });

                                // Stored only on success; before that the click handlers pass
                                // null.
                                TestReportActivity.this.paperReport = paperReportResponse;

                                getBinding().setReportGot(true);

                                dialog.dismiss();
                            } else {
                                // Shows the server message when a response exists, otherwise the
                                // generic network tip.
                                if (it != null) {
                                    dialog.fail(it.getMessage());
                                } else {
                                    dialog.fail(R.string.network_error_tip);
                                }
                            }
                        }, error -> {
                            error.printStackTrace();
                            dialog.fail(R.string.network_error_tip);
                        });
            }
        });

        // Marks the report as not yet loaded; only the success branch sets it back to true.
        getBinding().setReportGot(false);
    }

    public final void showFeedbackDialog() {
        QuestionFeedbackDialog feedbackDialog = new QuestionFeedbackDialog(this);

        feedbackDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_report;
    }
}
