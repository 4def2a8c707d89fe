/*
 * Shows a paged list of search results for the keyword held by the activity-shared
 * SearchViewModel. A keyword emission, or a keyword the view model already holds, clears the list
 * and requests page 1. Scrolling to the bottom requests the next page. Each result passes through
 * requestData into dataList and the adapter's state. The StateDecoratorAdapter shows a loading,
 * empty or retryable error view while dataList is empty, and otherwise the rows plus a footer
 * whose text depends on isLoadAll.
 */
package com.dorlelor.ddup.ui.fragment;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.decor.StateDecoratorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.databinding.FragmentSearchListBinding;
import com.dorlelor.ddup.ui.holder.NewsItemHolder;
import com.dorlelor.ddup.viewmodel.SearchViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SearchListFragment extends BaseFragment<FragmentSearchListBinding> {
    /**
     * Page size passed with every request.
     */
    private static final int PAGE_SIZE = 12;

    /**
     * Rows accumulated across pages; cleared on a keyword change and when page 1 succeeds.
     */
    private final List<SearchViewModel.SearchResult> dataList = new ArrayList<>();
    private SearchViewModel viewModel;

    private StateDecoratorAdapter adapter;

    private Disposable disposable;
    private String keyword;
    /**
     * Last page loaded successfully, 1-based; the scroll listener requests currentIndex + 1.
     */
    private int currentIndex;
    /**
     * Set from the last successful page's isLast flag; stops further paging and switches the
     * footer text.
     */
    private boolean isLoadAll;


    public static SearchListFragment newInstance() {
        return new SearchListFragment();
    }

    @Override
    public void initView(FragmentSearchListBinding binding) {
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);

        final ItemViewHolder.ItemViewAdapter homeAdapter = new ItemViewHolder.ItemViewAdapter();
        // One extra row beyond the data is always counted, for the footer.
        homeAdapter.onCounting(() -> dataList.size() + 1);
        // Any position at or past the data size is the footer, type -1; every other position is a
        // result, type 0.
        homeAdapter.onTypeRequested(i -> i >= dataList.size() ? -1 : 0);
        homeAdapter.onViewHolderCreating((parent, viewType) -> Matcher.matchFrom(viewType)
                .valueOf(0, n -> {
                    NewsItemHolder newsHolder = new NewsItemHolder(parent);
                    // A row is filled and made clickable only when its result data is a News.
                    return newsHolder.onBound((holder, i) -> Matcher.matchFor(dataList.get(i).data)
                            .typeOf(News.class, news -> {
                                newsHolder.setData(news);
                                // throttleFirst keeps only the first tap in each 500 ms window, so
                                // a quick double tap opens one detail page.
                                RxView.clicks(newsHolder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                                        .subscribe(v -> optActivity().ifPresent(activity -> {
                                            AManager.openNewsDetailPage(activity, news);
                                        }));
                            }));
                })
                .orElse(() -> new ItemViewHolder(parent, R.layout.holder_list_footer)
                        .onBound((holder, i) -> ((TextView) holder.itemView.findViewById(R.id.tv_loading)).setText(
                                getString(isLoadAll ? R.string.no_more : R.string.is_loading
                )))));

        // The NORMAL state delegates to homeAdapter; LOADING, EMPTY and NET_ERROR each supply one
        // fixed holder.
        final StateDecoratorAdapter adapter = StateDecoratorAdapter.decorate(Status.NORMAL, homeAdapter);
        adapter.registerState(Status.LOADING, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_list_loading));
        adapter.registerState(Status.EMPTY, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_empty_item));
        // The error view's refresh button restarts from page 1.
        adapter.registerState(Status.NET_ERROR, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_error_refresh)
                .onBound((holder, i) -> ViewOptional.find(holder.itemView, R.id.btn_refresh)
                        .ifPresent(refresh -> refresh.setOnClickListener(v -> requestData(1)))));

        // Kept in a field because the scroll listener and requestData switch its state after
        // initView returns.
        this.adapter = adapter;

        getBinding().rvItemList.setAdapter(adapter);
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // Paging runs only in NORMAL state and while more pages remain, so loading, empty and
            // error views never trigger it; with currentIndex 2 it asks for page 3.
            if(!isLoadAll && Objects.equals(this.adapter.getCurrentState(), Status.NORMAL)) {
                requestData(currentIndex + 1);
            }
        }));

        // Every new keyword restarts the search until the fragment detaches.
        viewModel.getKeywordData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(s -> onKeywordUpdated(s));

        // Loads at once for a keyword the view model already holds.
        viewModel.getKeywordData().optValue().ifPresent(s -> onKeywordUpdated(s));
    }

    private void onKeywordUpdated(String s) {
        // Clearing first makes requestData show the LOADING view for the new keyword.
        dataList.clear();
        this.keyword = s;
        requestData(1);
    }

    private void requestData(int page) {
        // With no keyword nothing is requested and the state is left as is.
        if (StringUtils.isNotEmpty(keyword)) {
            if(dataList.isEmpty()) {
                adapter.setState(Status.LOADING);
            }
            // Cancels any request still running, so a stale page cannot be appended after a newer
            // one.
            Optional.ofNullable(disposable)
                    .filter(d -> !d.isDisposed())
                    .ifPresent(d -> d.dispose());
            disposable = viewModel.requestData(keyword, page, PAGE_SIZE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if(BaseResponse.isSuccess(result)) {
                            // A missing response counts as not the last page.
                            isLoadAll = result.optResponse()
                                    .map(Page::isLast)
                                    .orElse(false);
                            // Advanced only on success, so a failed page is asked for again on the
                            // next scroll.
                            currentIndex = page;

                            // Page 1 replaces the list; this also covers the retry button, which
                            // does not clear beforehand.
                            if(page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(result.optResponse().map(Page::getList).orElse(Collections.emptyList()));

                            adapter.setState(dataList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A failure shows the error view only when nothing is listed;
                            // otherwise the existing rows stay and a message is shown.
                            adapter.setState(dataList.isEmpty() ? Status.NET_ERROR : Status.NORMAL);
                            BaseResponse.toastMessage(result);
                        }
                    }, e -> adapter.setState(dataList.isEmpty() ? Status.NET_ERROR : Status.NORMAL));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_list;
    }
}
