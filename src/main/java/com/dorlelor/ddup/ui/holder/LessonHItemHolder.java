/*
 * Binds a Lesson into a horizontal list row: subject tag, title, rounded cover, round teacher
 * avatar, teacher name, intro and an add-to-study-plan button. Both Glide option sets are built
 * once in the constructor and reused on every bind. The button state comes from StudyPresenter's
 * study plan map, so it reflects that map only at bind time.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.databinding.HolderLessonHItemBinding;
import com.dorlelor.ddup.presenter.StudyPresenter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 水平方向 课程列表项
 */
public class LessonHItemHolder extends DataHolder<HolderLessonHItemBinding, Lesson> {

    /**
     * Cover transform: a center crop followed by 4dp rounded corners, built by
     * createBookCoverOption.
     */
    private final RequestOptions option;
    private final RequestOptions circleOptions;

    public LessonHItemHolder(@NonNull ViewGroup parent) {
        super(HolderLessonHItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // Edit mode is set off here, and nothing in onDataUpdated changes it.
        getBinding().setIsEditMode(false);
        option = createBookCoverOption();
        circleOptions = RequestOptions.bitmapTransform(new CircleCrop());
    }

    @Override
    public void onDataUpdated(@NonNull Lesson data, @NonNull HolderLessonHItemBinding holder) {
        Subject sub = Subject.getSubject(data.getSubjectId());
        // The tag is set only for a known subject with a positive tag resource; otherwise the tag
        // is cleared.
        if (sub != null && sub.tagId > 0) {
            getBinding().tvLessonTag.setBackgroundResource(sub.tagId);
            getBinding().tvLessonTag.setText(sub.nameTextId);
        } else {
            // Resource 0 removes the background, so a recycled row does not keep the previous
            // subject's tag.
            getBinding().tvLessonTag.setBackgroundResource(0);
            getBinding().tvLessonTag.setText("");
        }
        getBinding().tvLessonTitle.setText(data.getTitle());
        Glide.with(itemView.getContext())
                .load(data.getCover())
                .apply(option)
                .into(getBinding().ivLessonCover);
        Glide.with(itemView.getContext())
                .load(data.getTeacherHead())
                .apply(circleOptions)
                .into(getBinding().ivTeacherIcon);
        getBinding().tvTeacherName.setText(data.getTeacherName());
        getBinding().tvLessonDesc.setText(data.getIntro());
        // A lesson whose id is a key in the study plan map counts as added: the button is disabled
        // and shows the added text.
        boolean isLiked = StudyPresenter.getInstance().getStudyPlanMap().containsKey(data.getId());
        getBinding().tvAddToLearn.setEnabled(!isLiked);
        getBinding().tvAddToLearn.setText(isLiked ? R.string.strAdded : R.string.strAddToLearn);
    }

    /**
     * Order matters here: the image is cropped first, so the corners are rounded on the final
     * visible rectangle. The 0 is the corner margin.
     */
    private static RequestOptions createBookCoverOption() {
        return new RequestOptions()
                .transform(new MultiTransformation(
                        new CenterCrop(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(4.0F), 0)));
    }
}
