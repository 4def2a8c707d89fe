/*
 * Binds one answer to a question topic: answer text, formatted date, like count, like state, and
 * the answering user's name and avatar. The user block runs only when the answer carries a user.
 * The avatar is the user's image path, circle-cropped, or a default drawable chosen by sex when
 * the path is empty.
 */
package com.dorlelor.ddup.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.FormatUtil;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.QuestionTopic;
import com.dorlelor.ddup.databinding.HolderQuestionAnswerBinding;

import java.util.Optional;

public class QuestionAnswerHolder extends DataHolder<HolderQuestionAnswerBinding, QuestionTopic.Answer> {
    public QuestionAnswerHolder(@NonNull ViewGroup parent) {
        super(HolderQuestionAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull QuestionTopic.Answer data, @NonNull HolderQuestionAnswerBinding binding) {
        getBinding().tvContent.setText(data.getAnswer());
        getBinding().tvDate.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        getBinding().tvLikeNum.setText(FormatUtil.getNumberString(data.getLikeCount()));
        // The data is non-null, so the Optional is empty only when getUserVM returns null; in that
        // case tvUserName and ivUserIcon keep whatever an earlier bind put there.
        Optional.ofNullable(data)
                .map(QuestionTopic.Answer::getUserVM)
                .ifPresent(u -> {
                    getBinding().tvUserName.setText(u.getRealName());
                    if(TextUtils.isEmpty(u.getImagePath())){
                        // Default avatar by sex: 1 and 2 select the gendered images
                        Integer defaultImage = Matcher.matchFrom(u.getSex())
                                .valueOf(1, r -> R.drawable.ic_user_male)
                                .valueOf(2, r -> R.drawable.ic_user_female)
                                .orElse(() -> R.drawable.ic_def_user);
                        // Any sex value other than 1 or 2 falls to the generic user drawable;
                        // default images are loaded without the circle crop used for remote
                        // avatars.
                        Glide.with(itemView.getContext())
                                .load(defaultImage)
                                .into(getBinding().ivUserIcon);
                    } else {
                        // Remote avatars are circle-cropped, and a failed load shows the generic
                        // user drawable.
                        Glide.with(itemView.getContext())
                                .load(u.getImagePath())
                                .circleCrop()
                                .error(R.drawable.ic_def_user)
                                .into(getBinding().ivUserIcon);
                    }
                });
        // Set on every bind so a recycled row reflects this answer's like state rather than the
        // previous one's.
        getBinding().ivLike.setSelected(data.isLike());
    }
}
