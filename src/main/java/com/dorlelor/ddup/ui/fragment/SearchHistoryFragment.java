/*
 * Shows the search history and hot searches from the activity-scoped SearchViewModel as two
 * flow-laid-out lists of chips. Each list is copied from its LiveData into a local list that its
 * adapter reads, and a tap on any chip posts that word to the view model's keyword data. History
 * is sorted newest first and its section is hidden when empty. The clear button asks the view
 * model to drop the history, and the new value comes back through the same observer.
 */
package com.dorlelor.ddup.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.corelib.layoutmanager.FlowLayoutManager;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.HistoryKeyword;
import com.dorlelor.ddup.data.bean.HotSearch;
import com.dorlelor.ddup.databinding.FragmentSearchHistoryBinding;
import com.dorlelor.ddup.ui.holder.SearchItemHolder;
import com.dorlelor.ddup.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索历史
 */
public class SearchHistoryFragment extends BaseFragment<FragmentSearchHistoryBinding> {
    private SearchViewModel viewModel;

    /**
     * Local copy of the history, sorted by descending time; the history adapter reads positions
     * from it.
     */
    private final List<HistoryKeyword> historyList = new ArrayList<>();

    /**
     * Local copy of the hot-search words; null or empty input leaves it empty.
     */
    private final List<HotSearch> hotSearchList = new ArrayList<>();

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void initView(@NonNull final FragmentSearchHistoryBinding binding) {
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and get the latest value again when a new view is created.
        viewModel.getHistoryListData().observe(getViewLifecycleOwner(), this::onHistoryUpdated);
        viewModel.getHotListData().observe(getViewLifecycleOwner(), list -> {
            hotSearchList.clear();
            if (CollectionUtil.isNotEmpty(list)) {
                hotSearchList.addAll(list);
            }
            getBinding().rvHotSearch.getAdapter().notifyDataSetChanged();
        });
        getBinding().rvHotSearch.setLayoutManager(new FlowLayoutManager());
        getBinding().rvHotSearch.setAdapter(new RecyclerView.Adapter<SearchItemHolder>() {
            @NonNull
            @Override
            public SearchItemHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
                return new SearchItemHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull final SearchItemHolder holder, final int position) {
                HotSearch item = hotSearchList.get(position);
                holder.setData(item.getWord());
                holder.itemView.setOnClickListener(v -> {
                    // Only hot-search taps log the analytics event; history taps just post the
                    // keyword.
                    MobclickAgent.onEvent(v.getContext(), "search_hot_search_click");
                    viewModel.getKeywordData().postData(item.getWord());
                });
            }

            @Override
            public int getItemCount() {
                return hotSearchList.size();
            }
        });

        getBinding().rvSearchHistory.setLayoutManager(new FlowLayoutManager());
        getBinding().rvSearchHistory.setAdapter(new RecyclerView.Adapter<SearchItemHolder>() {
            @NonNull
            @Override
            public SearchItemHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
                return new SearchItemHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull final SearchItemHolder holder, final int position) {
                final String keyword = historyList.get(position).getKeyword();
                holder.setData(keyword);
                holder.itemView.setOnClickListener(v -> {
                    viewModel.getKeywordData().postData(keyword);
                });
            }

            @Override
            public int getItemCount() {
                return historyList.size();
            }
        });

        getBinding().ivHistoryDelete.setOnClickListener(v -> {
            viewModel.clearHistory();
        });

        // Runs once after the first layout pass, removing itself first, and reapplies the current
        // history once the views have been measured.
        getBinding().rvHotSearch.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().rvHotSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onHistoryUpdated(viewModel.getHistoryListData().getValue());
            }
        });
    }

    private void onHistoryUpdated(final List<HistoryKeyword> historyKeywords) {
        historyList.clear();
        if (CollectionUtil.isNotEmpty(historyKeywords)) {
            historyList.addAll(historyKeywords);
        }
        getBinding().clHistory.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
        // Newest first: times 100, 300 and 200 sort as 300, 200, 100. Sorting after the visibility
        // check is fine because only emptiness decides visibility.
        Collections.sort(historyList, (o1, o2) -> Long.compare(o2.getTime(), o1.getTime()));
        getBinding().rvSearchHistory.getAdapter().notifyDataSetChanged();
    }
}
