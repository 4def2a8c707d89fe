/*
 * Shows a paged list of schools that the user narrows with four filter tabs, each opening a shared
 * drop-down list of options. initView wires the views, then fetches the filter config and the
 * first page; the config fills each tab's options lazily through suppliers and is applied to the
 * loaded schools. Picking an option stores it on the tab's holder, closes the drop-down and
 * restarts loading from page 1, while scrolling to the bottom requests the next page. schoolList,
 * currentIndex and isLoadAll are state shared between the request callbacks and the list adapter,
 * which adds one footer row after the schools.
 */
package com.dorlelor.ddup.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Supplier;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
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
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.data.bean.SchoolConfig;
import com.dorlelor.ddup.data.bean.StaticConfig;
import com.dorlelor.ddup.databinding.ActivitySchoolListBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.SchoolItemHolder;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@Router.Path("/schoolList")
public class SchoolListActivity extends BaseActivity<ActivitySchoolListBinding> {
    /**
     * Tab whose option list is currently open; null whenever the drop-down is closed, which is how
     * a second click on the same tab is told apart from a click on another one.
     */
    public TabHolder currentTab;
    public TabHolder areaTab;
    public TabHolder typeTab;
    public TabHolder levelTab;
    public TabHolder batchTab;
    /**
     * Filter config from initCondition; stays null until that request succeeds, and until then
     * every tab supplier yields an empty list.
     */
    public SchoolConfig config;
    /**
     * Wraps the school adapter so it can swap in loading, empty and error rows; assigned during
     * list setup in initView and required by requestData.
     */
    public StateDecoratorAdapter adapter;
    /**
     * Latest list request, disposed before a new one starts so a slower stale response cannot
     * write into schoolList.
     */
    public Optional<Disposable> disposableOpt = Optional.empty();
    public final List<TabHolder> tabHolders = new ArrayList<>();
    /**
     * Rows of the open drop-down, rebuilt by showCondition each time a tab opens.
     */
    public final List<ConditionHolder> conditionList = new ArrayList<>();
    public final List<School> schoolList = new ArrayList<>();
    /**
     * Set from the last page's isLast flag; stops the scroll listener from asking for more and
     * switches the footer text.
     */
    public boolean isLoadAll = false;
    /**
     * Last page index that loaded successfully; a failed page leaves it unchanged, so the next
     * bottom scroll retries the same page.
     */
    public int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_list;
    }

    @Override
    public void initView(ActivitySchoolListBinding binding) {
        // Each supplier reads config when it is called, not now, so tabs built before the config
        // arrives still get its options later.
        areaTab = new TabHolder(getBinding().llArea, getBinding().tvArea, getBinding().ivAreaTip, "地区", getSupplier(SchoolConfig::getAreaMap));
        typeTab = new TabHolder(getBinding().llType, getBinding().tvType, getBinding().ivTypeTip, "类型", getSupplier(SchoolConfig::getTypeMap));
        levelTab = new TabHolder(getBinding().llLevel, getBinding().tvLevel, getBinding().ivLevelTip, "层次", getSupplier(SchoolConfig::getHierarchyMap));
        batchTab = new TabHolder(getBinding().llBatch, getBinding().tvBatch, getBinding().ivBatchTip, "批次", getSupplier(SchoolConfig::getBatchMap));

        tabHolders.addAll(Arrays.asList(areaTab, typeTab, levelTab, batchTab));
        // 设置条件列表高度
        Optional.ofNullable(getBinding().rvConditionList.getLayoutParams())
                .filter(it -> it instanceof ConstraintLayout.LayoutParams)
                .map(it -> (ConstraintLayout.LayoutParams) it)
                .ifPresent(it -> {
                    // Caps the drop-down at 60% of the screen height, e.g. 1200 px on a 2000 px
                    // screen; longer option lists scroll inside it.
                    it.matchConstraintMaxHeight = (int) (ScreenUtils.getScreenHeight() * 0.6);
                    getBinding().rvConditionList.setLayoutParams(it);
                });

        getBinding().ivBack.setOnClickListener(it -> onBackPressed());
        getBinding().ivSearchIcon.setOnClickListener(it -> AManager.openSchoolSearchPage(mActivity));
        Observable.fromArray(
                getBinding().llArea,
                getBinding().llBatch,
                getBinding().llLevel,
                getBinding().llType
        ).forEach(tab -> {
            tab.setOnClickListener(it -> {
                // Clicking the tab that is already open closes the drop-down; any other tab opens
                // it or switches it to that tab's options.
                if (currentTab != null && Objects.equals(it, currentTab.tabLayout)) {
                    hideCondition();
                } else {
                    showCondition(it);
                }
            });
        });

        // 条件
        getBinding().clCondition.setOnClickListener(it -> hideCondition());
        // 点击标题栏时收起条件列表
        getBinding().flTitleBar.setOnClickListener(it -> hideCondition());
        // 列表
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A local with the same name as the field; the field is set from it below, after the state
        // rows are registered.
        StateDecoratorAdapter adapter = StateDecoratorAdapter.decorate(Status.NORMAL, new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Only school rows use view type 0, so any other type, here the footer's -1, gets
                // the footer layout.
                if (viewType == 0) {
                    return new SchoolItemHolder(parent);
                }
                return new ItemViewHolder(parent, R.layout.holder_school_list_footer)
                        .onBound((holderDelegate, position1) -> {
                            TextView tvFooter = holderDelegate.itemView.findViewById(R.id.tv_footer);
                            // The text is chosen at bind time, so the footer must be rebound, as
                            // notifyDataSetChanged does, after isLoadAll changes.
                            tvFooter.setText(getString(isLoadAll ? R.string.nyc__no_more_data : R.string.nyc__loading));
                        });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Matcher.matchFor(holder)
                        .typeOf(SchoolItemHolder.class, itemView -> {
                            School item = schoolList.get(position);
                            itemView.setData(item);
                            // Clicks are throttled so a second tap within 500 ms of the first does
                            // not open the detail page twice.
                            RxView.clicks(itemView.getBinding().clickView)
                                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                                    .subscribe(it -> AManager.openSchoolDetailPage(mActivity, item));

                        })
                        .typeOf(ItemViewHolder.class, itemView -> {
                            itemView.bind(position);
                        });
            }

            @Override
            public int getItemCount() {
                // One extra row for the footer: with 12 schools there are 13 rows and position 12
                // is the footer.
                return schoolList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                if (position >= schoolList.size()) {
                    return -1;
                }
                return 0;
            }
        });
        // Status rows registered with the decorator; the NET_ERROR row's reload button restarts
        // from page 1.
        adapter.registerState(Status.LOADING, (parentView, state) -> new ItemViewHolder(parentView, R.layout.holder_school_list_state));
        adapter.registerState(Status.EMPTY, (parentView, state) -> new ItemViewHolder(parentView, R.layout.holder_empty));
        adapter.registerState(Status.NET_ERROR, (parentView, state) -> new ItemViewHolder(parentView, R.layout.holder_net_error)
                .onBound((holderDelegate, position) -> {
                    ViewOptional.find(holderDelegate.itemView, R.id.tv_reload)
                            .ifPresent(it -> it.setOnClickListener(it1 -> requestData(1)));
                }));
        this.adapter = adapter;
        getBinding().rvItemList.setAdapter(this.adapter);
        // Loads the next page only when more remain and the list is in its normal state, so while
        // page 1 is loading no page 2 request is made.
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll && Objects.equals(this.adapter.getCurrentState(), Status.NORMAL)) {
                requestData(currentIndex + 1);
            }
        }));

        // 条件列表
        getBinding().rvConditionList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView conditionListView = getBinding().rvConditionList;
        ItemViewHolder.ItemViewAdapter conditionAdapter = new ItemViewHolder.ItemViewAdapter();
        conditionAdapter.onCounting(conditionList::size);
        conditionAdapter.onViewHolderCreating((parent, viewType) -> {
            return new ItemViewHolder(parent, R.layout.reusec_c_holder_text)
                    .onBound((holderDelegate, position) -> {
                        ConditionHolder item = conditionList.get(position);
                        // Only the first option gets 10 dp of top padding.
                        holderDelegate.itemView.setPadding(0, position == 0 ? SizeUtils.dp2px(10) : 0, 0, 0);
                        ViewOptional.find(holderDelegate.itemView, R.id.tv_text, TextView.class)
                                .ifPresent(it -> it.setText(item.name));
                        if (currentTab != null) {
                            // A tab with no choice compares as id "", so the "不限" row, whose id is
                            // "", is highlighted by default.
                            boolean selected = Objects.equals(currentTab.conditionOpt.map(it -> it.id).getOrElse(""), item.id);
                            holderDelegate.itemView.setSelected(selected);
                        }
                        holderDelegate.itemView.setOnClickListener(it -> {
                            // currentTab is read when the row is clicked, so the choice goes to
                            // the tab open at that moment.
                            onConditionSelected(currentTab, item);
                        });
                    });
        });
        conditionListView.setAdapter(conditionAdapter);
        // 加载条件配置
        initCondition();

        // 请求数据
        requestData(1);
        // 初始化隐藏条件列表
        hideCondition();
    }

    public final void requestData(int index) {
        // Page 1 means a fresh query, so the loading state replaces the old rows; later pages keep
        // showing the list and its footer.
        if (index == 1) {
            adapter.setState(Status.LOADING);
        }
        disposableOpt.filter(it -> !it.isDisposed()).ifPresent(Disposable::dispose);
        // An unselected tab sends "" for its filter; pages hold 12 schools and the request is
        // dropped when the activity is destroyed.
        Disposable disposable = ModelManager.getNetSchoolModel()
                .getSchoolList(
                        typeTab.conditionOpt.map(it -> it.id).getOrElse(""),
                        batchTab.conditionOpt.map(it -> it.id).getOrElse(""),
                        areaTab.conditionOpt.map(it -> it.id).getOrElse(""),
                        levelTab.conditionOpt.map(it -> it.id).getOrElse(""),
                        index,
                        12
                )
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        this.currentIndex = index;
                        // A fresh query replaces the list; later pages append to it.
                        if (index == 1) {
                            schoolList.clear();
                        }
                        // A missing page body counts as not last, so loading can go on.
                        this.isLoadAll = response.optResponse().map(Page::isLast).orElse(false);
                        schoolList.addAll(response.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                        // Runs over the whole list, not only the new page, so earlier schools get
                        // the current config as well.
                        CollectionUtil.forEach(schoolList, it -> School.initLocalInfo(config, it));
                        adapter.setState(schoolList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                        adapter.notifyDataSetChanged();
                    } else {
                        BaseResponse.toastMessage(response);
                        // For later pages a failure only shows the message, leaving the rows
                        // already loaded visible.
                        if (index == 1) {
                            adapter.setState(Status.NET_ERROR);
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                    if (index == 1) {
                        adapter.setState(Status.NET_ERROR);
                    }
                });
        this.disposableOpt = Optional.of(disposable);
    }

    /**
     * 初始化配置
     */
    public final void initCondition() {
        ModelManager.getNetSchoolModel().getConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // Only a successful response sets config; otherwise the tab lists keep
                    // offering just "不限".
                    if (BaseResponse.isSuccess(it)) {
                        this.config = it.optResponse().orElse(null);
                        // Schools that loaded before the config arrived get initLocalInfo again
                        // here, then the list is redrawn.
                        CollectionUtil.forEach(schoolList, school -> School.initLocalInfo(config, school));
                        adapter.notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
    }

    public final void onConditionSelected(TabHolder tab, ConditionHolder conditionHolder) {
        // A null tab or option skips the update but still closes the drop-down and reloads page 1.
        if (tab != null && conditionHolder != null) {
            // Choosing "不限" stores a holder with id "": the request then sends an empty filter,
            // but the tab counts as set and shows "不限" instead of its default name.
            tab.conditionOpt = Result.of(conditionHolder);
        }
        hideCondition();
        requestData(1);
    }

    public final void hideCondition() {
        // Cleared first, so a later click on the same tab opens it again instead of closing it.
        currentTab = null;
        // Slides the list up by its own measured height, out of view.
        getBinding().rvConditionList.animate()
                .translationY(-getBinding().rvConditionList.getMeasuredHeight())
                .start();
        // The backdrop is set GONE only when the fade ends; showCondition clears this listener,
        // otherwise its fade-in ending would also hide the backdrop.
        getBinding().clCondition.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getBinding().clCondition.setVisibility(View.GONE);
            }
        }).alpha(0).start();
        Observable.fromIterable(tabHolders).forEach(it -> {
            it.tabTip.animate().rotation(0).start();
        });
        updateConditionStatus();
    }

    public final void showCondition(View tabLayout) {
        CollectionUtil.forEach(tabHolders, it -> {
            boolean isCurrent = Objects.equals(tabLayout, it.tabLayout);
            // A tab is highlighted if it is the open one or already has a choice.
            it.tabLayout.setSelected(isCurrent || it.conditionOpt.isPresent());
            it.tabTip.animate().rotation(isCurrent ? 180 : 0);
            if (isCurrent) {
                currentTab = it;
                conditionList.clear();
                // The "不限" row is always first; its order -1 never takes part in sorting because
                // it is added before the sorted options.
                conditionList.add(0, new ConditionHolder("不限", "", -1));
                List<ConditionHolder> list = it.conditionSupplier.get();
                // Area names are sorted with a Chinese-locale collator; the other tabs sort by the
                // config's order values, ascending.
                if (Objects.equals(this.areaTab, this.currentTab)) {
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    Collections.sort(list, (holder1, holder2) -> collator.compare(holder1.name, holder2.name));
                } else {
                    Collections.sort(list, (holder1, holder2) -> Integer.compare(holder1.order, holder2.order));
                }
                conditionList.addAll(list);
            }
        });
        getBinding().rvConditionList.animate().translationY(0).start();
        // Removing the hide listener before fading in keeps the end of this animation from setting
        // the backdrop GONE.
        getBinding().clCondition.animate().alpha(1).setListener(null).start();
        // Made visible at once so the fade-in can be seen.
        getBinding().clCondition.setVisibility(View.VISIBLE);
        getBinding().rvConditionList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Syncs each tab's highlight and label with its stored choice, falling back to the default
     * name when none is set.
     */
    public final void updateConditionStatus() {
        CollectionUtil.forEach(tabHolders, it -> {
            it.tabLayout.setSelected(it.conditionOpt.isPresent());
            it.tabText.setText(it.conditionOpt.map(item -> item.name).getOrElse(it.defName));
        });
    }

    /**
     * Maps each config entry to an option: the key becomes the id, the item's value the name and
     * its order the sort key; with no config the list is empty.
     */
    public final Supplier<List<ConditionHolder>> getSupplier(Function<SchoolConfig, Map<String, StaticConfig.ConfigItem>> function) {
        return () -> {
            return Result.of(config)
                    .map(function)
                    .map(Map::entrySet)
                    .map(it -> CollectionUtil.map(it, item -> new ConditionHolder(item.getValue().getValue(), item.getKey(), item.getValue().getOrder())))
                    .getOrElse(Collections.emptyList());
        };
    }

    /**
     * View references and current choice for one filter tab; an empty conditionOpt means the tab
     * adds no filter.
     */
    public static class TabHolder {
        public final ViewGroup tabLayout;
        public final TextView tabText;
        public final ImageView tabTip;
        public final String defName;
        public Result<ConditionHolder> conditionOpt = Result.empty();
        public final Supplier<List<ConditionHolder>> conditionSupplier;

        private TabHolder(
                ViewGroup tabLayout,
                TextView tabText,
                ImageView tabTip,
                String defName,
                Supplier<List<ConditionHolder>> conditionSupplier
        ) {
            this.tabLayout = tabLayout;
            this.tabText = tabText;
            this.tabTip = tabTip;
            this.defName = defName;
            this.conditionSupplier = conditionSupplier;
        }
    }

    /**
     * One selectable option; equality and hash use only id, so two options with the same id are
     * equal whatever their names or order.
     */
    public static class ConditionHolder {
        public final String name;
        public final String id;
        public final int order;

        private ConditionHolder(String name, String id, int order) {
            this.name = name;
            this.id = id;
            this.order = order;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.id);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            return obj instanceof ConditionHolder && Objects.equals(((ConditionHolder) obj).id, id);
        }
    }
}
