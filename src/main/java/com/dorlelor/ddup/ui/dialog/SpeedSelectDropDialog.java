/*
 * A fixed-width drop-down popup that lists playback speeds from a string-array resource in a
 * vertical RecyclerView and highlights the row at currentIndex. Tapping a row turns its text into
 * a float, with 1 as the fallback, passes it to the optional listener and dismisses the popup.
 * create builds the popup and marks the current speed, and setCurrentItem can move the mark later
 * by rebinding every row.
 */
package com.dorlelor.ddup.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.NumberOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.DialogSpeedSelectDropBinding;
import com.dorlelor.ddup.databinding.HolderPlaySpeedBinding;

import java.util.Arrays;
import java.util.List;

public class SpeedSelectDropDialog extends PopupWindow {

	/**
	 * Built once from the resource array, so list indices match adapter positions. Arrays.asList
	 * gives a fixed-size list, so no speed can be added or removed.
	 */
	private final List<String> speedList;
    private final DialogSpeedSelectDropBinding binding;
    private Consumer<Float> itemSelectListener;
    /**
     * Adapter position of the highlighted row. It defaults to 0, so the first speed is marked
     * until setCurrentItem says otherwise.
     */
    private int currentIndex = 0;

	private final int popupHeight;
	private final int popupWidth;

    public SpeedSelectDropDialog(Context context) {
        super(context);
		setAnimationStyle(R.style.Window_CommonAnimation);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
		binding = DialogSpeedSelectDropBinding.inflate(LayoutInflater.from(context), null, false);
		setContentView(binding.getRoot());
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The width is fixed at 50dp, converted to pixels for the device density.
		setWidth(SizeUtils.dp2px(50f));
		this.speedList = Arrays.asList(context.getResources().getStringArray(R.array.video_play_speeds));
		binding.rvDataItems.setLayoutManager(new LinearLayoutManager(context));
		binding.rvDataItems.setAdapter(new ItemViewHolder.ItemViewAdapter()
						.onCounting(speedList::size)
						.onViewHolderCreating((parent, type) -> {
							// Each holder gets its own binding, and the onBound lambda below
							// captures it, so binding always writes into this holder's views.
							HolderPlaySpeedBinding speedBinding = HolderPlaySpeedBinding.inflate(LayoutInflater.from(context), parent, false);
							return new ItemViewHolder(speedBinding.getRoot())
									.onBound((holder, position) -> {
										String speed = speedList.get(position);
										// The selection is worked out again on every bind, so
										// notifyDataSetChanged is enough to move the highlight.
										speedBinding.tvPlaySpeed.setSelected(currentIndex == position);
										// The label adds an "x" suffix, so "1.5" shows as "1.5x",
										// while the listener still gets the bare string parsed.
										speedBinding.tvPlaySpeed.setText(speed + "x");
										speedBinding.tvPlaySpeed.setOnClickListener(v -> {
											if (itemSelectListener != null) {
                                                itemSelectListener.accept(NumberOptional.of(speed).getOr(1f));
											}
											// The popup dismisses after any tap, whether or not a
											// listener is set.
											dismiss();
										});
									});
						})
		);
		this.popupHeight = binding.getRoot().getMeasuredHeight();
		this.popupWidth = binding.getRoot().getMeasuredWidth();
    }

    public SpeedSelectDropDialog setItemSelectListener(Consumer<Float> itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
        return this;
    }

    /**
     * A null argument leaves the selection as it is. Matching uses exact string equality with the
     * resource entry, without the "x" suffix.
     */
    public void setCurrentItem(String item) {
        if (item != null) {
			// A value not in the list makes indexOf return -1, and Math.max clamps that to 0, so
			// the first speed is highlighted.
			this.currentIndex = Math.max(0, speedList.indexOf(item));
			// Every row is rebound because the row that was highlighted before must also be
			// redrawn.
			binding.rvDataItems.getAdapter().notifyDataSetChanged();
		}
    }

    public static SpeedSelectDropDialog create(@NonNull Context context, String currentItem) {
        SpeedSelectDropDialog dialog = new SpeedSelectDropDialog(context);
        dialog.setCurrentItem(currentItem);
        return dialog;
    }
}
