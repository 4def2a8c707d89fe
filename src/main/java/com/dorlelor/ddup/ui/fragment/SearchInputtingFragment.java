/*
 * Shows up to ten title suggestions for the text being typed, fetched from the network lesson
 * model. Every value emitted by the view model's editing data triggers fuzzySearch, which cancels
 * the previous request, clears the list and fills it from the new response on the main thread.
 * Tapping a suggestion posts it as the search keyword.
 */
package com.dorlelor.ddup.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.databinding.FragmentSearchInputtingBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.SearchThinkHolder;
import com.dorlelor.ddup.viewmodel.SearchViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 模糊查询界面
 */
public class SearchInputtingFragment extends BaseFragment<FragmentSearchInputtingBinding> {
    private SearchViewModel viewModel;

    private final List<String> thinkItemList = new ArrayList<>();

    /**
     * The latest search request, kept so a newer keystroke can cancel it before its results are
     * added.
     */
    private Disposable disposable;

    public static SearchInputtingFragment newInstance() {
        return new SearchInputtingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_inputting;
    }

    @Override
    public void initView(@NonNull final FragmentSearchInputtingBinding binding) {
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        // The subscription lasts until the fragment detaches.
        viewModel.getEditingData()
                .getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(this::fuzzySearch);

        getBinding().rvSearchThink.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvSearchThink.setAdapter(new RecyclerView.Adapter<SearchThinkHolder>() {
            @NonNull
            @Override
            public SearchThinkHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
                return new SearchThinkHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull final SearchThinkHolder holder, final int position) {
                final String word = thinkItemList.get(position);
                holder.setData(word);
                holder.itemView.setOnClickListener(v -> {
                    viewModel.getKeywordData().postData(word);
                });
                // The divider is hidden on the first row, so dividers sit only between
                // suggestions.
                holder.getBinding().viewSplit
                        .setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public int getItemCount() {
                // Caps the visible rows at ten: 25 titles give 10 rows while the list still holds
                // all 25.
                return Math.min(10, thinkItemList.size());
            }
        });
    }

    private void fuzzySearch(String key) {
        // Empty text starts no request and leaves the previous suggestions on screen.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Disposing the older request keeps results for two different keys from mixing in the
        // list.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Cleared before the request, so the old suggestions vanish while the new one is pending.
        thinkItemList.clear();
        getBinding().rvSearchThink.getAdapter().notifyDataSetChanged();
        // Failed responses and null bodies are dropped without touching the list; otherwise each
        // lesson title is appended and the adapter refreshed.
        disposable = ModelManager
                .getNetLessonModel()
                .search(key, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(BaseResponse::isSuccess)
                .map(BaseResponse::getResponse)
                .filter(Objects::nonNull)
                .subscribe(lessonPage -> {
                    List<String> names = CollectionUtil.map(lessonPage.getList(), Lesson::getTitle);
                    thinkItemList.addAll(names);
                    getBinding().rvSearchThink.getAdapter().notifyDataSetChanged();
                }, Throwable::printStackTrace);
    }
}
