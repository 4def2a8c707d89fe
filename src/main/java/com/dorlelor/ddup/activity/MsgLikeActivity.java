/*
 * Shows a paged list of messages with one footer row whose text says whether more pages remain. A
 * page is requested after the first layout pass, when the list is scrolled to the bottom, from the
 * retry button, and on any MessageEvent whose type is not -1. requestData cancels any request
 * still in flight, so only the latest response updates messageList, currentIndex and isLoadAll.
 * After scrolling or loading, visible messages still flagged as database records lose that flag
 * and their ids are deleted from the local message store. A long-press asks for confirmation,
 * updates the message on the server and removes its row; a tap opens a page chosen by content
 * type.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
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
import com.dorlelor.ddup.databinding.ActivityMsgLikeBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.ui.holder.MsgLikeHolder;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgLikeActivity extends BaseActivity<ActivityMsgLikeBinding> {
    /**
     * Backs the adapter: positions 0 to size-1 are messages, and position size is the footer.
     */
    public final ArrayList<Message> messageList = new ArrayList<>();

    /**
     * The page request in flight, or null; doFinally clears it when the request ends or is
     * disposed.
     */
    @Nullable
    public Disposable disposable;
    /**
     * Set from Page::isLast on each successful load; it blocks bottom-scroll loading and picks the
     * footer text.
     */
    public boolean isLoadAll = false;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MsgLikeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_like;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive events; onDestroy unregisters before calling
        // super.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(ActivityMsgLikeBinding binding) {
        // 状态栏
        getBinding().llRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // 白底黑字
        BarUtils.setStatusBarLightMode(this, true);

        getBinding().ivBack.setOnClickListener(v -> onBackPressed());

        // Without an item animator, notifyDataSetChanged and notifyItemRemoved apply without item
        // animations.
        getBinding().rvItemList.setItemAnimator(null);
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvItemList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @Override
            public int getItemCount() {
                // The extra row is the footer, so an empty list still shows one row.
                return messageList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // Only position == size can reach this branch, and it gets the footer type.
                if (position >= messageList.size()) return 1;
                else return 0;
            }

            @Override
            public @NonNull
            RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == 0) {
                    return new MsgLikeHolder(parent);
                } else {
                    return new ItemViewHolder(parent, R.layout.item_list_end)
                            .onBound((holder, position) -> {
                                TextView tvLoadHint = holder.itemView.findViewById(R.id.tv_load_hint);
                                // The text is chosen at bind time, so the notifyDataSetChanged
                                // after each load refreshes it.
                                tvLoadHint.setText(getString(isLoadAll ? R.string.msg_no_more : R.string.load));
                            });
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof MsgLikeHolder) {
                    final Message message = messageList.get(position);
                    final MsgLikeHolder itemHolder = (MsgLikeHolder) holder;
                    itemHolder.setData(message);

                    // Listeners are set again on every bind so a recycled holder uses the message
                    // now bound to it.
                    holder.itemView.setOnLongClickListener(v -> {
                        onMessageLongClicked(message);
                        return true;
                    });
                    holder.itemView.setOnClickListener(v -> onMessageClicked(message));
                    ViewOptional.find(holder.itemView, R.id.iv_head)
                            .ifPresent(view -> view.setOnClickListener(v -> {
                                AManager.openUserHomePage(mActivity, message.getSendUserId());
                            }));
                    ViewOptional.find(holder.itemView, R.id.tv_send_nick)
                            .ifPresent(view -> view.setOnClickListener(v -> {
                                AManager.openUserHomePage(mActivity, message.getSendUserId());
                            }));

                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }
        });
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // currentIndex is still 0 before the first success, so this asks for page 1 in that
            // case; requestData cancels any earlier request rather than adding a second one.
            if (!isLoadAll) requestData(currentIndex + 1);
        }));

        getBinding().rvItemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the first visible position from the last scroll-state change, so
            // updateReadStatus runs only when that position has moved.
            public int lastPos = -1;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the value
                // is clamped to 0.
                int pos = Math.max(0, ((LinearLayoutManager) getBinding().rvItemList.getLayoutManager()).findFirstVisibleItemPosition());
                if (pos != lastPos) {
                    lastPos = pos;
                    updateReadStatus();
                }
            }
        });

        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> {
            getBinding().setStatus(Status.LOADING);
            requestData(1);
        });

        getBinding().llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the first load starts only once, after the
                // first layout pass.
                getBinding().llRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getBinding().setStatus(Status.LOADING);
                requestData(1);
            }
        });
    }

    /**
     * The last page that loaded successfully; a failed page leaves it unchanged, so the next
     * bottom scroll asks for the same page again.
     */
    public int currentIndex = 0;

    public final void requestData(final int index) {
        // Disposing runs the old chain's doFinally, which nulls the field before the new
        // subscription is stored.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        disposable = ModelManager.getNetUserModel().getMessageList(1, index, 12)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> getBinding().setStatus(Status.NET_ERROR))
                .doFinally(() -> disposable = null)
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        this.currentIndex = index;
                        // Page 1 replaces the list and later pages append, so a refresh does not
                        // duplicate rows.
                        if (index == 1) messageList.clear();
                        // A response without a page body counts as not last, which keeps bottom
                        // loading enabled.
                        isLoadAll = response.optResponse().map(Page::isLast).orElse(false);
                        messageList.addAll(response.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                        getBinding().rvItemList.getAdapter().notifyDataSetChanged();

                        getBinding().setStatus(messageList.isEmpty() ? Status.EMPTY : Status.NORMAL);

                        // The 200 ms delay lets the rebound rows lay out first, so
                        // updateReadStatus reads the new visible positions.
                        getBinding().rvItemList.postDelayed(this::updateReadStatus, 200);
                    } else {
                        BaseResponse.toastMessage(this, response, R.string.fail_get_data);
                        // A failed response shows the error layout only when nothing is loaded;
                        // otherwise the toast appears and the rows stay.
                        getBinding().setStatus(messageList.isEmpty() ? Status.NET_ERROR : Status.NORMAL);
                    }
                }, throwable -> {
                    BaseResponse.toastNetError(throwable);
                    getBinding().setStatus(messageList.isEmpty() ? Status.NET_ERROR : Status.NORMAL);
                });
    }

    public final void onMessageLongClicked(Message message) {
        AccentMessageDialog accentMessageDialog = AccentMessageDialog.show(this, R.string.msg_confirm_delete);
        accentMessageDialog.withConfirm(v -> {
            StatusDialog statusRemoveDialog = StatusDialog.showLoading(this, R.string.removing);
            // The loading dialog is dismissed in doFinally, so it closes on success, failure and
            // error alike.
            ModelManager.getNetUserModel().updateMessageState(message.getId(), 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(statusRemoveDialog::dismiss)
                    .subscribe(response -> {
                        if (BaseResponse.isSuccess(response)) {
                            // Finds the row by equals instead of by its bound position, because
                            // rows may have moved since the press; if no row is found, the
                            // fallback branch redraws the whole list.
                            CollectionUtil.position(messageList, item -> Objects.equals(item, message))
                                    .forEachOrException(
                                            pos -> {
                                                // intValue() selects remove(int), which removes by
                                                // index; passing the Integer would call
                                                // remove(Object).
                                                messageList.remove(pos.intValue());
                                                getBinding().rvItemList.getAdapter().notifyItemRemoved(pos);
                                            }
                                    )
                                    .forEach(throwable -> getBinding().rvItemList.getAdapter().notifyDataSetChanged());
                        } else {
                            BaseResponse.toastMessage(this, response, R.string.fail_get_data);
                        }
                    }, BaseResponse::toastNetError);
        });
        // Cancel only closes the dialog.
        accentMessageDialog.withCancel(v -> {
        });
    }

    public final void onMessageClicked(Message message) {
        // Content types 1 and 2 open the dynamic detail page, 5 and 6 open the question and voice
        // pages with the comment id, and any other type opens targetUrl when it starts with
        // "http". For a URL that already holds "?", "commentId=…" is joined with "&", otherwise
        // with "?"; an empty comment id still adds the bare separator.
        Matcher.matchFor(message.getContentType())
                .caseOf(i -> i == 1 || i == 2, i -> AManager.openDynamicDetailPage(this, message.getPostId(), message))
                .valueOf(5, i -> AManager.openSchoolQuestionDetailPage(mActivity, message.getPostId(), message.getCommentId()))
                .valueOf(6, i -> AManager.openVoiceDetailPage(mActivity, message.getPostId(), message.getCommentId()))
                .orElse(i -> Result.of(message.getTargetUrl()).forEach(url -> {
                    if (url.startsWith("http")) {
                        String replyId = StringUtils.isEmpty(message.getCommentId()) ? "" : String.format("commentId=%s", message.getCommentId());
                        AManager.openWebPage(mActivity, url.contains("?") ? (url + "&" + replyId) : (url + "?" + replyId));
                    }
                }));
    }

    public final void updateReadStatus() {
        // The last index is clamped to size-1 so the footer is skipped: with 5 messages and rows 3
        // to 5 visible, lastPos = min(4, 5) = 4 and subList(3, 5) covers messages 3 and 4. An
        // empty list gives -1, which fails the index check, so nothing runs.
        int firstPos = Math.max(0, ((LinearLayoutManager) getBinding().rvItemList.getLayoutManager()).findFirstVisibleItemPosition());
        int lastPos = Math.min(messageList.size() - 1, ((LinearLayoutManager) getBinding().rvItemList.getLayoutManager()).findLastVisibleItemPosition());
        if (CollectionUtil.isIndexValid(messageList, firstPos) && CollectionUtil.isIndexValid(messageList, lastPos)) {
            Observable.fromIterable(messageList.subList(firstPos, lastPos + 1))
                    .filter(Message::isDbRecord)
                    .doOnNext(message -> message.setDbRecord(false))
                    .map(Message::getId)
                    .toList()
                    .flatMapCompletable(list -> DBManager.getInstance().getMessageModel().deleteMessages(list))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseCompletableObserver());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A type of -1 is ignored; any other type reloads from page 1 and shows the loading state.
        if (event.getType() != -1) {
            getBinding().setStatus(Status.LOADING);
            requestData(1);
        }
    }
}
