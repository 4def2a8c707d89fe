/*
 * Shows a paged list of comment messages, lets the user open or delete each one, and clears the
 * local records of messages once their rows have been on screen. requestData fetches pages into
 * messageList, which the adapter renders with one footer row after it. isLoadAll and currentIndex
 * drive infinite scrolling, and showDialog blocks row taps while the delete prompt is open. Scroll
 * changes, each successful load and EventBus MessageEvents lead to updateReadStatus or a reload
 * from page 1; EventBus registration lasts from onCreate to onDestroy.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.dialog.AccentMessageDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.data.event.MessageEvent;
import com.dorlelor.ddup.databinding.ActivityMsgCommentBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.ui.holder.MsgCommentHolder;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgCommentActivity extends BaseActivity<ActivityMsgCommentBinding> {

    /**
     * Backs the adapter. Positions 0..size-1 are messages and position size is the footer, so this
     * must only change on the main thread before notifying the adapter.
     */
    public final ArrayList<Message> messageList = new ArrayList<>();
    /**
     * The page request in flight, or null. requestData disposes it before starting another, so
     * only the latest request's result lands in messageList.
     */
    public       Disposable         disposable;
    /**
     * Set from the last successful page. While true, scrolling to the bottom requests nothing and
     * the footer reads "no more data" instead of "loading".
     */
    public       boolean            isLoadAll   = false;
    /**
     * Last page loaded successfully. The bottom-scroll listener asks for currentIndex + 1, so a
     * failed page is asked for again on the next scroll.
     */
    public       int                currentIndex = 0;
    /**
     * Present while the delete prompt from onMessageLongClicked is open. Row taps are ignored
     * until its dismiss listener empties it.
     */
    public       Optional<Dialog>   showDialog   = Optional.empty();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MsgCommentActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_comment;
    }

    @Override
    public void initView(ActivityMsgCommentBinding binding) {
        getBinding().llRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        BarUtils.setStatusBarLightMode(this, true);

        getBinding().ivBack.setOnClickListener(v -> onBackPressed());

        // Item animations are off, so the notifyDataSetChanged and notifyItemRemoved calls below
        // update rows without animating them.
        getBinding().rvItemList.setItemAnimator(null);
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvItemList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 0 is a message row and anything else is the footer. The footer text is
                // read from isLoadAll at every bind, so rebinding it after a load picks up the new
                // state.
                return viewType == 0
                        ? new MsgCommentHolder(parent)
                        : new ItemViewHolder(parent, R.layout.item_footer).onBound((holder, pos) -> ((TextView) holder.itemView.findViewById(R.id.tv_note)).setText(getString(isLoadAll ? R.string.string_no_more_data : R.string.string_loading)));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof MsgCommentHolder) {
                    Message message = messageList.get(position);
                    ((MsgCommentHolder) holder).setData(message);

                    // The long-press handler is set on both the row and its message text view, so
                    // a long press on either opens the delete prompt.
                    CollectionUtil.forEach(Arrays.asList(holder.itemView, ((MsgCommentHolder) holder).getBinding().tvMsgText), view -> {
                        view.setOnLongClickListener(v -> {
                            onMessageLongClicked(message);
                            return true;
                        });
                    });

                    // throttleFirst drops repeat taps within 500 ms, so a double tap opens the
                    // target page once.
                    RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
                        if (!showDialog.isPresent()) {
                            onMessageClicked(message);
                        }
                    });

                    ViewOptional.find(holder.itemView, R.id.iv_head_portrait).ifPresent(view -> view.setOnClickListener(v -> AManager.openUserHomePage(mActivity, message.getSendUserId())));
                    ViewOptional.find(holder.itemView, R.id.tv_nickname).ifPresent(view -> view.setOnClickListener(v -> AManager.openUserHomePage(mActivity, message.getSendUserId())));
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // One extra item for the footer. For example, 12 messages give 13 items, and
                // position 12 gets type 1 in getItemViewType.
                return messageList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                return position >= messageList.size() ? 1 : 0;
            }
        });
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll) {
                requestData(currentIndex + 1);
            }
        }));
        getBinding().rvItemList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // First visible position seen on the last scroll-state change. Starting at -1 means
            // the first change always triggers updateReadStatus.
            public int lastPos = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findFirstVisibleItemPosition returns -1 when nothing is laid out; clamping to 0
                // keeps the comparison and the later index checks in range.
                int firstVisibleItemPosition = Math.max(0, ((LinearLayoutManager) getBinding().rvItemList.getLayoutManager()).findFirstVisibleItemPosition());
                if (firstVisibleItemPosition != lastPos) {
                    lastPos = firstVisibleItemPosition;
                    updateReadStatus();
                }
            }
        });

        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> {
            getBinding().setStatus(Status.LOADING);
            requestData(1);
        });

        // The first load waits for the first layout pass and removes its own listener at once, so
        // it runs only one time.
        getBinding().llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().llRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getBinding().setStatus(Status.LOADING);
                requestData(1);
            }
        });
    }

    public final void requestData(int index) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Results are observed on the main thread because the handlers below touch messageList and
        // views. bindUntilEvent ends the request when the activity is destroyed, and doFinally
        // clears the field whether the request finishes, fails or is disposed by a newer call.
        disposable = ModelManager.getNetUserModel().getMessageList(3, index, 12)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> getBinding().setStatus(Status.NET_ERROR))
                .doFinally(() -> disposable = null)
                .subscribe(resp -> {
                    if (BaseResponse.isSuccess(resp)) {
                        currentIndex = index;
                        // Page 1 replaces the list, as on a refresh, the retry button or a
                        // MessageEvent. Later pages append to it.
                        if (index == 1) {
                            messageList.clear();
                        }

                        // A response with no page body counts as not the last page, so paging
                        // stays enabled.
                        isLoadAll = resp.optResponse().map(Page::isLast).orElse(Boolean.FALSE);
                        messageList.addAll(resp.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                        getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                        getBinding().setStatus(messageList.isEmpty() ? Status.EMPTY : Status.NORMAL);

                        // Read status is checked after 200 ms so the rows from
                        // notifyDataSetChanged have been laid out before their visible positions
                        // are read.
                        getBinding().rvItemList.postDelayed(this::updateReadStatus, 200);
                    } else {
                        BaseResponse.toastMessage(this, resp, R.string.data_request_error);
                        // A failure keeps already shown messages on screen, with NORMAL status.
                        // Only an empty list switches to the error layout.
                        getBinding().setStatus(messageList.isEmpty() ? Status.NET_ERROR : Status.NORMAL);
                    }
                }, e -> {
                    BaseResponse.toastNetError(e);
                    // doOnError has already set NET_ERROR; this line decides the final state from
                    // whether any messages are already loaded.
                    getBinding().setStatus(messageList.isEmpty() ? Status.NET_ERROR : Status.NORMAL);
                });
    }

    public final void onMessageLongClicked(Message message) {
        AccentMessageDialog dialog = AccentMessageDialog.show(this, R.string.string_dialog_title_text2);
        dialog.withConfirm(confirmDialog -> {
            StatusDialog loadingDialog = StatusDialog.showLoading(this, R.string.deleteing);
            ModelManager.getNetUserModel().updateMessageState(message.getId(), 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(loadingDialog::dismiss)
                    .subscribe(resp -> {
                        if (BaseResponse.isSuccess(resp)) {
                            // After the server accepts the delete, the message is found by
                            // equality in the current list. If found, that row is removed in
                            // place; the other branch redraws the whole list.
                            CollectionUtil.position(messageList, item -> Objects.equals(item, message))
                                    .forEachOrException(pos -> {
                                        messageList.remove(pos.intValue());
                                        getBinding().rvItemList.getAdapter().notifyItemRemoved(pos);
                                    })
                                    .forEach(e -> getBinding().rvItemList.getAdapter().notifyDataSetChanged());
                        } else {
                            BaseResponse.toastMessage(this, resp, R.string.data_request_error);
                        }
                    }, BaseResponse::toastNetError);
        });
        dialog.withCancel(cancelDialog -> {
        });
        dialog.setOnDismissListener(dialogInterface -> showDialog = Optional.empty());
        // Set after the dialog is built, so row taps stay blocked until its dismiss listener
        // resets this.
        showDialog = Optional.of(dialog);
    }

    public final void onMessageClicked(Message message) {
        // Content types 1 and 2 open the dynamic detail page, 5 and 6 open their detail pages with
        // the comment id, and any other type falls back to targetUrl.
        Matcher.matchFor(message.getContentType())
                .caseOf(type -> type == 1 || type == 2, type -> AManager.openDynamicDetailPage(this, message.getPostId(), message))
                .valueOf(5, type -> AManager.openSchoolQuestionDetailPage(mActivity, message.getPostId(), message.getCommentId()))
                .valueOf(6, type -> AManager.openVoiceDetailPage(mActivity, message.getPostId(), message.getCommentId()))
                .orElse(type -> Result.of(message.getTargetUrl())
                        .forEach(url -> {
                            // Only URLs starting with "http" are opened; others are ignored.
                            if (url.startsWith("http")) {
                                // The comment id is added as a query parameter with '&' when the
                                // URL already has a query and '?' otherwise. For example,
                                // "page?b=1" with comment id 9 becomes "page?b=1&commentId=9".
                                String params = StringUtils.isEmpty(message.getCommentId()) ? "" : String.format("commentId=%s", message.getCommentId());
                                AManager.openWebPage(mActivity, url.contains("?") ? (url + "&" + params) : (url + "?" + params));
                            }
                        }));
    }

    /**
     * Removes the local DB records of the currently visible messages.
     */
    public final void updateReadStatus() {
        // The last position is capped at size - 1 to leave out the footer. For example, with 5
        // messages and rows 3..5 visible, it becomes 4 and subList(3, 5) covers messages 3 and 4.
        // With an empty list it is -1, which fails the index check, so nothing runs.
        int firstVisibleItemPosition = Math.max(0, ((LinearLayoutManager) getBinding().rvItemList.getLayoutManager()).findFirstVisibleItemPosition());
        int lastVisibleItemPosition = Math.min(messageList.size() - 1, ((LinearLayoutManager) getBinding().rvItemList.getLayoutManager()).findLastVisibleItemPosition());
        if (CollectionUtil.isIndexValid(messageList, firstVisibleItemPosition) && CollectionUtil.isIndexValid(messageList, lastVisibleItemPosition)) {
            // Each message's flag is cleared before its id is collected, so a later call skips
            // rows already sent. The deletion then runs on the io scheduler, away from the main
            // thread.
            Observable.fromIterable(messageList.subList(firstVisibleItemPosition, lastVisibleItemPosition + 1))
                    .filter(Message::isDbRecord)
                    .doOnNext(message -> message.setDbRecord(false))
                    .map(Message::getId)
                    .toList()
                    .flatMapCompletable(ids -> DBManager.getInstance().getMessageModel().deleteMessages(ids))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseCompletableObserver());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any event type other than -1 reloads from page 1 and shows the loading state again.
        if (event.getType() != -1) {
            getBinding().setStatus(Status.LOADING);
            requestData(1);
        }
    }
}
