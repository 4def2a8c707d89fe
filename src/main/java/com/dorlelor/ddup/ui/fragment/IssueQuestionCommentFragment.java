/*
 * Shows a bottom-sheet dialog where the user writes and sends a reply to a question. initView
 * reads the question and school id from the arguments, restores any saved draft from the
 * activity-scoped SchoolViewModel's comment cache, and opens the keyboard after the first layout.
 * Sending shows a loading dialog, cancels any earlier pending submit and posts the text. On
 * success it broadcasts a QuestionEvent, drops the draft and closes. Cancelling the dialog writes
 * the current text back into the cache, so drafts survive across openings for the same cache key.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseDialogFragment;
import com.dorlelor.baseapp.util.LengthAdapterFilter;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.QuestionTopic;
import com.dorlelor.ddup.data.event.QuestionEvent;
import com.dorlelor.ddup.databinding.FragmentIssueQuestionCommentBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.viewmodel.SchoolViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * @describe 发布问题回复
 */
public class IssueQuestionCommentFragment extends BaseDialogFragment<FragmentIssueQuestionCommentBinding> {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String QUESTION_ARG = "question";
    private static final String SCHOOL_ID_ARG = "school_id";
    private final ArrayList<UserInfo> itemList = new ArrayList<>();
    private Optional<Disposable> disposableOpt = Optional.empty();
    private String schoolId;
    private boolean isLoadAll = false;
    private int currentIndex = 0;
    private String lastSearchName;
    /**
     * The pending submit subscription. It is replaced on each send and disposed before a new send
     * starts or when the loading dialog is dismissed.
     */
    private Result<Disposable> disposableResult = Result.empty();

    private SchoolViewModel viewModel;

    private QuestionTopic questionTopic;
    private Comment comment;

    /**
     * The question is stored as a Serializable. A null schoolId is allowed, because initView turns
     * a missing string into "".
     */
    public static IssueQuestionCommentFragment newInstance(@NonNull QuestionTopic question,
                                                           String schoolId) {
        IssueQuestionCommentFragment fragment = new IssueQuestionCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable(QUESTION_ARG, question);
        args.putString(SCHOOL_ID_ARG, schoolId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_issue_question_comment;
    }

    @Override
    public void initView(FragmentIssueQuestionCommentBinding binding) {
        viewModel = new ViewModelProvider(requireActivity()).get(SchoolViewModel.class);

        // Optional.map treats a null result as empty, so missing arguments or a missing key give
        // "" for the school id and null for the question.
        schoolId = optArguments().map(bundle -> bundle.getString(SCHOOL_ID_ARG)).orElse("");
        questionTopic = optArguments().map(bundle -> (QuestionTopic) bundle.getSerializable(QUESTION_ARG)).orElse(null);

        getBinding().tvSend.setOnClickListener(v -> onSendClick());

        // Passes a limit of 200 to LengthAdapterFilter, whose callback shows the comment-limit
        // toast.
        InputFilter[] filters = new InputFilter[]{
                new LengthAdapterFilter(200, () -> {
                    ToastUtils.showToast(getContext(), R.string.hint_comment_limit);
                })
        };
        getBinding().etContent.setFilters(filters);

        // Waits for the first layout so the field is attached before focusing it. The listener
        // removes itself first, so the keyboard and the draft restore happen once per view.
        getBinding().etContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().etContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                KeyboardUtils.showSoftInput(getBinding().etContent);

                // Looks up the draft saved under this question's cache key by an earlier cancel
                // and appends it to the field.
                Optional.ofNullable(viewModel.getCommentCacheMap().get(getCacheKey()))
                        .ifPresent(content -> getBinding().etContent.append(content));
            }
        });
    }

    private void onSendClick() {
        KeyboardUtils.hideSoftInput(getBinding().etContent);

        Optional.ofNullable(getBinding().etContent.getText())
                .map(Editable::toString)
                .ifPresent(content -> {
                    optActivity().ifPresent(activity -> {
                        StatusDialog dialog = StatusDialog.showLoading(activity, R.string.hint_submitting);
                        // If the loading dialog goes away before the response arrives, the
                        // still-active request is disposed so its callbacks do not run.
                        dialog.setOnDismissListener(dialog1 -> disposableResult.filter(disposable -> !disposable.isDisposed())
                                .forEach(Disposable::dispose));

                        // Disposes any earlier unfinished submit so that only the newest request
                        // can update the dialog.
                        disposableResult.filter(disposable -> !disposable.isDisposed())
                                .forEach(Disposable::dispose);

                        // The text is read from the field again at send time. The
                        // FragmentEvent.DETACH binding ends the request if the fragment detaches
                        // first.
                        disposableResult = Result.of(ModelManager.getNetSchoolModel()
                                .submitSchoolAnswer(getBinding().etContent.getText().toString(), questionTopic.getId(), schoolId)
                                .compose(this.bindUntilEvent(FragmentEvent.DETACH))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                    if (BaseResponse.isSuccess(response)) {
                                        dialog.succeed(R.string.reply_success);

                                        // Posts action code 11 together with the question id so
                                        // that subscribers elsewhere can react to the new reply.
                                        QuestionEvent event = new QuestionEvent(11, null);
                                        event.setQuestionId(questionTopic.getId());
                                        EventBus.getDefault().post(event);

                                        // The draft is removed only on success.
                                        // dismissAllowingStateLoss does not go through cancel(),
                                        // so the draft is not written back afterwards.
                                        viewModel.getCommentCacheMap().remove(getCacheKey());
                                        dismissAllowingStateLoss();
                                    } else {
                                        // On failure the text stays in the field and the server's
                                        // message is shown.
                                        dialog.fail(response.getMessage());
                                    }
                                }, throwable -> {
                                    throwable.printStackTrace();
                                    dialog.fail(R.string.error_unknown);
                                }));
                    });
                });
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overrides cancel, which Dialog uses for back presses and outside touches, to save the
        // typed text as a draft before closing.
        Dialog dialog = new Dialog(getContext(), R.style.dialog_bottom) {
            @Override
            public void cancel() {
                cacheContent(String.valueOf(getBinding().etContent.getText()));
                KeyboardUtils.hideSoftInput(getBinding().etContent);
                super.cancel();
            }
        };
        // Places the window at the bottom, at full width and wrap-content height, with no decor
        // padding and with the bottom-sheet animation.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.bottom_show_dialog_animation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private void cacheContent(String content) {
        viewModel.getCommentCacheMap().put(getCacheKey(), content);
    }

    /**
     * The key is the question id, "-", then the comment id. When comment is null the suffix is
     * empty, so question id 42 gives "42-". With no question the key is "".
     */
    private String getCacheKey() {
        return Optional.ofNullable(questionTopic)
                .map(question -> question.getId() + "-" + (comment == null ? "" : comment.getId()))
                .orElse("");
    }
}
