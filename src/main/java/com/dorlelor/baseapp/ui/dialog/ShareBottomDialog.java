/*
 * Shows a full-width sheet at the bottom of the screen with five share targets from Umeng's
 * SHARE_MEDIA and a cancel entry. Every target tap goes through selectPlatform, which reports the
 * chosen SHARE_MEDIA to sharePlatformListener, if one is set, and then dismisses. The cancel entry
 * runs cancelListener, if set, and dismisses. Both listeners are read when a tap happens, so they
 * can be assigned after construction.
 */
package com.dorlelor.baseapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Optional;

public class ShareBottomDialog extends Dialog {

    public SharePlatformListener sharePlatformListener;

    public Runnable cancelListener;

    public ShareBottomDialog(@NonNull Context context) {
        // Uses the dialog_bottom theme by default.
        this(context, R.style.dialog_bottom);
    }

    public ShareBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Marked final because it runs from the constructor; a subclass override would run before that
     * subclass's own fields are set.
     */
    public final void init(@NonNull Context context) {
        View contentView = View.inflate(context, R.layout.dialog_bottom_share, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_animation);
        // Matches the parent's width and wraps its height, so the sheet spans the full screen
        // width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.layout_share_pyq).setOnClickListener(v -> selectPlatform(SHARE_MEDIA.WEIXIN_CIRCLE));
        contentView.findViewById(R.id.layout_share_weixin).setOnClickListener(v -> selectPlatform(SHARE_MEDIA.WEIXIN));
        contentView.findViewById(R.id.layout_share_qq).setOnClickListener(v -> selectPlatform(SHARE_MEDIA.QQ));
        contentView.findViewById(R.id.layout_share_qq_zone).setOnClickListener(v -> selectPlatform(SHARE_MEDIA.QZONE));
        contentView.findViewById(R.id.layout_share_weibo).setOnClickListener(v -> selectPlatform(SHARE_MEDIA.SINA));

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            Optional.ofNullable(cancelListener).ifPresent(Runnable::run);
            dismiss();
        });
    }

    /**
     * Public, so code can also trigger a selection directly. The listener gets the media before
     * the dialog dismisses.
     */
    public final void selectPlatform(SHARE_MEDIA shareMedia) {
        Optional.ofNullable(sharePlatformListener).ifPresent(listener -> listener.onPlatformSelected(shareMedia));
        dismiss();
    }

    public void setSharePlatformListener(SharePlatformListener l) {
        sharePlatformListener = l;
    }

    public interface SharePlatformListener {
        void onPlatformSelected(SHARE_MEDIA mediaType);
    }
}
