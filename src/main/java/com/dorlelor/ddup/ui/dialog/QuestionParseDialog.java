/*
 * Bottom-sheet dialog in which the user picks one category from a string-array grid and types a
 * description, then submits both through the user network model's feedback call. currentItem holds
 * the tapped category, and every tap rebinds the grid so only that entry is highlighted. The
 * category taps and the text watcher both call updateSubmitStatus to gate the submit button. A
 * submit shows a loading dialog and resolves it to a thanks message with a delayed dismiss, or to
 * an error.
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

public class QuestionParseDialog extends Dialog {
    private DialogQuestionFeedbackBinding binding;
    /**
     * Chosen category; null until a tap, and while null submit stays disabled.
     */
    private String currentItem;

    public QuestionParseDialog(@NonNull Context context) {
        super(context, R.style.dialog_bottom);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog_bottom_animation);
        // Spans the screen width, wraps its content height and sits at the bottom with no decor
        // padding.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DialogQuestionFeedbackBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvSubmit.setOnClickListener(v -> {
            StatusDialog dialog = StatusDialog.showLoading(context, R.string.submit_ing);
            // Reads the category and the description text at the moment submit is tapped.
            ModelManager.getNetUserModel().feedback(currentItem, binding.etDesc.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(Objects::nonNull)
                    .subscribe(r -> {
                        if (BaseResponse.isSuccess(r)) {
                            dialog.succeed(R.string.thank_for_your_feedback);
                            // Closes the dialog after 1000 ms, once the thanks message has had
                            // time to show.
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
            // Found once when the holder is created and captured for every later bind.
            TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
            holder.onBound((h, i) -> {
                String item = items.get(i);
                tvTitle.setText(item);
                // Highlight is decided by text equality with the current choice.
                tvTitle.setSelected(Objects.equals(item, currentItem));
                holder.itemView.setOnClickListener(v -> {
                    currentItem = item;
                    // Rebinding every row removes the highlight from the previous choice.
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

        // Puts the button into its starting disabled state.
        updateSubmitStatus();
    }

    private void updateSubmitStatus() {
        // True only with a category chosen and at least one character of description, spaces
        // included.
        binding.tvSubmit.setEnabled(currentItem != null && !TextUtils.isEmpty(binding.etDesc.getText()));
    }
}
