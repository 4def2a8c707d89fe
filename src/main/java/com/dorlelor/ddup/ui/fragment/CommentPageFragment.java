/*
 * Shows a paged list of comments for the dynamic held in the activity-scoped CommentViewModel,
 * with one load-more footer row after the comments, and keeps that list in step with comment, like
 * and reply events from EventBus. requestData fetches pages of 12 from the network dynamic model.
 * Page 1 clears the list and may pin a comment carried by the source Message, which is highlighted
 * once when bound. Scrolling to the bottom asks for the next page until the server reports the
 * last page. Events arrive on a background thread and change the shared commentList inside posts
 * to the UI thread. A long press opens a delete or report dialog; while it is open, the empty-area
 * click handlers do nothing.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.databinding.FragmentCommentPageBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.DynamicCommentHolder;
import com.dorlelor.ddup.viewmodel.CommentViewModel;
import com.dorlelor.ddup.viewmodel.DynamicViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentPageFragment extends BaseFragment<FragmentCommentPageBinding> {

    /**
     * Adapter positions map straight to indices here, and the footer sits at index size(); it is
     * changed only inside UI-thread callbacks or posts.
     */
    private final Vector<Comment> commentList = new Vector<>();
    private DynamicViewModel dynamicViewModel;
    /**
     * Last page that loaded successfully. It is set only on success, so a failed page is asked for
     * again with the same index on the next scroll to the bottom.
     */
    private int currentIndex = 0;
    /**
     * True once a response marks its page as the last. It stops scroll loading and switches the
     * footer text to the "all loaded" string.
     */
    private boolean isLoadAll;
    /**
     * Ids already in commentList. New pages are filtered against it, so a comment that reappears
     * on a later page, or that matches the pinned one, is not added twice.
     */
    private HashSet<String> idSet = new HashSet<>();
    /**
     * Holds the long-press dialog while it is shown; the dismiss listener set in
     * onCommentContextRequested empties it again.
     */
    private Optional<Dialog> showDialog = Optional.empty();
    private boolean needHighLight;
    /**
     * Id of the comment to flash once. It is cleared on the first bind that matches, so later
     * rebinds of that row do not flash again.
     */
    private String highLightId;
    private CommentViewModel viewModel;

    /**
     * The arguments bundle stays empty; the fragment gets its data from the activity's view models
     * instead.
     */
    public static CommentPageFragment newInstance() {
        CommentPageFragment fragment = new CommentPageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration here is paired with unregistration in onDetach, so event handlers run for
        // as long as the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void initView(FragmentCommentPageBinding binding) {
        // Both view models are fetched from the activity, so the current dynamic, comment and page
        // values are shared with whatever else in that activity uses them.
        viewModel = new ViewModelProvider(requireActivity()).get(CommentViewModel.class);
        dynamicViewModel = new ViewModelProvider(requireActivity()).get(DynamicViewModel.class);

        // With no item animator, rows that are changed or removed are redrawn without change
        // animations.
        getBinding().rvCommentList.setItemAnimator(null);
        getBinding().rvCommentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvCommentList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 0 is a comment row and type 1 the footer. The footer text is read from
                // isLoadAll each time it is bound, not when it is created.
                return viewType == 0 ? new DynamicCommentHolder(parent) : new ItemViewHolder(parent, R.layout.item_load_more)
                        .onBound((holder, position) -> {
                            ((TextView) holder.itemView.findViewById(R.id.tvStatus))
                                    .setText(getString(isLoadAll ? R.string.process_load_all : R.string.process_loading_more));
                        });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof DynamicCommentHolder) {
                    // Only positions below commentList.size() get type 0, so this index is always
                    // within the list.
                    Comment comment = commentList.get(position);

                    ((DynamicCommentHolder) holder).setCommentEmptyClickListener(() -> {
                        // Ignored while the long-press dialog is open, so a tap that ends a long
                        // press does not also open the comment editor.
                        if (!showDialog.isPresent()) {
                            IssueCommentFragment.newInstance(viewModel.getCurrentDynamicData().getValue(), comment)
                                    .show(getChildFragmentManager(), null);
                        }
                    });
                    ((DynamicCommentHolder) holder).setReplyEmptyClickListener(() -> {
                        // A missing Reply counts as 0 replies, so the reply view opens only for a
                        // comment with at least one reply. The comment and page 1 are handed to
                        // the shared view model for other observers to act on.
                        Optional<Integer> replyCount = Optional.ofNullable(comment.getReply())
                                .map(Comment.Reply::getReplyNum);
                        if (!showDialog.isPresent() && replyCount.orElse(0) >= 1) {
                            viewModel.getCurrentCommentData().postData(comment);
                            viewModel.getCurrentPageData().postData(1);
                        }
                    });

                    ((DynamicCommentHolder) holder).setData(comment);
                    ((DynamicCommentHolder) holder).getBinding().ivComment.setOnClickListener(v -> IssueCommentFragment.newInstance(viewModel.getCurrentDynamicData().getValue(), comment)
                            .show(getChildFragmentManager(), null));

                    // Only the first click in each 1000 ms window reaches onLikeClicked. The
                    // request is the inverse of the heart's current selected state, so a selected
                    // heart sends an unlike.
                    RxView.clicks(((DynamicCommentHolder) holder).getBinding().ivLike)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(o -> onLikeClicked(comment, !((DynamicCommentHolder) holder).getBinding().ivLike.isSelected()));

                    // One long-press handler is set on the row, its content text and its reply
                    // text, so a long press on any of them opens the dialog; returning true
                    // consumes the event.
                    CollectionUtil.forEach(Arrays.asList(
                                    holder.itemView,
                                    ((DynamicCommentHolder) holder).getBinding().tvCommentContent,
                                    ((DynamicCommentHolder) holder).getBinding().tvCommentReply),
                            view -> view.setOnLongClickListener(v -> {
                                onCommentContextRequested(comment);
                                return true;
                            })
                    );

                    // The overlay is set fully visible, then fades to alpha 0 after 3000 ms.
                    if (Objects.equals(highLightId, comment.getId())) {
                        highLightId = null;
                        ((DynamicCommentHolder) holder).getBinding().highLightView.setAlpha(1);
                        ((DynamicCommentHolder) holder).getBinding().highLightView.postDelayed(() -> {
                            ((DynamicCommentHolder) holder).getBinding().highLightView.animate()
                                    .alpha(0)
                                    .start();
                        }, 3000);
                    }

                    // The avatar view may be absent from the row layout; the click that opens the
                    // author's home page is set only if it is found.
                    ViewOptional.find(holder.itemView, R.id.ivUserIcon)
                            .ifPresent(view -> view.setOnClickListener(v -> AManager.openUserHomePage(getActivity(), comment.getUserId())));
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // With 3 comments, positions 0 to 2 are type 0 and position 3 is the footer.
                return position >= commentList.size() ? 1 : 0;
            }

            @Override
            public int getItemCount() {
                // The +1 is the footer row, so the footer is shown even when there are no
                // comments.
                return commentList.size() + 1;
            }
        });
        // Asks for the page after the last one loaded. If the same page comes back twice, idSet
        // stops its comments being listed twice.
        getBinding().rvCommentList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll) {
                requestData(currentIndex + 1);
            }
        }));
        getBinding().tvSubmitComment.setOnClickListener(v ->
                IssueCommentFragment.newInstance(viewModel.getCurrentDynamicData().getValue())
                        .show(getChildFragmentManager(), null));
        // Loads the current user's icon, using an empty string when no user info exists; the
        // placeholder shows until an image loads.
        Glide.with(getActivity())
                .load(UserPresenter.getInstance().optUserInfo().map(UserInfo::getIcon).orElse(""))
                .placeholder(R.drawable.icon_default_item)
                .circleCrop()
                .into(getBinding().ivUserIcon);

        // The first load always starts at page 1, which resets the list when it succeeds.
        requestData(1);
    }

    private void onLikeClicked(Comment comment, boolean isLike) {
        MobclickAgent.onEvent(getContext(), "comment_be_like");
        // Only failures are reported here; the row's like count and selected state are not changed
        // by this method.
        ModelManager.getNetDynamicModel().setLikeOrUnlike(1,
                        comment.getId(),
                        isLike ? 1 : 2,//操作类型，1:点赞，2:取消点赞
                        2)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringBaseResponse -> {
                    if (!BaseResponse.isSuccess(stringBaseResponse)) {
                        BaseResponse.toastMessage(getActivity(), stringBaseResponse, R.string.process_do_failed);
                    }
                }, BaseResponse::toastNetError);
    }

    /**
     * Delivered on a background thread, so every change to the list and views is posted to the UI
     * thread. The dynamic-id and non-empty-id checks apply to types 1 and 2 only; type 4 is
     * handled for whatever dynamic the event names.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCommentEvent(CommentEvent event) {
        if (Objects.equals(
                viewModel.getCurrentDynamicData().optValue().map(DynamicBean::getPostId).orElse(""),
                event.getDynamicId()) && StringUtils.isNotEmpty(event.getId())) {
            // Type 1 puts the new comment at the top, hides the empty view and posts 0 to the
            // title update.
            if (event.getType() == 1 && event.getComment() != null) {
                getBinding().clEmpty.post(() -> {
                    commentList.add(0, event.getComment());
                    getBinding().clEmpty.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
                    getBinding().rvCommentList.getAdapter().notifyDataSetChanged();
                });
                viewModel.getTitleUpdatedData().postData(0);
            } else if (event.getType() == 2) {
                // Type 2 removes every row whose id matches the event, then recomputes the empty
                // view and posts a title update.
                CollectionUtil.position(commentList, comment -> Objects.equals(comment.getId(), event.getId()))
                        .forEach(pos -> {
                            optActivity().ifPresent(activity -> {
                                activity.runOnUiThread(() -> {
                                    commentList.remove((int) pos);
                                    getBinding().rvCommentList.getAdapter().notifyItemRemoved(pos);
                                    getBinding().clEmpty.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
                                    viewModel.getTitleUpdatedData().postData(0);
                                });
                            });
                        });
            }
        }
        if (event.getType() == 4) {
            CollectionUtil.position(commentList, comment -> Objects.equals(comment.getId(), event.getId()))
                    .forEach(pos -> optActivity().ifPresent(activity -> activity.runOnUiThread(() -> {
                        Comment comment = commentList.get(pos);
                        // The count changes only when the liked state actually flips. For example,
                        // a comment with 5 likes that is not liked becomes 6 and liked on action
                        // 1, and a second action-1 event leaves it at 6. The row is redrawn either
                        // way.
                        if (comment.isLike() != (event.getAction() == 1)) {
                            comment.setLikeCount(comment.getLikeCount() + (event.getAction() == 1 ? 1 : -1));
                            comment.setLike(event.getAction() == 1);
                        }
                        getBinding().rvCommentList.getAdapter().notifyItemChanged(pos);
                    })));
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReplyEvent(ReplyEvent event) {
        // Events without a comment id are ignored. Type 1 adds a reply: it raises the count and
        // shows the new reply, or creates a Reply with count 1. Type 2 lowers the count of an
        // existing Reply.
        if (StringUtils.isNotEmpty(event.getCommentId())) {
            CollectionUtil.position(commentList, comment -> Objects.equals(comment.getId(), event.getCommentId()))
                    .forEach(pos -> optActivity().ifPresent(activity -> activity.runOnUiThread(() -> {
                        Comment comment = commentList.get(pos);
                        if (event.getType() == 1) {
                            if (comment.getReply() != null) {
                                comment.getReply().setReplyNum(comment.getReply().getReplyNum() + 1);
                                comment.getReply().setReplyInfo(event.getReplyInfo());
                            } else {
                                comment.setReply(new Comment.Reply(1, event.getReplyInfo()));
                            }
                        } else if (event.getType() == 2) {
                            Optional.ofNullable(comment.getReply()).ifPresent(reply -> {
                                reply.setReplyNum(reply.getReplyNum() - 1);
                                // the shown reply was deleted: load the latest one in its place
                                if (Optional.ofNullable(reply.getReplyInfo()).map(ReplyInfo::getId).orElse("").equals(event.getId()) && reply.getReplyNum() > 0) {
                                    updateCommentReply(comment, reply);
                                }
                            });
                        }
                        // Redraws the whole list rather than just the matched row, after each
                        // matched comment.
                        getBinding().rvCommentList.getAdapter().notifyDataSetChanged();
                    })));
        }
    }

    /**
     * Fetches the first 12 replies, using page index 0 here, and shows the first one as the
     * comment's visible reply. A missing or empty list leaves the reply unchanged, and errors are
     * only printed.
     */
    private void updateCommentReply(Comment comment, Comment.Reply reply) {
        ModelManager.getNetDynamicModel().getCommentReplyList(comment.getId(), 0, 12)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    response.optResponse().map(Page::getList)
                            .filter(CollectionUtil::isNotEmpty)
                            .ifPresent(list -> {
                                reply.setReplyInfo(list.get(0));
                                getBinding().rvCommentList.getAdapter().notifyDataSetChanged();
                            });
                }, Throwable::printStackTrace);
    }

    /**
     * The author of a comment gets a delete item; anyone else gets a report item. Storing the
     * dialog in showDialog before it is shown turns off the empty-area clicks at once.
     */
    private void onCommentContextRequested(Comment comment) {
        optActivity().ifPresent(activity -> {
            ItemSelectDialog dialog = new ItemSelectDialog(activity);
            showDialog = Optional.of(dialog);
            if (Objects.equals(UserPresenter.getInstance().getUserId(), comment.getUserId())) {
                dialog.register(R.string.dialog_whether_delete_this_comment_for_comment_layout, () -> {
                    // The row is not removed here. On success, a type 2 CommentEvent is posted,
                    // and onCommentEvent removes the row when it receives it.
                    ModelManager.getNetDynamicModel().deleteDynamicComment(comment.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if (BaseResponse.isSuccess(response)) {
                                    ToastUtils.showToast(activity, R.string.process_delete_success);
                                    EventBus.getDefault().post(new CommentEvent(2, comment.getId(), comment.getPostId()));
                                } else {
                                    BaseResponse.toastMessage(activity, response, R.string.process_do_failed);
                                }
                            }, BaseResponse::toastNetError);
                    // Dismisses as soon as the request is sent, without waiting for the result.
                    dialog.dismiss();
                });
            } else {
                dialog.register(R.string.dialog_item_report, () -> {
                    dialog.dismiss();
                    // The report page gets the comment id and the constant 3.
                    AManager.openReportPage(activity, comment.getId(), 3);
                });
            }
            // Clearing the field on every dismiss turns the empty-area click handlers back on.
            dialog.setOnDismissListener(dialog1 -> showDialog = Optional.empty());
            dialog.show();
        });
    }

    /**
     * Does nothing when no dynamic is set. The source message is read before the request starts,
     * so the pinned comment is taken from the message as it stood at that moment.
     */
    private void requestData(final int pageIndex) {
        viewModel.getCurrentDynamicData().optValue().ifPresent(dynamicBean -> {
            Message msg = dynamicViewModel.getSourceMessage();
            ModelManager.getNetDynamicModel().getCommentList(dynamicBean.getPostId(), pageIndex, 12)
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (BaseResponse.isSuccess(response)) {
                            // Updated only on success, which keeps the retry behaviour described
                            // on the field.
                            this.currentIndex = pageIndex;
                            if (pageIndex == 1) {
                                idSet.clear();
                                commentList.clear();
                                // The message's comment is pinned first and added to idSet, so the
                                // server's copy is skipped. It is marked for highlight, then
                                // removed from the message, so a later page-1 reload does not pin
                                // it again.
                                if (msg != null && msg.getComment() != null) {
                                    commentList.add(msg.getComment());
                                    idSet.add(msg.getComment().getId());
                                    highLightId = msg.getComment().getId();
                                    msg.setComment(null);
                                }
                            }

                            // When the response has no page, isLoadAll is set to false, so
                            // scrolling keeps asking for more.
                            isLoadAll = response.optResponse().map(Page::isLast).orElse(false);

                            // skip comments that are already listed
                            commentList.addAll(response.optResponse()
                                    .map(Page::getList)
                                    .map(list -> CollectionUtil.filter(list, comment -> !idSet.contains(comment.getId())))
                                    .map(list -> {
                                        // The ids of the kept comments are recorded, so they are
                                        // skipped when they appear again on later pages.
                                        CollectionUtil.forEach(list, comment -> idSet.add(comment.getId()));
                                        return list;
                                    })
                                    .orElse(Collections.emptyList()));
                            getBinding().rvCommentList.getAdapter().notifyDataSetChanged();
                            getBinding().clEmpty.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            // On failure only a toast is shown; the list, currentIndex and
                            // isLoadAll stay as they were.
                            BaseResponse.toastMessage(getContext(), response, R.string.retry_comment_empty);
                        }
                    }, BaseResponse::toastNetError);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_page;
    }
}
