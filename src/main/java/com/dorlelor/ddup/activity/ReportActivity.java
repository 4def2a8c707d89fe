/*
 * Builds a report against an item. The user toggles one or more reason rows, may type a message
 * and contact details, then submits them through the user model along with the type and id from
 * the intent. Submit stays disabled until at least one reason is selected. A successful response
 * shows a thank-you dialog that closes the screen when confirmed; any failure shows a toast and
 * leaves the screen open.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.FeedbackType;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityVideoReportBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.dialog.ConfirmMessageDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Router.Path("/complaint")
public class ReportActivity extends BaseActivity<ActivityVideoReportBinding> {
    /**
     * Reason rows currently selected; whether it is empty decides if submit is enabled.
     */
    public Set<View> selectedSet = new HashSet<>();
    /**
     * Maps each reason row to the label text sent on submit.
     */
    public HashMap<View, String> itemMap = new HashMap<>();
    public List<View> itemList;
    public int type;

    /**
     * Opens the report screen, passing the reported item's id and a FeedbackType value as the "id"
     * and "type" extras.
     */
    public static void start(@NonNull Activity activity, String id, @FeedbackType.Type int type){
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void initView(ActivityVideoReportBinding binding) {
        BarUtils.setStatusBarColor(this, getResources().getColor(android.R.color.white));

        String id = optIntent().map(it -> it.getStringExtra("id")).orElse("");
        // A missing intent or extra gives type 0, and the id above falls back to an empty string.
        type = optIntent().map(it -> it.getIntExtra("type", 0)).orElse(0);

        getBinding().ivBack.setOnClickListener(view -> onBackPressed());

        itemMap.clear();
        itemMap.put(getBinding().flViolateLawRule, getString(R.string.violate_the_laws_and_regulations));
        itemMap.put(getBinding().flViolentTerrorism, getString(R.string.with_violent_extremist_content));
        itemMap.put(getBinding().flBloodinessViolence, getString(R.string.content_of_blood_or_violence));
        itemMap.put(getBinding().flPornographicPulp, getString(R.string.porn_perverse_sensual_text));
        itemMap.put(getBinding().flSpam, getString(R.string.try_to_spam_or_scam));
        itemMap.put(getBinding().flHarmToMinor, getString(R.string.about_minor_details));
        itemList = Arrays.asList(
                getBinding().flViolateLawRule,
                getBinding().flViolentTerrorism,
                getBinding().flBloodinessViolence,
                getBinding().flPornographicPulp,
                getBinding().flSpam,
                getBinding().flHarmToMinor
        );
        // Each tap flips the row's selected state and mirrors it in selectedSet; for example,
        // selecting two rows and then deselecting one keeps submit enabled, while deselecting both
        // disables it.
        CollectionUtil.forEach(itemList, view -> {
            view.setOnClickListener(view1 -> {
                view1.setSelected(!view1.isSelected());
                if (view1.isSelected()) {
                    selectedSet.add(view1);
                } else {
                    selectedSet.remove(view1);
                }
                getBinding().tvSubmit.setEnabled(!selectedSet.isEmpty());
            });
        });

        getBinding().etFeedbackMessage.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int textLength = TextUtils.isEmpty(s) ? 0 : s.toString().length();
                // Shows 200 minus the current length, so a 35-character message shows 165.
                getBinding().tvRemainWords.setText(String.valueOf(200 - textLength));
            }
        });

        // Starts disabled because no reason is selected yet.
        getBinding().tvSubmit.setEnabled(false);
        getBinding().tvSubmit.setOnClickListener(view -> {
            // The reason labels come from iterating a HashSet, so their order follows the set, not
            // the on-screen order of the rows.
            ModelManager.getNetUserModel().videoReport(type,
                            id,
                            CollectionUtil.map(selectedSet, k -> itemMap.get(k)),
                            getBinding().etFeedbackMessage.getText().toString(),
                            getBinding().etPhone.getText().toString(),
                            getBinding().etQqNumber.getText().toString(),
                            getBinding().etEmail.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (BaseResponse.isSuccess(it)) {
                            ConfirmMessageDialog.show(this, R.string.gratitude_for_feedback, R.string.gratitude_for_feedback_tips)
                                    .withConfirm(R.string.i_got_it, d -> {
                                        finish();
                                    });
                        } else {
                            // A server-side failure shows the response's message, or the generic
                            // operation error if it has none.
                            BaseResponse.toastMessage(this, it, R.string.operation_error);
                        }
                    }, it -> {
                        // Errors thrown by the request show a network-error toast, and the screen
                        // stays open so the user can retry.
                        it.printStackTrace();
                        ToastUtils.showToast(this, R.string.network_error);
                    });
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_report;
    }
}
