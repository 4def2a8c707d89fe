/*
 * Shows one user's posted works in a two-column staggered grid, loaded from the net dynamic model
 * 30 at a time, with a footer row that reads loading or no-more. The user id comes from the
 * activity-scoped UserHomeViewModel, and each new id reloads page 1. Scrolling to the bottom asks
 * for the next page until a response marks the last page. Each successful load replaces or extends
 * dataList, refreshes the adapter and restarts a subscription that merges later post changes into
 * their rows. EventBus registration and every Rx subscription end at detach.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.activity.UserWorkActivity;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.databinding.FragmentUserWorkListBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.MineGImageDynamicHolder;
import com.dorlelor.ddup.ui.holder.MineGTextDynamicHolder;
import com.dorlelor.ddup.ui.holder.MineGVideoDynamicHolder;
import com.dorlelor.ddup.viewmodel.UserHomeViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserWorkListFragment extends BaseFragment<FragmentUserWorkListBinding> {
    /**
     * Backing list shared by the adapter, the paging requests and the event handlers; it is only
     * changed on the main thread.
     */
    private final List<DynamicBean> dataList = new ArrayList<>();
    private UserHomeViewModel userViewModel;
    private String userId;
    /**
     * Set from the last response's isLast flag; it picks the footer text and stops the scroll
     * listener from asking for more pages.
     */
    private boolean isLoadAll = false;
    /**
     * Last page that loaded successfully, 0 before any load; the next page requested is
     * currentPage + 1.
     */
    private int currentPage = 0;
    /**
     * Holds the in-flight page request so that a newer request can dispose it and only the latest
     * response fills the list.
     */
    private Optional<Disposable> disOptional = Optional.empty();
    /**
     * Holds the change subscription for the loaded posts; it is replaced after each successful
     * page load.
     */
    private Optional<Disposable> observeDisposableOpt = Optional.empty();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Registration is paired with the unregister in onDetach, matching the DETACH binding used
        // by the Rx subscriptions.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getDefault().unregister(this);
    }

    public static UserWorkListFragment newInstance() {
        return new UserWorkListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_work_list;
    }


    @Override
    public void initView(FragmentUserWorkListBinding binding) {

        this.userViewModel = new ViewModelProvider(requireActivity()).get(UserHomeViewModel.class);
        // Falls back to "0", which requestData treats as no user, so nothing loads until a real id
        // arrives.
        this.userId = userViewModel.getUserIdData().optValue().orElse("0");
        // Each id emitted by the view model switches the list to that user and reloads page 1.
        this.userViewModel.getUserIdData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userId -> {
                    this.userId = userId;
                    requestData(1);
                });

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between columns after layout.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        getBinding().rvItemList.setLayoutManager(manager);
        getBinding().rvItemList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // -1 is the footer type returned by getItemViewType; its text is read at bind time
                // so it follows isLoadAll.
                if (viewType == -1) { // footer
                    return new ItemViewHolder(parent, R.layout.layout_footer_text_view)
                            .onBound((holder, position) -> {
                                ((TextView) holder.itemView.findViewById(R.id.tv_footer_title)).setText(getString(isLoadAll ? R.string.hint_can_load_no_more : R.string.hint_loading));
                            });
                }

                // Types come from DynamicBean.getContentType: 3 gets the video holder, 2 the image
                // holder, and 1 or any other value the text holder.
                switch (viewType) {
                    case 3:
                        return new MineGVideoDynamicHolder(parent);
                    case 2:
                        return new MineGImageDynamicHolder(parent);
                    case 1:
                    default:
                        return new MineGTextDynamicHolder(parent);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof DataHolder) {
                    // Only content rows are DataHolders, so position always falls inside dataList
                    // here.
                    final DynamicBean dataBean = dataList.get(position);
                    ((DataHolder) holder).setData(dataBean);
                    holder.itemView.setOnClickListener(clickView -> {
                        optActivity().ifPresent(activity -> {
                            // Passes a new list holding the loaded items, plus the page and the
                            // tapped position; the 7 or 3 argument depends on whether the host is
                            // UserWorkActivity.
                            AManager.openDynamicDetailPage(activity, new ArrayList<>(dataList),
                                    currentPage, position, 0, false,
                                    getActivity() instanceof UserWorkActivity?7:3, userId, 0);
                        });
                    });
                    // Positions 0 and 1 form the first row of the two columns, so only they get an
                    // 11dp top gap.
                    int paddingTop = SizeUtils.dp2px(position <= 1 ? 11f : 0f);
                    holder.itemView.setPadding(0, paddingTop, 0, 0);
                    // Follow and danmu views are hidden in this grid when the holder's layout has
                    // them.
                    Observable.fromArray(R.id.group_follow, R.id.tv_danmu).forEach(viewId -> {
                        ViewOptional.find(holder.itemView, viewId)
                                .ifPresent(view -> view.setVisibility(View.GONE));
                    });
                    // The under-review tip shows unless DynamicBean.isAuditPassed accepts the
                    // item.
                    ViewOptional.find(holder.itemView, R.id.tv_under_review_tip)
                            .ifPresent(view -> view.setVisibility(DynamicBean.isAuditPassed(dataBean) ? View.GONE : View.VISIBLE));
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                    // Full span makes the footer stretch across both columns rather than sit in
                    // one.
                    if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                        ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                    }
                }
            }

            @Override
            public int getItemCount() {
                // An empty list shows no footer either; with 30 items the count is 31 and position
                // 30 is the footer.
                return dataList.isEmpty() ? 0 : dataList.size() + 1; // 1 for Loading footer.
            }

            @Override
            public int getItemViewType(int position) {
                // Any position past the data, in practice only the last one, is the footer.
                if (position >= dataList.size()) {
                    return -1;
                }

                return dataList.get(position).getContentType();
            }
        });

        // The bottom callback asks for the next page only while isLoadAll is false.
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll) {
                requestData(currentPage + 1);
            }
        }) {

            // Upper limit, in pixels, on how far the top background moves.
            final int MAX_DY = SizeUtils.dp2px(120);

            int[] posArray;

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                int scrollDis = getScrollYDistance();
                // Moves the top background up as the list scrolls, stopping at MAX_DY.
                getBinding().viewTopBg.setTranslationY(-Math.min(MAX_DY, scrollDis));
            }

            public int getScrollYDistance() {
                // Reusing posArray lets the manager fill the same array on each scroll.
                posArray = manager.findFirstVisibleItemPositions(posArray);
                if (ArrayUtils.getLength(posArray) > 0) {
                    int position = posArray[0];

                    // Estimates the offset as position times the first visible view's height minus
                    // its top. For example, position 4, height 200 and top -50 give 4*200+50 =
                    // 850; if no view is found at that position the result is 0.
                    return Result.of(manager.findViewByPosition(position)).map(v -> position * v.getHeight() - v.getTop()).getOrElse(0);
                }

                return 0;
            }

        });

        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(view -> requestData(1));
        // The empty-state text differs depending on whether the host is UserWorkActivity.
        getBinding().tvEmptyTip.setText(getActivity() instanceof UserWorkActivity ? "空空如也，快去发上传作品吧～" : "无内容");

        // May overlap a request started by the userId subscription; the later call disposes the
        // earlier one.
        requestData(1);
    }

    private void requestData(int page) {
        // Skips loading while the id is empty or the "0" fallback.
        if (!StringUtils.isNotEmpty(this.userId) || Objects.equals(userId, "0")) {
            return;
        }

        // Shows the full loading state only for a first load; refreshes over existing items keep
        // the list on screen.
        if (page == 1 && dataList.isEmpty()) {
            getBinding().setStatus(Status.LOADING);
        }

        disOptional.filter(d -> !d.isDisposed()).ifPresent(d -> {
            d.dispose();
        });
        // Hosts other than UserWorkActivity pass true as the isOtherPage flag to the request.
        final boolean isOtherPage = !(getActivity() instanceof UserWorkActivity);
        disOptional = Optional.of(ModelManager.getNetDynamicModel().getPostDynamics(2, userId, isOtherPage, page, 30)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (BaseResponse.isSuccess(resp)) {
                        currentPage = page;
                        // Page 1 replaces the list and publishes the total count to the view
                        // model; an empty state is shown when the total is 0.
                        if (page <= 1) {
                            dataList.clear();
                            Integer total = resp.optResponse().map(Page::getTotal).orElse(0);
                            this.userViewModel.getWorkCountData().postData(total);
                            getBinding().setStatus(total > 0 ? Status.NORMAL : Status.EMPTY);
                        }

                        // A missing page body counts as not last and adds no items.
                        isLoadAll = resp.optResponse().map(Page::isLast).orElse(false);
                        dataList.addAll(resp.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                        getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                        updateObserveList();
                    } else {
                        // Only a failed first page shows the error layout; a failed later page
                        // keeps the items already shown.
                        getBinding().setStatus(page == 1 ? Status.NET_ERROR : Status.NORMAL);
                    }
                }, err -> {
                    err.printStackTrace();
                    getBinding().setStatus(page == 1 ? Status.NET_ERROR : Status.NORMAL);
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(DynamicEvent event) {
        // Ignores events for other users; actions 1 and 2 both reload from page 1, and other
        // actions do nothing.
        if (!Objects.equals(event.getUid(), userId)) {
            return;
        }

        if (event.getAction() == 1) {
            requestData(1);
        } else if (event.getAction() == 2) {
            requestData(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        // 访问用户的ID，与事件用户ID相同，则更新用户状态.
        if (!Objects.equals(this.userId, e.getUserId())) {
            return;
        }

        // Applies the new follow code to every loaded item, since all of them belong to the same
        // user.
        CollectionUtil.forEach(dataList, item -> {
            item.setFollowType(e.getNewFollowCode());
        });
    }

    // 监听列表中动态的变化，合并到对应条目并刷新
    private void updateObserveList() {
        // Drops the previous change subscription so that only the current set of post ids is
        // observed.
        observeDisposableOpt.filter(d -> !d.isDisposed()).ifPresent(d -> d.dispose());
        // The copy fixes the post ids and positions at the moment of subscribing; the positions
        // match dataList until the next load.
        List<DynamicBean> items = CollectionUtil.copy(dataList);
        // Observes with UserPresenter's user id and the post ids of the loaded items, and receives
        // on an IO thread.
        observeDisposableOpt = Optional.of(ModelManager.getNetDynamicModel()
                .observeDynamics(UserPresenter.getInstance().getUserId(), CollectionUtil.map(items, it -> it.getPostId()))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(Schedulers.io())
                .subscribe(it -> {
                    // Finds every position whose postId matches the changed post.
                    CollectionUtil.position(items, it1 -> Objects.equals(it1.getPostId(), it.getPostId())).forEach(pos -> {
                        optActivity().ifPresent(activity -> {
                            // The merge and the row refresh run on the UI thread because the
                            // update arrives on an IO thread.
                            activity.runOnUiThread(() -> {
                                DynamicBean.merge(it, items.get(pos));
                                getBinding().rvItemList.getAdapter().notifyItemChanged(pos);
                            });
                        });
                    });
                }, Throwable::printStackTrace));
    }
}
