/*
 * Shows a list of fans fetched page by page, with pull-to-refresh, loading when scrolled to the
 * bottom, and a follow button on each row. requestData asks the network user model for 30 users
 * per page and either replaces the list (page 1) or appends to it. The scroll listener and the
 * response handler share currentIndex, isLoadAll and isLoadingMore to decide whether another page
 * may be requested. A follow toggle only sends the request and shows a toast; rows change their
 * follow state when a FollowEvent arrives over EventBus, which is registered between onAttach and
 * onDetach.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.SimpleMultiPurposeListener;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.FollowUser;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.data.event.ViewEvent;
import com.dorlelor.ddup.databinding.FragmentFansListBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.UserFocusHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansListFragment extends BaseFragment<FragmentFansListBinding> {

    /**
     * Backing list for the adapter, which shows one extra footer row after its last item.
     */
    private final List<FollowUser> focusUserList = new ArrayList<>();
    /**
     * Last page loaded successfully; the next load from scrolling asks for currentIndex + 1.
     */
    private int currentIndex;
    /**
     * Set from the server's isLast flag; while true, scrolling starts no loads and the footer
     * shows the end text.
     */
    private boolean isLoadAll = false;
    /**
     * Guards against repeated bottom-of-list callbacks starting parallel loads; doFinally clears
     * it for pages after the first.
     */
    private boolean isLoadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Registered on attach and unregistered on detach, so follow events are not delivered once
        // the fragment is detached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void initView(FragmentFansListBinding binding) {
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads from page 1 and posts a ViewEvent carrying this activity to other
                // EventBus subscribers.
                requestData(1);
                ViewEvent viewEvent = new ViewEvent(1);
                viewEvent.setActivity(getActivity());
                EventBus.getDefault().post(viewEvent);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The layout's own load-more is finished at once, because paging is driven by the
                // scroll listener below.
                getBinding().refreshLayout.finishLoadMore(0);
            }
        });
        getBinding().rvFansView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rvFansView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 0 is a user row. Any other type is the footer, whose text is chosen
                // from isLoadAll each time it is bound.
                return viewType == 0 ? new UserFocusHolder(parent) : new ItemViewHolder(parent, R.layout.holder_last_bottom).onBound((holder, position) -> {
                    TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
                    tvContent.setText(getString(isLoadAll ? R.string.loadEnd : R.string.loading));
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof UserFocusHolder) {
                    FollowUser user = focusUserList.get(position);
                    ((UserFocusHolder) holder).setData(user);
                    ((UserFocusHolder) holder).getBinding().tvFocusBtn.setOnClickListener(v -> toggleUserFollow(user));
                    // Deleted users show a toast instead of opening their home page.
                    holder.itemView.setOnClickListener(v -> optActivity().ifPresent(activity -> {
                        if (user.isDeleted()) {
                            ToastUtils.showToast(activity, R.string.userPrivate);
                        } else {
                            AManager.openUserHomePage(activity, user.getUserId());
                        }
                    }));
                }
            }

            @Override
            public int getItemCount() {
                // The extra item is the footer, so the count is at least 1 even when the list is
                // empty.
                return focusUserList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                return position < focusUserList.size() ? 0 : 1;
            }
        });
        getBinding().rvFansView.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // For example, after page 3 has loaded and was not the last, reaching the bottom
            // requests page 4, and further callbacks are ignored until that request finishes.
            if (!isLoadAll && !isLoadingMore) {
                isLoadingMore = true;
                requestData(currentIndex + 1);
            }
        }));
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData(1));
        getBinding().setStatus(Status.LOADING);
        requestData(1); // 请求第一页数据
    }

    /**
     * Runs on the main thread, where the list is changed; blockingForEach finishes the update
     * before the adapter refresh is posted to the view's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        //处理关注列表的数据
        Observable.fromIterable(focusUserList).filter(user -> Objects.equals(event.getUserId(), user.getUserId()))
                .blockingForEach(user -> user.setFollowCode(event.getNewFollowCode()));
        // A full refresh is used because the matching rows may be anywhere in the list.
        getBinding().rvFansView.post(() -> getBinding().rvFansView.getAdapter().notifyDataSetChanged());
    }

    private void requestData(int page) {
        ModelManager.getNetUserModel().getUserFans(page, 30)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // isLoadingMore is cleared only for pages after the first, which are the ones
                    // the scroll listener requests.
                    if (page != 1) {
                        isLoadingMore = false;
                    }
                })
                .doOnError(throwable -> {
                    getBinding().refreshLayout.finishRefresh();
                    // Rows already shown are kept on failure; the error screen appears only when
                    // there is nothing to show.
                    if (focusUserList.isEmpty()) {
                        getBinding().setStatus(Status.NET_ERROR);
                    }
                })
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        // currentIndex advances only on success, so a failed page is requested
                        // again on the next scroll.
                        currentIndex = page;
                        if (page == 1) {
                            focusUserList.clear();
                            getBinding().refreshLayout.finishRefresh();
                        }
                        Optional<Page<FollowUser>> pageOpt = Optional.ofNullable(response.getResponse());
                        // A null page body counts as not last and as an empty list.
                        isLoadAll = pageOpt.map(Page::isLast).orElse(false);
                        getBinding().refreshLayout.setEnableOverScrollDrag(isLoadAll);
                        List<FollowUser> dataList = pageOpt.map(Page::getList).orElse(Collections.emptyList());
                        focusUserList.addAll(dataList);
                        getBinding().setStatus(focusUserList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                        getBinding().rvFansView.getAdapter().notifyDataSetChanged();
                    } else {
                        getBinding().refreshLayout.finishRefresh();
                        BaseResponse.toastMessage(getContext(), response, R.string.getUserFollowListFail);
                    }
                }, exception -> BaseResponse.toastNetError(exception));
    }

    /**
     * 处理关注状态
     */
    private void toggleUserFollow(FollowUser user) {
        // Follow codes 1 and 3 count as following, so the request sends 2; any other code sends 1.
        boolean isFollow = user.getFollowCode() == 1 || user.getFollowCode() == 3;
        ModelManager.getNetUserModel().toggleFollow(user.getUserId(), isFollow ? 2 : 1)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        // Only a toast is shown here; the row's follow code is updated by
                        // onFollowEvent.
                        ToastUtils.showToast(getContext(), isFollow ? R.string.unFollowSuccess : R.string.followSuccess);
                    } else {
                        BaseResponse.toastMessage(getContext(), response, R.string.operationFail);
                    }
                }, exception -> BaseResponse.toastNetError(exception));
    }
}
