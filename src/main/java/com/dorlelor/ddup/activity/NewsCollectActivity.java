/*
 * Shows the signed-in user's bookmarked news as a paged RecyclerView list, with a footer row and
 * full-screen loading, empty and network-error states. Each time onShow runs, page 1 is reloaded;
 * scrolling to the bottom requests the next page, keyed on the id of the last row held. dataList,
 * currentPage, isLoadAll and isLoadingMore are shared by the adapter callbacks, the scroll
 * listener and the response handlers. A long press on a row asks to delete its bookmark. A
 * successful delete is posted as a CollectionEvent, and the row leaves the list only when this
 * activity receives that event on the main thread.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.dialog.PrimaryTitleDialog;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.adapter.LoadingTransformer;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.decor.StateDecoratorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.CollectNews;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.data.event.CollectionEvent;
import com.dorlelor.ddup.databinding.ActivityNewsCollectBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.NewsItemHolder;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this screen under the "/newsCollection" route, with open as the method the router
 * calls.
 */
@Router.Path(method = "open", value = "/newsCollection")
public class NewsCollectActivity extends BaseActivity<ActivityNewsCollectBinding> {

    /**
     * Holds the rows the adapter shows, in server order; the adapter reports one more row than
     * this list holds.
     */
    public final ArrayList<CollectNews> dataList = new ArrayList<>();
    public StateDecoratorAdapter adapter;
    /**
     * Copied from Page::isLast of the latest successful response. It stops further paging and
     * switches the footer text.
     */
    public boolean isLoadAll = false;
    /**
     * The last page that loaded successfully, so the next scroll-to-bottom asks for currentPage +
     * 1.
     */
    public int currentPage = 1;
    /**
     * Set before a request for page 2 or later and cleared when it answers or fails, so repeated
     * bottom events while it is in flight do not send duplicate requests.
     */
    private boolean isLoadingMore = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so events are received for
        // the whole life of the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Router.Entry
    public static void open(Activity activity, Bundle extra) {
        // When no user is logged in, nothing opens; the extra bundle is ignored either way.
        if (AppContext.getInstance().isLogin()) {
            Intent intent = new Intent(activity, NewsCollectActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_collect;
    }

    @Override
    public void initView(ActivityNewsCollectBinding binding) {
        BarUtils.setStatusBarLightMode(this, true);

        getBinding().ivBack.setOnClickListener((v) -> onBackPressed());

        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        // one extra row at the end for the "load more" footer
        adapter.onCounting(() -> dataList.size() + 1);
        // The row at index dataList.size() is the footer and gets type -1: with 3 items the count
        // is 4 and position 3 maps to -1.
        adapter.onTypeRequested((position -> {
            if (position >= dataList.size()) return -1;
            return 0;
        }));
        // Type 0 builds a news row; any other type, which here is only the footer's -1, falls
        // through to the footer holder.
        adapter.onViewHolderCreating((parent, viewType) -> Matcher.matchFrom(viewType)
                .valueOf(0, (integer) -> {
                    NewsItemHolder holder = new NewsItemHolder(parent);
                    return holder.onBound((holder1, position) -> {
                        CollectNews collectNews = dataList.get(position);
                        News news = collectNews.toNews();

                        holder.setData(news);

                        // throttleFirst passes only the first click in each 500 ms window, so a
                        // double tap opens the detail page once.
                        RxView.clicks(holder.itemView)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(unit -> AManager.openNewsDetailPage(mActivity, news));

                        // Returning true consumes the long press so it does not also act as a
                        // click.
                        holder.itemView.setOnLongClickListener(v -> {
                            onNewsContextMenuRequested(collectNews);
                            return true;
                        });
                    });
                })
                .orElse(() -> new ItemViewHolder(parent, R.layout.holder_more_item).onBound((holder, position) -> {
                    TextView tvTextHint = holder.itemView.findViewById(R.id.tvTextHint);
                    tvTextHint.setText(getString(isLoadAll ? R.string.text_load_all_hint : R.string.text_please_wait_hint));
                })));

        // Starts in NORMAL, which shows the wrapped adapter; each registered state swaps in its
        // own layout when setState selects it.
        StateDecoratorAdapter decoratorAdapter = StateDecoratorAdapter.decorate(Status.NORMAL, adapter);

        decoratorAdapter.registerState(Status.LOADING, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_loading_item));
        decoratorAdapter.registerState(Status.EMPTY, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_empty_item));
        decoratorAdapter.registerState(Status.NET_ERROR, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_net_error_item).onBound(((holder, position) -> {
            // The retry button reloads from page 1.
            ViewOptional.find(holder.itemView, R.id.iv_reflash).ifPresent(it -> it.setOnClickListener(v -> requestData(1)));
        })));

        this.adapter = decoratorAdapter;
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(mActivity));
        getBinding().rvItemList.setAdapter(this.adapter);
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // Stops paging once the server has marked a page as last, or while a next page is loading.
            if (isLoadAll || isLoadingMore) return;

            isLoadingMore = true;
            requestData(currentPage + 1);
        }));
    }

    /**
     * Builds the delete dialog for one bookmark. Its right button deletes on the server by the
     * bookmark's id, then posts a "delete" event keyed by the project id. onCollectionEvent
     * handles that event to remove the row, so the list changes only through the event bus.
     */
    public final void onNewsContextMenuRequested(CollectNews news) {
        PrimaryTitleDialog dialog = PrimaryTitleDialog.show(mActivity, R.string.collect_news_context_menu_title);

        dialog.withRightButton(d -> {
            MobclickAgent.onEvent(mActivity, "study_lesson_plan_delete");
            ModelManager.getNetNewsModel().deleteNewsMark(news.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(new LoadingTransformer<>(mActivity, R.string.common_delete_loading_hint))
                    .subscribe(response -> {
                        // A failed response shows the server message, with a fallback text, and
                        // leaves the list as it is.
                        if (BaseResponse.isSuccess(response)) {
                            CollectionEvent collectionEvent = new CollectionEvent("delete");
                            collectionEvent.setId(news.getProjectId());
                            EventBus.getDefault().post(collectionEvent);

                        } else {
                            BaseResponse.toastMessage(response, R.string.toast_message_delete_failed);
                        }
                    }, BaseResponse::toastNetError);
        });

        dialog.withLeftButton(d -> {

        });

    }

    @Override
    public void onShow() {
        super.onShow();
        // Reloads page 1 on every show, so bookmarks changed on other screens are picked up.
        requestData(1);
    }

    public final void requestData(int page) {
        // The full-screen loading state appears only when no rows are shown yet, so a refresh or
        // next-page request keeps the current rows visible.
        if (dataList.isEmpty()) {
            adapter.setState(Status.LOADING);
        }

        // later pages are requested relative to the id of the last loaded item
        String pos = "";
        // Page 1 sends an empty position. Page 3, with 24 rows held, sends the id of the row at
        // index 23, along with the page size of 12.
        if (page != 1 && !dataList.isEmpty()) {
            pos = dataList.get(dataList.size() - 1).getId();
        }

        ModelManager.getNetNewsModel()
                .getNewsMarkList(pos, page, 12)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only next-page requests set isLoadingMore, so a page-1 reload does not clear
                    // the flag of a next-page request still in flight.
                    if (page != 1) isLoadingMore = false;
                    if (BaseResponse.isSuccess(response)) {
                        currentPage = page;
                        if (page == 1) {
                            // A page-1 result replaces the list, while later pages append.
                            dataList.clear();
                        }

                        // A response without a body counts as not last, so paging stays enabled.
                        isLoadAll = response.optResponse().map(Page::isLast).orElse(false);
                        // Over-scroll drag on the refresh layout is enabled only when every page
                        // is loaded.
                        getBinding().refreshLayout.setEnableOverScrollDrag(isLoadAll);

                        dataList.addAll(response.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                        this.adapter.setState(dataList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                        Objects.requireNonNull(getBinding().rvItemList.getAdapter()).notifyDataSetChanged();
                    } else {
                        BaseResponse.toastMessage(response);
                        // On failure, rows already shown stay visible; the error state appears
                        // only when the list is empty.
                        this.adapter.setState(dataList.isEmpty() ? Status.NET_ERROR : Status.NORMAL);
                    }
                }, (e) -> {
                    if (page != 1) isLoadingMore = false;
                    this.adapter.setState(dataList.isEmpty() ? Status.NET_ERROR : Status.NORMAL);
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionEvent(CollectionEvent event) {
        // "add" reloads from page 1. "delete" looks up the positions of rows whose project id
        // equals the event id, and for each position removes that index, then re-evaluates the
        // empty state and refreshes the list.
        Matcher.matchFor(event.getAction())
                .valueOf("add", (a) -> requestData(1))
                .valueOf("delete", (a) -> CollectionUtil.position(dataList, it -> Objects.equals(it.getProjectId(), event.getId()))
                        .forEach(p -> {
                            dataList.remove((int) p);
                            adapter.setState(dataList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                            adapter.notifyDataSetChanged();
                        }));
    }
}
