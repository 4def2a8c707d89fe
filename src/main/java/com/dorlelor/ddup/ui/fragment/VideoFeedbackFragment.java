/*
 * Builds a feedback panel with a two-column grid of options from a string array, a message box and
 * a submit button. At most one option is selected at a time, and the selection can also be
 * cleared. Submit rejects an empty or whitespace-only message; otherwise it posts the selected
 * option and the message text. On success it shows a success dialog and asks the host activity to
 * close its drawer, when the host implements CloseDrawerInterface. Entering and leaving use slide
 * animations.
 */
package com.dorlelor.ddup.ui.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.FragmentVideoFeekbackBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.VideoFeedbackHolder;
import com.dorlelor.ddup.util.CloseDrawerInterface;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class VideoFeedbackFragment extends BaseFragment<FragmentVideoFeekbackBinding> {

    /**
     * Holds the chosen option; it starts as the first array entry and becomes null when the
     * selected option is tapped again, in which case feedback is sent with a null option.
     */
    public String currentItem;
    private CloseDrawerInterface closableInterface;

    public static VideoFeedbackFragment newInstance() {
        return new VideoFeedbackFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves this null, and a successful submit
        // then shows the dialog without closing anything.
        if (context instanceof CloseDrawerInterface) {
            closableInterface = (CloseDrawerInterface) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach so that a response arriving afterwards skips closeDrawer.
        closableInterface = null;
        super.onDetach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_feekback;
    }

    @Override
    public void initView(FragmentVideoFeekbackBinding binding) {
        String[] feedbackItems = getContext().getResources().getStringArray(R.array.feedback_item_options);
        // The first option is preselected, so the string array must have at least one entry.
        currentItem = feedbackItems[0];
        binding.rvFeedbackItems.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvFeedbackItems.setAdapter(new RecyclerView.Adapter<VideoFeedbackHolder>() {
            @NonNull
            @Override
            public VideoFeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new VideoFeedbackHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull VideoFeedbackHolder holder, int position) {
                String item = feedbackItems[position];
                holder.setData(item);
                // Selection is derived from currentItem on each bind, so a full refresh keeps
                // exactly one cell, or none, marked.
                holder.getBinding().tvFeedback.setSelected(Objects.equals(item, currentItem));
                holder.getBinding().tvFeedback.setOnClickListener(v -> {
                    // Example: with A selected, tapping B sets currentItem to B and the refresh
                    // unmarks A; tapping B again sets it to null.
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        currentItem = item;
                    } else {
                        currentItem = null;
                    }
                    binding.rvFeedbackItems.getAdapter().notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return feedbackItems.length;
            }
        });
        // Keep the parent from stealing scroll gestures while the message box is touched
        getBinding().etFeedbackMessage.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the touch for cursor and scrolling.
            return false;
        });
        getBinding().tvSubmit.setOnClickListener(v -> {
            Editable editable = getBinding().etFeedbackMessage.getText();
            // A message such as "   " trims to empty and is rejected with a toast before any
            // request is made.
            if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(editable.toString().trim())) {
                ToastUtils.showToast(v.getContext(), R.string.feedback_enter_message);
                return;
            }
            // The untrimmed message text is sent together with the current option, which may be
            // null.
            ModelManager.getNetUserModel().feedback(currentItem, editable.toString()).observeOn(AndroidSchedulers.mainThread()).subscribe(userResponse -> {
                if (BaseResponse.isSuccess(userResponse)) {
                    StatusDialog.showSuccess(v.getContext(), R.string.feedback_success_info);
                    if (closableInterface != null) {
                        closableInterface.closeDrawer();
                    }
                } else {
                    BaseResponse.toastMessage(v.getContext(), userResponse, R.string.operation_fail);
                }
            }, throwable -> {
                throwable.printStackTrace();
                ToastUtils.showToast(v.getContext(), R.string.network_error);
            });
        });
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The enter and exit animations are fixed by the enter flag; transit and nextAnim are not
        // used.
        if (enter) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in);
        } else {
            return AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out);
        }
    }
}
