/*
 * Shows a school's vlogs in a two-column paged grid, loading 15 items per page from the school
 * model and appending them to dataList as the user scrolls to the bottom. initView reads the
 * school id and name from the launching intent. It builds the grid and a StateDecoratorAdapter
 * that switches between loading, empty, network-error and normal views, then requests page 1.
 * requestData handles both the first load and paging, and it updates currentIndex and isLoadAll
 * only on success; the scroll listener reads those two fields to decide whether to fetch the next
 * page. VLogEvent posts on EventBus merge updated vlog data into matching rows, which is why the
 * activity registers in onCreate and unregisters in onDestroy.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.decor.StateDecoratorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.data.event.VLogEvent;
import com.dorlelor.ddup.databinding.ActivitySchoolVLogListBinding;
import com.dorlelor.ddup.databinding.HolderSchoolVlogItemBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolVLogListActivity extends BaseActivity<ActivitySchoolVLogListBinding> {
    public String id;
    public String schoolName;
    public final List<School.VLog> dataList = new ArrayList<>();
    public StateDecoratorAdapter adapter;
    /**
     * Number of the last page that loaded successfully; the scroll listener requests currentIndex
     * + 1, and the value is also passed to the detail page.
     */
    public int currentIndex;
    /**
     * Set from the page's isLast flag; once true it stops further paging and switches the footer
     * text to the no-more message.
     */
    public boolean isLoadAll = false;

    /**
     * The extras are read back in initView under the same keys, and a missing extra becomes an
     * empty string there.
     */
    public static void start(Activity activity, String id, String name) {
        Intent intent = new Intent(activity, SchoolVLogListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("school_name", name);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is required for onVLogEvent to receive events; it is undone in onDestroy so
        // the destroyed activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(ActivitySchoolVLogListBinding binding) {
        id = optIntent().map(intent -> intent.getStringExtra("id")).orElse("");
        schoolName = optIntent().map(intent -> intent.getStringExtra("school_name")).orElse("");

        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Positions past the data belong to the footer row, which spans both columns; e.g. with 5
        // vlogs, positions 0 to 4 take one span each and position 5 takes the full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= dataList.size()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        getBinding().rvItemList.setLayoutManager(manager);

        ItemViewHolder.ItemViewAdapter itemViewAdapter = new ItemViewHolder.ItemViewAdapter();
        // One extra item is counted for the loading footer, so the count is never zero even when
        // dataList is empty.
        itemViewAdapter.onCounting(() -> dataList.size() + 1);
        itemViewAdapter.onTypeRequested(i -> {
            // Type -1 marks the footer and falls through to the orElse branch below; type 0 builds
            // a vlog cell.
            if (i >= dataList.size()) return -1;
            return 0;
        });
        itemViewAdapter.onViewHolderCreating((parent, type) -> Matcher.matchFrom(type)
                .valueOf(0, ctx -> {
                    HolderSchoolVlogItemBinding itemBinding =
                            HolderSchoolVlogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ItemViewHolder(itemBinding.getRoot()).onBound((holder, position) -> {
                        // Only the first grid row (positions 0 and 1) gets 12.5dp of top padding;
                        // later rows have none, which also resets padding on recycled holders.
                        itemBinding.getRoot().setPadding(0, position <= 1 ? SizeUtils.dp2px(12.5f) : 0, 0, 0);
                        School.VLog vLog = dataList.get(position);
                        itemBinding.tvContent.setText(vLog.getTitle());
                        itemBinding.tvVideoDuration.setText(TimeUtil.getDurationMS(vLog.getDuration()));
                        RequestBuilder requestBuilder = Glide.with(mActivity)
                                .load(vLog.getThumb())
                                .centerCrop();
                        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                        requestBuilder.into(itemBinding.ivCover);

                        // Clicks within 500 ms of the first are dropped, so a double tap opens one
                        // detail page; that page receives a copy of the current list, the tapped
                        // position and the last loaded page number.
                        RxView.clicks(holder.itemView)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(unit -> AManager.openSchoolVLogDetailPage(mActivity, id, schoolName, new ArrayList<>(dataList), position, currentIndex));
                    });
                })
                .orElse(() -> new ItemViewHolder(parent, R.layout.holder_data_foot_loading)
                        .onBound((holder, position) ->
                                ((TextView) holder.itemView.findViewById(R.id.tv_data_foot_loading_text))
                                        .setText(getString(isLoadAll ? R.string.data_foot_loading_no_more_text : R.string.data_foot_loading_text))
                        ))
        );

        // NORMAL shows the wrapped grid; each registered state replaces it with a single full-page
        // view.
        adapter = StateDecoratorAdapter.decorate(Status.NORMAL, itemViewAdapter);
        adapter.registerState(Status.LOADING, (parent, type) -> new ItemViewHolder(parent, R.layout.data_fetching_view));
        adapter.registerState(Status.EMPTY, (parent, type) -> new ItemViewHolder(parent, R.layout.empty_view_page));
        adapter.registerState(Status.NET_ERROR, (parent, type) -> new ItemViewHolder(parent, R.layout.net_error_view_page)
                .onBound((holder, position) ->
                        ViewOptional.find(holder.itemView, R.id.button_net_error)
                                .ifPresent(v -> v.setOnClickListener(v1 -> requestData(1)))));
        getBinding().rvItemList.setAdapter(adapter);
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // Paging only runs in NORMAL state, so no next-page request fires while the first page
            // is loading, empty or failed, and none fires after the last page.
            if (!isLoadAll && Objects.equals(adapter.getCurrentState(), Status.NORMAL)) {
                requestData(currentIndex + 1);
            }
        }));
        requestData(1);
    }

    public Result<Disposable> disposableResult = Result.empty();

    /**
     * Page 1 shows the loader and replaces the list, while later pages append to it. Any request
     * still running is disposed first, so only the newest response changes the list. The parameter
     * shadows the field of the same name.
     */
    public final void requestData(int currentIndex) {
        if (currentIndex == 1) adapter.setState(Status.LOADING);
        disposableResult.filter(o -> !o.isDisposed()).forEach(Disposable::dispose);
        disposableResult = Result.of(ModelManager.getNetSchoolModel().getSchoolVLogList(id, currentIndex, 15)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponse -> {
                            if (BaseResponse.isSuccess(listResponse)) {
                                // The field advances only after a successful response, so a failed
                                // page keeps the old index and the next bottom scroll asks for the
                                // same page again.
                                this.currentIndex = currentIndex;

                                if (currentIndex <= 1) {
                                    dataList.clear();
                                    // Empty versus normal is decided by the page total rather than
                                    // by the list size; a missing page counts as 0 and gives
                                    // EMPTY.
                                    int count = listResponse.optResponse().map(Page::getTotal).orElse(0);
                                    adapter.setState(count > 0 ? Status.NORMAL : Status.EMPTY);
                                }
                                this.isLoadAll = listResponse.optResponse().map(Page::isLast).orElse(false);
                                dataList.addAll(listResponse.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                                getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                            } else {
                                // A failed later page keeps the loaded items and leaves the state
                                // NORMAL so scrolling can retry; only a failed first page shows
                                // the error view.
                                adapter.setState(currentIndex == 1 ? Status.NET_ERROR : Status.NORMAL);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            // Errors on later pages leave the state unchanged, so the footer stays
                            // and the next scroll retries.
                            if (currentIndex == 1) adapter.setState(Status.NET_ERROR);
                        }
                ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_v_log_list;
    }

    /**
     * Events arrive on a background thread, so each row update is posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVLogEvent(VLogEvent event) {
        // Only event type 1 is handled: every row whose id matches the event's vlog id has the
        // event's data merged into it and is redrawn.
        Matcher.matchFor(event.getType()).valueOf(1, value -> {
            CollectionUtil.position(dataList, item -> Objects.equals(item.getId(), event.getVlogId())).forEach(index -> runOnUiThread(() -> {
                School.VLog.merge(event.getvLog(), dataList.get(index));
                getBinding().rvItemList.getAdapter().notifyItemChanged(index);
            }));
        });
    }
}
