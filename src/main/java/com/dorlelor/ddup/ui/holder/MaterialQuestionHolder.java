/*
 * Shows a material-style paper page whose sub-questions are paged horizontally in vpSubQuestions.
 * The constructor sizes the pager to 80% of screen height and pushes the sub-question panel below
 * it. Each bind installs a fresh adapter over the page's sub-page list, which picks a choice
 * holder, an explain holder or an unsupported-type view by page type. Answering a choice question
 * advances to the next sub-question, and answering the last one runs the listener set through
 * setLastAnsweredListener.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PaperPage;
import com.dorlelor.ddup.databinding.HolderMaterialQuestionBinding;

import java.util.List;

public class MaterialQuestionHolder extends DataHolder<HolderMaterialQuestionBinding, PaperPage> {

    private Runnable lastAnsweredListener;
    private final int MAX_HEIGHT;
    private final int MIN_HEIGHT;

    public MaterialQuestionHolder(@NonNull ViewGroup parent, boolean isEditMode, boolean isShowAnalysis) {
        super(HolderMaterialQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        int screenHeight = ScreenUtils.getScreenHeight();
        // With a 2000px screen, MAX_HEIGHT is 1600 and MIN_HEIGHT is 400.
        MAX_HEIGHT = (int) (screenHeight * 0.8);
        MIN_HEIGHT = (int) (screenHeight * 0.2);
        ViewGroup.LayoutParams layoutParams = getBinding().vpSubQuestions.getLayoutParams();
        layoutParams.height = MAX_HEIGHT;
        getBinding().vpSubQuestions.setLayoutParams(layoutParams);
        // Offsets the sub-question panel down by the pager height plus 26dp, e.g. 1600 + 52 =
        // 1652px at 2x density.
        getBinding().llSubQuestions.setTranslationY(MAX_HEIGHT + SizeUtils.dp2px(26));
        // Returning false leaves the touch unconsumed, so it continues to the view's normal
        // handling.
        getBinding().flDrag.setOnTouchListener((view, event) -> {
            event.getAction();
            return false;
        });
    }

    @Override
    public void onDataUpdated(@NonNull PaperPage data, @NonNull HolderMaterialQuestionBinding holder) {
        List<PaperPage> paperPageList = data.getPageList();
        getBinding().vpSubQuestions.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().vpSubQuestions.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // 11: choice question, 12: explain question
                if (viewType == 11) {
                    return new ChoiceQuestionHolder(parent, false, false);
                } else if (viewType == 12) {
                    return new ExplainQuestionHolder(parent, false, false);
                } else {
                    return new ItemViewHolder(parent, R.layout.holder_unspported_question_type);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PaperPage page = paperPageList.get(position);
                if (holder instanceof ChoiceQuestionHolder) {
                    ChoiceQuestionHolder choiceQuestionHolder = (ChoiceQuestionHolder) holder;
                    choiceQuestionHolder.setData(page);
                    choiceQuestionHolder.setChoiceSelectListener((c) -> getBinding().vpSubQuestions.postDelayed(() -> {
                        // The bind-time position can be stale after the list shifts, and
                        // getAdapterPosition() is -1 once the holder is detached; taking the
                        // larger of the two keeps a usable index. With three pages, answering page
                        // 2 gives 3, which is not below 3, so the last-answered listener runs
                        // instead of paging.
                        int curPos = Math.max(position, holder.getAdapterPosition());
                        if (curPos + 1 < getItemCount()) {
                            getBinding().vpSubQuestions.setCurrentItem(curPos + 1, true);
                        } else if (lastAnsweredListener != null) {
                            lastAnsweredListener.run();
                        }
                    }, 200));
                } else if (holder instanceof ExplainQuestionHolder) {
                    ((ExplainQuestionHolder) holder).setData(page);
                }
            }

            @Override
            public int getItemCount() {
                return paperPageList.size();
            }

            @Override
            public int getItemViewType(int position) {
                // The page type doubles as the view type, so only types 11 and 12 get question
                // holders.
                return paperPageList.get(position).getType();
            }
        });
    }

    /**
     * The listener is read when the delayed callback fires, so it may be set after binding; with
     * null, finishing the last sub-question does nothing.
     */
    public void setLastAnsweredListener(Runnable lastAnsweredListener) {
        this.lastAnsweredListener = lastAnsweredListener;
    }
}
