/*
 * Shows every Grade value as a full-width drop-down list and reports the grade the user taps.
 * create builds the popup and marks the current grade through setCurrentItem. The adapter reads
 * currentIndex at bind time to flag one row as selected. A tap hands that row's grade to the
 * listener set by setItemSelectListener, then dismisses the popup.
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

import com.dorlelor.ddup.data.enums.Grade;
import com.dorlelor.ddup.databinding.DialogGradeSelectDropBinding;
import com.dorlelor.ddup.ui.holder.GradeItemHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class GradeSelectDropDialog extends PopupWindow {
    /**
     * Position in gradeList of the row drawn as selected; setCurrentItem keeps it at 0 or above.
     */
    private int currentIndex = 0;
    private final DialogGradeSelectDropBinding binding;
    private final List<Grade> gradeList = Arrays.asList(Grade.values());
    private Consumer<Grade> listener;

    public GradeSelectDropDialog(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background combined with outside-touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        binding = DialogGradeSelectDropBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        binding.rvDataItems.setLayoutManager(new LinearLayoutManager(context));
        binding.rvDataItems.setAdapter(new RecyclerView.Adapter<GradeItemHolder>() {
            @NonNull
            @Override
            public GradeItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GradeItemHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull GradeItemHolder holder, int position) {
                Grade grade = gradeList.get(position);
                holder.setData(grade);
                // The selection goes both to the item view's state and to the binding variable, so
                // either one can drive the row's look.
                boolean isSelected = position == currentIndex;
                holder.itemView.setSelected(isSelected);
                holder.getBinding().setIsSelected(isSelected);
                // The click listener is set again on each bind, so the captured grade always
                // matches the position now shown.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.accept(grade);
                    }
                    GradeSelectDropDialog.this.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return gradeList.size();
            }
        });

    }

    public GradeSelectDropDialog setItemSelectListener(Consumer<Grade> listener) {
        this.listener = listener;
        return this;
    }

    public void setCurrentItem(Grade grade) {
        // indexOf returns -1 for a grade not in the list, null included, and Math.max turns that
        // into 0, so an unknown grade marks the first row. The full refresh then redraws both the
        // old and the new selected rows.
        this.currentIndex = Math.max(0, gradeList.indexOf(grade));
        Objects.requireNonNull(binding.rvDataItems.getAdapter()).notifyDataSetChanged();
    }

    @NonNull
    public static GradeSelectDropDialog create(@NonNull Context context, Grade currentGrade) {
        GradeSelectDropDialog dialog = new GradeSelectDropDialog(context);
        // A null grade is replaced by Grade.getDefault() before the index lookup.
        dialog.setCurrentItem(currentGrade != null ? currentGrade : Grade.getDefault());
        return dialog;
    }

}
