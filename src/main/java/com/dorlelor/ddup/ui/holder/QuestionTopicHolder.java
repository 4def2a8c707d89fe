/*
 * Binds a question topic into a list row: its creation date, the question text and an answer count
 * that is hidden when there are no answers.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.FormatUtil;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.QuestionTopic;
import com.dorlelor.ddup.databinding.HolderQuestionTopicBinding;

public class QuestionTopicHolder extends DataHolder<HolderQuestionTopicBinding, QuestionTopic> {
    public QuestionTopicHolder(@NonNull ViewGroup parent) {
        super(HolderQuestionTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull QuestionTopic data, @NonNull HolderQuestionTopicBinding binding) {
        binding.tvDate.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        binding.tvQuestionContent.setText(data.getQuestion());
        // Visible only for a count above zero; the count is still formatted through FormatUtil and
        // inserted into the string resource on every bind, so a reused row never shows a stale
        // count.
        binding.tvQuestionCount.setVisibility(data.getAnswerCount() > 0 ? View.VISIBLE : View.GONE);
        binding.tvQuestionCount.setText(itemView.getContext().getResources().getString(R.string.text_question_count, FormatUtil.getNumberString(data.getAnswerCount())));
    }
}
