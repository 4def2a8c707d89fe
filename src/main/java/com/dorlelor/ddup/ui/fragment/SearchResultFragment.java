/*
 * Searches lessons for the keyword emitted by the activity-shared SearchViewModel, records each
 * keyword in the search history, and pages results into lessonList. A SimpleAdapterDecorator wraps
 * an inline adapter that shows lesson rows plus a footer. The decorator also supplies the loading,
 * error-with-retry and empty views. search cancels any running request, fetches one page, and
 * appends it or chooses one of those views. Scrolling to the bottom derives the next page number
 * from the list size. Changes to the study plan map, and each resume, redraw all rows.
 */
package com.dorlelor.ddup.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.decor.SimpleAdapterDecorator;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.databinding.FragmentSearchResultBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.ui.holder.LessonHItemHolder;
import com.dorlelor.ddup.viewmodel.SearchViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchResultFragment extends BaseFragment<FragmentSearchResultBinding> {
    /**
     * Page size used to derive the next page number from the list size.
     */
    private static final int PAGE_SIZE = 12;

    /**
     * Lessons accumulated across pages; cleared only when a new keyword arrives.
     */
    private final List<Lesson> lessonList = new ArrayList<>();
    private SearchViewModel viewModel;
    private Disposable disposable;
    private String keyword;
    private SimpleAdapterDecorator<?, ?> adapter;
    /**
     * Set from the last successful response's Page.isLast; stops paging and switches the footer
     * text.
     */
    private boolean isLoadAll;

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initView(FragmentSearchResultBinding binding) {
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        viewModel.getKeywordData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(s -> {
                    lessonList.clear();
                    // Every emitted keyword is added to the history before the search starts.
                    viewModel.addHistoryKeyword(s);
                    keyword = s;
                    search(1);
                });

        adapter = new SimpleAdapterDecorator<>(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Type 0 builds a lesson row; any other type builds the footer, whose text is
                // re-read from isLoadAll on each bind.
                return viewType == 0 ? new LessonHItemHolder(parent) : new ItemViewHolder(parent, R.layout.holder_list_footer).onBound((holder, i) -> {
                    ((TextView)holder.itemView.findViewById(R.id.tv_loading)).setText(getString(isLoadAll ? R.string.no_more : R.string.is_loading));
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderParam, int position) {
                if(holderParam instanceof LessonHItemHolder) {
                    Lesson lesson = lessonList.get(position);
                    LessonHItemHolder holder = (LessonHItemHolder) holderParam;
                    holder.setData(lesson);
                    // The detail page is opened with the source tag search_result.
                    holder.itemView.setOnClickListener(v -> optActivity().ifPresent(activity -> AManager.openLessonDetailPage(activity, lesson, "search_result")));
                    // The add-to-learn control is hidden in every search row.
                    holder.getBinding().tvAddToLearn.setVisibility(View.GONE);
                } else if(holderParam instanceof ItemViewHolder) {
                    ((ItemViewHolder)holderParam).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // One row more than the lessons, for the footer.
                return lessonList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // Only the position after the last lesson, the footer, gets type 1.
                return position >= lessonList.size() ? 1 : 0;
            }
        }, (parent, viewType) -> new SimpleAdapterDecorator.DefaultItemHolder(parent, R.layout.holder_list_loading),
                (parent, viewType) -> new SimpleAdapterDecorator.DefaultItemHolder(parent, R.layout.holder_error_refresh)
                        .onBound((holder, i) -> ViewOptional.find(holder.itemView, R.id.btn_refresh).ifPresent(refresh -> refresh.setOnClickListener(v -> search(1)))),
                ((parent, viewType) -> new SimpleAdapterDecorator.DefaultViewHolder(parent, R.layout.holder_empty_item)));

        getBinding().rvSearchResults.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvSearchResults.setAdapter(adapter);
        getBinding().rvSearchResults.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if(!isLoadAll) {
                // Next page from the list size: 0 lessons gives 0 + 1 = page 1, and 24 lessons
                // give 2 + 1 = page 3.
                search(lessonList.size() / PAGE_SIZE + (lessonList.size() % PAGE_SIZE == 0 ? 1 : 2));
            }
        }));

        // Study plan changes redraw every row on the main thread until the fragment detaches.
        StudyPresenter.getInstance().getStudyPlanMapData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    getBinding().rvSearchResults.getAdapter().notifyDataSetChanged();
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every row is redrawn each time the fragment resumes.
        getBinding().rvSearchResults.getAdapter().notifyDataSetChanged();
    }

    private void search(int page) {
        if(!TextUtils.isEmpty(keyword)) {
            // Drops any request still running before a new one starts.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }

            // The loading view appears only for a first page; later pages rely on the footer.
            if(lessonList.isEmpty()) {
                // loading state
                adapter.setCurrentState(SimpleAdapterDecorator.STATE_LOADING);
            }

            // bindToLifecycle ends the request with the fragment's lifecycle, and results are
            // handled on the main thread.
            disposable = ModelManager.getNetLessonModel().search(keyword, page)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (BaseResponse.isSuccess(result)) {
                            // isLoadAll follows the response even when the page is empty.
                            isLoadAll = Page.isLast(result.getResponse());
                            List<Lesson> list = Optional.ofNullable(result.getResponse()).map(Page::getList).orElse(Collections.emptyList());
                            // An empty page changes the view only when no lessons are held;
                            // otherwise the rows and state stay as they were.
                            if (CollectionUtil.isEmpty(list)) {
                                if (CollectionUtil.isEmpty(lessonList)) {
                                    // empty state
                                    adapter.setCurrentState(SimpleAdapterDecorator.STATE_EMPTY);
                                }
                            } else {
                                lessonList.addAll(list);
                                // Adding lessons sets state 0 and redraws, replacing any loading,
                                // empty or error view.
                                adapter.setCurrentState(0);
                                getBinding().rvSearchResults.getAdapter().notifyDataSetChanged();
                            }
                        } else {
                            // A failed response shows the error view when nothing is listed;
                            // otherwise the rows stay and a toast shows, falling back to
                            // unknown_error.
                            if (lessonList.isEmpty()) {
                                // error state
                                adapter.setCurrentState(SimpleAdapterDecorator.STATE_ERROR);
                            } else {
                                BaseResponse.toastMessage(getContext(), result, R.string.unknown_error);
                            }
                        }
                    }, e -> {
                        // A stream error follows the same rule but toasts the network error tip.
                        if (lessonList.isEmpty()) {
                            adapter.setCurrentState(SimpleAdapterDecorator.STATE_ERROR);
                        } else {
                            ToastUtils.showToast(getActivity(), R.string.network_error_tip);
                        }
                    });
        }
    }
}
