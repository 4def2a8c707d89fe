/*
 * Binds the cover page of a question group: the paper name, the group name, and a line giving the
 * number of questions and their total score. The swipe hint is shown only on the item at adapter
 * position 0.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.NumberOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PaperPage;
import com.dorlelor.ddup.data.bean.QuestionClassify;
import com.dorlelor.ddup.databinding.HolderClassifyCoverBinding;

public class ClassifyCoverHolder extends DataHolder<HolderClassifyCoverBinding, PaperPage> {
    public ClassifyCoverHolder(@NonNull ViewGroup viewGroup) {
        super(HolderClassifyCoverBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onDataUpdated(@NonNull PaperPage data, @NonNull HolderClassifyCoverBinding binding) {
        binding.tvPageName.setText(data.getPaper().getName());
        QuestionClassify classify = data.getClassify();
        binding.tvClassifyName.setText(classify.getName());
        // Sums the scores of the group's questions, counting a score that NumberOptional gives no
        // value for as 0.
        float floatScore = (float) CollectionUtil.reduce(classify.getQuestionItems(), 0f, q -> NumberOptional.of(q.getScore()).orGetFloat(() -> 0f), (sum, v) -> sum + v);
        // Whole totals drop the decimal part: 12.0 shows as "12", while 12.5 stays "12.5".
        String score = (floatScore % 1 == 0) ? String.valueOf((int) floatScore) : String.valueOf(floatScore);
        binding.tvClassifyDesc.setText(itemView.getContext().getString(R.string.classify_question_count_with_score, CollectionUtil.size(classify.getQuestionItems()), score));
        // Set in both branches because holders are recycled and a reused holder may still show the
        // hint.
        if (getAdapterPosition() != 0) {
            getBinding().ivSwipeTip.setVisibility(View.GONE);
        } else {
            getBinding().ivSwipeTip.setVisibility(View.VISIBLE);
        }
    }
}
