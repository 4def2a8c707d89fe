/*
 * Shows one question of a test paper together with its answer and analysis. onDataUpdated keeps
 * the page's question and writes the paper name and a styled "order/total" counter. It then
 * renders the question title, correct answer and analysis as HTML. Each uses its own
 * GlideImageGetter, so embedded images load into the view that shows them. The needShowParse flag
 * given to the constructor is pushed to the layout binding on every bind.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PaperPage;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.databinding.HolderExplainQuestionBinding;
import com.dorlelor.ddup.util.GlideImageGetter;

public class ExplainQuestionHolder extends DataHolder<HolderExplainQuestionBinding, PaperPage> {

    /**
     * Replaced on each bind with the page's question.
     */
    private Question question;
    private final boolean submitted;
    private final boolean needShowParse;

    public ExplainQuestionHolder(@NonNull ViewGroup vg, boolean submitted, boolean needShowParse) {
        super(HolderExplainQuestionBinding.inflate(LayoutInflater.from(vg.getContext()), vg, false));
        this.submitted = submitted;
        this.needShowParse = needShowParse;
    }

    @Override
    public void onDataUpdated(@NonNull PaperPage data, @NonNull HolderExplainQuestionBinding binding) {
        this.question = data.getQuestion();

        TestPaper paper = data.getPaper();
        getBinding().tvTestTitle.setText(paper.getName());
        getBinding().setNeedShowParse(this.needShowParse);
        int count = paper.getQuestionCount();
        int order = question.getItemOrder();
        SpanUtils spanUtils = SpanUtils.with(getBinding().tvQuestionCount);
        // Builds two spans: the order in 18sp bold red, then "/count" in 12sp grey. Question 3 of
        // 20 therefore reads 3/20 with a larger 3.
        spanUtils.append(String.valueOf(order))
                .setFontSize(18, true)
                .setForegroundColor(itemView.getContext().getResources().getColor(R.color.color_f9413c))
                .setBold()
                .append("/" + count)
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#666666"))
                .create();
        // With a null tag handler, tags the HTML parser does not recognise are skipped.
        getBinding().tvQuestionContent.setText(
                Html.fromHtml(question.getTitle(), new GlideImageGetter(getBinding().getRoot().getContext(), getBinding().tvQuestionContent), null));
        getBinding().tvAnswerDesc.setText(Html.fromHtml(question.getCorrect(), new GlideImageGetter(getBinding().getRoot().getContext(), getBinding().tvAnswerDesc), null));
        getBinding().tvAnswerContent.setText(
                Html.fromHtml(question.getAnalyze(), new GlideImageGetter(getBinding().getRoot().getContext(), getBinding().tvAnswerContent), null));
    }

}
