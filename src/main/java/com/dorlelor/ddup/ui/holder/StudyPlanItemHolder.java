/*
 * Binds a study plan into a card: teacher name and round avatar, lesson title, intro and rounded
 * cover, a progress figure, a subject tag, and a paper line plus an action button. The two Glide
 * option sets are built once in the constructor and reused on each bind. Without a paper answer
 * id, the text comes from a base64-encoded JSON record saved under the plan id in the "sp-paper"
 * preference, which is decoded to count answered questions. With an answer id, the externally set
 * type decides whether the paper line shows all questions as answered.
 */
package com.dorlelor.ddup.ui.holder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.NumberOptional;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PaperRecord;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.QuestionClassify;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.data.enums.StudyPlanType;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.databinding.HolderStudyPlanItemBinding;

import java.util.Optional;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import lombok.Getter;
import lombok.Setter;

public class StudyPlanItemHolder extends DataHolder<HolderStudyPlanItemBinding, StudyPlan> {
    /**
     * Center crop plus 4dp rounded corners, used for the lesson cover.
     */
    private final RequestOptions coverOptions;
    /**
     * Circle crop, used for the teacher avatar.
     */
    private final RequestOptions options;
    @Getter
    @Setter
    private StudyPlanType type;
    public StudyPlanItemHolder(@NonNull ViewGroup parent) {
        super(HolderStudyPlanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        coverOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(4),
                                0)));
        options = RequestOptions.bitmapTransform(new CircleCrop());
    }

    public void setType(StudyPlanType type) {
        this.type = type;
    }

    @Override
    public void onDataUpdated(@NonNull StudyPlan data, @NonNull HolderStudyPlanItemBinding binding) {
        binding.tvTeacherName.setText(data.getTeacherName());
        binding.tvLessonTitle.setText(data.getTitle());
        binding.tvLessonDesc.setText(data.getIntro());
        Resources res = binding.getRoot().getContext().getResources();
        // An absent progress counts as 0; the value is divided by 100 and floored, so 4567 gives
        // 45 and 50 gives 0.
        binding.tvStudyProgress.setText(res.getString(R.string.text_study_progress,
                String.valueOf((int)Math.floor(NumberOptional.of(data.getProgress()).getOr(0F)/100))));
        Glide.with(getBinding().ivTeacherIcon.getContext())
                .load(data.getTeacherHead())
                .apply(options)
                .into(getBinding().ivTeacherIcon);
        Glide.with(getBinding().ivLessonCover.getContext())
                .load(data.getCover())
                .apply(coverOptions)
                .into(getBinding().ivLessonCover);
        Subject subject = Subject.getSubject(data.getSubjectId());
        // The tag shows only for a known subject with a positive tag id; otherwise the background
        // and text are cleared so a recycled card drops the old tag.
        if(subject != null && subject.tagId > 0){
            getBinding().tvLessonTag.setBackgroundResource(subject.tagId);
            getBinding().tvLessonTag.setText(subject.nameTextId);
        } else {
            getBinding().tvLessonTag.setBackgroundResource(0);
            getBinding().tvLessonTag.setText("");
        }
        // Reset before branching because the answered, non-TO_LEARN path and a record without a
        // paper never set the title.
        getBinding().tvPaperTitle.setText(R.string.text_study_paper_title);
        if(TextUtils.isEmpty(data.getPaperAnswerId())) {
            // Keyed by plan id; the empty default means no record was saved.
            String paperReport = CoreKit.preference("sp-paper").get(data.getId(), "");
            if (!TextUtils.isEmpty(paperReport)) {
                getBinding().tvPlanBtn.setText(R.string.text_study_plan_btn_continue);
                PaperRecord record = AppContext.getGson().fromJson(new String(EncodeUtils.base64Decode(paperReport)),
                        PaperRecord.class);
                // If the record, its report or its paper is missing, the title keeps its default
                // text while the button still reads continue.
                Optional.ofNullable(record)
                        .map(PaperRecord::getReport)
                        .map(PaperReportResponse::getPaper)
                        .ifPresent(p -> {
                            // The total prefers the plan's question count; when that is zero or
                            // less, the per-classify counts are summed, so classifies with 5 and 3
                            // questions give 8.
                            int total = data.getQuestionCount() > 0 ? data.getQuestionCount() :
                                    CollectionUtil.<QuestionClassify, Integer>reduce(record.getReport().getPaper().getTitleItems(), 0, QuestionClassify::getQuestionCount, Integer::sum);
                            // A question counts as answered if it has an answer or choice, or a recorded duration when it takes no answer
                            int current = CollectionUtil.<QuestionClassify, Integer>reduce(record.getReport().getPaper().getTitleItems(), 0,
                                    c -> CollectionUtil.reduce(c.getQuestionItems(), 0,
                                            q -> Question.isSupportAnswer(q)? TextUtils.isEmpty(q.getLocalAnswer()) && q.getLocalChoice() == null ? 0 : 1 :
                                                    q.getAnswerDuration() <= 0 ? 0: 1, Integer::sum), Integer::sum);
                            // For example, classifies with 2 and 1 answered questions give current
                            // 3, shown against the total, such as 3 of 8.
                            getBinding().tvPaperTitle.setText(itemView.getResources().getString(R.string.text_study_paper_answer_process, current, total));
                        });
            } else {
                // No saved record: the card shows 0 of the plan's question count and offers to
                // start.
                getBinding().tvPaperTitle.setText(itemView.getResources().getString(R.string.text_study_paper_answer_process, 0,
                        data.getQuestionCount()));
                getBinding().tvPlanBtn.setText(R.string.text_study_plan_btn_start);
            }
        } else {
            // Only TO_LEARN shows the paper as fully answered (count of count); other types keep
            // the default title.
            if(type == StudyPlanType.TO_LEARN){
                getBinding().tvPaperTitle.setText(itemView.getResources().getString(R.string.text_study_paper_answer_process, data.getQuestionCount(),
                        data.getQuestionCount()));
            }
            getBinding().tvPlanBtn.setText(R.string.text_study_plan_btn_detail);
        }
    }
}
