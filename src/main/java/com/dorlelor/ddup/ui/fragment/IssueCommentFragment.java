/*
 * Shows a bottom dialog for writing a comment on a dynamic post, or a reply when a Comment
 * argument is given, with @-mentions of other users. Text changes and cursor moves call
 * onEditUpdated, which scans back from the cursor for an '@' and calls requestData to page users
 * into itemList for the RecyclerView, which ends with one load-more row. Picking a user calls
 * onAtUserClicked, which swaps the typed "@query" for a mention span. On send, onSendClick turns
 * valid spans into "{userId}" placeholders, posts the text, sends EventBus events and sets a
 * result. Unsent text is kept in the activity-scoped view model's cache map, keyed by getCacheKey;
 * it is saved on cancel and restored on first layout.
 */
package com.dorlelor.ddup.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.bean.ReplyInfo;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.data.event.CommentEvent;
import com.dorlelor.baseapp.data.event.ReplyEvent;
import com.dorlelor.baseapp.ui.fragment.BaseDialogFragment;
import com.dorlelor.baseapp.util.LengthAdapterFilter;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.FragmentIssueCommentBinding;
import com.dorlelor.ddup.databinding.HolderAtUserSelectorBinding;
import com.dorlelor.ddup.databinding.HolderSearchMoreBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.widget.MsgEditText;
import com.dorlelor.ddup.viewmodel.DynamicViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 发布评论
 */
public class IssueCommentFragment extends BaseDialogFragment<FragmentIssueCommentBinding> {

    /**
     * Bundle keys; whether COMMENT_ARG is present decides between posting a reply and posting a
     * top-level comment.
     */
    private static final String DYNAMIC_ARG = "dynamic";
    private static final String COMMENT_ARG = "comment";
    /**
     * Adapter view types; LOAD_MORE is the single extra row at position itemList.size(), after
     * every user row.
     */
    private static final int LOAD_MORE = 1;
    private static final int USER = 2;
    /**
     * Users shown in the @ list; cleared when page 1 is requested or a user is picked.
     */
    private final ArrayList<UserInfo> itemList = new ArrayList<>();
    /**
     * The in-flight user list request, if any; disposed before a new request starts and reset to
     * empty by doFinally when the stream ends.
     */
    private Optional<Disposable> disposableOpt = Optional.empty();
    /**
     * Copied from Page.isLast of the last successful page; hides the load-more row and stops
     * scroll paging.
     */
    private boolean isLoadAll = false;
    /**
     * Page number of the last successful load; reaching the bottom asks for currentIndex + 1.
     */
    private int currentIndex = 0;
    /**
     * Taken from the activity's ViewModelProvider, so its comment cache map outlives this dialog.
     */
    private DynamicViewModel viewModel;
    private DynamicBean dynamic;
    private Comment comment;
    // 防止遍历删除ing过程中触发onEditUpdated
    private volatile boolean isAppending = false;
    // 最近一次@的内容
    private String lastSearchName;

    /**
     * Top-level comment on the post, with no comment to reply to.
     */
    public static IssueCommentFragment newInstance(@NonNull DynamicBean dynamic) {
        return newInstance(dynamic, null);
    }

    /**
     * Both beans go into the arguments as Serializable; the comment is left out when null, and
     * initView then reads it as null.
     */
    public static IssueCommentFragment newInstance(@NonNull DynamicBean dynamic, @Nullable Comment comment) {
        IssueCommentFragment fragment = new IssueCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable(DYNAMIC_ARG, dynamic);
        if (comment != null) {
            args.putSerializable(COMMENT_ARG, comment);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_issue_comment;
    }

    @Override
    public void initView(FragmentIssueCommentBinding rootView) {
        // Activity scope lets cached drafts survive closing and reopening the dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(DynamicViewModel.class);
        dynamic = optArguments().map(bundle -> (DynamicBean) bundle.getSerializable(DYNAMIC_ARG))
                .orElse(null);
        comment = optArguments().map(bundle -> (Comment) bundle.getSerializable(COMMENT_ARG))
                .orElse(null);
        // @好友列表
        getBinding().rvUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        // Builds a user row for USER and a load-more row for any other type.
        adapter.onViewHolderCreating((viewGroup, viewType) -> {
                    if (viewType == USER) {
                        // 查询用户
                        HolderAtUserSelectorBinding holderBinding = HolderAtUserSelectorBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                        return new ItemViewHolder(holderBinding.getRoot())
                                .onBound((holder, pos) -> {
                                    // pos is below itemList.size() here, because onTypeRequested
                                    // gives USER only to those positions.
                                    UserInfo info = itemList.get(pos);
                                    // Without an icon URL, sex 1 loads the male drawable, 2 the
                                    // female one and any other value the default header.
                                    if (TextUtils.isEmpty(info.getIcon())) {
                                        // 默认图像
                                        Glide.with(this)
                                                .load(Cond.match(info.getSex())
                                                        // 男
                                                        .valueOf(1, i -> R.drawable.male_small)
                                                        // 女
                                                        .valueOf(2, i -> R.drawable.female_small)
                                                        .orElse(i -> R.drawable.header_default_40)

                                                )
                                                .into(holderBinding.ivUserIcon);
                                    } else {
                                        // 用户头像
                                        Glide.with(this)
                                                .load(info.getIcon())
                                                .circleCrop()
                                                .placeholder(R.drawable.header_default_40)
                                                .into(holderBinding.ivUserIcon);
                                    }
                                    holderBinding.tvName.setText(info.getRealName());
                                    // The click listener is set again on each bind, so it always
                                    // holds the user now at this position.
                                    holder.itemView.setOnClickListener(v -> onAtUserClicked(info));
                                });
                    } else {
                        // 加载更多
                        HolderSearchMoreBinding holderBinding = HolderSearchMoreBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                        return new ItemViewHolder(holderBinding.getRoot())
                                .onBound((holder, pos) -> holderBinding.llRoot.setVisibility(isLoadAll ? View.GONE : View.VISIBLE));
                    }
                });
        // With 3 users the count is 4; positions 0 to 2 are USER and position 3 is LOAD_MORE.
        adapter.onTypeRequested(pos -> pos >= itemList.size() ? LOAD_MORE : USER);
        adapter.onCounting(() -> itemList.size() + 1);
        getBinding().rvUserList.setAdapter(adapter);
        // Paging reuses lastSearchName, so later pages continue the same query or the follows
        // list.
        getBinding().rvUserList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // 底部，加载更多
            if (!isLoadAll) {
                requestData(lastSearchName, currentIndex + 1);
            }
        }));
        // @按钮
        getBinding().ivAt.setOnClickListener(v -> {
            // With empty text the '@' is appended; otherwise it is inserted at the cursor, and
            // afterTextChanged then finds it right before the cursor and starts a search with an
            // empty name.
            if (StringUtils.isEmpty(getBinding().etContent.getText())) {
                getBinding().etContent.append("@");
            } else {
                getBinding().etContent.getText().insert(getBinding().etContent.getSelectionStart(), "@");
            }
        });

        getBinding().tvSend.setOnClickListener(v -> onSendClick());
        // 字数限制
        InputFilter[] filters = {
                new LengthAdapterFilter(80, () -> ToastUtils.showToast(getContext(), R.string.comment_text_limit))
        };
        // The length filter gets a limit of 80 and a callback that shows the comment_text_limit
        // toast.
        getBinding().etContent.setFilters(filters);
        getBinding().etContent.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Passes the position before the cursor and the selection end, so any mention span
                // whose inside is about to be edited is dropped first.
                aboutToEditText(getBinding().etContent.getSelectionStart() - 1, getBinding().etContent.getSelectionEnd());
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // After each change, looks at the character just before the cursor to decide
                // whether an @ search is active.
                onEditUpdated(getBinding().etContent.getSelectionStart() - 1);
            }
        });
        // 光标变化时
        getBinding().etContent.setSelectChangedListener(() -> onEditUpdated(getBinding().etContent.getSelectionStart() - 1));
        // 焦点
        getBinding().etContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 仅执行一次
                getBinding().etContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 显示软键盘
                KeyboardUtils.showSoftInput(getBinding().etContent);
                // The hint tells apart a reply from a new comment.
                getBinding().etContent.setHint(comment == null ? R.string.leave_a_comment : R.string.reply_hint);
                // 缓存内容
                Optional.ofNullable(viewModel.getCommentCacheMap().get(getCacheKey()))
                        .ifPresent(content -> getBinding().etContent.append(content));
            }
        });
    }

    @SuppressLint("CheckResult")
    private void onSendClick() {
        Optional.ofNullable(getBinding().etContent.getText())
                .ifPresent(content -> {
                    List<String> uids = new ArrayList<>();
                    StringBuilder msg = new StringBuilder();
                    // Collects all mention spans in the text.
                    MsgEditText.MyTextSpan[] spans = content.getSpans(0, content.length() + 1, MsgEditText.MyTextSpan.class);
                    if (spans != null && spans.length > 0) {
                        // 按起始位置排序
                        Arrays.sort(spans, (o1, o2) -> Integer.compare(content.getSpanStart(o1), content.getSpanStart(o2)));
                        int last = 0;
                        for (MsgEditText.MyTextSpan what : spans) {
                            int start = content.getSpanStart(what);
                            int end = content.getSpanEnd(what);
                            String subStr = content.subSequence(start, end).toString();
                            // A span counts only if the text under it still equals its show text;
                            // otherwise that text is copied as is and no user id is sent for it.
                            if (Objects.equals(subStr, what.getShowText())) {
                                // 合法
                                if (start > last) {
                                    // 文字内容
                                    msg.append(content.subSequence(last, start));
                                }
                                uids.add(what.getUserId());
                                // Example: "hi @Tom ok" with a span on "@Tom" for id 42 gives msg
                                // "hi {42} ok" and uids [42]; after the loop last is 7, which is
                                // at most 9, so " ok" is appended.
                                msg.append(String.format("{%s}", what.getUserId()));
                                last = end;
                            } else {
                                msg.append(content.subSequence(last, end));
                                last = end;
                            }
                        }
                        // Copies any text after the last span.
                        if (last <= content.length() - 1) {
                            msg.append(content.subSequence(last, content.length()));
                        }
                    } else {
                        // With no spans the raw text is sent unchanged.
                        msg.append(content.toString());
                    }
                    String msgStr = msg.toString();
                    // The blank check runs on the converted message, so whitespace alone gets the
                    // non_blank toast.
                    if (StringUtils.isEmpty(msgStr.trim())) {
                        ToastUtils.showToast(getContext(), R.string.non_blank);
                    } else {
                        (comment != null ?
                                ModelManager.getNetDynamicModel().addCommentReply(comment.getId(), msgStr, content.toString(), uids) :
                                ModelManager.getNetDynamicModel().addDynamicComment(dynamic.getPostId(), msgStr, content.toString(), uids))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(objectBaseResponse -> {
                                    // Casts the raw response so the success check and the payload
                                    // reads can use BaseResponse<Object>.
                                    BaseResponse<Object> resp = BaseResponse.class.cast(objectBaseResponse);
                                    if (BaseResponse.isSuccess(resp)) {
                                        ToastUtils.showToast(getContext(), R.string.comment_success);
                                        MobclickAgent.onEvent(getContext(), "comment_issue");
                                        // 通知列表刷新数据
                                        Object response = resp.getResponse();
                                        // The payload type picks the event: a Comment posts a
                                        // CommentEvent, a ReplyInfo a ReplyEvent, each tagged with
                                        // this post's id.
                                        if (response instanceof Comment) {
                                            Comment comment = (Comment) response;
                                            CommentEvent event = new CommentEvent(1, comment.getId(), dynamic.getPostId());
                                            event.setComment(comment);
                                            EventBus.getDefault().post(event);
                                        } else if (response instanceof ReplyInfo) {
                                            ReplyInfo reply = (ReplyInfo) response;
                                            ReplyEvent event = new ReplyEvent(1, reply.getId(), reply.getCommentId(), dynamic.getPostId());
                                            event.setReplyInfo(reply);
                                            EventBus.getDefault().post(event);
                                        }
                                        // 隐藏软键盘
                                        KeyboardUtils.hideSoftInput(getBinding().etContent);
                                        // 回调结果，通知进行列表刷新
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("ok", true);
                                        // The "ok" flag tells the caller to refresh its list.
                                        setResult(bundle);
                                        // 清除缓存的文案
                                        cacheContent("");
                                        // The draft was cleared just before, so the next dialog
                                        // for this key starts empty.
                                        dismissAllowingStateLoss();
                                    } else {
                                        BaseResponse.toastMessage(getActivity(), resp, R.string.comment_failed);
                                    }
                                }, BaseResponse::toastNetError);
                    }
                });
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only cancel, such as back or an outside touch, saves the draft; the dismiss after a
        // successful send does not.
        Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle) {
            @Override
            public void cancel() {
                // 缓存内容
                cacheContent(String.valueOf(getBinding().etContent.getText()));
                // 隐藏软键盘
                KeyboardUtils.hideSoftInput(getBinding().etContent);
                super.cancel();
            }
        };
        // Hides the keyboard on every dismiss, including the one after sending.
        dialog.setOnDismissListener(dialog1 -> KeyboardUtils.hideSoftInput(getBinding().etContent));
        Window window = dialog.getWindow();
        // Places the dialog at the bottom, full width and as tall as its content, with no decor
        // padding.
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 设置宽度
        return dialog;
    }

    private void cacheContent(String content) {
        viewModel.getCommentCacheMap().put(getCacheKey(), content);
    }

    /**
     * Example: post 7 replying to comment 3 gives "7-3", a top-level comment gives "7-", and no
     * dynamic argument gives "".
     */
    private String getCacheKey() {
        return Optional.ofNullable(dynamic)
                .map(dynamic -> dynamic.getPostId() + "-" + (comment == null ? "" : comment.getId()))
                .orElse("");
    }


    /**
     * 获取数据
     *
     * @param index 页码
     */
    @SuppressLint("CheckResult")
    private void requestData(String searchName, int index) {
        // Page 1 is a new query: the loaded-all flag is reset and the list is emptied at once.
        if (index == 1) {
            isLoadAll = false;
            itemList.clear();
            getBinding().rvUserList.getAdapter().notifyDataSetChanged();
        }
        // Disposes any earlier request so its result cannot be added to this query's list.
        disposableOpt.filter(d -> !d.isDisposed()).ifPresent(Disposable::dispose);
        lastSearchName = searchName;
        disposableOpt = Optional.of(
                (TextUtils.isEmpty(searchName) ?
                        ModelManager.getNetUserModel().getFollowsUncanceled(index, 30) :
                        ModelManager.getNetUserModel().getUserListByName(searchName, index, 30))
                        .compose(bindUntilEvent(FragmentEvent.DETACH))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> disposableOpt = Optional.empty())
                        .subscribe((BaseResponse<Page<UserInfo>> resp) -> {
                            if (BaseResponse.isSuccess(resp)) {
                                currentIndex = index;
                                // A missing page counts as not last, so paging may be tried again.
                                this.isLoadAll = resp.optResponse().map(Page::isLast).orElse(false);
                                // The current user is filtered out; a missing page adds nothing.
                                itemList.addAll(resp.optResponse()
                                        // 获取page
                                        .map(Page::getList)
                                        // 过滤自己
                                        .map(infos -> CollectionUtil.filter(infos, info -> !Objects
                                                .equals(info.getId(), UserPresenter.getInstance().getUserId())))
                                        .orElse(Collections.emptyList()));
                                // Visibility is set only on page 1; later pages only add rows.
                                if (index == 1) {
                                    // 刷新，设置list显隐
                                    getBinding().rvUserList.setVisibility(itemList.isEmpty() ? View.GONE : View.VISIBLE);
                                }
                                getBinding().rvUserList.getAdapter().notifyDataSetChanged();
                            } else {
                                // Failed responses show the server message or get_user_list_fail;
                                // network errors go to toastNetError.
                                BaseResponse.toastMessage(getActivity(), resp, R.string.get_user_list_fail);
                            }
                        }, BaseResponse::toastNetError)
        );
    }

    /**
     * 即将更新edittext
     *
     * @param start           开始位置
     * @param end             结束位置
     */
    private void aboutToEditText(int start, int end) {
        // Example: a span over positions 5 to 8 is removed only when start or end is 6 or 7; an
        // edit at its first or last character keeps it.
        Optional.ofNullable(getBinding().etContent.getText())
                .ifPresent(content -> {
                    MsgEditText.MyTextSpan[] spans = content.getSpans(0, content.length() + 1, MsgEditText.MyTextSpan.class);
                    if (spans != null && spans.length > 0) {
                        for (MsgEditText.MyTextSpan span : spans) {
                            int spanStart = content.getSpanStart(span);
                            int spanEnd = content.getSpanEnd(span);
                            if ((start > spanStart && start < (spanEnd - 1)) || (end > spanStart && end < (spanEnd - 1))) {
                                // 编辑位置落在@字段内部时，移除该字段
                                content.removeSpan(span);
                            }
                        }
                    }
                });
    }

    /**
     * Called with the index of the character before the cursor, which is -1 at the very start.
     */
    private void onEditUpdated(int pos) {
        // Skips the edits made by onAtUserClicked, which would otherwise start a new search for
        // the inserted name.
        if (isAppending) {
            // appending ing
            return;
        }
        // text updated
        disposableOpt.filter(d -> !d.isDisposed()).ifPresent(Disposable::dispose);
        // 光标前寻找@
        Editable editable = getBinding().etContent.getText();
        if (!TextUtils.isEmpty(editable) && pos >= 0) {
            // 向前寻找@字符
            StringBuilder searchName = new StringBuilder();
            // Walks back from pos: an '@' starts a page-1 search for the characters between it and
            // the cursor, and a space ends the walk. Example: "hi @to" with the cursor at 6
            // collects "ot", finds '@' and searches "to".
            for (int i = Math.min(pos, editable.length() - 1); i >= 0; i--) {
                char item = editable.charAt(i);
                if (Objects.equals(item, '@')) {
                    requestData(searchName.reverse().toString(), 1);
                    return;
                } else if (Objects.equals(item, ' ')) {
                    // 未匹配到
                    break;
                }
                searchName.append(item);
            }
        }
        // No '@' before the cursor in the current word, so the list is hidden.
        getBinding().rvUserList.setVisibility(View.GONE);
    }

    private void onAtUserClicked(UserInfo user) {
        Optional<Editable> contentOpt = Optional.ofNullable(getBinding().etContent.getText());
        // The mention plus a trailing space must fit within 80 characters; for "Tom" that is 5, so
        // the text may hold at most 75.
        if (("@" + user.getRealName() + " ").length() + contentOpt.map(Editable::length).orElse(0) <= 80) {
            // 寻找@
            contentOpt.ifPresent(content -> {
                int curPos = getBinding().etContent.getSelectionStart();
                if (curPos > 0) {
                    // Finds the nearest '@' at or before the cursor; nothing happens when the
                    // cursor is at 0.
                    for (int i = Math.min(curPos, content.length() - 1); i >= 0; i--) {
                        if (Objects.equals(content.charAt(i), '@')) {
                            // Set during the delete and inserts so the text watcher's calls to
                            // onEditUpdated return early.
                            isAppending = true;
                            try {
                                // Removes the '@' and the typed query up to the cursor, at least
                                // one character, and then adds the mention at i through addAtSpan.
                                content.delete(i, Math.max(i + 1, curPos));
                                getBinding().etContent.setSelection(i);
                                getBinding().etContent.addAtSpan("@", user.getRealName(), user.getId());
                                // 补位
                                getBinding().etContent.getText().insert(getBinding().etContent.getSelectionStart(), " ");
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                            // Reset after the try block, so an IndexOutOfBoundsException does not
                            // leave later searches blocked.
                            isAppending = false;
                            break;
                        }
                    }
                }
            });
            // After a pick, the list is emptied and hidden whether or not an '@' was found.
            itemList.clear();
            getBinding().rvUserList.getAdapter().notifyDataSetChanged();
            getBinding().rvUserList.setVisibility(View.GONE);
            // The analytics event name tells apart mentions in a comment from mentions in a reply.
            MobclickAgent.onEvent(getContext(), comment == null ? "comment_at_user" : "reply_at_user");
        } else {
            ToastUtils.showToast(getContext(), R.string.comment_text_limit);
        }
    }

}
