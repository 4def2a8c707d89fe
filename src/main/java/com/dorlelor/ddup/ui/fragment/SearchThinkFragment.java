/*
 * Shows live title suggestions while the user types in a shared SearchViewModel. Each editing
 * emission runs fuzzySearch, which cancels the previous lookup, empties the list and redraws it.
 * For non-empty text it then fetches one large page of results and lists their titles. Tapping a
 * suggestion posts it as the keyword, which the result fragments subscribe to.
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
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.FragmentSearchThinkBinding;
import com.dorlelor.ddup.ui.holder.SearchThinkHolder;
import com.dorlelor.ddup.viewmodel.SearchViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchThinkFragment extends BaseFragment<FragmentSearchThinkBinding> {
    private SearchViewModel viewModel;
    private Disposable disposable;

    /**
     * Suggestion titles for the current text; refilled from scratch on every edit.
     */
    private final List<String> thinkItemList = new ArrayList<>();

    public static SearchThinkFragment newInstance() {
        return new SearchThinkFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_think;
    }

    @Override
    public void initView(FragmentSearchThinkBinding binding) {
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        // Each edit triggers a new suggestion lookup until the fragment detaches.
        viewModel.getEditingData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(s -> fuzzySearch(s));

        getBinding().rvSearchThink.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvSearchThink.setAdapter(new RecyclerView.Adapter<SearchThinkHolder>() {
            @NonNull
            @Override
            public SearchThinkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SearchThinkHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull SearchThinkHolder holder, int position) {
                String data = thinkItemList.get(position);
                holder.setData(data);
                // Posting the title as the keyword hands the search to the keyword subscribers.
                holder.itemView.setOnClickListener(v -> viewModel.getKeywordData().postData(data));
                // The divider is hidden on the first row only.
                holder.getBinding().viewSplit.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public int getItemCount() {
                return thinkItemList.size();
            }
        });
    }

    private void fuzzySearch(String keyword) {
        // Cancels the lookup for earlier text so its titles cannot mix into the new list.
        Optional.ofNullable(disposable)
                .filter(d -> !d.isDisposed())
                .ifPresent(Disposable::dispose);
        thinkItemList.clear();
        // The list is emptied and redrawn even when the new text is empty, which leaves no
        // suggestions shown.
        getBinding().rvSearchThink.getAdapter().notifyDataSetChanged();

        if(!TextUtils.isEmpty(keyword)) {
            // One page of up to 10000 results is requested. Unsuccessful or empty responses are
            // dropped without a message, and stream errors are only printed.
            disposable = viewModel.requestData(keyword, 1, 10000)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(BaseResponse::isSuccess)
                    .map(BaseResponse::getResponse)
                    .filter(Objects::nonNull)
                    .subscribe(page -> {
                        thinkItemList.addAll(CollectionUtil.map(page.getList(), result -> result.title));

                        // The binding's status becomes EMPTY when no titles came back, otherwise
                        // NORMAL.
                        getBinding().setStatus(thinkItemList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                        getBinding().rvSearchThink.getAdapter().notifyDataSetChanged();
                    }, Throwable::printStackTrace);
        }
    }
}
