/*
 * Searches schools by name as the user types and lists the matches; tapping one opens its detail
 * page. Every text change calls requestData with the whole input. That call disposes the previous
 * request, so only the latest keyword's response fills schoolList. An empty keyword clears the
 * list and shows the empty view without making a request. The adapter is wrapped in a
 * StateDecoratorAdapter for loading, empty and network-error views, and the soft keyboard is shown
 * when the screen is shown and hidden on pause.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.decor.StateDecoratorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.databinding.ActivitySchoolSearchBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SchoolSearchActivity extends BaseActivity<ActivitySchoolSearchBinding> {

    /**
     * Results of the latest successful search; the adapter reads its item count from this list's
     * size.
     */
    public final List<School> schoolList = new ArrayList<>();
    public StateDecoratorAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SchoolSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView(ActivitySchoolSearchBinding viewBinding) {
        // Clearing the input also resets the list to the empty state.
        getBinding().ivClear.setOnClickListener(v -> {
            getBinding().etSearchInput.setText("");
            requestData("");
        });
        getBinding().tvCancel.setOnClickListener(v -> onBackPressed());
        // Hidden at start because the input begins empty; the watcher below shows it once text is
        // entered.
        getBinding().ivClear.setVisibility(View.GONE);
        getBinding().etSearchInput.addTextChangedListener(new TextAdapterWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (StringUtils.isNotEmpty(getBinding().etSearchInput.getText())) {
                    getBinding().ivClear.setVisibility(View.VISIBLE);
                } else {
                    getBinding().ivClear.setVisibility(View.GONE);
                }
                // Runs on every edit, so typing "ab" starts a request for "a", and if that has not
                // answered yet it is disposed when the request for "ab" starts.
                requestData(getBinding().etSearchInput.getText().toString());
            }
        });
        // The search action only hides the keyboard, because results already follow the text;
        // returning false leaves the event to the default handling.
        getBinding().etSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
            }
            return false;
        });
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(this));
        ItemViewHolder.ItemViewAdapter itemViewAdapter = new ItemViewHolder.ItemViewAdapter();
        itemViewAdapter.onCounting(schoolList::size);
        itemViewAdapter.onViewHolderCreating((parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_school_search_item)
                .onBound((holder1, position) -> {
                    School school = schoolList.get(position);
                    ViewOptional.find(holder1.itemView, R.id.tv_title, TextView.class)
                            .ifPresent(textView -> textView.setText(school.getName()));
                    // Throttled so that repeated taps within 500 ms open the detail page only
                    // once.
                    RxView.clicks(holder1.itemView)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(unit -> AManager.openSchoolDetailPage(mActivity, school));
                }));
        // Starts in the normal state with an empty list, so nothing is shown before the first
        // search.
        StateDecoratorAdapter adapter = StateDecoratorAdapter.decorate(Status.NORMAL, itemViewAdapter);
        adapter.registerState(Status.LOADING, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_component_loading_item));
        adapter.registerState(Status.EMPTY, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_school_search_empty_item));
        adapter.registerState(Status.NET_ERROR, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_component_net_error_item)
                .onBound((holder1, position) -> {
                    ViewOptional.find(holder1.itemView, R.id.fl_refresh)
                            .ifPresent(view -> view.setOnClickListener(v -> requestData(String.valueOf(getBinding().etSearchInput.getText()))));
                }));
        this.adapter = adapter;
        getBinding().rvItemList.setAdapter(this.adapter);
    }

    @Override
    public void onShow() {
        super.onShow();
        KeyboardUtils.showSoftInput(getBinding().etSearchInput);
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(getBinding().etSearchInput);
    }

    public Optional<Disposable> disposableOpt = Optional.empty();

    /**
     * Only non-empty keywords reach the network, and the loading view is shown while a request
     * runs.
     */
    public final void requestData(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            // drop any search still running so it cannot refill the cleared list
            disposableOpt.filter(disposable -> !disposable.isDisposed()).ifPresent(Disposable::dispose);
            schoolList.clear();
            adapter.setState(Status.EMPTY);
            return;
        }
        adapter.setState(Status.LOADING);
        disposableOpt.filter(disposable -> !disposable.isDisposed()).ifPresent(Disposable::dispose);
        disposableOpt = Optional.of(ModelManager.getNetSchoolModel().getSchoolByName(keyword)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        schoolList.clear();
                        schoolList.addAll(response.optResponse().orElse(Collections.emptyList()));
                        // An empty result list shows the search-specific empty view instead of an
                        // empty list.
                        adapter.setState(schoolList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Both an unsuccessful response and a thrown error show the error view,
                        // whose retry button searches again.
                        adapter.setState(Status.NET_ERROR);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    adapter.setState(Status.NET_ERROR);
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_search;
    }
}
