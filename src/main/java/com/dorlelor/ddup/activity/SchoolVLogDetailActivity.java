/*
 * Shows a school's VLogs as a vertical, full-screen pager, one VLogDetailFragment per entry in
 * dataList, and pages in more entries from the network as the user scrolls. start() fetches the
 * first page, finds the chosen VLog's position in it and opens the screen with that list and
 * position as extras. initView reads those extras to fill dataList, set currentPage and jump to
 * the chosen item. requestData appends later pages and keeps the pager and SchoolViewModel in
 * sync. EventBus VLog events remove deleted entries, and the screen finishes once none remain.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.ui.dialog.ItemSelectDialog;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.LoadingTransformer;
import com.dorlelor.baseapp.util.adapter.SimpleMultiPurposeListener;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.data.event.VLogEvent;
import com.dorlelor.ddup.databinding.ActivitySchoolVLogDetailBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.fragment.VLogDetailFragment;
import com.dorlelor.ddup.viewmodel.SchoolViewModel;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleTransformer;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolVLogDetailActivity extends BaseActivity<ActivitySchoolVLogDetailBinding> {
    public static void start(Activity activity, String id, String name, ArrayList<School.VLog> vLogs, int index, int page) {
        // Only this entry's id is used below, to locate the same VLog in the freshly fetched first
        // page.
        School.VLog info = vLogs.get(index);

        // Always requests page 1 with 15 items, whatever list or page the caller passed in.
        ModelManager.getNetSchoolModel().getSchoolVLogList(id, 1, 15)
                .compose(activity instanceof RxAppCompatActivity ? ((RxAppCompatActivity) activity).bindUntilEvent(ActivityEvent.DESTROY) : (SingleTransformer<BaseResponse<Page<School.VLog>>, BaseResponse<Page<School.VLog>>>) upstream -> upstream)
                .compose(new LoadingTransformer<>(activity, R.string.opening))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // On failure the server message is toasted and the screen is not opened; a
                    // network error goes to toastNetError instead.
                    if (BaseResponse.isSuccess(baseResponse)) {
                        Intent intent = new Intent(activity, SchoolVLogDetailActivity.class);
                        intent.putExtra("page", 1);
                        ArrayList<School.VLog> result = new ArrayList<>(baseResponse.optResponse()
                                .map(Page::getList).orElse(Collections.emptyList()));
                        intent.putExtra("data_list", result);
                        intent.putExtra("id_arg", id);
                        intent.putExtra("school_name", name);
                        // Position of the chosen VLog's id in the fetched page, or 0 when it is
                        // not in that page.
                        intent.putExtra("current_index", CollectionUtil.position(result, vlog ->
                                Objects.equals(vlog.getId(), info.getId())).getOrElse(0));
                        activity.startActivity(intent);
                    } else {
                        BaseResponse.toastMessage(baseResponse);
                    }
                }, BaseResponse::toastNetError);
    }

    /**
     * Shared with the fragments through ViewModelProvider; holds the school id and name, the
     * current VLog, the list snapshot and the bar visibility.
     */
    public SchoolViewModel viewModel;
    /**
     * Backing list for the pager adapter. Every change to it must be followed by a matching
     * adapter notify call.
     */
    public final List<School.VLog> dataList = new ArrayList<>();
    /**
     * Set from Page.isLast after each successful load. Once true, requestData only shows the
     * no-more toast.
     */
    public boolean isLoadAll = false;
    /**
     * Last page loaded successfully; the next request asks for currentPage + 1.
     */
    public int currentPage = 0;
    /**
     * Guards against overlapping page requests, since onPageSelected and onLoadMore can both fire.
     */
    private boolean isRequesting = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before any event can arrive; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_v_log_detail;
    }

    @Override
    public void initView(ActivitySchoolVLogDetailBinding binding) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //如果版本号是 android 9 以上，添加延伸到刘海的配置
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }

        //设置白字
        BarUtils.setStatusBarLightMode(this, false);
        //友盟统计 - VLog 详情页展示
        MobclickAgent.onEvent(mActivity, "vlog_detail_show");
        //ViewModel 操作
        viewModel = new ViewModelProvider(this).get(SchoolViewModel.class);
        // Missing extras fall back to empty strings, so later requests then use an empty id.
        viewModel.setId(optIntent().map(intent -> intent.getStringExtra("id_arg")).orElse(""));
        viewModel.setSchoolName(optIntent().map(intent ->
                intent.getStringExtra("school_name")).orElse(""));

        //根据状态栏高度，更新标题栏
        getBinding().flTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        getBinding().ivBack.setOnClickListener(view -> onBackPressed());
        getBinding().ivMore.setOnClickListener(view -> onMoreClicked());

        // 页面的 adapter 配置
        getBinding().vpDynamicListPages.setOffscreenPageLimit(1);
        getBinding().vpDynamicListPages.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        getBinding().vpDynamicListPages.setAdapter(new FragmentStateAdapter(this) {
            // Read once when the adapter is created, so only the first opening of the target page
            // honours text_open.
            public Optional<Boolean> textOpenOpt = optIntent().map(intent -> intent.getBooleanExtra("text_open", false));
            public Optional<Integer> targetIndexOpt = optIntent().map(intent -> intent.getIntExtra("current_index", 0));

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Only the page the screen was opened on can start with its text expanded; every
                // other page starts collapsed.
                if (targetIndexOpt.orElse(0) == position) {
                    return VLogDetailFragment.newInstance(position, textOpenOpt.orElse(false));
                }

                return VLogDetailFragment.newInstance(position, false);
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }

            @Override
            public long getItemId(int position) {
                // Ids come from VLog.hashCode, and containsItem below uses the same rule.
                // FragmentStateAdapter relies on the two agreeing to decide which fragments to
                // keep after a change.
                return dataList.get(position).hashCode();
            }

            @Override
            public boolean containsItem(long itemId) {
                // Linear scan of dataList comparing hash codes.
                return CollectionUtil.find(dataList, item -> item.hashCode() == itemId).isPresent();
            }
        });
        getBinding().vpDynamicListPages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions can arrive outside the list while it is being replaced or shrunk, so
                // they are checked first.
                if (CollectionUtil.isIndexValid(dataList, position)) {
                    School.VLog info = dataList.get(position);
                    viewModel.getCurrentVLogData().postData(info);

                    // Pull-up load-more is enabled only on the last page.
                    getBinding().refreshLayout.setEnableLoadMore(position == dataList.size() - 1);
                    // Prefetches when fewer than 10 items lie ahead. With 15 items, position 5
                    // leaves 10 (no request), while position 6 leaves 9 and requests the next
                    // page.
                    if (!isLoadAll && dataList.size() - position < 10) {
                        requestData(currentPage + 1);
                    }
                }
            }
        });

        //刷新监听控制
        getBinding().refreshLayout.setEnableAutoLoadMore(false);
        // Auto load-more is off, so the next page loads only when the user pulls up on the last
        // item or when onPageSelected prefetches.
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(currentPage + 1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                // Pulling down never reloads; it shows a 'first item' toast and ends the refresh
                // at once.
                ToastUtils.showToast(mActivity, R.string.has_been_first);
                getBinding().refreshLayout.finishRefresh();
            }
        });

        //标题栏可隐藏管理
        viewModel.getBarVisibleData().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBarStatusUpdated, Throwable::printStackTrace);

        //滚动内容初始化
        optIntent().map(intent -> (List<School.VLog>) intent.getSerializableExtra("data_list"))
                .ifPresent(list -> {
                    // dataList is still empty here, so onDynamicListChanged treats this as the
                    // first fill and does not advance the page.
                    onDynamicListChanged(list);
                    viewModel.getVlogListData().postData(list);
                });

        //页数信息初始化
        optIntent().map(intent -> intent.getIntExtra("page", 0)).ifPresent(page -> {
            // start() always passes 1. Without a positive page, the page is estimated from the
            // list size at 10 per page, e.g. 23 items gives ceil(2.3) = 3.
            if (page > 0) {
                currentPage = page;
            } else {
                currentPage = (int) Math.ceil(dataList.size() * 1.0 / 10.0);
            }
        });

        // Runs after dataList is filled so the index exists; false jumps without a scroll
        // animation.
        optIntent().map(intent -> intent.getIntExtra("current_index", 0))
                .ifPresent(index -> getBinding().vpDynamicListPages.setCurrentItem(index, false));
    }

    public final void onMoreClicked() {
        // Captures the VLog shown when the menu opens, so the report targets it even if the page
        // changes later.
        School.VLog currentInfo = dataList.get(getBinding().vpDynamicListPages.getCurrentItem());
        ItemSelectDialog dialog = new ItemSelectDialog(mActivity);
        dialog.register(R.string.complain, () -> {
            dialog.dismiss();
            // The report page opens only when checkLoginStatus returns true.
            if (UserPresenter.getInstance().checkLoginStatus()) {
                AManager.openReportPage(this, currentInfo.getId(), 6);
            }
        });
        dialog.show();
    }

    /**
     * 动态标题栏状态更新
     *
     * @param visible 可视性
     */
    public final void onBarStatusUpdated(boolean visible) {
        //更新标题栏位置
        getBinding().flTitleBar.animate()
                .translationY(visible ? 0 : -getBinding().flTitleBar.getHeight())
                .start();
        //状态栏
        BarUtils.setStatusBarVisibility(this, visible);
    }

    public final void requestData(int page) {
        // Also ends the refresh layout's load-more state, so pulling up again shows no further
        // loading.
        if (isLoadAll) {
            ToastUtils.showToast(this, R.string.no_more);
            getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // A page request is already pending; its result also ends any load more in progress.
        if (isRequesting) {
            return;
        }
        isRequesting = true;

        ModelManager.getNetSchoolModel().getSchoolVLogList(viewModel.getId(), page, 15)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Cleared first on both success and error, so a later call can request again.
                    isRequesting = false;
                    if (BaseResponse.isSuccess(response)) {
                        // With no page body, this defaults to true and stops further paging.
                        isLoadAll = response.optResponse().map(Page::isLast).orElse(true);
                        currentPage = page;
                        // Start index of the new items, captured before appending. With 15 items
                        // and a new page of 15, inserts fill positions 15 to 29.
                        int insertStart = dataList.size();
                        List<School.VLog> newPage = response.optResponse().map(Page::getList).orElse(Collections.emptyList());
                        dataList.addAll(newPage);
                        // Posts a fresh copy, so observers never hold the list that is mutated
                        // here.
                        viewModel.getVlogListData().postData(new ArrayList<>(dataList));
                        getBinding().vpDynamicListPages.getAdapter().notifyItemRangeInserted(insertStart, newPage.size());

                        // Only a user-started load-more is finished here. After a 200 ms delay the
                        // pager moves to the first new item, e.g. position 15 in the example
                        // above.
                        if (getBinding().refreshLayout.isLoading()) {
                            getBinding().refreshLayout.finishLoadMore(0);
                            getBinding().vpDynamicListPages.postDelayed(() ->
                                    getBinding().vpDynamicListPages.setCurrentItem(insertStart), 200L);
                        }
                    } else if (getBinding().refreshLayout.isLoading()) {
                        getBinding().refreshLayout.finishLoadMore();
                        BaseResponse.toastMessage(this, response, R.string.network_error_retry);
                    }
                }, e -> {
                    isRequesting = false;
                    if (getBinding().refreshLayout.isLoading()) {
                        getBinding().refreshLayout.finishLoadMore();
                        BaseResponse.toastNetError(e);
                    }
                });
    }

    public final void onDynamicListChanged(List<School.VLog> list) {
        // An empty list marks the first fill, which keeps the current position; later replacements
        // advance the pager one page.
        boolean isInitPage = dataList.isEmpty();
        dataList.clear();
        dataList.addAll(list);
        getBinding().vpDynamicListPages.getAdapter().notifyDataSetChanged();

        if (!isInitPage) {
            getBinding().vpDynamicListPages.setCurrentItem(getBinding().vpDynamicListPages.getCurrentItem() + 1);
        }
    }

    // 由删除引起的数据集合变化
    public final void deleteDynamicAtIndex(int index) {
        // Removes the item first so the remaining-count check and notify calls see the new size.
        dataList.remove(index);

        if (CollectionUtil.isNotEmpty(dataList)) {
            int currentItem = getBinding().vpDynamicListPages.getCurrentItem();
            // Posts a copy of the list, then tells the adapter about the removal and marks the
            // positions either side as changed.
            viewModel.getVlogListData().postData(new ArrayList<>(dataList));
            getBinding().vpDynamicListPages.getAdapter().notifyItemRemoved(index);
            getBinding().vpDynamicListPages.getAdapter().notifyItemChanged(index + 1);
            getBinding().vpDynamicListPages.getAdapter().notifyItemChanged(index - 1);

            // If the shown VLog was deleted, the item that took its place becomes current. With 5
            // items and index 4 deleted, 4 remain and index 3 is chosen; with index 2 deleted, the
            // former index 3 (now 2) is chosen.
            if (currentItem == index) {
                int targetIndex = Math.min(index, dataList.size() - 1);
                viewModel.getCurrentVLogData().postData(dataList.get(targetIndex));
            }
        } else {
            // Once the last item is deleted, the screen finishes after a 500 ms delay.
            getBinding().vpDynamicListPages.postDelayed(this::finish, 500L);
        }
    }

    /**
     * Delivered on a background thread, so the delete itself is posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVLogEvent(VLogEvent vLogEvent) {
        // Only events of type 2 act here. The VLog whose id matches is looked up in dataList and
        // deleted at that position; when no id matches, nothing happens.
        Matcher.matchFor(vLogEvent.getType())
                .valueOf(2, index -> CollectionUtil.position(dataList, currData -> Objects.equals(currData.getId(), vLogEvent.getVlogId()))
                        .forEach(finalIndex -> runOnUiThread(() -> deleteDynamicAtIndex(finalIndex))));
    }
}
