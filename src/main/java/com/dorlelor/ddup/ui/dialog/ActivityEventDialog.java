/*
 * Builds a full-screen, non-cancelable dialog that shows the picture of an EventBean's event. The
 * close button's visibility is decided by DDupEvent.canClose. The picture is loaded with Glide,
 * cropped to fill and given rounded corners. Callers reach the views through getBinding, since
 * this class attaches no click handlers.
 */
package com.dorlelor.ddup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.DDupEvent;
import com.dorlelor.ddup.databinding.DialogActivityEventBinding;
import com.dorlelor.ddup.model.db.bean.EventBean;

import java.util.Optional;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ActivityEventDialog extends Dialog {

    private final DialogActivityEventBinding binding;

    public ActivityEventDialog(@NonNull Context context, EventBean bean) {
        super(context, R.style.dialog_center);

        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        // Both dimensions are MATCH_PARENT, so the dialog covers the whole window and the layout
        // does its own centering.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        binding = DialogActivityEventBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        // When the bean has no event, the close button keeps its layout visibility and no image is
        // requested.
        Optional.ofNullable(bean.getEvent()).ifPresent(event -> {
            binding.ivClose.setVisibility(DDupEvent.canClose(event) ? View.VISIBLE : View.GONE);
            Glide.with(binding.ivCover)
                    .load(event.getPicture())
                    .placeholder(R.drawable.placeholder_activity_event)
                    .error(R.drawable.placeholder_activity_event)
                    .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(4), 0))))
                    .into(binding.ivCover);
        });
        // Back presses and outside touches do nothing, so the dialog only closes when the caller
        // dismisses it.
        setCancelable(false);
    }

    public DialogActivityEventBinding getBinding() {
        return binding;
    }

    /**
     * Builds and shows the dialog in one call; the returned instance is what the caller dismisses.
     */
    public static ActivityEventDialog show(Context context, EventBean bean) {
        final ActivityEventDialog dialog = new ActivityEventDialog(context, bean);
        dialog.show();
        return dialog;
    }
}
