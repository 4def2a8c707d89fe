/*
 * An update prompt popup that shows the version text, release notes, a commit button and a "later"
 * link. It also has a toggle; if the toggle is selected when "later" is tapped, the current time
 * is saved to a preference store. The window starts non-forced. updateForcedView hides the "later"
 * link, passes false to setClosable and sets the binding's force flag. Neither click handler
 * dismisses the window itself; they only call the optional listeners.
 */
package com.dorlelor.ddup.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.DialogUpdateWindowBinding;

public class UpdateWindow extends BasePopupWindow {

    private DialogUpdateWindowBinding binding;


    private CloseListener mCloseListener;

    private CommitListener mCommitListener;

    /**
     * Only updateForcedView sets this, and nothing in this code resets it to false.
     */
    public boolean isForced = false;

    public UpdateWindow(Context context) {
        super(context);
        // Outside touches do not dismiss the prompt.
        setOutsideTouchable(false);
        initUpdatePopView();
    }

    /**
     * Depends on the binding created by initUpdatePopView in the constructor, so it must be called
     * after construction.
     */
    public void updateForcedView() {
        binding.tvNextTimeSay.setVisibility(View.GONE);
        setClosable(false);
        this.isForced = true;
        binding.setIsForce(true);
    }

    /**
     * Called from the constructor. It must run before any setter that touches binding.
     */
    public void initUpdatePopView() {
        binding = DialogUpdateWindowBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());
        //下次在提醒
        binding.ivSelect.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        //更新按钮
        binding.popUpdateNotificationBtnCommit.setOnClickListener(v -> commitUpdateNotification(v));
        //关闭按钮
        binding.tvNextTimeSay.setOnClickListener(v -> closeUpdateNotification(v));
        binding.setIsForce(false);
    }

    public void setAppVersion(String appVersion) {
        binding.tvAppVersion.setText(appVersion);
    }

    public void setAppSize(String appSize) {
    }

    /**
     * A null or empty array shows the latest_version_hint string instead of notes.
     */
    public void setUpdateInfo(String[] infoList) {
        if (infoList != null && infoList.length > 0) {
            StringBuffer info = new StringBuffer();
            int len = infoList.length;
            for (int i = 0; i < len; i++) {
                info.append(infoList[i]);
                // The loop stops before adding a separator after the last entry, so {"a", "b"}
                // becomes "a\nb" before it goes through Html.fromHtml.
                if (i == len - 1) {
                    break;
                }
                info.append("\n");
            }
            binding.popUpdateNotificationContent.setText(Html.fromHtml(info.toString()));
        } else {
            binding.popUpdateNotificationContent.setText(getContext().getString(R.string.latest_version_hint));
        }
    }

    private void closeUpdateNotification(View view) {
        // 记录当前时间控制更新提醒显示间隔
        if (binding.ivSelect.isSelected()) {
            // Saved in milliseconds under "last_show_update", and only when the toggle is selected
            // at the moment of closing.
            CoreKit.preference("sp-xyk-app").set("last_show_update", System.currentTimeMillis());
        }
        if (mCloseListener != null) {
            mCloseListener.onCloseClick();
        }
    }

    public void commitUpdateNotification(View view) {
        if (mCommitListener != null) {
            mCommitListener.onCommitClick();
        }
    }

    public void setCommitBtnText(String text) {
        // A null text leaves the button's current label unchanged.
        if (text != null) {
            TextView commitButton = binding.popUpdateNotificationBtnCommit;
            if (commitButton != null) {
                commitButton.setText(text);
            }
        }
    }

    public interface CloseListener {
        void onCloseClick();
    }

    public interface CommitListener {
        void onCommitClick();
    }

    public void setCloseListener(CloseListener mCloseListener) {
        this.mCloseListener = mCloseListener;
    }

    public void setCommitListener(CommitListener mCommitListener) {
        this.mCommitListener = mCommitListener;
    }
}
