/*
 * Shows, as a three-column grid, the posts a user has liked on that user's home page. The user id
 * comes from the activity-scoped UserHomeViewModel. A new id or a true refresh signal reloads page
 * 1, and scrolling to the bottom asks for the next page of 30 until the server marks a page as
 * last. A first-page response replaces the list and publishes its total as the liked count. After
 * each server reply, updateObserveList subscribes to live changes for the loaded posts and merges
 * them into the matching rows on the UI thread. EventBus events, received between attach and
 * detach, trigger reloads, update follow state, or clear the list on logout.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.databinding.FragmentLikeDynamicListBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.UserLikeImageHolder;
import com.dorlelor.ddup.ui.holder.UserLikeTextHolder;
import com.dorlelor.ddup.ui.holder.UserLikeVideoHolder;
import com.dorlelor.ddup.viewmodel.UserHomeViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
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

/**
 * 用户主页点赞的动态列表
 */
public class LikeDynamicListFragment extends BaseFragment<FragmentLikeDynamicListBinding> {

    private UserHomeViewModel userViewModel;
    private String userId;
    /**
     * Live-update subscription for the currently loaded posts, replaced on every call to
     * updateObserveList.
     */
    private Optional<Disposable> observeDisposableOpt = Optional.empty();
    /**
     * The current page request. It is disposed before each new request, so only the latest
     * request's reply is applied.
     */
    private Optional<Disposable> disOptional = Optional.empty();

    private final List<DynamicBean> dynamicList = new ArrayList<>();//动态列表
    /**
     * The page of the last successful reply. A bottom scroll asks for currentPage + 1.
     */
    private int currentPage = 1;//当前页
    private boolean isLoadAll = false;//是否加载完全部

    public static LikeDynamicListFragment newInstance() {
        return new LikeDynamicListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like_dynamic_list;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Registering here and unregistering in onDetach ties event delivery to the fragment being
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(FragmentLikeDynamicListBinding binding) {
        userViewModel = new ViewModelProvider(requireActivity()).get(UserHomeViewModel.class);
        // Id changes arrive on the main thread. onUserIdChanged reloads only when the id actually
        // differs.
        userViewModel.getUserIdData().getObservable()
                .compose(this.bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserIdChanged, Throwable::printStackTrace);

        // Only true values reload the first page. False emissions are filtered out.
        userViewModel.getRefreshData().getObservable()
                .compose(this.bindUntilEvent(FragmentEvent.DETACH))
                .filter(isRefresh -> isRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> requestData(1), Throwable::printStackTrace);

        // Applies the id the view model already holds right away. A later emission of the same id
        // is then ignored by onUserIdChanged.
        onUserIdChanged(userViewModel.getUserIdData().getValue());

        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        // The footer row, at index dynamicList.size(), spans all 3 columns, while each post takes
        // one column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position >= dynamicList.size() ? 3 : 1;
            }
        });
        getBinding().rvDynamicView.setLayoutManager(layoutManager);
        getBinding().rvDynamicView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // -1 marks the footer. Post rows use the post's content type as their view type.
                if (position >= dynamicList.size()) {
                    return -1;
                } else {
                    int contentType = dynamicList.get(position).getContentType();
                    return contentType;
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Type -1 becomes the footer, 3 a video holder, 2 an image holder, and any other
                // value a text holder. The footer text is chosen from isLoadAll each time it is
                // bound.
                return Cond.match(viewType)
                        .<Integer, RecyclerView.ViewHolder>valueOf(-1, value -> new ItemViewHolder(parent, R.layout.item_index_view_footer)
                                .onBound((holder, position) -> {
                                    TextView noDataTips = holder.itemView.findViewById(R.id.tvTips);
                                    noDataTips.setText(getString(isLoadAll ? R.string.no_more_data : R.string.loading));
                                }))
                        .valueOf(3, value -> new UserLikeVideoHolder(parent))
                        .valueOf(2, value -> new UserLikeImageHolder(parent))
                        .orElse(value -> new UserLikeTextHolder(parent));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The index check keeps the data branch to positions inside the list. Footer
                // holders fall through to bind(position).
                if (holder instanceof DataHolder && CollectionUtil.isIndexValid(dynamicList, position)) {
                    DynamicBean dynamicBean = dynamicList.get(position);
                    ((DataHolder) holder).setData(dynamicBean);

                    holder.itemView.setOnClickListener(v -> {
                        optActivity().ifPresent(activity -> {
                            // Passes a copy of the list together with the current page and the
                            // tapped position, so the detail page gets a snapshot that later
                            // reloads here do not change.
                            AManager.openLikeDynamicDetailPage(activity, new ArrayList<>(dynamicList), currentPage, position,
                                    0, userId);
                        });
                    });
                    // In a 3-column grid, positions 0 to 2 make up the first row and get 4dp of
                    // top padding. Other rows reset it to 0 because holders are recycled.
                    holder.itemView.setPadding(0, position <= 2 ? SizeUtils.dp2px(4) : 0, 0, 0);
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // An empty list shows nothing, not even the footer. Otherwise there is one extra
                // footer row, so 30 posts give 31 items.
                return dynamicList.isEmpty() ? 0 : dynamicList.size() + 1;
            }
        });
        // Repeated bottom triggers while a request is pending keep only the latest, because
        // requestData disposes the earlier one.
        getBinding().rvDynamicView.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll) {
                requestData(currentPage + 1);
            }
        }));
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData(1));
    }

    /**
     * Objects.equals handles null ids. An unchanged id does not reload.
     */
    private void onUserIdChanged(String id) {
        if (!Objects.equals(userId, id)) {
            userId = id;
            requestData(1);
        }
    }

    private void requestData(int page) {
        // No request is made while the id is empty or "0".
        if (StringUtils.isNotEmpty(userId) && !Objects.equals(userId, "0")) {
            disOptional.filter(disposable -> !disposable.isDisposed())
                    .ifPresent(Disposable::dispose);
            disOptional = Optional.of(
                    ModelManager.getNetDynamicModel()
                            .getLikeDynamics(userId, page, 30)
                            .compose(this.bindUntilEvent(FragmentEvent.DETACH))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if (BaseResponse.isSuccess(response)) {
                                    // currentPage changes only on success, so after a failed
                                    // next-page request the next scroll asks for the same page
                                    // again.
                                    currentPage = page;
                                    // Page 1 clears the list and sets EMPTY or NORMAL from the
                                    // server's total, e.g. a total of 0 shows the empty state. It
                                    // also posts that total as the liked count.
                                    if (page <= 1) {
                                        dynamicList.clear();

                                        int dataCount = response.optResponse().map(Page::getTotal).orElse(0);
                                        getBinding().setStatus(dataCount > 0 ? Status.NORMAL : Status.EMPTY);
                                        userViewModel.getLikedCountData().postData(dataCount);
                                    }
                                    // A missing body counts as not the last page, so scrolling
                                    // keeps requesting more.
                                    isLoadAll = response.optResponse().map(Page::isLast).orElse(false);
                                    dynamicList.addAll(response.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                                    getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
                                } else {
                                    // A failed first page shows the error layout with its refresh
                                    // button. A failed later page keeps the loaded list visible.
                                    getBinding().setStatus(page == 1 ? Status.NET_ERROR : Status.NORMAL);
                                }
                                // Re-subscribes for live updates whether or not the reply
                                // succeeded, so the observed ids follow the list as it now stands.
                                updateObserveList();
                            }, throwable -> {
                                throwable.printStackTrace();
                                getBinding().setStatus(page == 1 ? Status.NET_ERROR : Status.NORMAL);
                            }));
        }
    }

    /**
     * 更新观察的列表
     */
    private void updateObserveList() {
        observeDisposableOpt.filter(disposable -> !disposable.isDisposed()).ifPresent(Disposable::dispose);
        // Id lookups and merges use this snapshot, so the indexes refer to the list as it was when
        // the subscription started.
        List<DynamicBean> copyList = CollectionUtil.copy(dynamicList);
        observeDisposableOpt = Optional.of(
                ModelManager.getNetDynamicModel()
                        .observeDynamics(UserPresenter.getInstance().getUserId(),
                                CollectionUtil.map(copyList, DynamicBean::getPostId))
                        .compose(this.bindUntilEvent(FragmentEvent.DETACH))
                        .observeOn(Schedulers.io())
                        .subscribe(item -> {
                            // Every snapshot position whose post id equals the update's id is
                            // merged and refreshed, so duplicates of the same post all change.
                            CollectionUtil.position(copyList, data -> Objects.equals(data.getPostId(), item.getPostId()))
                                    .forEach(index -> optActivity().ifPresent(activity -> {
                                        activity.runOnUiThread(() -> {
                                            DynamicBean.merge(item, copyList.get(index));
                                            getBinding().rvDynamicView.getAdapter().notifyItemChanged(index);
                                        });
                                    }));
                        }, Throwable::printStackTrace));
    }

    /**
     * This is delivered on the UI thread, where the list is read and reloads are posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(DynamicEvent dynamicEvent) {
        if (Objects.equals(dynamicEvent.getUid(), userId)) {
            // Action 2 reloads only when a post with the event's id is in the current list.
            // Actions 3 and 4 reload in any case. Each reload disposes the previous request, so
            // several matches still leave one request running.
            switch (dynamicEvent.getAction()) {
                case 2:
                    CollectionUtil.find(dynamicList,
                            dynamicBean -> Objects.equals(dynamicBean.getPostId(), dynamicEvent.getId()))
                            .forEach(dynamic -> {
                                optActivity().ifPresent(activity -> {
                                    activity.runOnUiThread(() -> {
                                        requestData(1);
                                    });
                                });
                            });
                    break;
                case 3:
                case 4:
                    optActivity().ifPresent(activity -> {
                        activity.runOnUiThread(() -> {
                            requestData(1);
                        });
                    });
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent eventBean) {
        // Updates the follow type in place on the held posts by this user. The adapter is not
        // notified here.
        if (Objects.equals(userId, eventBean.getUserId())) {
            CollectionUtil.forEach(dynamicList, dynamicBean -> {
                if (Objects.equals(dynamicBean.getUserId(), eventBean.getUserId())) {
                    dynamicBean.setFollowType(eventBean.getNewFollowCode());
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent eventBean) {
        // After user info arrives, page 1 is loaded only if the id is valid and nothing has been
        // loaded yet.
        if (Objects.equals(eventBean.getAction(), "user_info_got")) {
            if (StringUtils.isNotEmpty(userId)
                    && !Objects.equals(userId, "0")
                    && CollectionUtil.isEmpty(dynamicList)) {
                requestData(1);
            }
        } else if (Objects.equals(eventBean.getAction(), "logout")) {
            // Logout clears the list, shows the empty state, posts 0 to the dynamic count and
            // redraws the grid, which then has no rows.
            dynamicList.clear();
            getBinding().setStatus(Status.EMPTY);
            userViewModel.getDynamicCountData().postData(0);
            getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
        }
    }
}
