/*
 * Shows a paged list of news for one tag, loading 12 items per page from the network model and
 * ending with a footer row. requestData is the single loader. It is called with page 1 on start
 * and on pull-to-refresh, and with currentPage + 1 when the list is scrolled to the bottom. The
 * fields currentPage, isLoadAll and isLoading are shared between the scroll trigger and the
 * response handler. They stop duplicate or needless page requests, and page 1 replaces the list
 * while later pages append to it.
 */
package com.dorlelor.ddup.ui.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.data.bean.NewsTag;
import com.dorlelor.ddup.databinding.FragmentTagNewsListBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.NewsItemHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TagNewsListFragment extends BaseFragment<FragmentTagNewsListBinding> {

    private static final String TAG_PARAM = "tag";
    private final List<News> newsList = new ArrayList<>();
    private NewsTag tag;
    /**
     * Last page loaded successfully, or 0 before any load.
     */
    private int currentPage = 0;
    private boolean isLoadAll = false;
    /**
     * True while a request is in flight; it blocks the scroll trigger from starting a second one.
     */
    private boolean isLoading = false;

    public static TagNewsListFragment newInstance(@NonNull NewsTag param) {
        TagNewsListFragment newsListFragment = new TagNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_PARAM, param);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    public void initView(FragmentTagNewsListBinding binding) {
        // Without an argument, an empty NewsTag is used, so its id is what gets requested.
        tag = optArguments().map(bundle -> (NewsTag) bundle.getSerializable(TAG_PARAM)).orElse(new NewsTag());
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvItemList.setHasFixedSize(true);
        getBinding().rvItemList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return viewType == 0 ? new NewsItemHolder(parent) : new ItemViewHolder(parent, R.layout.layout_load_all_tip).onBound((holder, position) -> {
                    TextView tvLoadAll = holder.itemView.findViewById(R.id.tv_load_all);
                    tvLoadAll.setText(getString(isLoadAll ? R.string.all_data_load : R.string.load_more_tip));
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof NewsItemHolder) {
                    final News news = newsList.get(position);
                    ((NewsItemHolder) holder).setData(news);
                    holder.itemView.setOnClickListener(v -> optActivity().ifPresent(activity -> AManager.openNewsDetailPage(activity, news)));
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // The footer is added only when news exist; an empty list has no rows and relies
                // on the status view.
                return newsList.isEmpty() ? 0 : newsList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                return position >= newsList.size() ? 1 : 0;
            }
        });
        // At the bottom, the next page is requested only if more exist and nothing is loading.
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll && !isLoading) {
                requestData(currentPage + 1);
            }
        }));
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A successful page-1 response clears the old items before adding new ones.
                requestData(1);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The layout's own load-more is ended at once; paging is driven by the scroll
                // listener instead.
                getBinding().refreshLayout.finishLoadMore(0);
            }
        });
        requestData(1);
    }

    private void requestData(int page) {
        // The full loading state is shown only when nothing is displayed yet, so refresh and
        // paging keep the current rows.
        if (newsList.isEmpty()) {
            getBinding().setStatus(Status.LOADING);
        }
        isLoading = true;
        ModelManager.getNetNewsModel().getNewsPage(tag.getId(), page, 12)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    isLoading = false;
                    getBinding().refreshLayout.finishRefresh();
                })
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        // Advanced only on success. With page 2 loaded, a failed request for page
                        // 3 leaves currentPage at 2, so the next scroll retries page 3.
                        currentPage = page;
                        if (page == 1) {
                            newsList.clear();
                        }
                        // A response with no page body is treated as not the last page.
                        isLoadAll = response.optResponse().map(Page::isLast).orElse(false);
                        // Over-scroll drag is enabled only once the last page has been reached.
                        getBinding().refreshLayout.setEnableOverScrollDrag(isLoadAll);
                        newsList.addAll(response.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                        getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                        getBinding().setStatus(newsList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                    } else {
                        BaseResponse.toastMessage(response);
                        // The error state replaces the list only when nothing is shown; otherwise
                        // existing items remain.
                        getBinding().setStatus(newsList.isEmpty() ? Status.NET_ERROR : Status.NORMAL);
                    }
                }, throwable -> {
                    getBinding().setStatus(newsList.isEmpty() ? Status.NET_ERROR : Status.NORMAL);
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tag_news_list;
    }
}
