/*
 * Shows one user's posts as a paged, newest-first RecyclerView list, with a year header row
 * inserted wherever the year changes and a footer row that shows a loading or all-loaded tip. The
 * user id, refresh signal and post count are shared with other screens through an activity-scoped
 * UserHomeViewModel. A new user id, a refresh signal, a matching EventBus event or the retry
 * button reloads page 1, and scrolling to the bottom loads the next page. After each successful
 * load, it subscribes to live updates for the loaded post ids and merges them into the shown rows.
 * itemList is the one backing list read by the adapter and the scroll listener and rebuilt by the
 * loader.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.activity.UserDynamicActivity;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.databinding.FragmentUserDynamicListBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.UserImageDynamicHolder;
import com.dorlelor.ddup.ui.holder.UserTextDynamicHolder;
import com.dorlelor.ddup.ui.holder.UserVideoDynamicHolder;
import com.dorlelor.ddup.viewmodel.UserHomeViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDynamicListFragment extends BaseFragment<FragmentUserDynamicListBinding> {

    private static final String UID_ARG = "user_id";
    /**
     * View type for year header rows; it must differ from -1 (the footer) and from the content
     * types that onCreateViewHolder maps (2 image, 3 video, anything else text).
     */
    private static final int YEAR_TYPE = -2;
    /**
     * Holds the live-update subscription so updateObserveList can dispose the old one before
     * subscribing for the new set of post ids.
     */
    private Optional<Disposable> observeDisposableOpt = Optional.empty();
    /**
     * Holds the in-flight page request; each new request disposes it first, so a slow earlier
     * response cannot overwrite newer rows.
     */
    private Optional<Disposable> disOptional = Optional.empty();
    /**
     * Rows in display order: year headers carry an Integer year and posts carry a DynamicBean; the
     * footer row is not stored here.
     */
    private final ArrayList<Item> itemList = new ArrayList<>();
    private String userId;
    private UserHomeViewModel userViewModel;
    /**
     * Last page that loaded successfully; bottom scrolling asks for currentPage + 1.
     */
    private int currentPage;
    /**
     * Set from the page's last flag; stops further paging and switches the footer text.
     */
    private boolean isLoadAll;

    public static UserDynamicListFragment newInstance() {
        UserDynamicListFragment fragment = new UserDynamicListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration here is paired with the unregister in onDetach, so the @Subscribe handlers
        // run only while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_dynamic_list;
    }

    @Override
    public void initView(FragmentUserDynamicListBinding binding) {
        // Scoped to the host activity, so this fragment and its siblings share one user id,
        // refresh flag and post count.
        userViewModel = new ViewModelProvider(requireActivity()).get(UserHomeViewModel.class);

        userViewModel.getUserIdData().getObservable().compose(bindUntilEvent(FragmentEvent.DETACH)).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUserIdChanged, Throwable::printStackTrace);
        // Only true refresh values reload; false is filtered out.
        userViewModel.getRefreshData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .filter(b -> b)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        b -> requestDynamicList(1),
                        Throwable::printStackTrace
                );

        // Applies the current id at once; if the subscription above already delivered the same id,
        // onUserIdChanged sees no change and sends no second request.
        onUserIdChanged(userViewModel.getUserIdData().getValue());

        // With no item animator, the per-row notifyItemChanged calls from live updates redraw in
        // place without change animations.
        getBinding().rvDynamicView.setItemAnimator(null);
        getBinding().rvDynamicView.setLayoutManager(new LinearLayoutManager(getActivity()));

        getBinding().rvDynamicView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                switch (viewType) {
                    case YEAR_TYPE:
                        return new ItemViewHolder(parent, R.layout.item_dynamic_year).onBound((holder, position) -> {
                            // A year header row stores the year as an Integer, which fills the
                            // formatted string.
                            ViewOptional.find(holder.itemView, R.id.tvYear, TextView.class).ifPresent(tv -> tv.setText(getString(R.string.dynamic_year_fmt, (Integer) itemList.get(position).data)));
                        });
                    case 2:
                        return new UserImageDynamicHolder(parent);
                    case 3:
                        return new UserVideoDynamicHolder(parent);
                    case -1:
                        // footer showing the loading / all-loaded tip
                        return new ItemViewHolder(parent, R.layout.item_foot_view).onBound((holder, position) -> {
                            ((TextView) holder.itemView.findViewById(R.id.tv_tip)).setText(getString(isLoadAll ? R.string.user_dynamics_all_loaded : R.string.page_loading));
                        });
                    default:
                        return new UserTextDynamicHolder(parent);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Post rows use DataHolder holders; the year header and footer use ItemViewHolder
                // and go to the else branch, which runs their onBound callbacks.
                if (CollectionUtil.isIndexValid(itemList, position) && holder instanceof DataHolder) {
                    // Padding is set on every bind because holders are recycled; only position 0
                    // gets the 8dp top gap.
                    holder.itemView.setPadding(0, position == 0 ? SizeUtils.dp2px(8) : 0, 0, 0);

                    Object data = itemList.get(position).data;

                    if (data instanceof DynamicBean) {
                        DynamicBean bean = (DynamicBean) data;
                        ((DataHolder) holder).setData(bean);

                        holder.itemView.setOnClickListener(v -> optActivity().ifPresent(activity -> {
                            // Header rows are dropped, so indexes in beanList differ from adapter
                            // positions: with a header at 0 and a post at 1, that post is index 0.
                            ArrayList<DynamicBean> beanList = Observable.fromIterable(itemList)
                                    .filter(d -> d.data instanceof DynamicBean)
                                    .map(d -> (DynamicBean) d.data)
                                    .toList()
                                    .map(ArrayList::new)
                                    .blockingGet();

                            // Looks the clicked bean up by equality; if it is not found, the
                            // adapter position is used instead.
                            Integer index = CollectionUtil.position(beanList, b -> Objects.equals(b, bean)).getOrElse(position);

                            // currentPage and userId go to the detail page with the filtered list;
                            // the value 6 or 1 depends only on whether the host is
                            // UserDynamicActivity.
                            AManager.openDynamicDetailPage(
                                    activity,
                                    beanList,
                                    currentPage,
                                    index,
                                    0,
                                    false,
                                    (getActivity() instanceof UserDynamicActivity) ? 6 : 1,
                                    userId,
                                    0
                            );
                        }));

                        // The hint view is shown for posts that have not passed audit and hidden
                        // otherwise.
                        ViewOptional.find(holder.itemView, R.id.tvHint).ifPresent(tv -> tv.setVisibility(DynamicBean.isAuditPassed(bean) ? View.GONE : View.VISIBLE));
                    }
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // The extra row is the footer; an empty list has no rows at all, so no footer
                // shows with the empty state.
                return itemList.isEmpty() ? 0 : itemList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // Any position past the stored rows is the footer, type -1.
                return position >= itemList.size() ? -1 : itemList.get(position).type;
            }
        });
        // Bottom-reached callback pages forward until the last page has been loaded.
        getBinding().rvDynamicView.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll) {
                requestDynamicList(currentPage + 1);
            }
        }) {
            // Remembers the last first-visible position so the year label is only recomputed when
            // it changes.
            private int lastPos = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible;
                // the index check below rejects it.
                int pos = ((LinearLayoutManager) getBinding().rvDynamicView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (pos != lastPos && CollectionUtil.isIndexValid(itemList, pos)) {
                    lastPos = pos;

                    // Scans forward from the first visible row to the first post, skipping a
                    // header, and shows that post's year in the overlay; the overlay is hidden at
                    // the top of the list.
                    for (int i = pos; i < itemList.size(); i++) {
                        Object data = itemList.get(i).data;
                        if (data instanceof DynamicBean) {
                            int year = TimeUtils.getValueByCalendarField(((DynamicBean) data).getCreateTime(), Calendar.YEAR);
                            getBinding().tvYear.setText(String.format("%d年", year));
                            getBinding().flYear.setVisibility(pos <= 0 ? View.GONE : View.VISIBLE);

                            break;
                        }
                    }
                }
            }
        });

        // Retry from the error layout starts again at page 1.
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestDynamicList(1));
        // The empty tip text depends on whether the host is UserDynamicActivity.
        getBinding().tvEmptyTip.setText(getActivity() instanceof UserDynamicActivity ? "空空如也，快去发布动态吧～" : "无内容");
    }

    /**
     * Only an id that differs from the current one, including a change from null, clears paging by
     * loading page 1.
     */
    private void onUserIdChanged(String userId) {
        if (!Objects.equals(this.userId, userId)) {
            this.userId = userId;
            requestDynamicList(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // "0" is treated as no user, so user info only triggers a reload when a real id is set.
        if (Objects.equals(event.getAction(), "user_info_got") && StringUtils.isNotEmpty(userId) && !Objects.equals(userId, "0")) {
            requestDynamicList(1);
        } else if (Objects.equals(event.getAction(), "logout")) {
            userId = "0";
            itemList.clear();
            getBinding().setStatus(Status.EMPTY);
            userViewModel.getDynamicCountData().postData(0);
            getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(DynamicEvent event) {
        // Only events for the shown user matter; actions 1 and 2 both reload page 1, and other
        // actions are ignored.
        if (Objects.equals(event.getUid(), userId)) {
            if (event.getAction() == 1) {
                requestDynamicList(1);
            } else if (event.getAction() == 2) {
                requestDynamicList(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // Sets the new follow code on every loaded post of the matching user, changing the beans
        // in place.
        if (Objects.equals(userId, event.getUserId())) {
            CollectionUtil.forEach(itemList, item -> {
                if (item.data instanceof DynamicBean) {
                    ((DynamicBean) item.data).setFollowType(event.getNewFollowCode());
                }
            });
        }
    }

    private void requestDynamicList(int page) {
        // isAttention is true whenever the host is not UserDynamicActivity.
        boolean isAttention = !(getActivity() instanceof UserDynamicActivity);

        // The loading state shows only on a first-page load with nothing on screen, so a refresh
        // keeps the current rows visible.
        if (page == 1 && itemList.isEmpty()) {
            getBinding().setStatus(Status.LOADING);
        }

        disOptional.filter(o -> !o.isDisposed()).ifPresent(Disposable::dispose);
        // Requests 10 posts per page; retry(2) resubscribes up to two more times, so three
        // attempts fail before the error handler runs.
        disOptional = Optional.of(ModelManager.getNetDynamicModel().getPostDynamics(1, userId, isAttention, page, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(
                        baseResponse -> {
                            if (BaseResponse.isSuccess(baseResponse)) {
                                // currentPage moves only on success, so a failed next page is
                                // asked for again on the next bottom scroll.
                                currentPage = page;
                                Optional<Page<DynamicBean>> pageOpt = Optional.ofNullable(baseResponse.getResponse());

                                // Page 1 replaces all rows and sets the status and published count
                                // from the server total.
                                if (page == 1) {
                                    itemList.clear();

                                    int total = pageOpt.map(Page::getTotal).orElse(0);
                                    getBinding().setStatus(total <= 0 ? Status.EMPTY : Status.NORMAL);
                                    userViewModel.getDynamicCountData().postData(total);
                                }

                                // A missing response body counts as not the last page.
                                isLoadAll = pageOpt.map(Page::isLast).orElse(false);
                                List<DynamicBean> tmpList = pageOpt.map(Page::getList).orElse(Collections.emptyList());

                                if (CollectionUtil.isNotEmpty(tmpList)) {
                                    // newest first
                                    Collections.sort(tmpList, (o1, o2) -> -Long.compare(o1.getCreateTime(), o2.getCreateTime()));

                                    // Each bean gets its day, 1-based month and year from its
                                    // create time in the device time zone.
                                    CollectionUtil.forEach(tmpList, item -> {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(item.getCreateTime());
                                        item.setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
                                        item.setMonthOfYear(calendar.get(Calendar.MONTH) + 1);
                                        item.setYear(calendar.get(Calendar.YEAR));
                                    });

                                    // Rows from startPos onward are new and are passed to
                                    // notifyItemRangeInserted.
                                    int startPos = itemList.size();
                                    for (int i = 0; i < tmpList.size(); i++) {
                                        DynamicBean bean = tmpList.get(i);

                                        // The first post of an empty list starts a day; it gets a
                                        // header only if it is not from the current year.
                                        if (i == 0 && itemList.isEmpty()) {
                                            if (!TimeUtil.isCurrentYear(bean.getCreateTime())) {
                                                itemList.add(new Item(YEAR_TYPE, bean.getYear()));
                                            }

                                            bean.setTodayFirst(true);
                                            itemList.add(new Item(bean.getContentType(), bean));
                                        } else {
                                            // With rows already present, the previous post is the
                                            // last row, which is always a post because a header is
                                            // only added right before a post.
                                            DynamicBean preBean = i == 0 ? (DynamicBean) itemList.get(itemList.size() - 1).data : tmpList.get(i - 1);
                                            // Day breaks set flags on both sides: if the previous
                                            // post is from another day, it ends its day and this
                                            // one starts one; if the year differs too, a header
                                            // row goes in between.
                                            boolean preIsSameDay = DynamicBean.isSameDay(bean, preBean);

                                            bean.setTodayFirst(!preIsSameDay);
                                            preBean.setTodayLast(!preIsSameDay);

                                            if (DynamicBean.isNotSameYear(preBean, bean)) {
                                                itemList.add(new Item(YEAR_TYPE, bean.getYear()));
                                            }

                                            itemList.add(new Item(bean.getContentType(), bean));
                                        }
                                    }

                                    // A first fill redraws everything; an append inserts the new
                                    // range and rebinds the footer at index itemList.size(), so
                                    // its tip reflects isLoadAll.
                                    if (startPos == 0) {
                                        getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
                                    } else {
                                        getBinding().rvDynamicView.getAdapter().notifyItemRangeInserted(startPos, itemList.size() - startPos);
                                        getBinding().rvDynamicView.getAdapter().notifyItemChanged(itemList.isEmpty() ? 0 : itemList.size());
                                    }
                                } else {
                                    // An empty page still redraws, so the footer tip picks up the
                                    // new isLoadAll value.
                                    getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
                                }

                                // Live updates are resubscribed for the new set of posts.
                                updateObserveList();
                            } else {
                                // A failed first page shows the network error; a failed later page
                                // keeps the current rows.
                                getBinding().setStatus(page == 1 ? Status.NET_ERROR : Status.NORMAL);
                            }
                        },
                        error -> {
                            error.printStackTrace();
                            getBinding().setStatus(page == 1 ? Status.NET_ERROR : Status.NORMAL);
                        }
                ));
    }

    private void updateObserveList() {
        // Only one live-update subscription is kept at a time.
        observeDisposableOpt.filter(o -> !o.isDisposed()).ifPresent(Disposable::dispose);

        // The snapshot fixes row positions, so positions found in it match the adapter rows as
        // they stood at subscribe time.
        final List<Item> newList = CollectionUtil.copy(itemList);

        // Subscribes with the logged-in user's id, not the shown user's, and the post ids of the
        // snapshot; blockingGet returns at once because the source is an in-memory list.
        observeDisposableOpt = Optional.of(ModelManager.getNetDynamicModel().observeDynamics(
                UserPresenter.getInstance().getUserId(),
                Observable.fromIterable(newList)
                        .filter(item -> item.data instanceof DynamicBean)
                        .map(item -> ((DynamicBean) item.data).getPostId())
                        .toList()
                        .onErrorReturnItem(Collections.emptyList())
                        .blockingGet()
        ).compose(bindUntilEvent(FragmentEvent.DETACH)).observeOn(Schedulers.io()).subscribe(
                newBean -> CollectionUtil.position(
                        newList,
                        item -> item.data instanceof DynamicBean && Objects.equals(((DynamicBean) item.data).getPostId(), newBean.getPostId())
                ).forEach(pos -> optActivity().ifPresent(act -> act.runOnUiThread(() -> {
                    // Each matching row is merged and redrawn on the UI thread, while the search
                    // for matches runs on the io scheduler.
                    DynamicBean.merge(newBean, (DynamicBean) newList.get(pos).data);
                    getBinding().rvDynamicView.getAdapter().notifyItemChanged(pos);
                }))),
                Throwable::printStackTrace
        ));
    }

    /**
     * One list row: type is the adapter view type, and data is an Integer year for YEAR_TYPE or a
     * DynamicBean for posts.
     */
    public static class Item {
        public final int type;
        public final Object data;

        private Item(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }
}
