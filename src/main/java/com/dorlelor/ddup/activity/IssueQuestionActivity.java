/*
 * Lets the user write a question for one school and submit it. The school id arrives in the "id"
 * extra set by start and is read once in initView. initView also wires the buttons, a
 * 200-character input cap and a watcher that refreshes the "n/200" counter and the issue button
 * after each edit. onIssueClicked shows a loading dialog and sends the text with the id; on
 * success it posts a QuestionEvent and finishes once the dialog is dismissed. disposableResult
 * holds the running submit, so both a new click and a dialog dismissal can cancel it.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.util.LengthAdapterFilter;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.event.QuestionEvent;
import com.dorlelor.ddup.databinding.ActivityIssueQuestionBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

public class IssueQuestionActivity extends BaseActivity<ActivityIssueQuestionBinding> {
    /**
     * School id for the submit request; an empty string when no intent is available.
     */
    public String id;
    /**
     * Subscription of the latest submit request; empty until the first click.
     */
    public Result<Disposable> disposableResult = Result.empty();

    public static void start(Activity activity, String schoolId) {
        Intent intent = new Intent(activity, IssueQuestionActivity.class);
        intent.putExtra("id", schoolId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_question;
    }

    @Override
    public void initView(ActivityIssueQuestionBinding binding) {
        id = optIntent().map(intent -> intent.getStringExtra("id")).orElse("");
        getBinding().tvCancel.setOnClickListener(v -> onBackPressed());
        getBinding().tvIssue.setOnClickListener(v -> onIssueClicked());
        // The 200 limit must stay in step with the 200 shown by updateWordCount, or the counter
        // and the cap disagree.
        InputFilter[] inputFilters = new InputFilter[]{new LengthAdapterFilter(200, () -> ToastUtils.showToast(this, R.string.tip_input_excessive))};
        getBinding().etContent.setFilters(inputFilters);
        getBinding().etContent.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateWordCount();
                updateIssueBtnStatus();
            }
        });
        getBinding().etContent.setOnTouchListener((v, event) -> {
            // While a finger is down, the parent is told not to steal touches, so a long text
            // scrolls inside the field instead of moving an enclosing scrolling view; the block is
            // released on ACTION_UP. Returning false leaves normal text-field handling intact.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Initial refresh so the screen starts as "0/200" with the issue button disabled, before
        // any text change fires the watcher.
        updateWordCount();
        updateIssueBtnStatus();
        KeyboardUtils.showSoftInput(getBinding().etContent);
    }

    // 更新发布按钮状态
    public final void updateIssueBtnStatus() {
        // Enabled only when the text has at least one non-whitespace character, so "   " keeps the
        // button disabled.
        getBinding().tvIssue.setEnabled(!(TextUtils.isEmpty(getBinding().etContent.getText())
                || TextUtils.isEmpty(getBinding().etContent.getText().toString().trim())));
    }

    // 更新输入数字统计
    public final void updateWordCount() {
        // Counts characters of the current text, with null counted as 0; for example 12 typed
        // characters give "12/200".
        String fmt = String.format("%d/%d", Optional.ofNullable(getBinding().etContent.getText())
                .map(CharSequence::toString).orElse("").length(), 200);
        getBinding().tvLimit.setText(fmt);
    }

    public final void onIssueClicked() {
        KeyboardUtils.hideSoftInput(getBinding().etContent);
        StatusDialog statusDialog = StatusDialog.showLoading(mActivity, R.string.submitting);
        // The listener reads disposableResult when the dialog is dismissed, so it sees the
        // subscription assigned below and cancels it if it is still running.
        statusDialog.setOnDismissListener(dialog -> disposableResult.filter(disposable -> !disposable.isDisposed()).forEach(Disposable::dispose));
        // Cancels an earlier submit that is still in flight, so at most one request runs at a
        // time.
        disposableResult.filter(disposable -> !disposable.isDisposed()).forEach(Disposable::dispose);
        // The stream ends when the activity is destroyed, and results are handled on the main
        // thread because they touch the dialog.
        disposableResult = Result.of(ModelManager.getNetSchoolModel()
                .submitSchoolQuestion(getBinding().etContent.getText().toString(), id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(schoolInfoBaseResponse -> {
                    if (BaseResponse.isSuccess(schoolInfoBaseResponse)) {
                        statusDialog.succeed(R.string.extra_submit_succeed);
                        QuestionEvent event = new QuestionEvent(3, null);
                        event.setSchoolId(id);
                        EventBus.getDefault().post(event);
                        // Replaces the cancel-on-dismiss listener, so closing the success dialog
                        // leaves the screen.
                        statusDialog.setOnDismissListener(dialog -> finish());
                    } else {
                        // On a failed response the server message is shown and the typed text is
                        // kept, so the user can submit again.
                        statusDialog.fail(schoolInfoBaseResponse.getMessage());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    statusDialog.fail(R.string.tip_retry);
                }));
    }
}
