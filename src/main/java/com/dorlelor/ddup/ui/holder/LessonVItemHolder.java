/*
 * Binds a Lesson into a vertical list row with a subject tag, title, cover, round teacher avatar,
 * teacher name and an add-to-study-plan button. The title is prefixed with a run of spaces,
 * measured once for the whole class, wide enough to leave TAG_WIDTH of blank space before the
 * text.
 */
package com.dorlelor.ddup.ui.holder;

import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.databinding.HolderLessonVItemBinding;
import com.dorlelor.ddup.presenter.StudyPresenter;

import java.util.Arrays;

/**
 * 垂直排列课程列表项
 */
public class LessonVItemHolder extends DataHolder<HolderLessonVItemBinding, Lesson> {
    private static int TAG_WIDTH = SizeUtils.dp2px(29);
    private final RequestOptions circleOptions;
    /**
     * Shared by all instances and set by the first constructor that finds a fitting length.
     */
    private static String prefixSpace = null;

    public LessonVItemHolder(@NonNull ViewGroup parent) {
        super(HolderLessonVItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // Finds the shortest run of 3 to 19 spaces whose width in the title's paint exceeds
        // TAG_WIDTH. For example, with TAG_WIDTH at 58px and a space measuring 8px, seven spaces
        // give 56 and eight give 64, so eight are used. If even 19 spaces fall short, prefixSpace
        // stays null and the next constructor repeats the search.
        if (prefixSpace == null) {
            TextPaint textPaint = getBinding().tvLessonTitle.getPaint();
            for (int i = 3; i < 20; i++) {
                char[] chars = new char[i];
                Arrays.fill(chars, ' ');
                float width = textPaint.measureText(chars, 0, i);
                if (width > TAG_WIDTH) {
                    prefixSpace = new String(chars);
                    break;
                }
            }
        }
        circleOptions = RequestOptions.bitmapTransform(new CircleCrop());
    }

    @Override
    public void onDataUpdated(@NonNull Lesson data, @NonNull HolderLessonVItemBinding holder) {
        Subject sub = Subject.getSubject(data.getSubjectId());
        // The tag is updated only for a known subject with a positive tag resource; otherwise it
        // is cleared.
        if (sub != null && sub.tagId > 0) {
            getBinding().tvLessonTag.setBackgroundResource(sub.tagId);
            getBinding().tvLessonTag.setText(sub.nameTextId);
        } else {
            getBinding().tvLessonTag.setBackgroundResource(0);
            getBinding().tvLessonTag.setText("");
        }
        // The shared spaces push the start of the title's first line past TAG_WIDTH.
        getBinding().tvLessonTitle.setText(prefixSpace + data.getTitle());
        Glide.with(itemView.getContext())
                .load(data.getCover())
                .centerCrop()
                .into(getBinding().ivLessonCover);
        Glide.with(itemView.getContext())
                .load(data.getTeacherHead())
                .apply(circleOptions)
                .into(getBinding().ivTeacherIcon);
        getBinding().tvTeacherName.setText(data.getTeacherName());
        boolean isLiked = StudyPresenter.getInstance().getStudyPlanMap().containsKey(data.getId());
        getBinding().tvAddToLearn.setEnabled(!isLiked);
        getBinding().tvAddToLearn.setText(isLiked ? R.string.strAdded : R.string.strAddToLearn);
    }
}
