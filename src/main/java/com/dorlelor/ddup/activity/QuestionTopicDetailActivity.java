/*
 * Shows one question topic with its answers in a paged list, and is opened through start, which
 * fetches the question before launching. initView reads the question and an optional anchor answer
 * id from the intent, builds an adapter whose rows are the answers plus a trailing footer, and
 * calls requestData for page 1; reaching the bottom of the list asks for the next page. All list
 * state lives in dataList, currentIndex and isLoadAll. QuestionEvent messages on the EventBus,
 * subscribed from onCreate until onDestroy, keep the header, likes and deletions in step,
 * including events this activity posts and then receives itself.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.dialog.ItemSelectDialog;
import com.dorlelor.baseapp.util.FormatUtil;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.LoadingTransformer;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.decor.StateDecoratorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.QuestionTopic;
import com.dorlelor.ddup.data.event.QuestionEvent;
import com.dorlelor.ddup.databinding.ActivityQuestionTopicDetailBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.fragment.IssueQuestionCommentFragment;
import com.dorlelor.ddup.ui.holder.QuestionAnswerHolder;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionTopicDetailActivity extends BaseActivity<ActivityQuestionTopicDetailBinding> {
    /**
     * Header question; replaced by onQuestionUpdated, and its id is the key used to match incoming
     * events and page requests.
     */
    public QuestionTopic question;
    /**
     * Wraps the answer adapter so that loading, empty and error rows can replace the list; its
     * current state also gates paging.
     */
    public StateDecoratorAdapter adapter;
    /**
     * Answers in display order; adapter positions below dataList.size() map straight to indexes
     * here.
     */
    public final List<QuestionTopic.Answer> dataList = new ArrayList<>();
    /**
     * Set from the last page's isLast flag; it stops further paging and switches the footer text
     * to "no more".
     */
    public boolean isLoadAll = false;
    /**
     * Last page index that loaded successfully, so the next scroll request asks for currentIndex +
     * 1.
     */
    public int currentIndex = 0;
    /**
     * Answer id taken from the intent and pinned to the top of page 1; "" when none was given.
     */
    public String anchorId;
    /**
     * Holds the in-flight page request so that a newer requestData call can dispose it first.
     */
    @NonNull
    public Result<Disposable> disposableResult = Result.empty();
    /**
     * Answer id to flash once when its row is first bound; emptied after use so later rebinds
     * don't flash it again.
     */
    public Optional<String> highlightIdOpt = Optional.empty();

    /**
     * Loads the question detail first and starts the activity only when the response succeeds and
     * has a body; otherwise it toasts the message or network error.
     */
    public static void start(Activity activity, String questionId, @Nullable String answerId) {
        ModelManager.getNetSchoolModel().getQuestionDetail(questionId)
                .compose(
                        activity instanceof RxAppCompatActivity ?
                                ((RxAppCompatActivity) activity).bindUntilEvent(ActivityEvent.DESTROY) :
                                single -> single
                )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(activity, R.string.opening))
                .subscribe(bean -> {
                    if (BaseResponse.isSuccess(bean)) {
                        bean.optResponse().ifPresent(param -> {
                            Intent intent = new Intent(activity, QuestionTopicDetailActivity.class);
                            intent.putExtra("question", param);
                            // May be null; initView drops null or empty values, so no anchor is
                            // applied.
                            intent.putExtra("anchor_id", answerId);
                            activity.startActivity(intent);
                        });
                    } else {
                        BaseResponse.toastMessage(bean);
                    }
                }, BaseResponse::toastNetError);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_topic_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy; without it, onQuestionEvent never
        // runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(ActivityQuestionTopicDetailBinding binding) {
        // Falls back to an empty QuestionTopic when there is no intent, so later calls to
        // question.getId() have an object to read.
        question = optIntent().map(param -> (QuestionTopic) param.getSerializableExtra("question")).orElse(new QuestionTopic());
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        // Both the pencil icon and its label open the answer editor; taps are throttled to one per
        // 500 ms and ignored unless the user is logged in.
        CollectionUtil.forEach(Arrays.asList(getBinding().ivEditAnswer, getBinding().tvEditAnswer), item ->
                RxView.clicks(item).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .filter(param -> UserPresenter.getInstance().checkLoginStatus())
                        .subscribe(param -> onEditClicked()));
        // The author's avatar and name open that user's home page; nothing opens if the question
        // has no user or id.
        CollectionUtil.forEach(Arrays.asList(getBinding().ivUserIcon, getBinding().tvUserName), item ->
                RxView.clicks(item).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .filter(param -> UserPresenter.getInstance().checkLoginStatus())
                        .subscribe(param -> Result.of(question).map(QuestionTopic::getUserVM).map(QuestionTopic.User::getId)
                                .forEach(userId -> AManager.openUserHomePage(mActivity, userId))));
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Item animations are turned off, so the frequent notifyDataSetChanged calls redraw rows
        // without animating them.
        getBinding().rvItemList.setItemAnimator(null);
        adapter = StateDecoratorAdapter.decorate(Status.NORMAL, new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 0 builds an answer holder; any other type builds the footer, whose
                // text is set when it is bound, using isLoadAll at that moment.
                return Matcher.matchFrom(viewType).valueOf(0, value -> new QuestionAnswerHolder(parent))
                        .orElse(() -> new ItemViewHolder(parent, R.layout.holder_list_footer)
                                .onBound((holder, position) -> ((TextView) holder.itemView.findViewById(R.id.tvFooter))
                                        .setText(getString(isLoadAll ? R.string.no_more : R.string.is_loading))));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                Matcher.matchFor(viewHolder).typeOf(QuestionAnswerHolder.class, holder -> {
                    QuestionTopic.Answer data = dataList.get(position);
                    holder.setData(data);
                    // Like taps are throttled to one per second; the analytics event is logged
                    // before the login filter, so taps from logged-out users are counted too. The
                    // like or unlike action is chosen from data.isLike() at the moment of the tap.
                    RxView.clicks(holder.getBinding().ivLike).throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .doOnNext(param -> MobclickAgent.onEvent(mActivity, data.isLike() ? "question_detail_cancel_like" : "question_detail_like"))
                            .filter(param -> UserPresenter.getInstance().checkLoginStatus())
                            .subscribe(param -> ModelManager.getNetDynamicModel().setLikeOrUnlike(1,
                                    data.getId(), data.isLike() ? 2 : 1, 6)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                                        // Only failures are reported here; a successful like
                                        // request does not change this row.
                                        if (!BaseResponse.isSuccess(result)) {
                                            BaseResponse.toastMessage(mActivity, result, R.string.network_error_retry);
                                        }
                                    }, BaseResponse::toastNetError));
                    // A long press opens the delete or complain menu for this answer.
                    holder.itemView.setOnLongClickListener(v -> {
                        onAnswerContextMenuRequested(data);
                        return true;
                    });
                    // When the anchored answer is bound for the first time, its highlight is shown
                    // at full opacity and fades out after 3 seconds; highlightIdOpt is then
                    // cleared so the highlight is not repeated.
                    if (Objects.equals(highlightIdOpt.orElse(""), data.getId())) {
                        highlightIdOpt = Optional.empty();
                        holder.getBinding().highLightView.setAlpha(1.0f);
                        holder.getBinding().highLightView.postDelayed(() ->
                                holder.getBinding().highLightView.animate().alpha(0.0f)
                                        .start(), 3000);
                    }
                    // Tapping an answer's avatar or name opens that answer author's home page,
                    // under the same throttle and login check as the header.
                    CollectionUtil.forEach(Arrays.asList(holder.getBinding().ivUserIcon, holder.getBinding().tvUserName), item ->
                            RxView.clicks(item).throttleFirst(500, TimeUnit.MILLISECONDS)
                                    .filter(param -> UserPresenter.getInstance().checkLoginStatus())
                                    .subscribe(param -> Result.of(data).map(QuestionTopic.Answer::getUserVM).map(QuestionTopic.User::getId)
                                            .forEach(userId -> AManager.openUserHomePage(mActivity, userId))));
                }).typeOf(ItemViewHolder.class, holder -> holder.bind(position));
            }

            @Override
            public int getItemCount() {
                // One extra row for the footer: with 12 answers there are 13 items, and position
                // 12 is the footer.
                return dataList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // Positions past the answers get type -1, which onCreateViewHolder turns into the
                // footer.
                return position >= dataList.size() ? -1 : 0;
            }
        });
        adapter.registerState(Status.LOADING, (parent, stateArgs) -> new ItemViewHolder(parent, R.layout.holder_list_loading));
        adapter.registerState(Status.EMPTY, (parent, stateArgs) -> new ItemViewHolder(parent, R.layout.holder_no_answer_tip));
        // The error row's refresh button reloads from page 1.
        adapter.registerState(Status.NET_ERROR, (parent, stateArgs) -> new ItemViewHolder(parent, R.layout.holder_error_refresh)
                .onBound((holder, position) -> ViewOptional.find(holder.itemView, R.id.llRefresh).ifPresent(item ->
                        item.setOnClickListener(v -> requestData(1)))));
        getBinding().rvItemList.setAdapter(adapter);

        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            // Paging only runs while the list is in NORMAL state and not fully loaded, so
            // scrolling during loading, empty or error states requests nothing.
            if (isLoadAll || !Objects.equals(adapter.getCurrentState(), Status.NORMAL)) {
                return;
            }
            requestData(currentIndex + 1);
        }));
        // An empty anchor id counts as none; anchorId keeps "" in that case, which requestData
        // treats as no anchor.
        highlightIdOpt = optIntent().map(param -> param.getStringExtra("anchor_id"))
                .filter(StringUtils::isNotEmpty);
        anchorId = highlightIdOpt.orElse("");
        // Fills the header from the intent data before any answers arrive.
        onQuestionUpdated(question);
        requestData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on each resume; adapter is null-checked because it is assigned in
        // initView.
        Optional.ofNullable(adapter).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
    }

    public final void onEditClicked() {
        // Opens the answer editor for this question and its school; showNow adds the fragment at
        // once.
        IssueQuestionCommentFragment.newInstance(question, question.getSchoolId())
                .showNow(getSupportFragmentManager(), null);
    }

    public final void onQuestionUpdated(QuestionTopic param) {
        question = param;
        // The header count is shown in parentheses, built from the count stored on the question.
        getBinding().tvAnswerCount.setText(String.format("(%s)", FormatUtil.getNumberString(param.getAnswerCount())));
        getBinding().tvQuestionContent.setText(param.getQuestion());
        getBinding().tvDate.setText(TimeUtil.getTimeText1(param.getCreateTime()));
        Optional.ofNullable(param).map(QuestionTopic::getUserVM).ifPresent(author -> {
            getBinding().tvUserName.setText(author.getRealName());
            if (TextUtils.isEmpty(author.getImagePath())) {
                // With no image path, the avatar is a built-in drawable chosen by sex: 1 gives
                // male, 2 gives female, and anything else the default. Built-in avatars are not
                // circle-cropped; remote images are, and they fall back to the default drawable on
                // error.
                Integer id = Matcher.matchFrom(author.getSex())
                        .valueOf(1, value -> R.drawable.ic_avatar_male)
                        .valueOf(2, value -> R.drawable.ic_avatar_female)
                        .orElse(() -> R.drawable.ic_avatar_default);
                Glide.with(mActivity).load(id).into(getBinding().ivUserIcon);
            } else {
                Glide.with(mActivity).load(author.getImagePath()).error(R.drawable.ic_avatar_default)
                        .circleCrop().into(getBinding().ivUserIcon);
            }
        });
    }

    /**
     * Loads one page of 12 answers. Page 1 resets the list and shows the loading state, and later
     * pages append. Any earlier unfinished request is disposed first, so a stale page cannot land
     * after a newer one.
     */
    public final void requestData(int pageIndex) {
        if (pageIndex == 1) {
            adapter.setState(Status.LOADING);
        }
        disposableResult.filter(param -> !param.isDisposed()).forEach(Disposable::dispose);
        // The anchored answer is fetched for the first page, put on top and dropped from the page list
        disposableResult = Result.of(Observable.zip(StringUtils.isEmpty(anchorId) || pageIndex > 1 ? Observable.just(new BaseResponse<QuestionTopic.Answer>(
                1, null)) : ModelManager.getNetSchoolModel().getAnswerById(anchorId)
                        .toObservable().doOnNext(result -> {
                    // A failed anchor lookup clears anchorId, so later filtering keeps every
                    // answer, and reports the message on the UI thread because this runs off the
                    // main thread.
                    if (!BaseResponse.isSuccess(result)) {
                        anchorId = null;
                        runOnUiThread(() -> BaseResponse.toastMessage(result));
                }}), ModelManager.getNetSchoolModel().getSchoolAnswerList(question.getId(), pageIndex, 12)
                .toObservable(), (Tuple::new)).retry(2)
                .map(param -> {
                    // On success, a new response is built whose list is the anchored answer, if
                    // any, followed by the page's answers with any copy of the anchor removed, so
                    // the anchor appears exactly once. Otherwise the list response is passed
                    // through unchanged.
                    if (BaseResponse.isSuccess(param._2)) {
                        BaseResponse<Page<QuestionTopic.Answer>> result = new BaseResponse<>(
                                param._2.getCode(), param._2.getResponse());
                        List<QuestionTopic.Answer> list = new ArrayList<>();
                        param.opt1().map(BaseResponse::getResponse).ifPresent(list::add);
                        list.addAll(CollectionUtil.filter(param.opt2().map(BaseResponse::getResponse)
                                .map(Page::getList).orElse(Collections.emptyList()),
                                data -> !Objects.equals(data.getId(), anchorId)));
                        result.optResponse().ifPresent(param2 -> param2.setList(list));
                        return result;
                    } else {
                        return param._2;
                    }
                })
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            if (BaseResponse.isSuccess(data)) {
                                // currentIndex moves only on success, so a failed page is
                                // requested again on the next scroll.
                                currentIndex = pageIndex;
                                if (pageIndex <= 1) {
                                    dataList.clear();
                                    // The server's total decides between the list and the empty
                                    // tip, and it becomes the new answer count. That count is
                                    // broadcast as a type 1 event, which this activity also
                                    // receives, refreshing its own header.
                                    int total = data.optResponse().map(Page::getTotal).orElse(0);
                                    adapter.setState(total > 0 ? Status.NORMAL : Status.EMPTY);
                                    question.setAnswerCount(total);
                                    QuestionEvent event = new QuestionEvent(1, question);
                                    event.setQuestionId(question.getId());
                                    event.setId(question.getId());
                                    EventBus.getDefault().post(event);
                                }
                                isLoadAll = data.optResponse().map(Page::isLast).orElse(false);
                                dataList.addAll(data.optResponse()
                                        .map(Page::getList).orElse(Collections.emptyList()));
                                // Notifies the inner adapter from the RecyclerView, which is the
                                // decorated adapter set in initView.
                                getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                            } else {
                                // A failed first page shows the error row with refresh. A failed
                                // later page returns to NORMAL so that scrolling can try again.
                                adapter.setState(pageIndex == 1 ? Status.NET_ERROR : Status.NORMAL);
                            }
                        }, e -> {
                            e.printStackTrace();
                            // Errors on later pages leave the current state as it is.
                            if (pageIndex == 1) {
                                adapter.setState(Status.NET_ERROR);
                            }
                        }));
    }

    public final void onAnswerContextMenuRequested(QuestionTopic.Answer answer) {
        ItemSelectDialog menuSelectDialog = new ItemSelectDialog(mActivity);
        // The menu offers delete when the logged-in user id matches the answer author's id (""
        // when the answer has no author), and complain otherwise.
        if (Objects.equals(UserPresenter.getInstance().getUserId(), Result.of(answer.getUserVM())
                .map(QuestionTopic.User::getId).getOrElse(""))) {
            menuSelectDialog.register(R.string.delete, () -> {
                menuSelectDialog.dismiss();
                ModelManager.getNetSchoolModel().deleteQuestionAnswer(answer.getId())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(new LoadingTransformer<>(mActivity, R.string.deleteing))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( data -> {
                            if (BaseResponse.isSuccess(data)) {
                                // On success a type 14 event is posted, which this activity
                                // receives to remove the row and lower the count.
                                QuestionEvent event = new QuestionEvent(14);
                                event.setId(answer.getId());
                                event.setQuestionId(question.getId());
                                EventBus.getDefault().post(event);
                                ToastUtils.showToast(mActivity, R.string.delete_success);
                            } else {
                                BaseResponse.toastMessage(data);
                            }
                        }, BaseResponse::toastNetError);
            });
        } else {
            menuSelectDialog.register(R.string.complain, () -> {
                menuSelectDialog.dismiss();
                // Reporting requires login; the dialog is dismissed either way.
                if (UserPresenter.getInstance().checkLoginStatus()) {
                    AManager.openReportPage(mActivity, answer.getId(), 5);
                }
            });
        }
        // Exactly one option is registered before the dialog is shown.
        menuSelectDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionEvent(QuestionEvent event) {
        // Type 1 replaces the header when the event's question has the same id.
        Matcher.matchFor(event.getType()).valueOf(1, param -> Result.of(event.getQuestion())
                .forEach(item -> {
                    if (Objects.equals(item.getId(), question.getId())) {
                        onQuestionUpdated(item);
                    }
                })).valueOf(11, param -> Result.of(event.getQuestionId())
                .forEach(questionId -> {
                    // Type 11 reloads from page 1 for this question.
                    if (Objects.equals(questionId, question.getId())) {
                        requestData(1);
                    }
                })).valueOf(14, param -> Result.of(event.getQuestionId())
                .forEach(questionId -> {
                    // Type 14 removes the answer whose id matches the event id, through
                    // deleteAnswerAtIndex.
                    if (Objects.equals(questionId, question.getId())) {
                        CollectionUtil.position(dataList, item -> Objects.equals(item.getId(), event.getId()))
                                .forEach(index -> runOnUiThread(() ->  deleteAnswerAtIndex(index)));
                    }
                })).valueOf(12, param -> CollectionUtil.position(dataList, item ->
                        Objects.equals(item.getId(), event.getId())).forEach(index -> {
                            // Type 12 sets the like flag and shifts the count by one: a count of 5
                            // becomes 6 when selected and 4 when not. It then posts a type 13
                            // event carrying the updated answer.
                            QuestionTopic.Answer data = dataList.get(index);
                            data.setLike(event.isSelected());
                            data.setLikeCount(data.getLikeCount() + (event.isSelected() ? 1 : -1));
                    QuestionEvent event1 = new QuestionEvent(13);
                    event1.setAnswer(data);
                    event1.setId(data.getId());
                    event1.setQuestionId(question.getId());
                    EventBus.getDefault().post(event1);
                }))
                .valueOf(13, param -> Result.of(event.getAnswer())
                        .forEach(item -> {
                            // Type 13 merges the event's answer into the matching list entry and
                            // redraws only that row.
                            if (Objects.equals(event.getQuestionId(), question.getId())) {
                                CollectionUtil.position(dataList, data -> Objects.equals(data.getId(), item.getId())).forEach(index -> {
                                    QuestionTopic.Answer.merge(item, dataList.get(index));
                                    getBinding().rvItemList.getAdapter().notifyItemChanged(index);
                                });
                            }
                        }));
    }

    public final void deleteAnswerAtIndex(int index) {
        // Invalid indexes are ignored, so the count is lowered only when a row is actually
        // removed.
        if (CollectionUtil.isIndexValid(dataList, index)) {
            dataList.remove(index);
            adapter.notifyItemRemoved(index);
            // Removing the last answer switches to the empty tip.
            adapter.setState(dataList.isEmpty() ? Status.EMPTY : Status.NORMAL);
            question.setAnswerCount(question.getAnswerCount() - 1);
            // The lowered count is broadcast, and this activity's own type 1 handler redraws the
            // header with it.
            QuestionEvent params = new QuestionEvent(1, question);
            params.setQuestionId(question.getId());
            params.setId(question.getId());
            EventBus.getDefault().post(params);
        }
    }
}
