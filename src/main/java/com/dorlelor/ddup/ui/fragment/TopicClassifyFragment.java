/*
 * Loads the user's topic categories into one list and shows the tags of the selected category in a
 * second list; tapping a tag returns it to the calling activity. requestData fetches up to 1000
 * topics in one page, removes deleted tags, drops topics left without tags, fills topicList and
 * selects index 0. Both adapters read topicList and tagList directly. onClassifyIndexUpdated is
 * the only code that changes currentIndex; it also refills tagList and refreshes both lists.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.databinding.FragmentTopicClassifyBinding;
import com.dorlelor.ddup.databinding.HolderTopicClassifyBinding;
import com.dorlelor.ddup.databinding.HolderTopicTagBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  话题选择
 */
public class TopicClassifyFragment extends BaseFragment<FragmentTopicClassifyBinding> {

    public static TopicClassifyFragment newInstance(){
        return new TopicClassifyFragment();
    }

    //话题分类列表
    private final List<PostTopic> topicList = new ArrayList<>();
    //标签列表
    private final List<PostTopic.Tag> tagList = new ArrayList<>();
    //当前选定的分类索引
    private int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_classify;
    }

    @Override
    public void initView(@NonNull FragmentTopicClassifyBinding binding) {
        getBinding().rvTopicClassify.setItemAnimator(null);
        getBinding().rvTopicClassify.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The count is read from topicList each time the adapter asks, so any change to the list
        // must be followed by a notify call before the next layout.
        ItemViewHolder.ItemViewAdapter classifyAdapter = new ItemViewHolder.ItemViewAdapter();
        classifyAdapter.onCounting(topicList::size);
        classifyAdapter.onViewHolderCreating((parent, type) -> {
                    HolderTopicClassifyBinding itemBinding = HolderTopicClassifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ItemViewHolder(itemBinding.getRoot()).onBound((holder, position) -> {
                        PostTopic topic = topicList.get(position);
                        itemBinding.tvName.setText(topic.getTopicName());
                        // Highlights the row at currentIndex; every row is rebound on a selection
                        // change, which clears the old highlight.
                        itemBinding.flRoot.setSelected(currentIndex == position);
                        // Captures the position at bind time; this stays correct because every
                        // list change is followed by notifyDataSetChanged, which rebinds all rows.
                        itemBinding.flRoot.setOnClickListener((v) -> onClassifyIndexUpdated(position));
                    });
                });
        getBinding().rvTopicClassify.setAdapter(classifyAdapter);
        getBinding().rvTopicTag.setItemAnimator(null);
        getBinding().rvTopicTag.setLayoutManager(new LinearLayoutManager(requireActivity()));
        ItemViewHolder.ItemViewAdapter tagAdapter = new ItemViewHolder.ItemViewAdapter();
        tagAdapter.onCounting(tagList::size);
        tagAdapter.onViewHolderCreating((parent, type) -> {
                    HolderTopicTagBinding itemBinding = HolderTopicTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ItemViewHolder(itemBinding.getRoot()).onBound((holder, position) -> {
                        PostTopic.Tag tag = tagList.get(position);
                        itemBinding.tvName.setText(tag.getTagName());
                        itemBinding.getRoot().setOnClickListener((v) -> {
                            optActivity().ifPresent((act) -> {
                                // Returns the chosen Tag under "topic_tag" with RESULT_OK and
                                // closes the activity, so the host activity is expected to have
                                // been started for a result.
                                Intent toReturn = new Intent();
                                toReturn.putExtra("topic_tag", tag);
                                act.setResult(Activity.RESULT_OK, toReturn);
                                act.finish();
                            });
                        });
                    });
                });
        getBinding().rvTopicTag.setAdapter(tagAdapter);
        requestData();
    }

    private void requestData() {
        getBinding().setStatus(Status.LOADING);
        // Requests page 1 with a size of 1000, so topics beyond the first 1000 are not loaded; the
        // subscription ends when the fragment detaches.
        ModelManager.getNetDynamicModel().getUserTopicList(1, 1000)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    if (BaseResponse.isSuccess(data)) {
                        // blockingGet runs over an in-memory list on the main thread. Each topic
                        // keeps only its tags that are not deleted, and topics left without tags
                        // are dropped. For example, a topic with tags a (deleted) and b keeps only
                        // b, and a topic whose only tags are deleted disappears.
                        List<PostTopic> userTopics =
                                Observable.fromIterable(data.optResponse().map(Page::getList).orElse(Collections.emptyList()))
                                        .map((T) -> {
                                            T.setTagSubsetList(CollectionUtil.filter(T.getTagSubsetList(), (tmp) -> !tmp.isDeleted()));
                                            return T;
                                        })
                                .filter((T) -> CollectionUtil.isNotEmpty(T.getTagSubsetList()))
                                .toList().blockingGet();
                        topicList.clear();
                        topicList.addAll(userTopics);
                        // When nothing is left, the status is EMPTY, and the call below does
                        // nothing because index 0 is not valid, so the tag list is not refreshed.
                        getBinding().setStatus(topicList.isEmpty() ? Status.EMPTY : Status.NORMAL);
                        onClassifyIndexUpdated(0); //默认选择第一个话题
                    } else {
                        BaseResponse.toastMessage(data);
                    }
                }, (e) -> {
                    e.printStackTrace();
                    getBinding().setStatus(Status.NET_ERROR);
                });
    }

    //更新话题分类索引
    private void onClassifyIndexUpdated(int newIndex){
        // Ignores any index outside topicList, which includes every index when the list is empty.
        if(CollectionUtil.isIndexValid(topicList, newIndex)){
            // Hides the soft keyboard whenever a valid category is selected, including the default
            // selection after loading.
            optActivity().ifPresent(KeyboardUtils::hideSoftInput);
            currentIndex = newIndex;
            PostTopic topic = topicList.get(newIndex);
            tagList.clear();
            tagList.addAll(CollectionUtil.ensure(topic.getTagSubsetList()));
            // Both lists are rebound in full: the category list moves its highlight, and the tag
            // list shows the new category's tags.
            getBinding().rvTopicClassify.getAdapter().notifyDataSetChanged();
            getBinding().rvTopicTag.getAdapter().notifyDataSetChanged();
        }
    }
}
