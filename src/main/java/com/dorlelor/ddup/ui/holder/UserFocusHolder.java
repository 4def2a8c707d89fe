/*
 * Binds one FollowUser into a list row: the name, the sign, an avatar and a follow button whose
 * label and selected state come from the user's follow code. The binding is inflated once in the
 * constructor. onDataUpdated writes each of the four views it touches on every call, so a reused
 * row takes all of them from the new user.
 */
package com.dorlelor.ddup.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.FollowUser;
import com.dorlelor.ddup.databinding.HolderUserFocusBinding;

public class UserFocusHolder extends DataHolder<HolderUserFocusBinding, FollowUser> {

    public UserFocusHolder(@NonNull ViewGroup parent) {
        super(HolderUserFocusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull FollowUser data, @NonNull HolderUserFocusBinding binding) {

        getBinding().tvUserName.setText(data.getRealName());
        getBinding().tvUserSign.setText(data.getUserSign());

        // An empty or null icon falls back to a bundled default avatar picked by sex. Values 1 and
        // 2 each have their own drawable, and any other value gets the generic one. These defaults
        // are not circle-cropped, unlike a remote icon.
        if (TextUtils.isEmpty(data.getIcon())) {
            Glide.with(itemView.getContext())
                    .load(Cond.match(data.getSex())
                            .valueOf(1, s -> R.mipmap.img_default_user_avatar0)
                            .valueOf(2, s -> R.mipmap.img_default_user_avatar1)
                            .orElse(s -> R.mipmap.img_default_user_avatar))
                    .into(getBinding().ivUserIcon);
        } else {
            Glide.with(itemView.getContext())
                    .load(data.getIcon())
                    .circleCrop()
                    .into(getBinding().ivUserIcon);
        }

        // Codes 1 and 3 count as followed. For the label, 2 gives the request text, 1 the cancel
        // text and 3 the your-focus text. Any other code, such as 0, gives the add text.
        boolean isFollow = data.getFollowCode() == 1 || data.getFollowCode() == 3;
        int textRes = Cond.match(data.getFollowCode())
                .valueOf(2, s -> R.string.text_your_request)
                .valueOf(1, s -> R.string.text_cancel_focus)
                .valueOf(3, s -> R.string.text_your_focus)
                .orElse(s -> R.string.text_add_focus);

        getBinding().tvFocusBtn.setText(textRes);
        // Selected marks the not-followed state: for codes 0 and 2 the button is selected, and for
        // 1 and 3 it is not.
        getBinding().tvFocusBtn.setSelected(!isFollow);
    }

}
