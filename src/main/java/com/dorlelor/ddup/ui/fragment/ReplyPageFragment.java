/*
 * Shows one comment and its pages of replies in a RecyclerView, driven by the activity-scoped
 * CommentViewModel and DynamicViewModel. Each time the current comment is emitted, requestData(1)
 * rebuilds itemList in this order: the comment row, a reply-count row if replies exist, an
 * optional pinned reply taken from the source message, then the fetched replies. Reaching the
 * bottom of the list loads the next page until the server marks a page as last. EventBus comment
 * and reply events arrive on a background thread and patch itemList, posting adapter refreshes to
 * the list view. Long presses open a delete-or-report dialog, and like taps call the network model
 * directly.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.bean.ReplyInfo;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.data.event.CommentEvent;
import com.dorlelor.baseapp.data.event.ReplyEvent;
import com.dorlelor.baseapp.ui.dialog.ItemSelectDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.databinding.FragmentReplyPageBinding;
import com.dorlelor.ddup.databinding.HolderReplyCountBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.DynamicCommentHolder;
import com.dorlelor.ddup.ui.holder.DynamicReplyHolder;
import com.dorlelor.ddup.viewmodel.CommentViewModel;
import com.dorlelor.ddup.viewmodel.DynamicViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplyPageFragment extends BaseFragment<FragmentReplyPageBinding> {
    /**
     * Arguments are an empty Bundle; the fragment reads all of its state from the activity's view
     * models, not from arguments.
     */
    public static ReplyPageFragment newInstance() {
        ReplyPageFragment fragment = new ReplyPageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Row view types stored in ItemHolder.type; onCreateViewHolder maps each one to a holder
     * class.
     */
    private static final int COMMENT_TYPE = 1;
    private static final int REPLY_TYPE = 2;
    private static final int COUNT_TYPE = 3;
    private static final int EMPTY_TYPE = 4;

    /**
     * Returned by getItemViewType for the extra position past itemList; onCreateViewHolder's
     * orElse branch turns it into the "no more" footer.
     */
    private static final int MORE_TYPE = -1;
    /**
     * Serves both as the row count of a comment-plus-placeholder list, which getItemCount shows
     * without a footer, and as the insert index for new replies, right after the comment and count
     * rows.
     */
    private static final int EMPTY_ITEM_SIZE = 2;
    /**
     * Pairs a view type with its row data: a Comment for COMMENT_TYPE, a ReplyInfo for REPLY_TYPE,
     * and a bare Object for the count and empty rows, whose holders read nothing from it.
     */
    public static class ItemHolder {
        public final int type;
        public final Object data;

        public ItemHolder(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Backing list for the adapter; positions here match adapter positions, except for the
     * trailing footer position, which has no entry.
     */
    private final ArrayList<ItemHolder> itemList = new ArrayList<>();
    private CommentViewModel viewModel;
    private DynamicViewModel dynamicViewModel;

    /**
     * Last page loaded successfully; the bottom-scroll callback asks for currentIndex + 1.
     */
    private int currentIndex = 0;
    /**
     * Set from Page.isLast on each successful load; it blocks further paging and picks the footer
     * text.
     */
    private boolean isLoadAll = false;
    /**
     * Reply ids already in itemList, used to drop duplicates when a later page or the pinned reply
     * repeats a reply.
     */
    private final HashSet<String> idSet = new HashSet<>();
    /**
     * Holds the comment long-press dialog while it is open, so a tap on the comment row does not
     * also open the reply composer.
     */
    private Optional<ItemSelectDialog> showDialog = Optional.empty();
    /**
     * Id of the pinned reply from the source message; the first bind of that reply consumes it to
     * run a one-time highlight.
     */
    private String highLightId;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Registering here and unregistering in onDetach limits event delivery to the attached
        // period, the same period the DETACH-bound Rx streams cover.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void initView(FragmentReplyPageBinding binding) {
        // Both view models are scoped to the activity, so the comment and dynamic they hold are
        // shared with the other screens that set them.
        viewModel = new ViewModelProvider(requireActivity()).get(CommentViewModel.class);
        dynamicViewModel = new ViewModelProvider(requireActivity()).get(DynamicViewModel.class);
        // Removing the item animator means the frequent notifyDataSetChanged and notifyItemChanged
        // calls redraw rows without change animations.
        getBinding().rvReplyList.setItemAnimator(null);
        getBinding().rvReplyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvReplyList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return (RecyclerView.ViewHolder) Cond
                        .match(viewType)
                        .valueOf(COUNT_TYPE, aClass2 -> {
                            HolderReplyCountBinding replyCountBinding = HolderReplyCountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                            return new ItemViewHolder(replyCountBinding.getRoot())
                                    .onBound((holder, position) -> {
                                        // A missing comment or reply object counts as 0.
                                        // requestData overwrites replyNum with the page total on
                                        // every page-1 load.
                                        int replyNum = viewModel.getCurrentCommentData().optValue().map(Comment::getReply).map(Comment.Reply::getReplyNum).orElse(0);
                                        // At 10000 or more, the count is shown in tens of
                                        // thousands with one truncated decimal. For example, 12345
                                        // / 1000 = 12, then 12 / 10.0 = 1.2, giving "1.2w"; 10000
                                        // gives "1.0w".
                                        String log = replyNum >= 10000 ? (replyNum / 1000) / 10.0 + "w" : String.valueOf(replyNum);
                                        replyCountBinding.tvReplyCount.setText(getString(R.string.FORMAT_REPLY_COUNT, log));
                                    });
                        })
                        .valueOf(EMPTY_TYPE, aClass -> new ItemViewHolder(parent, R.layout.holder_empty_replay_list))
                        .valueOf(COMMENT_TYPE, aClass1 -> new DynamicCommentHolder(parent))
                        .valueOf(REPLY_TYPE, aClass4 -> new DynamicReplyHolder(parent))
                        .orElse(aClass6 -> new ItemViewHolder(parent, R.layout.holder_no_more_view)
                                .onBound((holder, position) -> {
                                    TextView tvLog = holder.itemView.findViewById(R.id.tv_holder_log);
                                    // The footer says "no more data" once the last page has
                                    // loaded, and otherwise shows the no-match text.
                                    tvLog.setText(getString(isLoadAll ? R.string.text_no_more_data : R.string.text_no_match_reply_data));
                                }));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Click and long-click handlers are set again on every bind because recycled
                // holders must point at the current row's Comment or ReplyInfo.
                if (holder instanceof DynamicCommentHolder) {
                    Comment comment = (Comment) itemList.get(position).data;
                    DynamicCommentHolder commentHolder = (DynamicCommentHolder) holder;
                    commentHolder.setData(comment);
                    commentHolder.setCommentEmptyClickListener(() -> {
                        // Opens the reply composer for this comment only when no long-press dialog
                        // is open, so the two cannot show at once.
                        if (!showDialog.isPresent()) {
                            IssueCommentFragment.newInstance(viewModel.getCurrentDynamicData().getValue(),
                                    comment)
                                    .show(getChildFragmentManager(), null);
                        }
                    });
                    // The comment's own reply label is hidden because its replies are listed below
                    // it on this page.
                    commentHolder.getBinding().tvCommentReply.setVisibility(View.GONE);
                    commentHolder.getBinding().ivComment.setOnClickListener(v ->
                            IssueCommentFragment.newInstance(viewModel.getCurrentDynamicData().getValue(),
                                            comment)
                                    .show(getChildFragmentManager(), null));
                    // throttleFirst lets through only the first tap in each 1000 ms window. The
                    // requested state is the opposite of the icon's current selected state, so a
                    // selected icon sends an unlike.
                    RxView.clicks(commentHolder.getBinding().ivLike)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(unit ->
                                    onLikeClicked(comment.getId(),
                                            !commentHolder.getBinding().ivLike.isSelected(),
                                            true)
                            );
                    ViewOptional.find(holder.itemView, R.id.item_layout)
                            .ifPresent(view -> view.setOnClickListener(v -> AManager.openUserHomePage(getActivity(), comment.getUserId())));
                    // The whole row, the content text and the hidden reply label all open the same
                    // context dialog on long press.
                    CollectionUtil.forEach(
                            Arrays.asList(holder.itemView, commentHolder.getBinding().tvCommentContent,
                                    commentHolder.getBinding().tvCommentReply),
                            view -> view.setOnLongClickListener(v -> {
                                onCommentContextRequested(comment);
                                return true;
                            }));
                } else if (holder instanceof DynamicReplyHolder) {
                    ReplyInfo info = (ReplyInfo) itemList.get(position).data;
                    DynamicReplyHolder replyHolder = (DynamicReplyHolder) holder;
                    replyHolder.setData(info);
                    RxView.clicks(replyHolder.getBinding().ivLike)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(unit ->
                                    onLikeClicked(info.getId(), !replyHolder.getBinding().ivLike.isSelected(), false)
                            );
                    // Clearing highLightId before animating makes the highlight run once: a later
                    // rebind of the same row does not match. The overlay starts fully visible and
                    // fades to 0 after 3000 ms.
                    if (Objects.equals(highLightId, info.getId())) {
                        highLightId = null;
                        replyHolder.getBinding().highLightView.setAlpha(1);
                        replyHolder.getBinding().highLightView.postDelayed(() -> replyHolder.getBinding().highLightView.animate().alpha(0).start(), 3000);
                    }
                    ViewOptional.find(holder.itemView, R.id.item_layout)
                            .ifPresent(view -> view.setOnClickListener(v -> AManager.openUserHomePage(getActivity(), info.getUserId())));
                    CollectionUtil.forEach(
                            Arrays.asList(holder.itemView, replyHolder.getBinding().tvContent),
                            view -> view.setOnLongClickListener(v -> {
                                onReplyContextRequest(info);
                                return true;
                            })
                    );
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // Normally one extra position is added for the footer. For example, 5 rows give 6
                // positions, and position 5 maps to MORE_TYPE. Exactly 2 rows add no footer, and
                // an empty itemList still shows the footer alone.
                int size = itemList.size();
                // comment plus empty placeholder: no trailing footer item
                return size != EMPTY_ITEM_SIZE ? size + 1 : EMPTY_ITEM_SIZE;
            }

            @Override
            public int getItemViewType(int position) {
                // Any position at or past itemList's end is the footer, which keeps the extra
                // position from getItemCount in range.
                return position >= itemList.size() ? MORE_TYPE : itemList.get(position).type;
            }
        });
        getBinding().rvReplyList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // Bottom-reached paging stops once isLoadAll is set. No in-flight check exists here,
            // so repeated callbacks can each request currentIndex + 1.
            if (!isLoadAll) {
                requestData(currentIndex + 1);
            }
        }) {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Positions 0 and 1 are the comment and count rows; once the first visible row is
                // 2 or later, the reply title is shown. The value is posted only when it changes,
                // and a missing value is treated as true.
                if (firstVisibleItem >= 2
                        && !viewModel.getShowReplyTitleData().optValue().orElse(true)) {
                    viewModel.getShowReplyTitleData().postData(true);
                } else if (firstVisibleItem < 2
                        && viewModel.getShowReplyTitleData().optValue().orElse(true)) {
                    viewModel.getShowReplyTitleData().postData(false);
                }
            }
        });
        // The bottom input bar opens the composer for replying to the current comment; showNow
        // shows it right away instead of queuing the transaction.
        getBinding().tvSubmitComment.setOnClickListener(v ->
                IssueCommentFragment.newInstance(
                        viewModel.getCurrentDynamicData().getValue(),
                        viewModel.getCurrentCommentData().getValue())
                        .showNow(getChildFragmentManager(), null));
        // Without a user icon the URL is the empty string, and the placeholder drawable is shown.
        Glide.with(getActivity()).load(UserPresenter.getInstance().optUserInfo().map(UserInfo::getIcon).orElse(""))
                .placeholder(R.drawable.ic_user_place_holder)
                .circleCrop()
                .into(getBinding().ivUserIcon);

        // Each new current comment reloads from page 1. Bound to DETACH, the subscription ends
        // when the fragment detaches.
        viewModel.getCurrentCommentData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comment -> {
                    requestData(1);
                }, Throwable::printStackTrace);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCommentEvent(CommentEvent event) {
        // Events for other comments are ignored. With no current comment, the id compares against
        // "".
        if (Objects.equals(event.getId(), viewModel.getCurrentCommentData().optValue().map(Comment::getId).orElse(""))) {
            // Type 2 is the event posted after this comment is deleted in
            // onCommentContextRequested. The list is cleared through post because this handler
            // runs on a background thread.
            if (event.getType() == 2) {
                getBinding().rvReplyList.post(() -> {
                    itemList.clear();
                    getBinding().rvReplyList.getAdapter().notifyDataSetChanged();
                });
                viewModel.getCurrentPageData().postData(0);
            } else if (event.getType() == 4) {
                viewModel.getCurrentCommentData().optValue()
                        .ifPresent(comment -> {
                            // The like count changes only when the stored state differs from the
                            // event's action, so a repeated event cannot count the same like
                            // twice. Action 1 means liked.
                            if (comment.isLike() != (event.getAction() == 1)) {
                                comment.setLike(event.getAction() == 1);
                                comment.setLikeCount(comment.getLikeCount() +
                                        (event.getAction() == 1 ? 1 : -1));
                            }
                            getBinding().rvReplyList.post(() -> getBinding().rvReplyList.getAdapter().notifyDataSetChanged());
                        });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReplyEvent(ReplyEvent event) {
        // Insert and delete events apply only to replies of the current comment. Like events,
        // handled further down, are matched by reply id alone.
        if (Objects.equals(viewModel.getCurrentCommentData().optValue().map(Comment::getId).orElse(""),
                event.getCommentId())) {
            if (StringUtils.isNotEmpty(event.getId())) {
                if (event.getType() == 1 && event.getReplyInfo() != null) {
                    getBinding().rvReplyList.post(() -> {
                        // With at most 3 rows (the comment, the count or empty row, and at most
                        // one reply), page 1 is reloaded to rebuild the count and placeholder
                        // rows. Otherwise the new reply goes in at index 2, at the top of the
                        // reply list.
                        if (itemList.size() <= EMPTY_ITEM_SIZE + 1) {
                            requestData(1);
                        } else {
                            itemList.add(EMPTY_ITEM_SIZE, new ItemHolder(REPLY_TYPE, event.getReplyInfo()));
                            getBinding().rvReplyList.getAdapter().notifyDataSetChanged();
                            viewModel.getTitleUpdatedData().postData(1);
                        }
                    });
                } else if (event.getType() == 2) {
                    // Type 2 comes from a successful delete in onReplyContextRequest. Each
                    // matching reply position is removed, or page 1 is reloaded when the list is
                    // small.
                    CollectionUtil.position(itemList, holder ->
                                    holder.data instanceof ReplyInfo
                                            && Objects.equals(((ReplyInfo) holder.data).getId(), event.getId()))
                            .forEach(index -> {
                                if (itemList.size() <= EMPTY_ITEM_SIZE + 1) {
                                    requestData(1);
                                } else {
                                    itemList.remove(index.intValue());
                                    getBinding().rvReplyList.post(() -> getBinding().rvReplyList.getAdapter().notifyDataSetChanged());
                                    viewModel.getTitleUpdatedData().postData(1);
                                }
                            });
                }
            }
        }

        // Like changes apply to every matching reply in itemList, whatever comment the event
        // names. Each one shifts the stored count by +1 or -1 without comparing the current state,
        // unlike the comment case above.
        if (event.getType() == 4) {
            CollectionUtil.position(itemList,
                            holder -> holder.data instanceof ReplyInfo
                                    && Objects.equals(((ReplyInfo) holder.data).getId(), event.getId()))
                    .forEach(index -> {
                        ItemHolder holder = itemList.get(index);
                        ((ReplyInfo) holder.data).setLike(event.getAction() == 1);
                        ((ReplyInfo) holder.data).setLikeCount(((ReplyInfo) holder.data).getLikeCount()
                                + (event.getAction() == 1 ? 1 : -1));
                        // notifyItemChanged redraws only the affected row; it is posted to the
                        // view because this handler runs off the main thread.
                        getBinding().rvReplyList.post(() -> getBinding().rvReplyList.getAdapter().notifyItemChanged(index));
                    });
        }
    }

    /**
     * Loads one page of 12 replies for the current comment. Page 1 resets itemList and idSet
     * before appending, and later pages only append. Nothing happens when there is no current
     * comment.
     */
    private void requestData(int pageIndex) {
        viewModel.getCurrentCommentData().optValue().ifPresent(
                comment -> {
                    Message msg = dynamicViewModel.getSourceMessage();
                    ModelManager.getNetDynamicModel()
                            .getCommentReplyList(comment.getId(), pageIndex, 12)
                            .compose(bindUntilEvent(FragmentEvent.DETACH))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(basePageResponse -> {
                                if (BaseResponse.isSuccess(basePageResponse)) {
                                    currentIndex = pageIndex;
                                    // A missing page body counts as not last, so paging can keep
                                    // going.
                                    isLoadAll = basePageResponse.optResponse().map(Page::isLast).orElse(false);
                                    int total = basePageResponse.optResponse().map(Page::getTotal).orElse(0);
                                    if (pageIndex == 1) {
                                        idSet.clear();
                                        itemList.clear();
                                        itemList.add(new ItemHolder(COMMENT_TYPE, viewModel.getCurrentCommentData().getValue()));
                                        // The count row is added only when page 1 returned
                                        // replies; an empty first page leaves room for the empty
                                        // placeholder instead.
                                        if(CollectionUtil.isNotEmpty(basePageResponse.optResponse().map(Page::getList).orElse(null))) {
                                            itemList.add(new ItemHolder(COUNT_TYPE, new Object()));
                                        }
                                        // The page total is written into the comment's reply
                                        // count, which the count row reads when it binds.
                                        Optional.ofNullable(comment.getReply()).ifPresent(reply -> reply.setReplyNum(total));
                                        viewModel.getTitleUpdatedData().postData(1);
                                        // A reply carried on the source message is pinned under
                                        // the comment and highlighted. Its id is stored in idSet
                                        // so the same reply is filtered out when it shows up in a
                                        // fetched page. It is then cleared from the message so
                                        // later reloads do not pin it again.
                                        if (msg != null && msg.getReply() != null) {
                                            itemList.add(new ItemHolder(REPLY_TYPE, msg.getReply()));
                                            idSet.add(msg.getReply().getId());
                                            highLightId = msg.getReply().getId();
                                            msg.setReply(null);
                                        }
                                    }

                                    // Replies already in idSet are dropped, and the rest are
                                    // recorded as they are wrapped into REPLY_TYPE rows.
                                    List<ItemHolder> datas = basePageResponse
                                            .optResponse()
                                            .map(Page::getList)
                                            .map(list -> CollectionUtil.filter(list, info -> !idSet.contains(info.getId())))
                                            .map(list -> CollectionUtil.map(list, info -> {
                                                idSet.add(info.getId());
                                                return new ItemHolder(REPLY_TYPE, info);
                                            }))
                                            .orElse(Collections.emptyList());
                                    // The empty placeholder is added only when nothing new arrived
                                    // and only the comment row is present. For example, an empty
                                    // page 1 gives [comment, empty], 2 rows that getItemCount
                                    // shows with no footer.
                                    if (datas.isEmpty() && itemList.size() < 2) {
                                        itemList.add(new ItemHolder(EMPTY_TYPE, new Object()));
                                    } else {
                                        itemList.addAll(datas);
                                    }
                                    getBinding().rvReplyList.getAdapter().notifyDataSetChanged();
                                } else {
                                    // A failed response leaves currentIndex, isLoadAll and
                                    // itemList unchanged.
                                    BaseResponse.toastMessage(getContext(), basePageResponse, R.string.waring_request_fail);
                                }
                            }, BaseResponse::toastNetError);
                }
        );
    }

    /**
     * Owners of the comment get a delete option and everyone else a report option. The dialog is
     * tracked in showDialog until dismissed.
     */
    private void onCommentContextRequested(Comment comment) {
        optActivity().ifPresent(activity -> {
            ItemSelectDialog selectDialog = new ItemSelectDialog(activity);
            showDialog = Optional.of(selectDialog);
            if (Objects.equals(UserPresenter.getInstance().getUserId(), comment.getUserId())) {
                selectDialog.register(R.string.text_dynamic_comment_delete,
                        () -> {
                            ModelManager.getNetDynamicModel()
                                    .deleteDynamicComment(comment.getId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(basePageResponse -> {
                                        if (BaseResponse.isSuccess(basePageResponse)) {
                                            ToastUtils.showToast(activity, R.string.text_dynamic_comment_delete_succeed);
                                            // The list is not changed here; the posted
                                            // CommentEvent of type 2 is handled by onCommentEvent,
                                            // which clears the rows.
                                            EventBus.getDefault().post(
                                                    new CommentEvent(2,
                                                            comment.getId(), comment.getPostId()));
                                        } else {
                                            BaseResponse.toastMessage(activity, basePageResponse, R.string.text_dynamic_comment_delete_failed);
                                        }
                                    }, BaseResponse::toastNetError);
                            // The dialog closes as soon as the delete request starts, without
                            // waiting for the response.
                            selectDialog.dismiss();
                        });
            } else {
                selectDialog.register(R.string.text_report,
                        () -> {
                            selectDialog.dismiss();
                            // Report type 3 is used for comments; replies use 4.
                            AManager.openReportPage(activity, comment.getId(), 3);
                        });
            }
            // Clearing showDialog on dismiss lets taps on the comment row open the composer again.
            selectDialog.setOnDismissListener(dialog -> showDialog = Optional.empty());
            selectDialog.show();
        });
    }

    /**
     * Works like the comment dialog but does not set showDialog, so the comment-row tap guard
     * ignores this dialog.
     */
    private void onReplyContextRequest(ReplyInfo info) {
        optActivity().ifPresent(activity -> {
            ItemSelectDialog selectDialog = new ItemSelectDialog(activity);
            if (Objects.equals(UserPresenter.getInstance().getUserId(), info.getUserId())) {
                selectDialog.register(R.string.text_dynamic_comment_delete,
                        () -> {
                            ModelManager.getNetDynamicModel()
                                    .deleteCommentReply(info.getId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(basePageResponse -> {
                                        if (BaseResponse.isSuccess(basePageResponse)) {
                                            ToastUtils.showToast(activity, R.string.text_dynamic_comment_delete_succeed);
                                            Optional<Comment> localComment = viewModel.getCurrentCommentData().optValue();
                                            // The delete is signalled as ReplyEvent type 2, which
                                            // onReplyEvent handles to remove the row. The post id
                                            // falls back to "" when no current comment is held.
                                            EventBus.getDefault().post(
                                                    new ReplyEvent(2, info.getId(), info.getCommentId(), localComment.map(Comment::getPostId).orElse("")));
                                        } else {
                                            BaseResponse.toastMessage(activity, basePageResponse, R.string.text_dynamic_comment_delete_failed);
                                        }
                                    }, BaseResponse::toastNetError);
                            selectDialog.dismiss();
                        });
            } else {
                selectDialog.register(R.string.text_report,
                        () -> {
                            selectDialog.dismiss();
                            AManager.openReportPage(activity, info.getId(), 4);
                        });
            }
            selectDialog.show();
        });
    }

    /**
     * Sends a like or unlike for a comment or reply: the third argument is 1 to like and 2 to
     * unlike, and the last is 2 for a comment and 3 for a reply. A successful response changes
     * nothing here; the list reflects likes only through the type-4 events handled above.
     */
    private void onLikeClicked(String id, boolean isLike, boolean isComment) {
        MobclickAgent.onEvent(getContext(), isComment ? "comment_be_like" : "reply_be_like");
        ModelManager.getNetDynamicModel().setLikeOrUnlike(1, id,
                isLike ? 1 : 2, !isComment ? 3 : 2)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // Only failures are reported, with a toast; bound to DETACH, the response is
                    // dropped once the fragment detaches.
                    if (!BaseResponse.isSuccess(baseResponse)) {
                        BaseResponse.toastMessage(getActivity(), baseResponse, R.string.text_dynamic_comment_delete_failed);
                    }
                }, BaseResponse::toastNetError);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reply_page;
    }
}
