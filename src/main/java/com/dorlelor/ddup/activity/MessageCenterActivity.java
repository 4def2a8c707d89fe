/*
 * Message center screen. It shows unread badges for at-me, like and comment messages and opens the
 * matching list pages. requestData fetches a summary map keyed by message category and fills each
 * badge. It runs both in initView and in onStart, so the counts refresh when the user comes back
 * from a list page.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.MsgSummaryInfo;
import com.dorlelor.ddup.databinding.ActivityMessageCenterBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.Map;

/**
 * 消息中心页面
 */
public class MessageCenterActivity extends BaseActivity<ActivityMessageCenterBinding> {

    /**
     * Launches the screen from any activity without extras.
     */
    public static void start(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, MessageCenterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView(ActivityMessageCenterBinding binding) {
        MobclickAgent.onEvent(this, "message_center_show");
        // Top padding equal to the status bar height keeps the content below the status bar, whose
        // icons are set to light mode.
        getBinding().llRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        BarUtils.setStatusBarLightMode(this, true);
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        getBinding().llAtMe.setOnClickListener(v -> AManager.openAtMeMessagePage(this));
        getBinding().llLike.setOnClickListener(v -> AManager.openLikeMessagePage(this));
        getBinding().llComment.setOnClickListener(v -> AManager.openCommentMessagePage(this));

        requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
        requestData();
    }

    public final void requestData() {
        // Bound to DESTROY and observed on the main thread so the badges are updated safely from
        // the response. An unsuccessful response or an error leaves the badges as they were.
        ModelManager.getNetUserModel().getMessageSummary()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        response.optResponse().ifPresent((Map<Integer, MsgSummaryInfo> data) -> {
                            // Key 2 feeds the at-me badge, key 1 the like badge and key 3 the
                            // comment badge. A missing key counts as 0, which hides the badge. A
                            // count above 999 shows "999+": 1200 gives "999+", 35 gives "35".
                            int atMeCount = Optional.ofNullable(data.get(2)).map(MsgSummaryInfo::getMessageUrNum).orElse(0);
                            getBinding().tvAtMeMsgCount.setVisibility(atMeCount > 0 ? View.VISIBLE : View.GONE);
                            getBinding().tvAtMeMsgCount.setText(atMeCount > 999 ? "999+" : String.valueOf(atMeCount));

                            int likeCount = Optional.ofNullable(data.get(1)).map(MsgSummaryInfo::getMessageUrNum).orElse(0);
                            getBinding().tvLikeMsgCount.setVisibility(likeCount > 0 ? View.VISIBLE : View.GONE);
                            getBinding().tvLikeMsgCount.setText(likeCount > 999 ? "999+" : String.valueOf(likeCount));

                            int commentCount = Optional.ofNullable(data.get(3)).map(MsgSummaryInfo::getMessageUrNum).orElse(0);
                            getBinding().tvCommentMsgCount.setVisibility(commentCount > 0 ? View.VISIBLE : View.GONE);
                            getBinding().tvCommentMsgCount.setText(commentCount > 999 ? "999+" : String.valueOf(commentCount));
                        });
                    }
                }, Throwable::printStackTrace);
    }

}
