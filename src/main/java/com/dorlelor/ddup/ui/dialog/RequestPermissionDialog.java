/*
 * Full-screen, non-cancelable dialog where the user toggles three permission groups and agrees to
 * the terms before entering. Tapping a group view flips its selected state and adds or removes
 * that group's Android permissions in a shared set. updateView then switches the agree-button
 * label, using one text when the set is empty and another when it is not. The constructor clicks
 * each group once, and a styled text line links to the service agreement and privacy pages.
 * Callers read the chosen permissions through getPermissionMap and the views through getBinding.
 */
package com.dorlelor.ddup.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.databinding.DialogRequestPermissionBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RequestPermissionDialog extends Dialog {
    private final List<String> itemList = new ArrayList<>();
    private final List<Runnable> listenerList = new ArrayList<>();
    /**
     * Permissions currently chosen. Being a set, adding one that is already present has no effect.
     */
    private final HashSet<String> permissionMap = new HashSet<>();
    private final DialogRequestPermissionBinding binding;

    public RequestPermissionDialog(@NonNull Context context) {
        this(context, R.style.dialog_transparent);
    }

    private RequestPermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRequestPermissionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // On Android 9 (API 28) and later, the window may extend into the display cutout on the
        // short edges.
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        // Back presses and outside touches cannot close it, so it has to be dismissed in code.
        setCancelable(false);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getBinding().tvAgreement.setHighlightColor(context.getResources().getColor(android.R.color.white));
        // SpanUtils applies each style setter to the segment appended most recently, so every
        // setter follows the text it styles. create() writes the result into tvAgreement.
        SpanUtils utils = SpanUtils.with(getBinding().tvAgreement);
        utils.append("您可以在系统设置中关闭以上权限。请在使用前查看并同意完整的");
        utils.setFontSize(12, true);
        utils.setForegroundColor(Color.parseColor("#a3a3a3"));
        utils.append(context.getResources().getString(R.string.service_agreement));
        utils.setForegroundColor(Color.parseColor("#5680FA"));
        // Tapping the agreement text opens the service agreement page on whichever activity is on
        // top.
        utils.setClickSpan(new NoUnderLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AManager.openServiceAgreementPage(ActivityUtils.getTopActivity());
            }
        });
        utils.setForegroundColor(Color.parseColor("#5680FA"));
        utils.append(context.getResources().getString(R.string.and));
        utils.setFontSize(12, true);
        utils.setForegroundColor(Color.parseColor("#a3a3a3"));
        utils.append(context.getResources().getString(R.string.ddup_privacy_policy));
        utils.setForegroundColor(Color.parseColor("#5680FA"));
        utils.setClickSpan(new NoUnderLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AManager.openUserPrivacyPage(ActivityUtils.getTopActivity());
            }
        });
        utils.setForegroundColor(Color.parseColor("#5680FA"));
        utils.create();

        getBinding().clDynamic.setOnClickListener(v -> {
            // The state is read before it is flipped: true means the group was on and is now being
            // turned off.
            boolean selected = v.isSelected();
            v.setSelected(!selected);
            if (selected) {
                permissionMap.remove(Manifest.permission.CAMERA);
                permissionMap.remove(Manifest.permission.RECORD_AUDIO);
                permissionMap.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // READ_EXTERNAL_STORAGE is shared with the share group, so it is dropped only when
                // that group is also off. For example, with share on, turning this group off keeps
                // read access in the set.
                if (!getBinding().clShare.isSelected()) {
                    permissionMap.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                permissionMap.add(Manifest.permission.CAMERA);
                permissionMap.add(Manifest.permission.RECORD_AUDIO);
                permissionMap.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionMap.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            updateView();
        });
        getBinding().clShare.setOnClickListener(v -> {
            boolean selected = v.isSelected();
            v.setSelected(!selected);
            if (selected) {
                // The same shared-permission rule, applied from the share group's side.
                if (!getBinding().clDynamic.isSelected()) {
                    permissionMap.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                permissionMap.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            updateView();
        });
        // The agreement toggle only changes the selection of the icon and the button text; it
        // touches no permission.
        getBinding().ivAgreeIcon.setOnClickListener(v -> {
            boolean isSelected = v.isSelected();
            getBinding().ivAgreeIcon.setSelected(!isSelected);
            getBinding().tvAgree.setSelected(!isSelected);
        });
        getBinding().clService.setOnClickListener(v -> {
            boolean isSelected = v.isSelected();
            v.setSelected(!isSelected);

            if (isSelected) {
                permissionMap.remove(Manifest.permission.ACCESS_NETWORK_STATE);
                permissionMap.remove(Manifest.permission.READ_PHONE_STATE);
                permissionMap.remove(Manifest.permission.ACCESS_WIFI_STATE);
            } else {
                permissionMap.add(Manifest.permission.ACCESS_NETWORK_STATE);
                permissionMap.add(Manifest.permission.READ_PHONE_STATE);
                permissionMap.add(Manifest.permission.ACCESS_WIFI_STATE);
            }

            updateView();
        });

        // Each click flips its group's state, so any group that starts unselected begins selected,
        // with its permissions in the set.
        getBinding().clService.performClick();
        getBinding().clDynamic.performClick();
        getBinding().clShare.performClick();
        updateView();

    }

    private void updateView() {
        getBinding().tvAgree.setText(permissionMap.isEmpty() ? "同意并进入DDup" : "同意并开启以上权限");
    }

    public DialogRequestPermissionBinding getBinding() {
        return binding;
    }

    /**
     * Returns the live set, so later toggles still change what the caller holds.
     */
    public HashSet<String> getPermissionMap() {
        return permissionMap;
    }

    /**
     * The private constructor means only subclasses declared inside this class, such as the two
     * anonymous spans above, can exist.
     */
    public static abstract class NoUnderLineClickableSpan extends ClickableSpan {
        private NoUnderLineClickableSpan() {}

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Removes the underline and sets a fixed link color after the default link styling is
            // applied.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#5680FA"));
        }
    }

}
