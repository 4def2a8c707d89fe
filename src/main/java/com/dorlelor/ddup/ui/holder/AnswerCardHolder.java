/*
 * Binds a test paper into an answer card: an outer vertical list with one row per question group,
 * each holding a five-column grid of question-number cells. The outer adapter reads the shared
 * classifies list, and every time a row is bound it builds a new inner adapter over a copy of that
 * group's questions. Cells show the question's order number, look selected once it has a local
 * answer or choice, and are enabled according to Question.isSupportAnswer. Tapping a cell hands
 * its question to the click listener, if one is set.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.QuestionClassify;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.databinding.HolderAnswerCardBinding;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardHolder extends DataHolder<HolderAnswerCardBinding, TestPaper> {
    /**
     * Rows of the outer list; the outer adapter's count and bind read it directly, so it is only
     * changed together with the notifyDataSetChanged in onDataUpdated.
     */
    private final List<QuestionClassify> classifies = new ArrayList<>();
    private TestPaper paper;
    private Consumer<Question> questionClickListener;

    public AnswerCardHolder(@NonNull ViewGroup viewGroup) {
        super(HolderAnswerCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        getBinding().rvClassifyList.setLayoutManager(new LinearLayoutManager(viewGroup.getContext()));
        ItemViewHolder.ItemViewAdapter classifyAdapter = new ItemViewHolder.ItemViewAdapter();
        classifyAdapter.onCounting(classifies::size);
        // The grid layout manager is set once per created row, while the inner adapter is replaced
        // on every bind, so a recycled row always shows the group it is bound to.
        classifyAdapter.onViewHolderCreating((parent, viewType) -> {
            ItemViewHolder classifyHolder = new ItemViewHolder(parent, R.layout.item_classify_info);
            TextView tvClassifyName = classifyHolder.itemView.findViewById(R.id.tv_classify_name);
            RecyclerView rvQuestionList = classifyHolder.itemView.findViewById(R.id.rv_question_list);
            rvQuestionList.setLayoutManager(new GridLayoutManager(parent.getContext(), 5));
            return classifyHolder.onBound((holder, position) -> {
                QuestionClassify classify = classifies.get(position);
                // Copying into a fresh list lets a null or empty item list give an empty grid, and
                // the inner adapter's count and bind both read this snapshot.
                List<Question> questionList = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(classify.getQuestionItems())) {
                    questionList.addAll(classify.getQuestionItems());
                }
                tvClassifyName.setText(classify.getName());
                ItemViewHolder.ItemViewAdapter questionAdapter = new ItemViewHolder.ItemViewAdapter();
                questionAdapter.onCounting(questionList::size);
                questionAdapter.onViewHolderCreating((parent1, viewType1) -> {
                    ItemViewHolder itemHolder = new ItemViewHolder(parent1, R.layout.item_question_info);
                    TextView tvQuestionNum = itemHolder.itemView.findViewById(R.id.tv_question_num);
                    // The background is set once per created cell; bound cells only switch their
                    // selected and enabled states.
                    tvQuestionNum.setBackgroundResource(R.drawable.inset_question_card_select);
                    return itemHolder.onBound((holder1, position1) -> {
                        Question question = questionList.get(position1);
                        TextView tvQuestion = holder1.itemView.findViewById(R.id.tv_question_num);
                        tvQuestion.setText(String.valueOf(question.getItemOrder()));
                        // Either field being set is enough, e.g. a question with only a picked
                        // choice and no typed answer still shows as selected.
                        tvQuestion.setSelected(question.getLocalAnswer() != null || question.getLocalChoice() != null);
                        tvQuestion.setEnabled(Question.isSupportAnswer(question));
                        holder1.itemView.setOnClickListener(v -> {
                            // The listener is read at click time, so one set after binding still
                            // receives clicks.
                            if (questionClickListener != null) {
                                questionClickListener.accept(question);
                            }
                        });
                    });
                });
                rvQuestionList.setAdapter(questionAdapter);
            });
        });
        getBinding().rvClassifyList.setAdapter(classifyAdapter);
    }

    @Override
    public void onDataUpdated(@NonNull TestPaper data, @NonNull HolderAnswerCardBinding binding) {
        this.paper = data;
        // A paper with no groups leaves the previous groups and title on screen; only the paper
        // field is replaced.
        if (CollectionUtil.isNotEmpty(data.getTitleItems())) {
            classifies.clear();
            classifies.addAll(this.paper.getTitleItems());
            getBinding().rvClassifyList.getAdapter().notifyDataSetChanged();
            getBinding().tvPaperTitle.setText(paper.getName());
        }
    }

    public void setQuestionClickListener(Consumer<Question> questionClickListener) {
        this.questionClickListener = questionClickListener;
    }
}
