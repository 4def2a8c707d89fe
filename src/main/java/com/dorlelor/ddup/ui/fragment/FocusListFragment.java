/*
 * Shows a paged list of followed users with a footer row at the end, loading pages of 30 from the
 * user model and appending them to focusUserList, which backs the adapter. The first load or a
 * pull-to-refresh requests page 1, and scrolling to the bottom requests currentIndex + 1 unless
 * everything is loaded or a request is running. EventBus is registered in onAttach and
 * unregistered in onDetach, and follow events update matching entries in place. A row's button
 * sends a follow or unfollow request, and tapping the row opens that user's home page unless the
 * user is deleted.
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
import com.dorlelor.ddup.databinding.FragmentFocusListBinding;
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
import org.jetbrains.annotations.NotNull;

public class FocusListFragment extends BaseFragment<FragmentFocusListBinding>{

    /**
     * Backs the adapter, and its size decides where the footer row sits.
     */
    private final List<FollowUser> focusUserList = new ArrayList<>();
    /**
     * Taken from the latest page's isLast flag. Once true, scrolling stops requesting pages and
     * the footer shows the all-loaded text.
     */
    private boolean isLoadAll = false;
    /**
     * Page number of the last successful load. It is set only on success, so a failed load-more
     * retries the same page on the next scroll.
     */
    private int currentIndex;
    /**
     * Stops overlapping scroll-triggered requests. doFinally clears it after both success and
     * error.
     */
    private boolean isLoading = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_focus_list;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDetach, so events are delivered only while the fragment
        // is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void initView(FragmentFocusListBinding binding){
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout){
                // Restarts from page 1. The list is cleared only when the response succeeds, so
                // old rows stay visible if the refresh fails.
                requestData(1);
                ViewEvent event = new ViewEvent(1);
                event.setActivity(getActivity());
                EventBus.getDefault().post(event);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout){
                super.onLoadMore(refreshLayout);
                // The scroll listener below drives paging, so the layout's own load-more is closed
                // at once.
                getBinding().refreshLayout.finishLoadMore(0);

            }
        });

        getBinding().rvFocusView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rvFocusView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>(){
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
                // getItemViewType returns 0 for user rows, and any other type builds the footer.
                if(viewType == 0) return new UserFocusHolder(parent);

                return new ItemViewHolder(parent, R.layout.item_footer_box).onBound((holder, position) -> {
                    TextView tvFooterTips = holder.itemView.findViewById(R.id.tvFooterTips);
                    // The text is picked at bind time, so it follows isLoadAll after each
                    // notifyDataSetChanged.
                    tvFooterTips.setText(getString(isLoadAll ? R.string.load_all_focus : R.string.loading_more));
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
                if(holder instanceof UserFocusHolder){
                    FollowUser user = focusUserList.get(position);
                    UserFocusHolder focusHolder = (UserFocusHolder) holder;
                    focusHolder.setData(user);
                    // Listeners are set on every bind because holders are recycled and the
                    // captured user changes.
                    focusHolder.getBinding().tvFocusBtn.setOnClickListener(v -> toggleUserFollow(user));
                    holder.itemView.setOnClickListener(v -> optActivity().ifPresent(activity -> {
                        if(user.isDeleted()){
                            ToastUtils.showToast(activity, R.string.user_destroy_disabled);
                        }else{
                            AManager.openUserHomePage(activity, user.getUserId());
                        }
                    }));
                }
            }

            @Override
            public int getItemCount(){
                // One extra row for the footer. With 30 users the count is 31, and position 30 is
                // the footer.
                return focusUserList.size() + 1;
            }

            @Override
            public int getItemViewType(int position){
                return position >= focusUserList.size() ? 1 : 0;
            }
        });

        getBinding().rvFocusView.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // Example: after page 2 loads with isLast false, reaching the bottom requests page 3,
            // and further bottom hits are ignored while that request runs.
            if(!isLoadAll && !isLoading) requestData(currentIndex + 1);
        }));

        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData(1));
        // Shows the loading state until the first response sets EMPTY, NORMAL or NET_ERROR.
        getBinding().setStatus(Status.LOADING);
        requestData(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event){
        // Runs on the main thread, where the list is changed. blockingForEach updates every
        // matching entry before the redraw is posted to the view thread.
        Observable.fromIterable(focusUserList).filter(user -> Objects.equals(event.getUserId(), user.getUserId()))
                .blockingForEach(user -> user.setFollowCode(event.getNewFollowCode()));

        getBinding().rvFocusView.post(() -> getBinding().rvFocusView.getAdapter().notifyDataSetChanged()); // 更新列表
    }

    private void requestData(int skip){
        isLoading = true;
        ModelManager.getNetUserModel().getUserFollows(skip, 30).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> isLoading = false).doOnError(err -> {
            // The error state replaces the screen only when no rows are shown yet. If rows exist,
            // they stay.
            if (focusUserList.isEmpty()) getBinding().setStatus(Status.NET_ERROR);
        }).subscribe(resp -> {
            if (BaseResponse.isSuccess(resp)){
                currentIndex = skip;
                if (skip == 1){
                    focusUserList.clear();
                    getBinding().refreshLayout.finishRefresh();
                }
                // A missing page body counts as not last and adds no rows.
                Optional<Page<FollowUser>> optPage = Optional.ofNullable(resp.getResponse());
                isLoadAll = optPage.map(Page::isLast).orElse(false);
                // Over-scroll drag is turned on only once the last page has loaded.
                getBinding().refreshLayout.setEnableOverScrollDrag(isLoadAll);
                focusUserList.addAll(optPage.map(Page::getList).orElse(Collections.emptyList()));
                getBinding().setStatus(focusUserList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                getBinding().rvFocusView.getAdapter().notifyDataSetChanged();
            } else {
                BaseResponse.toastMessage(getContext(), resp, R.string.operate_failed);
                getBinding().refreshLayout.finishRefresh();
                if (focusUserList.isEmpty()) getBinding().setStatus(Status.NET_ERROR);
            }
        }, BaseResponse::toastNetError);
    }

    /* 关注/取关用户 */
    private void toggleUserFollow(FollowUser user){
        // Follow codes 1 and 3 count as already followed, so the request sends 2. Any other code
        // sends 1.
        boolean isFollow = user.getFollowCode() == 1 || user.getFollowCode() == 3;
        ModelManager.getNetUserModel().toggleFollow(user.getUserId(), isFollow ? 2 : 1)
                .compose(bindUntilEvent(FragmentEvent.DETACH)).observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> {
                    if (BaseResponse.isSuccess(resp)){
                        ToastUtils.showToast(getContext(), isFollow ? R.string.dis_focus_success : R.string.focus_success);
                    } else BaseResponse.toastMessage(getContext(), resp, R.string.operate_failed);
                }, BaseResponse::toastNetError);
    }
}
