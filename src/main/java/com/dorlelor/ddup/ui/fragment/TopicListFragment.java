/*
 * Shows a paged list of topic tags that match the search text held in a TopicViewModel shared with
 * the host activity, and returns the tapped tag to that activity as its result. A new text value,
 * the value already present at setup, and the error layout's refresh button each request page 1.
 * Scrolling to the bottom requests the next page until the server marks a page as last.
 * requestData disposes any pending request before starting another, and tagList, currentPage and
 * isLoadAll are the state its callback shares with the adapter and the scroll listener.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.HolderLoadMoreBinding;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.databinding.FragmentTopicListBinding;
import com.dorlelor.ddup.databinding.HolderTopicTagBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.viewmodel.TopicViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicListFragment extends BaseFragment<FragmentTopicListBinding> {

    private TopicViewModel viewModel;
    private final List<PostTopic.Tag> tagList = new ArrayList<>();
    /**
     * Taken from the last successful response's isLast; it stops further bottom-scroll loads and
     * switches the footer text to the no-more string.
     */
    private boolean isLoadAll = false;
    /**
     * Changes only on a successful response, so after a failed next-page request the next bottom
     * scroll asks for the same page number again.
     */
    private int currentPage = 1;
    /**
     * Holds the latest request so that the next call can cancel it; it stays empty until the first
     * request.
     */
    private Optional<Disposable> disposable = Optional.empty();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_list;
    }

    @Override
    public void initView(FragmentTopicListBinding binding) {
        // Scoped to the activity, so this fragment reads the same search text that other users of
        // that activity's TopicViewModel hold.
        viewModel = new ViewModelProvider(requireActivity()).get(TopicViewModel.class);
        getBinding().rvTopicTag.setItemAnimator(null);
        getBinding().rvTopicTag.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().rvTopicTag.setAdapter(new ItemViewHolder.ItemViewAdapter()
                .onTypeRequested(position -> {
                    // Positions past the tags give the load-more footer view type -1; with 3 tags,
                    // positions 0 to 2 are tags and position 3 is the footer.
                    if (position >= tagList.size()) {
                        return -1;
                    }
                    return 0;
                })
                .onCounting(() -> tagList.size() + 1)
                .onViewHolderCreating((parent, viewType) -> {
                    if (viewType == -1) {
                        HolderLoadMoreBinding moreBinding = HolderLoadMoreBinding
                                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                        return new ItemViewHolder(moreBinding.getRoot())
                                .onBound((holder, p) -> {
                                    moreBinding.loadHintView.setText(isLoadAll ? R.string.no_more : R.string.is_loading);
                                    moreBinding.getRoot().setVisibility(View.GONE);

                                });
                    }
                    HolderTopicTagBinding tagBinding = HolderTopicTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ItemViewHolder(tagBinding.getRoot())
                            .onBound((holder, p) -> {
                                PostTopic.Tag tag = tagList.get(p);
                                tagBinding.tvName.setText(tag.getTagName());
                                // Acts only when optActivity yields an activity: the tag goes back
                                // under "topic_tag" with RESULT_OK, and the activity closes.
                                tagBinding.llRoot.setOnClickListener((v) -> optActivity().ifPresent(activity -> {
                                    Intent intent = new Intent();
                                    intent.putExtra("topic_tag", tag);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                }));
                            });
                }));
        getBinding().rvTopicTag.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll) {
                // An absent text becomes "", which requestData ignores after cancelling the
                // pending request.
                requestData(viewModel.getContentText().optValue().orElse(""), currentPage + 1);
            }
        }));
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> {
            viewModel.getContentText().optValue()
                    .filter(StringUtils::isNotEmpty)
                    .ifPresent(text -> requestData(text, 1));
        });
        // 话题更新
        viewModel.getContentText().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(StringUtils::isNotEmpty)
                .subscribe(text -> requestData(text, 1), Throwable::printStackTrace);

        // Requests with the value already set when the view is created; if the observable above
        // also emits it, the second call cancels the first.
        viewModel.getContentText().optValue()
                .filter(StringUtils::isNotEmpty)
                .ifPresent(text -> requestData(text, 1));
    }

    private void requestData(String text, int page) {
        // Cancelling first means that only the newest request's callback can change tagList and
        // the page state.
        disposable.filter(disposable -> !disposable.isDisposed())
                .ifPresent(Disposable::dispose);
        if (StringUtils.isNotEmpty(text)) {
            // Only a first-page load shows the loading state, so the list stays visible while
            // later pages load.
            if (page <= 1) {
                getBinding().setStatus(Status.LOADING);
            }
            // Bound to the fragment's DETACH event and delivered on the main thread, because the
            // callback touches views and the adapter.
            disposable = Optional.of(ModelManager.getNetDynamicModel()
                    .getTopicByName(text, page, 2000)
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (BaseResponse.isSuccess(response)) {
                            currentPage = page;
                            // Page 1 replaces the list and later pages append; a successful page 2
                            // adds its tags after the page 1 tags and sets currentPage to 2.
                            if (page <= 1) {
                                tagList.clear();
                            }
                            // A response with no page body counts as not last and adds nothing.
                            isLoadAll = response.optResponse().map(Page::isLast).orElse(false);
                            tagList.addAll(response.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                            getBinding().rvTopicTag.getAdapter().notifyDataSetChanged();
                            // EMPTY is shown only when no tags have loaded across all pages.
                            getBinding().setStatus(tagList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                        } else {
                            BaseResponse.toastMessage(response);
                        }
                    }, (throwable) -> {
                        // Errors on later pages leave the current list and status unchanged.
                        if (page <= 1) {
                            getBinding().setStatus(Status.NET_ERROR);
                        }
                    }));
        }
    }


}
