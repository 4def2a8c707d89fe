/*
 * Shows lesson categories for three subjects as swipeable pages, with a tab strip kept in step
 * with the pager and a search bar whose hint comes from the first hot-search word. start passes an
 * optional subject, and initView turns it into the starting page index. Each page selection stores
 * the index in currentIndex and calls loadData, which fills categoryMap from the network on first
 * use and then rebinds that page. Each page's topic list reads categoryMap at bind time, keyed by
 * the subject id for the current global grade. So a page shows topics only after loadData has
 * filled its entry and notified the pager.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.VP2MagicIndicatorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.layoutmanager.FlowLayoutManager;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Category;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.databinding.ActivityLessonClassifyBinding;
import com.dorlelor.ddup.databinding.HolderSubjectPageBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.SubjectTopicHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LessonClassifyActivity extends BaseActivity<ActivityLessonClassifyBinding> {

    /**
     * Without a subject the extra is left out, and initView then falls back to CHINESE.
     */
    public static void start(@NonNull Activity activity, Subject subject) {
        Intent intent = new Intent(activity, LessonClassifyActivity.class);
        if (subject != null)
            intent.putExtra("subject", subject);

        activity.startActivity(intent);
    }

    /**
     * Tab order and page order both follow this list, so a position is used to index both subjects
     * and subjectDescIds.
     */
    public final List<Subject> subjects = Arrays.asList(Subject.CHINESE, Subject.MATH, Subject.ENGLISH);
    /**
     * Keyed by the id from Subject.getSubjectId for subject and grade, not by page position, so
     * each grade gets its own entries. An entry is only written once its request succeeds, with
     * the all-subject category first.
     */
    public final Map<Integer, List<Category>> categoryMap = new HashMap<>();
    /**
     * Matches subjects one to one by index: page 1 (MATH) shows the second description.
     */
    public final List<Integer> subjectDescIds = Arrays.asList(
            R.string.text_course_desc_is_chinese, R.string.text_course_desc_is_math, R.string.text_course_desc_is_eng
    );
    /**
     * Kept in step with the pager by the page-change callback; loadData reads it to choose which
     * subject to fetch and which page to rebind.
     */
    public int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson_classify;
    }

    @Override
    public void initView(ActivityLessonClassifyBinding binding) {
        BarUtils.setStatusBarColor(this, Color.parseColor("#F8F8F8"));

        // A subject outside the list gives indexOf -1, which max turns into page 0.
        Subject subject = optIntent()
                .map(intent -> (Subject) intent.getSerializableExtra("subject"))
                .orElse(Subject.CHINESE);
        currentIndex = Math.max(0, subjects.indexOf(subject));

        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        getBinding().llSearchBar.setOnClickListener(v -> AManager.openSearchPage(this));
        MagicIndicator magicIndicator = getBinding().magicIndicator;
        magicIndicator.setBackgroundColor(Color.parseColor("#F8F8F8"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        // Builds one title per subject, with a fixed-size rounded line under the selected title.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return subjects.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        getPaint().setFakeBoldText(false);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        getPaint().setFakeBoldText(false);
                    }
                };
                simplePagerTitleView.setText(subjects.get(index).nameTextId);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.assist_primary));
                // notifyItemChanged after the jump makes the target page rebind and show any
                // categories that are already cached.
                simplePagerTitleView.setOnClickListener(v -> {
                    getBinding().vpSubjectPages.setCurrentItem(index);
                    getBinding().vpSubjectPages.getAdapter().notifyItemChanged(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.primary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Every page change, by swipe or tab tap, sets currentIndex and loads or rebinds the
        // categories for the newly shown subject.
        getBinding().vpSubjectPages.registerOnPageChangeCallback(new VP2MagicIndicatorAdapter(getBinding().magicIndicator) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
                loadData();
            }
        });

        ViewPager2 vpSubjectPages = getBinding().vpSubjectPages;
        ItemViewHolder.ItemViewAdapter pagerAdapter = new ItemViewHolder.ItemViewAdapter();
        pagerAdapter.onCounting(subjects::size);
        pagerAdapter.onViewHolderCreating((parent, viewType) -> {
            HolderSubjectPageBinding pageBinding = HolderSubjectPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ItemViewHolder pageHolder = new ItemViewHolder(pageBinding.getRoot());
            // The subject id is worked out again at each bind, so a change of global grade between
            // binds points the page at a different map entry.
            pageHolder.onBound((h, p) -> {
                int subjectId = Subject.getSubjectId(subjects.get(p), AppContext.getGlobalGrade());

                pageBinding.tvSubjectDesc.setText(subjectDescIds.get(p));

                // Each bind gives the topic list a new layout manager and adapter that are tied to
                // this bind's subject id.
                pageBinding.rvLessonTopics.setLayoutManager(new FlowLayoutManager());
                pageBinding.rvLessonTopics.setAdapter(new RecyclerView.Adapter<SubjectTopicHolder>() {
                    @NonNull
                    @Override
                    public SubjectTopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return new SubjectTopicHolder(parent);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull SubjectTopicHolder holder, int position) {
                        // Only reached when getItemCount is above zero, so the map has an entry
                        // for this subject id at this point.
                        Category item = categoryMap.get(subjectId).get(position);
                        holder.setData(item);
                        // A category whose id is "0" is drawn in the selected state.
                        holder.getBinding().tvTopic.setSelected(Objects.equals(item.getId(), "0"));
                        holder.itemView.setOnClickListener(v -> AManager.openLessonListPage(LessonClassifyActivity.this, item));
                    }

                    @Override
                    public int getItemCount() {
                        // Reads the map on each call, so once loadData stores a list, notifying
                        // the page is enough to show it.
                        return CollectionUtil.size(categoryMap.get(subjectId));
                    }
                });

            });
            return pageHolder;
        });
        vpSubjectPages.setAdapter(pagerAdapter);

        // Jumps straight to the starting subject with no animation; loadData then loads that
        // subject without waiting for a page callback.
        getBinding().vpSubjectPages.setCurrentItem(currentIndex, false);
        loadData();

        // Only a successful, non-empty result replaces the search hint; errors are printed and the
        // layout's own hint stays.
        ModelManager.getNetLessonModel().getHotSearch()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(BaseResponse::isSuccess)
                .map(BaseResponse::getResponse)
                .filter(CollectionUtil::isNotEmpty)
                .subscribe(hotSearch -> {
                    getBinding().tvSearchDefaultKey.setText(hotSearch.get(0).getWord());
                }, Throwable::printStackTrace);
    }

    /**
     * A fetch runs only while the current subject's entry is missing or empty. While a request is
     * still pending, a second call starts another request for the same subject. A cached list just
     * triggers a rebind.
     */
    public final void loadData() {
        int subjectId = Subject.getSubjectId(subjects.get(currentIndex), AppContext.getGlobalGrade());
        if (CollectionUtil.isEmpty(categoryMap.get(subjectId)))
            ModelManager.getNetLessonModel().getCategories(String.valueOf(subjectId), 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (BaseResponse.isSuccess(response)) {
                            List<Category> list = new ArrayList<>();
                            // The all-subject category comes first, followed by the server list,
                            // which is treated as empty when the response or its page is null. For
                            // example, five server categories give a six-item list.
                            list.add(Category.getSubjectAllCategory(String.valueOf(subjectId)));
                            list.addAll(Optional.ofNullable(response.getResponse())
                                    .map(Page::getList).orElse(Collections.emptyList()));
                            categoryMap.put(subjectId, list);
                            // Rebinds the page at currentIndex as it stands when the response
                            // arrives, which may have changed while the request was running.
                            getBinding().vpSubjectPages.getAdapter().notifyItemChanged(currentIndex);
                        } else {
                            // A failed response stores nothing, so the next loadData for this
                            // subject tries the request again.
                            BaseResponse.toastMessage(this, response, R.string.toast_tips_get_remote_error);
                        }

                    }, error -> {
                        ToastUtils.showToast(this, R.string.toast_tips_bad_network);
                    });
        else
            getBinding().vpSubjectPages.getAdapter().notifyItemChanged(currentIndex);
    }
}
