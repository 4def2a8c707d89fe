/*
 * Shows a paged list of question topics for the id passed in the intent, with pull-to-refresh,
 * paging when the list is scrolled to the bottom, and one footer row after the items. requestData
 * fetches pages of 12 from the school model. It replaces dataList on page 1 or appends to it for
 * later pages, and moves the decorated adapter between its loading, empty, error and normal
 * states. The adapter always reports one item more than dataList, and that extra footer row's text
 * depends on isLoadAll. EventBus events, registered in onCreate and unregistered in onDestroy,
 * either redraw one row or reload page 1.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.decor.StateDecoratorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.QuestionTopic;
import com.dorlelor.ddup.data.event.QuestionEvent;
import com.dorlelor.ddup.databinding.ActivityQuestionListBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.holder.QuestionTopicHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class QuestionListActivity extends BaseActivity<ActivityQuestionListBinding> {

    /**
     * Wraps the list adapter so that any state other than NORMAL shows its registered placeholder
     * view; initView must create it before requestData runs, because requestData calls setState on
     * it.
     */
    public StateDecoratorAdapter adapter;
    /**
     * Rows loaded so far, in page order: page 1 clears the list and later pages append to it.
     */
    public final List<QuestionTopic> dataList = new ArrayList<>();

    /**
     * Set from the server's last-page flag; while true, scroll paging stops and the footer reads
     * "all loaded".
     */
    public boolean isLoadAll = false;
    /**
     * Last page number that loaded successfully; the scroll listener asks for currentIndex + 1.
     */
    public int currentIndex = 0;
    /**
     * Holds the subscription of the latest request so that a new request can cancel one still
     * running.
     */
    public Result<Disposable> disposableResult = Result.empty();
    public String id;

    /**
     * Opens this screen with the id stored under the "id" extra, which initView reads back.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, QuestionListActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so that onQuestionEvent is not delivered to a
        // destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(ActivityQuestionListBinding binding) {

        // A missing intent or extra falls back to an empty string, which is still sent as the list
        // request's id.
        id = optIntent().map(it -> it.getStringExtra("id")).orElse("");

        getBinding().ivBack.setOnClickListener(view -> onBackPressed());

        // throttleFirst drops further taps within 500 ms, and the filter passes a tap on only when
        // checkLoginStatus returns true.
        RxView.clicks(getBinding().tvIssue)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(view1 -> UserPresenter.getInstance().checkLoginStatus())
                .subscribe(view -> AManager.openIssueQuestionPage(mActivity, id));


        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                requestData(1);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more finishes at once without fetching; the scroll listener below does the
                // paging instead.
                getBinding().refreshLayout.finishLoadMore(0);
            }
        });
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter = StateDecoratorAdapter.decorate(Status.NORMAL, new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 0 builds a topic row, and any other type (the footer's -1) builds the
                // footer holder.
                return Matcher.matchFrom(viewType)
                        .valueOf(0, integer -> {
                            return new QuestionTopicHolder(parent);
                        })
                        .orElse(() -> {
                            // footer showing either "all loaded" or "load more"
                            return new ItemViewHolder(parent, R.layout.item_load_all)
                                    .onBound((p, position) -> {
                                        TextView textView = (TextView) p.itemView.findViewById(R.id.tv_tips);
                                        // The text is chosen at bind time, so the footer has to be
                                        // rebound after isLoadAll changes, which the
                                        // notifyDataSetChanged in requestData does.
                                        textView.setText(getString(isLoadAll ? R.string.load_all : R.string.tip_load_more));
                                    });
                        });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

                Matcher.matchFor(holder)
                        .typeOf(QuestionTopicHolder.class, holder1 -> {
                            QuestionTopic questionTopic = dataList.get(position);
                            holder1.setData(questionTopic);
                            // Taps within 500 ms of an earlier one are ignored; the detail page
                            // opens with the id of the topic bound at this position.
                            RxView.clicks(holder1.itemView)
                                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                                    .subscribe(unit -> AManager.openSchoolQuestionDetailPage(mActivity, questionTopic.getId()));
                        })
                        .typeOf(ItemViewHolder.class, holder1 -> {
                            holder1.bind(position);
                        });
            }

            @Override
            public int getItemCount() {
                // One extra slot for the footer, so 12 topics give 13 items and an empty list
                // shows only the footer.
                return dataList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // Positions at or past the list size are the footer: with 12 topics, position 12
                // returns -1.
                return position >= dataList.size() ? -1 : 0;
            }
        });

        adapter.registerState(Status.LOADING
                , (parent, state) -> new ItemViewHolder(parent, R.layout.item_skeleton_search_result_item));
        adapter.registerState(Status.EMPTY, (parent, state) -> {
            return new ItemViewHolder(parent, R.layout.item_empty_topic);
        });
        adapter.registerState(Status.NET_ERROR
                , (parent, state) -> new ItemViewHolder(parent, R.layout.item_net_error)
                        .onBound((h, p) -> {
                            // The retry button reloads from page 1; if the layout has no such
                            // view, no listener is attached.
                            ViewOptional.find(h.itemView, R.id.btn_refresh)
                                    .ifPresent(it -> it.setOnClickListener(view -> requestData(1)));
                        }));

        getBinding().rvItemList.setAdapter(adapter);
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // Pages only while more remains and real rows are showing, so the loading, empty or
            // error placeholders never trigger a page request.
            if (!isLoadAll && Objects.equals(adapter.getCurrentState(), Status.NORMAL)) {
                requestData(currentIndex + 1);
            }
        }));


        requestData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return to the screen; the adapter is null only if initView has not
        // run yet.
        Optional.ofNullable(adapter).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
    }

    /**
     * Loads one page of 12 topics for id. On success it records the page and sets isLoadAll from
     * the last-page flag. On page 1 or below it also clears the list and chooses NORMAL or EMPTY
     * from the total before appending and redrawing. A failed response shows NET_ERROR on page 1
     * but returns to NORMAL on later pages, so the loaded rows stay visible. A thrown error
     * changes the state only on page 1.
     */
    public final void requestData(int page) {
        if (page == 1) {
            adapter.setState(Status.LOADING);
        }
        // Cancels a request still in flight so that an older page cannot land after a newer one,
        // for example a pull-to-refresh during a page-3 load.
        disposableResult.filter(it -> !it.isDisposed()).forEach(Disposable::dispose);

        disposableResult = Result.of(ModelManager.getNetSchoolModel()
                .getSchoolQuestionList(id, page, 12)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getBinding().refreshLayout.finishRefresh())
                .subscribe(it -> {
                    if (BaseResponse.isSuccess(it)) {
                        this.currentIndex = page;
                        if (page <= 1) {
                            dataList.clear();
                            int total = it.optResponse().map(Page::getTotal).orElse(0);
                            // A missing page body counts as a total of 0, which gives the EMPTY
                            // state.
                            adapter.setState(total > 0 ? Status.NORMAL : Status.EMPTY);
                        }
                        isLoadAll = it.optResponse().map(Page::isLast).orElse(false);

                        // Over-scroll drag is turned on only once the last page has arrived.
                        getBinding().refreshLayout.setEnableOverScrollDrag(isLoadAll);
                        dataList.addAll(it.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                        getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                        getBinding().refreshLayout.setEnableRefresh(true);
                    } else {
                        adapter.setState(page == 1 ? Status.NET_ERROR : Status.NORMAL);
                        getBinding().refreshLayout.setEnableRefresh(false);
                    }
                }, it -> {
                    it.printStackTrace();
                    if (page == 1) {
                        adapter.setState(Status.NET_ERROR);
                        getBinding().refreshLayout.setEnableRefresh(false);

                    }
                }));
    }

    /**
     * Type 1 redraws the row whose id matches the event's question, if one is present. Type 3
     * reloads from page 1 only when the event's school id equals this screen's id. Other types are
     * ignored, and delivery runs on the main thread because views are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionEvent(QuestionEvent event) {
        Matcher.matchFor(event.getType())
                .valueOf(1, type -> {
                    Result.of(event.getQuestion())
                            .forEach(question -> {
                                CollectionUtil.position(dataList, t -> Objects.equals(t.getId(), question.getId()))
                                        .forEach(it -> {
                                            getBinding().rvItemList.getAdapter().notifyItemChanged(it);
                                        });
                            });
                })
                .valueOf(3, type -> {
                    if (Objects.equals(id, event.getSchoolId())) {
                        requestData(1);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_list;
    }
}
