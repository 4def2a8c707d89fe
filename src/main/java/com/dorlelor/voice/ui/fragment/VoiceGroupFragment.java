/*
 * Shows one voice group as a collapsing header (title, cover, intro, counts) above a three-column
 * grid of its voice works, and marks the work the music service is playing. requestData fetches
 * the group, replaces dataList with its works, posts the group to the view model and the service,
 * and moves the state adapter between loading, empty, normal and error. onServiceUpdated
 * subscribes to the service's group, current-work and progress streams so rows redraw when
 * playback changes. Every subscription made here ends when the fragment detaches. A tap on a work
 * fills in a missing play URL from the play list first, then posts it as the current work and
 * opens the detail screen.
 */
package com.dorlelor.voice.ui.fragment;

import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.FormatUtil;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ViewUtils;
import com.dorlelor.baseapp.util.adapter.AppBarStateChangeListener;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.corelib.decor.StateDecoratorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.voice.R;
import com.dorlelor.voice.data.bean.VoiceGroup;
import com.dorlelor.voice.data.bean.VoiceWork;
import com.dorlelor.voice.databinding.FragmentVoiceGroupBinding;
import com.dorlelor.voice.databinding.HolderVoiceWorkBinding;
import com.dorlelor.voice.model.NetVoiceModel;
import com.dorlelor.voice.service.MusicService;
import com.dorlelor.voice.viewmodel.VoiceViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class VoiceGroupFragment extends BaseFragment<FragmentVoiceGroupBinding> {

    /**
     * Backing list for the grid: row positions index straight into it. It is changed only by
     * requestData, which clears and refills it after each successful load.
     */
    public final List<VoiceWork> dataList = new ArrayList<>();
    public RequestOptions coverOptions;
    public VoiceViewModel viewModel;
    public NavController navController;

    public VoiceGroupFragment() {
        // Center-crop first, then round all corners by 8dp. The same options are used for the grid
        // covers and for the header cover in onVoiceGroupUpdated.
        coverOptions = new RequestOptions().transform(
                new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0)
                )
        );
    }

    @Override
    public void initView(FragmentVoiceGroupBinding binding) {
        MobclickAgent.onEvent(requireContext(), "voice_group_show");
        // Status bar height is in pixels, so the toolbar becomes that height plus 44dp. For
        // example, a 72px status bar at 3x density gives 72 + 132 = 204px.
        getBinding().flTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        ViewUtils.setHeight(getBinding().toolbar, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(44));
        getBinding().ivBack.setOnClickListener(v -> optActivity().ifPresent(ComponentActivity::onBackPressed));
        // Scoped to the activity, so any fragment of that activity that asks for VoiceViewModel
        // gets this same instance and its group id and playing state.
        viewModel = new ViewModelProvider(requireActivity(), new VoiceViewModel.FactoryImpl(requireActivity())).get(VoiceViewModel.class);
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);

        ItemViewHolder.ItemViewAdapter itemAdapter = new ItemViewHolder.ItemViewAdapter();
        // One row more than the data, for a trailing footer. With 5 works the count is 6, and
        // position 5 is type 1, the load-more holder.
        itemAdapter.onCounting(() -> dataList.size() + 1);
        itemAdapter.onTypeRequested(pos -> pos >= dataList.size() ? 1 : 0);
        itemAdapter.onViewHolderCreating((parent, type) -> {
                    if (type == 1) { //加载更多
                        return new ItemViewHolder(parent, R.layout.holder_load_more);
                    } else { //数据
                        HolderVoiceWorkBinding holderBinding = HolderVoiceWorkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                        AnimationDrawable playAnim = (AnimationDrawable) holderBinding.ivPlayAnim.getDrawable();
                        Paint.FontMetrics fontMetrics = holderBinding.tvName.getPaint().getFontMetrics();
                        // Pushes the 12dp play icon down to the middle of the title's first text
                        // line. For a 60px line and 12dp = 36px, the offset is (60 - 36) / 2 =
                        // 12px.
                        holderBinding.ivPlayAnim.setTranslationY((fontMetrics.bottom - fontMetrics.top - SizeUtils.dp2px(12)) / 2f);
                        // The binder captures this holder's own binding and animation drawable, so
                        // each recycled holder starts and stops only its own icon.
                        return new ItemViewHolder(holderBinding.getRoot()).onBound((holder, index) -> {
                            // Positions 0 to 2 make up the first grid row, so only that row gets
                            // the 8dp top gap.
                            holderBinding.clRoot.setPadding(0, SizeUtils.dp2px(index <= 2 ? 8 : 0), 0, 0);
                            VoiceWork voiceWork = dataList.get(index);
                            // Empty when no service exists or its progress data has no value yet.
                            // An empty tuple is then compared as the id "" below.
                            Optional<Tuple<VoiceWork, Long>> playingTuple = MusicService.optService()
                                    .map(MusicService::getVoiceProgressData)
                                    .map(RxLiveData::optValue).orElse(Optional.empty());
                            if (Objects.equals(voiceWork.getId(), playingTuple.map(tuple -> tuple._1).map(VoiceWork::getId).orElse(""))) {
                                if (viewModel.isPlaying()) {
                                    if (!playAnim.isRunning()) playAnim.start();
                                } else {
                                    playAnim.stop();
                                }
                                holderBinding.ivPlayAnim.setVisibility(View.VISIBLE);
                                // The leading spaces leave room for the play icon that is drawn
                                // over the start of the title.
                                holderBinding.tvName.setText("     " + voiceWork.getTitle());
                                holderBinding.tvName.setSelected(viewModel.isPlaying());
                            } else {
                                playAnim.stop();
                                holderBinding.ivPlayAnim.setVisibility(View.GONE);
                                holderBinding.tvName.setText(voiceWork.getTitle());
                                holderBinding.tvName.setSelected(false);
                            }
                            Glide.with(parent.getContext()).load(voiceWork.getCoverLog()).placeholder(R.drawable.ic_f0_corner8_bg).error(R.drawable.ic_f0_corner8_bg).apply(coverOptions).transition(DrawableTransitionOptions.withCrossFade()).into(holderBinding.ivCover);
                            holderBinding.tvListenNum.setText(FormatUtil.getNumberString(voiceWork.getListenNum()));
                            // Set again on every bind so the listener always refers to the work
                            // now shown in this recycled holder.
                            holder.itemView.setOnClickListener(view -> onVoiceClicked(voiceWork));
                        });
                    }
                });
        // In NORMAL the decorator defers to itemAdapter. Each registered state instead shows the
        // single placeholder holder built by its factory.
        StateDecoratorAdapter adapter = StateDecoratorAdapter.decorate(Status.NORMAL, itemAdapter);
        adapter.registerState(Status.EMPTY, (parent, p) -> new ItemViewHolder(parent, R.layout.holder_empty_item));
        adapter.registerState(Status.LOADING, (parent, p) -> new ItemViewHolder(parent, R.layout.loading));
        // The error placeholder's refresh button reruns the full load.
        adapter.registerState(Status.NET_ERROR, (parent, p) -> new ItemViewHolder(parent, R.layout.holder_error_item).onBound((holder, index) -> ViewOptional.find(holder.itemView, R.id.tv_refresh_btn).ifPresent(btn -> btn.setOnClickListener(v -> requestData()))));

        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(requireContext(), R.anim.rv_column_load));
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In NORMAL, data cells take one of three columns and the footer spans all three.
                // In any other state the one placeholder spans the full width.
                return Matcher.matchFrom(adapter.getCurrentState()).valueOf(Status.NORMAL, s -> position >= dataList.size() ? 3 : 1).orElse(3);
            }
        });
        getBinding().rvDataItems.setLayoutAnimation(controller);
        getBinding().rvDataItems.setLayoutManager(layoutManager);
        getBinding().rvDataItems.setAdapter(adapter);

        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Closed at once with no paging: the whole group arrives in one request, and the
                // footer row stays only as a holder.
                getBinding().refreshLayout.finishLoadMore(0);
            }
        });

        getBinding().appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded shows the header views and hides the toolbar title. Any other state
                // fades the header out and the title in.
                Observable.fromArray(
                        getBinding().tvName, getBinding().ivGroupCover, getBinding().tvDesc, getBinding().tvCount
                ).forEach(v -> v.animate().alpha(state == State.EXPANDED ? 1 : 0).start());
                Observable.fromArray(
                        getBinding().tvTitle
                ).forEach(v -> v.animate().alpha(state == State.EXPANDED ? 0 : 1).start());
            }
        });
        // The service can appear after this view is created. Each emission hands the new service
        // to onServiceUpdated to hook its streams.
        viewModel.getServiceData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(this::onServiceUpdated, Throwable::printStackTrace);
        viewModel.getVoiceGroupData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVoiceGroupUpdated);
        // Covers a service that already exists before any emission. A null value, with no service,
        // is ignored by onServiceUpdated.
        onServiceUpdated(viewModel.getServiceData().optValue().orElse(null));
    }

    public final void onVoiceClicked(VoiceWork voiceWork) {
        // Does nothing when no service is running. Otherwise the chosen work becomes the service's
        // current work before the detail screen opens.
        Runnable goPlay = () -> MusicService.optService().ifPresent(service -> {
            service.getCurrentWorkData().postData(voiceWork);
            navController.navigate(R.id.action_show_detail);
        });
        // A work without a play URL is first looked up by id in the play list. When no entry
        // matches, nothing happens and no screen opens.
        if (StringUtils.isEmpty(voiceWork.getVoiceUrl()))
            viewModel.getPlayList(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (BaseResponse.isSuccess(response)) {
                            response.optResponse()
                                    .ifPresent(list -> CollectionUtil.find(list, work -> Objects.equals(work.getId(), voiceWork.getId()))
                                            .forEach(work -> {
                                                // The fetched entry and the clicked work are merged
                                                // before playing, and goPlay runs once for each
                                                // match.
                                                VoiceWork.merge(work, voiceWork);
                                                goPlay.run();
                                            }));
                        } else {
                            BaseResponse.toastMessage(response);
                        }
                    }, BaseResponse::toastNetError);
        else goPlay.run();
    }

    public final void onServiceUpdated(MusicService service) {
        // Without a service there is nothing to observe, so a null call returns without
        // subscribing.
        if (service != null) {
            //分组数据
            service.getVoiceGroupData().getObservable().compose(bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onVoiceGroupUpdated);
            //数据
            service.getCurrentWorkData().getObservable().compose(bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> getBinding().rvDataItems.getAdapter().notifyDataSetChanged());
            //进度刷新
            service.getVoiceProgressData().getObservable().compose(bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Tuple<VoiceWork, Long>>() {
                        // The playing flag seen at the last progress tick, starting false. It lets
                        // only play/pause transitions trigger redraws instead of every progress
                        // update.
                        public boolean lastPlaying = false;

                        @Override
                        public void accept(Tuple<VoiceWork, Long> voiceWorkLongTuple) throws Throwable {
                            // When the flag flips, only the rows whose id matches the tuple's work
                            // are rebound, which starts or stops that row's animation. For
                            // example, pausing work "a" rebinds only the cells holding "a".
                            if (lastPlaying != service.isPlaying()) {
                                lastPlaying = service.isPlaying();
                                String oldID = voiceWorkLongTuple.opt1().map(VoiceWork::getId).orElse("");
                                CollectionUtil.position(dataList, work -> Objects.equals(oldID, work.getId()))
                                        .forEach(index -> getBinding().rvDataItems.getAdapter().notifyItemChanged(index));
                            } else if (!voiceWorkLongTuple.opt1().isPresent()) {
                                getBinding().rvDataItems.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_group;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Reloads each time the fragment is shown, so the group and list are fetched again on
        // every return.
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns light mode off for this screen's status bar whenever the fragment resumes.
        optActivity().ifPresent(activity -> BarUtils.setStatusBarLightMode(activity, false));
    }

    /**
     * Runs on the main thread from both the view model's and the service's group stream, so the
     * header follows whichever one posts last.
     */
    public final void onVoiceGroupUpdated(VoiceGroup voiceGroup) {
        getBinding().tvTitle.setText(voiceGroup.getTitle());
        getBinding().tvName.setText(voiceGroup.getTitle());
        // The intro gets a label prefix, and the text falls back to an empty string through
        // getOrElse when no value is produced.
        getBinding().tvDesc.setText(Result.of(voiceGroup.getIntroduce()).map(desc -> "简介：" + desc).getOrElse(""));
        getBinding().tvCount.setText(getString(R.string.voice_group_count_holder
                , FormatUtil.getNumberString(voiceGroup.getVoiceNum())
                , FormatUtil.getNumberString(voiceGroup.getListenNum())));
        Glide.with(getActivity()).load(voiceGroup.getCoverLog()).placeholder(R.drawable.ic_f0_corner8_bg).error(R.drawable.ic_f0_corner8_bg).apply(coverOptions).into(getBinding().ivGroupCover);
    }

    public final void requestData() {
        // Shows the loading spinner in place of the grid until the request settles.
        Matcher.matchFor(getBinding().rvDataItems.getAdapter())
                .typeOf(StateDecoratorAdapter.class, decorator -> decorator.setState(Status.LOADING));

        NetVoiceModel.getInstance().getVoiceGroup(viewModel.getGroupId())
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getBinding().refreshLayout.finishRefresh())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        // Posting to the view model also refreshes the header, through the
                        // subscription set up in initView. If the response holds no group,
                        // dataList keeps its old contents.
                        response.optResponse().ifPresent(group -> {
                            MusicService.optService().ifPresent(service -> service.getVoiceGroupData().postData(group));
                            viewModel.getVoiceGroupData().postData(group);
                            dataList.clear();
                            dataList.addAll(group.getVoiceWorkList());
                        });
                        Matcher.matchFor(getBinding().rvDataItems.getAdapter())
                                .typeOf(StateDecoratorAdapter.class, decorator -> decorator.setState(dataList.isEmpty() ? Status.EMPTY : Status.NORMAL));
                        getBinding().rvDataItems.getAdapter().notifyDataSetChanged();
                        // Must follow the list swap, because it checks the current work against
                        // the new dataList.
                        checkPlayingVoiceValid();
                    } else {
                        // With nothing shown yet, the error placeholder with its retry button
                        // appears. With old data present, that data stays visible and only a
                        // message is shown.
                        if (dataList.isEmpty()) {
                            Matcher.matchFor(getBinding().rvDataItems.getAdapter())
                                    .typeOf(StateDecoratorAdapter.class, decorator -> decorator.setState(Status.NET_ERROR));
                        } else {
                            Matcher.matchFor(getBinding().rvDataItems.getAdapter())
                                    .typeOf(StateDecoratorAdapter.class, decorator -> decorator.setState(Status.NORMAL));
                            BaseResponse.toastMessage(response);
                        }
                    }
                }, e -> {
                    logger.e("requestData => ", e);
                    // Same fallback as a failed response, but the toast reports the network error
                    // instead.
                    if (dataList.isEmpty()) {
                        Matcher.matchFor(getBinding().rvDataItems.getAdapter())
                                .typeOf(StateDecoratorAdapter.class, decorator -> decorator.setState(Status.NET_ERROR));
                    } else {
                        Matcher.matchFor(getBinding().rvDataItems.getAdapter())
                                .typeOf(StateDecoratorAdapter.class, decorator -> decorator.setState(Status.NORMAL));
                        BaseResponse.toastNetError(e);
                    }
                });
        // Starts a play-list load alongside the group request, and its result is discarded by the
        // observer.
        viewModel.getPlayList(true).subscribe(new BaseSingleObserver<>());
    }

    /**
     * Stops playback when the service's current work is not in the group just loaded. It clears
     * the current work and posts a progress tuple with no work and 0, which the progress consumer
     * treats as a cue to rebind every row.
     */
    public final void checkPlayingVoiceValid() {
        MusicService.optService().ifPresent(service -> service.getCurrentWorkData().optValue().ifPresent(lastPlaying -> {
            if (CollectionUtil.find(dataList, item -> Objects.equals(lastPlaying.getId(), item.getId())).isEmpty()) {//不存在，移除播放
                service.stop();
                service.getCurrentWorkData().postData(null);
                service.getVoiceProgressData().postData(new Tuple<>(null, 0L));
            }
        }));
    }
}
