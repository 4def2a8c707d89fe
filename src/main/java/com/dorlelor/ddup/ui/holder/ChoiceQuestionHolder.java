/*
 * Renders one page of a choice question: the paper title, an "order/total" counter, the HTML stem,
 * a list of options and an answer summary with analysis. onDataUpdated stores the page's question
 * and submitted answer in fields that the options adapter reads while binding, then refreshes that
 * adapter. With isAnswer false, rows only highlight the locally selected option; with isAnswer
 * true, the correct option and a differing submitted option are marked. When a listener is set,
 * clicking an option records it on the question, marks only that option selected, redraws all rows
 * and then notifies the listener.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Choice;
import com.dorlelor.ddup.data.bean.PaperPage;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.SubmitAnswerItem;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.databinding.HolderChoiceQuestionBinding;
import com.dorlelor.ddup.util.GlideImageGetter;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChoiceQuestionHolder extends DataHolder<HolderChoiceQuestionBinding, PaperPage> {
    private final List<Choice> choiceList = new ArrayList<>();
    private Question question;
    private SubmitAnswerItem answerItem;
    private Consumer<Choice> choiceSelectListener;

    public ChoiceQuestionHolder(@NonNull ViewGroup viewGroup, boolean isAnswer, boolean needShowParse) {
        super(HolderChoiceQuestionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        getBinding().setNeedShowParse(needShowParse);
        // With no item animator, the range refresh after a click redraws rows in place instead of
        // running the default change animation.
        getBinding().rvChoiceItems.setItemAnimator(null);
        getBinding().rvChoiceItems.setLayoutManager(new LinearLayoutManager(viewGroup.getContext()));
        getBinding().rvChoiceItems.setAdapter(new RecyclerView.Adapter<ChoiceItemHolder>() {
            @NonNull
            @Override
            public ChoiceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ChoiceItemHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull ChoiceItemHolder holder, int position) {
                Choice choice = choiceList.get(position);
                holder.setData(choice);
                // Outside answer mode the background level follows only the local selection: 4 for
                // the selected option, 1 for the others.
                if (!isAnswer) {
                    ((LevelListDrawable) holder.getBinding().clickView.getBackground()).setLevel(choice.isLocalSelected() ? 4 : 1);
                } else {
                    ((LevelListDrawable) holder.getBinding().clickView.getBackground()).setLevel(1);
                }
                // Hidden first because holders are recycled; it is shown again below only for a
                // correct or wrongly chosen option.
                holder.getBinding().ivChoiceLabel.setVisibility(View.GONE);
                if (question != null && isAnswer) {
                    // In answer mode the option whose prefix equals the correct answer gets level
                    // 3 and a selected label; otherwise the submitted option gets level 2 and an
                    // unselected label when it differs from the correct one. E.g. correct "B",
                    // submitted "A": B gets level 3, A gets level 2, C stays at level 1.
                    if (Objects.equals(question.getCorrect(), choice.getPrefix())) {
                        holder.getBinding().ivChoiceLabel.setVisibility(View.VISIBLE);
                        holder.getBinding().ivChoiceLabel.setSelected(true);
                        ((LevelListDrawable) holder.getBinding().clickView.getBackground()).setLevel(3);
                    } else if (answerItem != null) {
                        if (Objects.equals(answerItem.getContent(), choice.getPrefix()) && !Objects.equals(answerItem.getContent(), question.getCorrect())) {
                            holder.getBinding().ivChoiceLabel.setVisibility(View.VISIBLE);
                            holder.getBinding().ivChoiceLabel.setSelected(false);
                            ((LevelListDrawable) holder.getBinding().clickView.getBackground()).setLevel(2);
                        }
                    }
                }
                holder.getBinding().clickView.setOnClickListener(v -> {
                    // Without a listener, clicks change nothing, not even the local selection.
                    if (choiceSelectListener != null) {
                        question.setLocalChoice(choice);
                        // Clears every other option's local flag so at most one option stays
                        // selected, then redraws the whole range so the old highlight goes away.
                        CollectionUtil.forEach(choiceList, c -> c.setLocalSelected(Objects.equals(c, choice)));
                        getBinding().rvChoiceItems.getAdapter().notifyItemRangeChanged(0, choiceList.size());
                        choiceSelectListener.accept(choice);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return choiceList.size();
            }
        });
    }

    @Override
    public void onDataUpdated(@NonNull PaperPage data, @NonNull HolderChoiceQuestionBinding binding) {
        // These fields are assigned before the adapter refresh further down, because
        // onBindViewHolder reads question and answerItem.
        this.question = data.getQuestion();
        this.answerItem = data.getAnswerItem();
        final TestPaper paper = data.getPaper();
        getBinding().tvTestTitle.setText(paper.getName());
        int allQuestionCount = paper.getQuestionCount();
        int itemOrder = question.getItemOrder();
        // E.g. item order 3 of 20 questions gives a bold blue "3" at 18sp followed by "/20" in
        // grey at 12sp.
        SpanUtils.with(getBinding().tvQuestionCount).append(String.valueOf(itemOrder)).
                setFontSize(18, true).setForegroundColor(itemView.getContext().getResources().getColor(R.color.blue_2787FF))
                .setBold().append("/" + allQuestionCount).setFontSize(12, true).setForegroundColor(Color.parseColor("#666666")).create();
        getBinding().tvQuestion.setText(
                Html.fromHtml(
                        question.getTitle(),
                        new GlideImageGetter(getBinding().getRoot().getContext(), getBinding().tvQuestion),
                        null
                )
        );
        // An empty or missing item list shows no choices.
        choiceList.clear();
        if (CollectionUtil.isNotEmpty(question.getItems())) {
            choiceList.addAll(question.getItems());
        }
        getBinding().rvChoiceItems.getAdapter().notifyDataSetChanged();
        if (question != null) {
            // A missing answer item counts as an empty answer with time 0 and content "", so no
            // branch below needs a null check.
            Optional<SubmitAnswerItem> itemOptional = Optional.ofNullable(this.answerItem);
            boolean answerEmpty = itemOptional.map(SubmitAnswerItem::getContent).map(TextUtils::isEmpty).orElse(Boolean.TRUE);
            long doTime = itemOptional.map(SubmitAnswerItem::getDoTime).orElse(0L);
            String content = itemOptional.map(SubmitAnswerItem::getContent).orElse("");
            // Only a non-empty answer that differs from the correct one is wrong, e.g. correct
            // "B", answer "A" fills answer_with_param with "B" and "A". An answer "B" takes the
            // else branch and shows answer_analyze.
            if (!answerEmpty && !Objects.equals(content, question.getCorrect())) {
                // 错误
                getBinding().tvAnswer.setText(itemView.getContext().getString(R.string.answer_with_param, question.getCorrect(), content));
                // The time variant is used only for a positive time; 0, including a missing answer
                // item, falls back to the plain text.
                if (doTime > 0) {
                    final String useTime = TimeUtil.getUseTime(doTime);
                    getBinding().tvAnswerDesc.setText(itemView.getContext().getString(R.string.choice_answer_wrong_with_time, useTime));
                } else {
                    getBinding().tvAnswerDesc.setText(R.string.choice_answer_wrong);
                }
            } else {
                // 正确或未作答
                getBinding().tvAnswer.setText(answerEmpty ? itemView.getContext().getString(R.string.no_answer_with_param, question.getCorrect()) : itemView.getContext().getString(R.string.answer_analyze));
                if (doTime > 0) {
                    final String useTime = TimeUtil.getUseTime(doTime);
                    getBinding().tvAnswerDesc.setText(answerEmpty ? itemView.getContext().getString(R.string.choice_answer_empty_with_time, useTime) : itemView.getContext().getString(R.string.choice_answer_correct_with_time, useTime));
                } else {
                    getBinding().tvAnswerDesc.setText(answerEmpty ? R.string.choice_answer_empty : R.string.choice_answer_correct);
                }
            }
            getBinding().tvAnswerContent.setText(Html.fromHtml(
                    question.getAnalyze(),
                    new GlideImageGetter(getBinding().getRoot().getContext(), getBinding().tvAnswerContent),
                    null
            ));
        }
    }

    public void setChoiceSelectListener(Consumer<Choice> choiceSelectListener) {
        this.choiceSelectListener = choiceSelectListener;
    }
}
