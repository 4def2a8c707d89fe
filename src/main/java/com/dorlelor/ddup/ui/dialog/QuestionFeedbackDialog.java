/*
 * Bottom-sheet dialog that collects a feedback category and a free-text description and sends them
 * through the user network model. Categories come from a string array shown in a two-column grid.
 * Tapping one stores it in currentItem and redraws the grid, so only that item appears selected.
 * Each change of category or text runs updateSubmitStatus. Submitting shows a loading dialog, then
 * either a success message followed by a delayed dismiss, or a failure message.
 */
package com.dorlelor.ddup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.DialogQuestionFeedbackBinding;
import com.dorlelor.ddup.model.ModelManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class QuestionFeedbackDialog extends Dialog {
    private DialogQuestionFeedbackBinding binding;
    /**
     * Text of the selected category. It stays null until the user taps one, which keeps submit
     * disabled.
     */
    private String currentItem;

    public QuestionFeedbackDialog(@NonNull Context context) {
        super(context, R.style.dialog_bottom);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog_bottom_animation);
        // Full width and content height, anchored to the bottom edge with the decor padding
        // removed.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DialogQuestionFeedbackBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvSubmit.setOnClickListener(v -> {
            StatusDialog dialog = StatusDialog.showLoading(context, R.string.submit_ing);
            // Sends the category and description exactly as they are when submit is tapped.
            ModelManager.getNetUserModel().feedback(currentItem, binding.etDesc.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(Objects::nonNull)
                    .subscribe(r -> {
                        if (BaseResponse.isSuccess(r)) {
                            dialog.succeed(R.string.feedback_paper_success_tip);
                            // Dismisses 1000 ms later, which leaves time for the success message
                            // to be seen.
                            binding.getRoot().postDelayed(this::dismiss, 1000);
                        } else {
                            dialog.fail(r.getMessage());
                        }
                    }, t -> {
                        t.printStackTrace();
                        dialog.fail(R.string.network_error_retry);
                    });
        });

        List<String> items = Arrays.asList(getContext().getResources().getStringArray(R.array.feedback_item_options));
        binding.rvFeedbackItems.setLayoutManager(new GridLayoutManager(context, 2));
        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        adapter.onCounting(items::size);
        adapter.onViewHolderCreating((parent, viewType) -> {
            ItemViewHolder holder = new ItemViewHolder(parent, R.layout.holder_question_feedback);
            // Looked up once per holder and reused on every bind of that holder.
            TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
            holder.onBound((h, i) -> {
                String item = items.get(i);
                tvTitle.setText(item);
                // Selection compares text, so equal strings in the array would both appear
                // selected.
                tvTitle.setSelected(Objects.equals(item, currentItem));
                holder.itemView.setOnClickListener(v -> {
                    currentItem = item;
                    // A full refresh clears the highlight on the earlier choice.
                    binding.rvFeedbackItems.getAdapter().notifyDataSetChanged();
                    updateSubmitStatus();
                });
            });
            return holder;
        });
        binding.rvFeedbackItems.setAdapter(adapter);

        binding.etDesc.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitStatus();
            }
        });

        // Sets the initial disabled state before the user has entered anything.
        updateSubmitStatus();
    }

    private void updateSubmitStatus() {
        // Enabled only when a category is chosen and the description is non-empty; whitespace
        // alone counts as non-empty.
        binding.tvSubmit.setEnabled(currentItem != null && !TextUtils.isEmpty(binding.etDesc.getText()));
    }
}
