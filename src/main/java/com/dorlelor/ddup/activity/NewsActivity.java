/*
 * Shows a paged news list inside a SimpleAdapterDecorator, which can replace the rows with a
 * loading, error or empty layout. The inner adapter draws news rows plus a footer whose text
 * follows isLoadAll. Page 1 loads when the view is set up and from the error layout's refresh
 * button, and the next page loads when the list is scrolled to the bottom. pendingPage lets only
 * one bottom-triggered request run at a time. Each response updates currentPage, isLoadAll and
 * newsList, and the error or empty state appears only while no rows have loaded.
 */
package com.dorlelor.ddup.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.decor.SimpleAdapterDecorator;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.databinding.ActivityNewsBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.NewsItemHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
    public boolean isLoadAll;
    /**
     * Wraps the inner adapter; setCurrentState(0) shows the news rows, and STATE_EMPTY and
     * STATE_ERROR switch to the matching layouts.
     */
    public SimpleAdapterDecorator<?, ?> adapter;
    public final List<News> newsList = new ArrayList<>();
    /**
     * The last page that loaded successfully; it starts at 1 because initView requests page 1.
     */
    public int currentPage = 1;
    /**
     * The page of a bottom-triggered request that is in flight; 0 means none.
     */
    private int pendingPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initView(ActivityNewsBinding binding) {
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());

        // The decorator also gets factories for the loading, error and empty layouts, and the
        // error layout's refresh button reloads page 1.
        adapter = new SimpleAdapterDecorator<>(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                // The extra row at index size is the footer.
                return newsList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                if (position >= newsList.size()) return 1;
                else return 0;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == 0) {
                    return new NewsItemHolder(parent);
                } else {
                    return new ItemViewHolder(parent, R.layout.item_list_end)
                            .onBound((holder, position) -> {
                                TextView tvLoadHint = holder.itemView.findViewById(R.id.tv_load_hint);
                                tvLoadHint.setText(getString(isLoadAll ? R.string.msg_no_more : R.string.load));
                            });
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof NewsItemHolder) {
                    final News news = newsList.get(position);
                    ((NewsItemHolder) holder).setData(news);
                    // The click opens the detail page for the news item bound to this holder.
                    holder.itemView.setOnClickListener(v -> AManager.openNewsDetailPage(NewsActivity.this, news));
                } else if(holder instanceof ItemViewHolder) ((ItemViewHolder) holder).bind(position);
            }
        }, (parent, viewType) -> new SimpleAdapterDecorator.DefaultItemHolder(parent, R.layout.item_list_loading),
                (parent, viewType) -> new SimpleAdapterDecorator.DefaultItemHolder(parent, R.layout.item_list_error)
                        .onBound((holder, position) -> ViewOptional.find(holder.itemView, R.id.tv_refresh_btn)
                                .ifPresent(v -> v.setOnClickListener(v1 -> loadData(1)))),
                (parent, viewType) -> new SimpleAdapterDecorator.DefaultViewHolder(parent, R.layout.item_list_empty));
        getBinding().rvAllNews.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvAllNews.setAdapter(adapter);
        getBinding().rvAllNews.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // Example: with currentPage 2, pendingPage becomes 3, and further bottom scrolls are
            // ignored until the page 3 response clears it.
            if (!isLoadAll && pendingPage == 0) {
                pendingPage = currentPage + 1;
                loadData(pendingPage);
            }
        }));

        // The first load does not set pendingPage, so a bottom scroll during it can still request
        // page 2.
        loadData(1);
    }

    public final void loadData(final int page) {
        ModelManager.getNetNewsModel().getNewsList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Cleared on success and on failure, so a failed page can be requested again
                    // on the next bottom scroll.
                    if (page == pendingPage) pendingPage = 0;
                    if (BaseResponse.isSuccess(response)) {
                        currentPage = page;
                        isLoadAll = Page.isLast(response.getResponse());
                        final List<News> data = Optional.ofNullable(response.getResponse()).map(Page::getList).orElse(Collections.emptyList());
                        // An empty page leaves newsList unchanged, even for a page 1 refresh, and
                        // shows the empty layout only if no rows were loaded before.
                        if (CollectionUtil.isEmpty(data)) {
                            if (newsList.isEmpty()) {
                                // empty state
                                adapter.setCurrentState(SimpleAdapterDecorator.STATE_EMPTY);
                            }
                        } else {
                            // Page 1 replaces the rows and later pages append.
                            if (page == 1) newsList.clear();
                            newsList.addAll(data);
                            // normal state
                            adapter.setCurrentState(0);
                            getBinding().rvAllNews.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        // With rows already shown, a failed response only toasts so the list stays
                        // visible.
                        if (newsList.isEmpty()) {
                            // error state
                            adapter.setCurrentState(SimpleAdapterDecorator.STATE_ERROR);
                        } else {
                            BaseResponse.toastMessage(this, response, R.string.fail_get_data);
                        }
                    }
                }, throwable -> {
                    if (page == pendingPage) pendingPage = 0;
                    // A thrown error follows the same rule: the error layout appears with no rows,
                    // and only a toast appears otherwise.
                    if (newsList.isEmpty()) {
                        // error state
                        adapter.setCurrentState(SimpleAdapterDecorator.STATE_ERROR);
                    } else {
                        ToastUtils.showToast(this, R.string.msg_load_fail);
                    }
                });
    }
}
