/*
 * A bottom-aligned dialog with a non-looping wheel of strings that shows five rows. The wheel's
 * selection callback stores the latest item and its position. Confirm passes these to the listener
 * only once an item has been reported, and then dismisses; cancel just dismisses. setData supplies
 * the items and setSelectListener supplies the callback.
 */
package com.dorlelor.ddup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.DialogWheelSelectBinding;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.function.BiConsumer;

import java.util.List;

public class WheelSelectDialog extends Dialog {

    /**
     * Updated only by the wheel callback, together with selectedItem.
     */
    private int selectedPosition = 0;
    private DialogWheelSelectBinding binding;
    /**
     * Stays null until the wheel reports a selection, and confirm skips the listener while it is
     * null.
     */
    private String selectedItem;
    private BiConsumer<String, Integer> selectListener;

    public WheelSelectDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogAnimationStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.OCAT_Alert_Dialog_Animation);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the dialog spans the screen
        // width at the bottom.
        window.setLayout(-1, -2);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_wheel_select, null, false);
        setContentView(binding.getRoot());
        binding.wvDataList.setLoop(false);
        binding.wvDataList.setWheelSize(5);
        binding.wvDataList.setSkin(WheelView.Skin.Holo);
        binding.wvDataList.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        // Sets the border, unselected text and selected text colors on the Holo skin chosen above.
        binding.wvDataList.getStyle().holoBorderColor = Color.parseColor("#E2E2E2");
        binding.wvDataList.getStyle().textColor = Color.parseColor("#CCCCCC");
        binding.wvDataList.getStyle().selectedTextColor = Color.parseColor("#333333");
        binding.wvDataList.setOnWheelItemSelectedListener((position, item) -> {
            // String.valueOf turns a null item into the text "null" rather than leaving it null.
            selectedItem = String.valueOf(item);
            selectedPosition = position;
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // If no selection has been reported yet, the listener is not called, but the dialog
            // still dismisses.
            if (selectListener != null && selectedItem != null) {
                selectListener.accept(selectedItem, selectedPosition);
            }
            dismiss();
        });
    }

    /**
     * Replaces everything the wheel shows; the stored selection changes only when the wheel
     * reports again.
     */
    public void setData(List<String> items) {
        binding.wvDataList.setWheelData(items);
    }

    public void setSelectListener(BiConsumer<String, Integer> selectListener) {
        this.selectListener = selectListener;
    }


}
