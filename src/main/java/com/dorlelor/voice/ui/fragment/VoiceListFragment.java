/*
 * Shows the current play group's voice works in a bottom dialog, marks the one the music service
 * is playing, plays a tapped item and toggles ascending or descending order. initView first wires
 * the order toggle and the adapter. It then follows service changes and loads data through
 * requestData. The adapter's bind step reads the service's progress data to choose each row's
 * highlight, animation and marquee. dataList is shared by the adapter, the toggle, the service
 * callbacks and scrollToCurrentPos. Reverse order is kept by reversing dataList in place, with
 * isReverse only changing the row numbers.
 */
package com.dorlelor.voice.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.fragment.BaseDialogFragment;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.voice.R;
import com.dorlelor.voice.data.bean.VoiceWork;
import com.dorlelor.voice.databinding.FragmentVoiceListBinding;
import com.dorlelor.voice.databinding.HolderVoiceOrderItemBinding;
import com.dorlelor.voice.service.MusicService;
import com.dorlelor.voice.viewmodel.VoiceViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class VoiceListFragment extends BaseDialogFragment<FragmentVoiceListBinding> {
    /**
     * Per-group store of a boolean reverse flag keyed by the view model's group id, read on open
     * and after each load and written by the order toggle.
     */
    public IPreferenceClient client;
    /**
     * Mirrors the order shown so row numbers count down when true; set only through
     * updateOrderView.
     */
    public boolean isReverse;
    public VoiceViewModel viewModel;
    /**
     * Backing list in display order; the adapter counts and binds straight from it, so any change
     * only needs a notify.
     */
    public final List<VoiceWork> dataList = new ArrayList<>();

    /**
     * Step order matters: viewModel and client must exist before updateOrderView reads the group
     * id, and the adapter must be attached before the service callbacks and requestData call
     * getAdapter().
     */
    @Override
    public void initView(FragmentVoiceListBinding binding) {
        //当前跟随播放组类的ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(VoiceViewModel.class);
        //初始化, 保存列表的顺序
        client = CoreKit.preference("sp-voice-order");

        //取消
        binding.tvCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        //顺序倒序
        binding.llTop.setOnClickListener(v -> {
            // The new flag is the inverse of llTop's selected state, which updateOrderView keeps
            // equal to isReverse.
            boolean rev = !v.isSelected();
            client.set(viewModel.getGroupId(), rev);
            updateOrderView(rev);
            // Reversing in place keeps each item's number: [A,B,C] becomes [C,B,A], and with
            // isReverse true row 0 shows size - 0 = 03 for C, its original position.
            Collections.reverse(dataList);
            binding.rvItemList.getAdapter().notifyDataSetChanged();
        });
        // Header shows the saved order before data arrives, so the count reads (0) until
        // requestData calls this again.
        updateOrderView(client.get(viewModel.getGroupId(), false));

        //RecyclerView设置Adapter
        binding.rvItemList.setHasFixedSize(true);
        binding.rvItemList.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView rv = binding.rvItemList;
        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        // Count is read live from dataList, so clear, addAll and reverse need only a notify.
        adapter.onCounting(dataList::size);
        adapter.onViewHolderCreating((parent, viewType) -> {
            //页面target布局
            HolderVoiceOrderItemBinding vb = HolderVoiceOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            //目标Drawable动画
            AnimationDrawable animation = (AnimationDrawable) vb.ivPlayAnim.getDrawable();
            // The animation drawable is captured once per holder, so every later bind of a
            // recycled holder starts or stops that same animation.
            return new ItemViewHolder(vb.getRoot()).onBound((holder, position) -> {
                VoiceWork item = dataList.get(position);
                //设置时长view
                vb.tvDuration.setText(TimeUtil.getDurationMS(item.getDuration() / 1000L));
                //设置序号view(顺序/逆序)
                vb.tvOrder.setText(String.format("%02d", isReverse ? (dataList.size() - position) : (position + 1)));
                //获取播放进度, 匹配(App内ID)对应item
                Optional<?> optional = MusicService.optService()
                        .map(MusicService::getVoiceProgressData)
                        .map(RxLiveData::optValue)
                        .orElse(Optional.empty());
                // The progress value is a Tuple whose first slot holds the VoiceWork; only its id
                // is compared with this row's id.
                if (Objects.equals(item.getId(), optional.map(p -> (VoiceWork) ((Tuple<?, ?>) p)._1).map(x -> x.getId()).orElse(""))) {//当前Id是否匹配
                    boolean play = viewModel.isPlaying();
                    // The running check keeps a rebind during playback from restarting the
                    // animation.
                    if (play) {
                        if (!animation.isRunning()) animation.start();
                    } else {
                        animation.stop();
                    }
                    vb.ivPlayAnim.setVisibility(View.VISIBLE);
                    vb.tvDuration.setVisibility(View.GONE);
                    //多文字显示
                    SpanUtils.with(vb.tvVoiceTitle).append(item.getTitle())
                            .setForegroundColor(Color.parseColor("#EE9D3B"))
                            .setFontSize(14, true)
                            .append("-" + item.getAuthor())
                            .setForegroundColor(Color.parseColor("#EE9D3B"))
                            .setFontSize(12, true)
                            .create();
                    vb.tvOrder.setTextColor(Color.parseColor("#EE9D3B"));
                    // Marquee scrolls only while the TextView is selected, so selection follows
                    // play: a paused current item stops scrolling.
                    if (vb.tvVoiceTitle.isSelected() != play) {
                        //跑马灯需要TextView处于选中状态
                        vb.tvVoiceTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        vb.tvVoiceTitle.setSelected(play);
                    }
                } else {
                    // Rows are recycled, so this branch undoes the animation, visibility, colours
                    // and ellipsize the playing branch set.
                    animation.stop();
                    vb.ivPlayAnim.setVisibility(View.GONE);
                    vb.tvDuration.setVisibility(View.VISIBLE);
                    //多文字显示
                    SpanUtils.with(vb.tvVoiceTitle).append(item.getTitle())
                            .setForegroundColor(Color.parseColor("#333333"))
                            .setFontSize(14, true)
                            .append("-" + item.getAuthor())
                            .setForegroundColor(Color.parseColor("#999999"))
                            .setFontSize(12, true)
                            .create();
                    vb.tvVoiceTitle.setEllipsize(TextUtils.TruncateAt.END);
                    vb.tvOrder.setTextColor(Color.parseColor("#333333"));
                }
                //防抖切换
                RxView.clicks(holder.itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {
                            // throttleFirst drops repeat taps within 500 ms; tapping the item
                            // already playing does nothing.
                            if (!viewModel.isPlayVoice(item)) {
                                //更新内置播放器数据
                                MusicService.optService().ifPresent(service -> {
                                    // The current work is posted before play, and its observer in
                                    // onServiceUpdated refreshes the whole list.
                                    service.getCurrentWorkData().postData(item);
                                    service.play(item);
                                });
                            }
                        }, Throwable::printStackTrace);
            });
        });
        // After attaching, the fragment follows service changes until detach and handles the value
        // already held, since the service may exist before the dialog opens.
        rv.setAdapter(adapter);
        //播放服务变化时重新订阅
        viewModel.getServiceData().getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(v -> onServiceUpdated(v),
                        Throwable::printStackTrace);
        //默认调用
        onServiceUpdated(viewModel.getServiceData().optValue().orElse(null));
        // Runs last because its success callback notifies the adapter set just above.
        requestData();
    }

    /**
     * 播放服务更新时订阅其数据, service可能为null
     */
    public final void onServiceUpdated(MusicService service) {
        // A null service subscribes nothing; a later non-null emission from getServiceData
        // subscribes then.
        if (service != null) {
            //播放的item被更新--刷新列表
            service.getCurrentWorkData().getObservable()
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> {
                        //整个界面刷新
                        getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                    });
            //播放进度(这影响labels[isPlaying])更新--刷新列表
            service.getVoiceProgressData().getObservable()
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(Tuple::opt1)
                    .subscribe(new Consumer<Optional<VoiceWork>>() {
                        // lastId and lastIsPlaying live in this consumer, so each subscription
                        // tracks its own last state.
                        public String lastId;
                        public boolean lastIsPlaying;

                        @Override
                        public void accept(Optional<VoiceWork> workOptional) throws Throwable {
                            // Empty values, such as a progress tuple with no work, are ignored.
                            workOptional.ifPresent(w -> {
                                //仅在播放项或播放状态变化时刷新
                                if (!Objects.equals(lastId, w.getId())
                                        || !Objects.equals(lastIsPlaying, service.isPlaying())) {
                                    // Progress ticks for the same item in the same state are
                                    // skipped: playing item X notifies once, and pausing it
                                    // changes isPlaying and notifies once more.
                                    lastId = w.getId();
                                    lastIsPlaying = service.isPlaying();
                                    //更新列表匹配的
                                    CollectionUtil.position(dataList, item -> Objects.equals(item.getId(), w.getId()))
                                            .forEach(pos -> {
                                                // Only rows whose id matches the playing work are
                                                // rebound, not the whole list.
                                                getBinding().rvItemList.getAdapter().notifyItemChanged(pos);
                                            });
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_list;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full-width dialog 525 dp tall, pinned to the bottom with no decor padding and the bottom
        // slide animation.
        Dialog dialog = new Dialog(getContext(), R.style.dialog_bottom);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(com.dorlelor.baseapp.R.style.dialog_bottom_animation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(525));
        return dialog;
    }

    /**
     * Sets isReverse, llTop's selection and the header text together; the count in brackets is
     * dataList's size at call time.
     */
    public final void updateOrderView(boolean rev) {
        isReverse = rev;
        getBinding().llTop.setSelected(rev);
        //多文字显示
        SpanUtils.with(getBinding().tvVoiceOrder)
                .append(getString(rev ? R.string.rev_play : R.string.seq_play))
                .setFontSize(16, true)
                .append(String.format(" (%s)", dataList.size()))
                .setFontSize(14, true)
                .create();
    }

    /**
     * retry(2) resubscribes up to twice after an error, so at most three attempts before
     * toastNetError runs.
     */
    public final void requestData() {
        //重试2次
        viewModel.getPlayList(false).retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        // A success with no body clears the list instead of keeping old items.
                        List<VoiceWork> data = response.optResponse().orElse(Collections.emptyList());
                        dataList.clear();
                        dataList.addAll(data);
                        //保存的顺序为逆序时反转
                        if (client.get(viewModel.getGroupId(), false)) {
                            // The loaded order is treated as ascending and reversed when the saved
                            // flag for this group is true.
                            Collections.reverse(dataList);
                        }
                        getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                        //滚动到播放的节点
                        VoiceListFragment fragment = this;
                        // The scroll is delayed 100 ms so the RecyclerView can lay out the new
                        // data first.
                        getBinding().rvItemList.postDelayed(() -> {
                            fragment.scrollToCurrentPos();
                        }, 100);
                        //更新UI
                        updateOrderView(client.get(viewModel.getGroupId(), false));
                    } else {
                        // A non-success response leaves dataList and the list unchanged and only
                        // shows the message.
                        BaseResponse.toastMessage(response);
                    }
                }, BaseResponse::toastNetError);
    }

    public final void scrollToCurrentPos() {
        // Takes the id of the service's current work, falling back to "" when there is no service
        // or no value.
        String id = MusicService.optService()
                .map(MusicService::getCurrentWorkData)
                .flatMap(RxLiveData::optValue)
                .map(VoiceWork::getId)
                .orElse("");
        // Scrolls to every matching position in turn, so with duplicate ids the last match wins.
        CollectionUtil.position(dataList, item -> Objects.equals(item.getId(), id))
                .forEach(pos -> {
                    getBinding().rvItemList.scrollToPosition(pos);
                });
    }
}
