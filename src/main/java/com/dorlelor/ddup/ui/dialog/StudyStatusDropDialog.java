/*
 * A full-width, focusable drop-down popup that lists every StudyPlanType constant and marks the
 * one at currentIndex. Each bind sets the row's selected state on both the item view and its
 * data-binding variable. It also attaches a click listener that passes that row's constant to the
 * optional listener and then dismisses. setCurrentItem maps a constant to its position and rebinds
 * all rows.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.data.enums.StudyPlanType;
import com.dorlelor.ddup.databinding.DialogStudyStatusDropBinding;
import com.dorlelor.ddup.ui.holder.StudyStatusHolder;

import java.util.Arrays;
import java.util.List;

public class StudyStatusDropDialog extends PopupWindow {

	/**
	 * Follows the order of StudyPlanType.values(), so a row's position equals the constant's
	 * ordinal. The list has a fixed size.
	 */
	private final List<StudyPlanType> statusList;

    /**
     * Defaults to 0, so the first constant is marked until setCurrentItem runs.
     */
    private int currentIndex = 0;
    private Consumer<StudyPlanType> itemSelectListener;
    private final DialogStudyStatusDropBinding binding;



    public StudyStatusDropDialog(Context context) {
        super(context);
        // Making the popup focusable lets it take key events, so the back key dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
		binding = DialogStudyStatusDropBinding.inflate(LayoutInflater.from(context), null, false);
		setContentView(binding.getRoot());
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.statusList = Arrays.asList(StudyPlanType.values());
		binding.rvDataItems.setLayoutManager(new LinearLayoutManager(context));
		binding.rvDataItems.setAdapter(new RecyclerView.Adapter<StudyStatusHolder>() {
			@NonNull
			@Override
			public StudyStatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				return new StudyStatusHolder(parent);
			}

			@Override
			public void onBindViewHolder(@NonNull StudyStatusHolder holder, int position) {
				StudyPlanType data = statusList.get(position);
				holder.setData(data);
				// The selection is set on the view and on the binding variable, so either the view
				// state or layout expressions can style the row.
				boolean isSelected = position == currentIndex;
				holder.itemView.setSelected(isSelected);
				holder.getBinding().setIsSelected(isSelected);
				// The listener is replaced on every bind and captures this position's constant, so
				// a recycled row reports its current item, not an older one.
				holder.itemView.setOnClickListener(v -> {
					if (itemSelectListener != null) {
						itemSelectListener.accept(data);
					}
					dismiss();
				});
			}

			@Override
			public int getItemCount() {
				return statusList.size();
			}
		});
    }

    public StudyStatusDropDialog setItemSelectListener(Consumer<StudyPlanType> itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
        return this;
    }

    public void setCurrentItem(StudyPlanType currentItem) {
		// A null or unknown constant makes indexOf return -1, and Math.max turns that into 0, so
		// the first row gets highlighted.
		this.currentIndex = Math.max(0, statusList.indexOf(currentItem));
		binding.rvDataItems.getAdapter().notifyDataSetChanged();
    }

    public static StudyStatusDropDialog create(@NonNull Context context, StudyPlanType currentItem) {
        StudyStatusDropDialog dialog = new StudyStatusDropDialog(context);
        dialog.setCurrentItem(currentItem);
        return dialog;
    }
}
