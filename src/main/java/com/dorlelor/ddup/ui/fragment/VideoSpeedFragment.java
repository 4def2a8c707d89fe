/*
 * Shows the playback speeds from the video_play_speeds array in a RecyclerView and writes the
 * chosen one into the activity-scoped PlayerViewModel. initView builds the adapter. Each row
 * binding reads the model's current speed to mark itself selected, and a click logs an analytics
 * event, sets the speed and asks the host to close its drawer. onResume and onHiddenChanged rebind
 * every row, so the highlight follows speed changes made while the menu was away. The drawer
 * callback is held only between onAttach and onDetach.
 */
package com.dorlelor.ddup.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.NumberOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.FragmentVideoSpeedBinding;
import com.dorlelor.ddup.databinding.HolderPlaySpeedBinding;
import com.dorlelor.ddup.util.CloseDrawerInterface;
import com.dorlelor.ddup.viewmodel.PlayerViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 视频播放-播放速度菜单
 */
public class VideoSpeedFragment extends BaseFragment<FragmentVideoSpeedBinding> {
    /**
     * Scoped to the activity, so this menu and any other user of the same activity's provider
     * share one speed value; set in initView.
     */
    private PlayerViewModel viewModel;

    /**
     * Null when the host does not implement CloseDrawerInterface; a click then changes the speed
     * but leaves the drawer open.
     */
    private CloseDrawerInterface closableInterface;

    public static VideoSpeedFragment newInstance() {
        return new VideoSpeedFragment();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CloseDrawerInterface) {
            this.closableInterface = (CloseDrawerInterface) context;
        }
    }


    @Override
    public void onDetach() {
        // Cleared before detaching, so the fragment keeps no reference to the host activity
        // afterwards.
        this.closableInterface = null;
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Relies on initView having set the adapter already; a full rebind re-reads the model's
        // speed for each row's selected state.
        getBinding().rvSpeedItems.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Skips the refresh while hidden or before the view binding exists, so it runs only when
        // the menu becomes visible again.
        if (getBinding() == null || hidden) return;
        getBinding().rvSpeedItems.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void initView(FragmentVideoSpeedBinding binding) {
        this.viewModel = new ViewModelProvider(getActivity())
                .get(PlayerViewModel.class);

        // The array order is the row order, and the row count stays fixed at the array's length
        // through items::size.
        final List<String> items = Arrays.asList(getResources().getStringArray(R.array.video_play_speeds));

        binding.rvSpeedItems.setLayoutManager(new LinearLayoutManager(binding.flSpeedLayout.getContext()));
        RecyclerView rvSpeedItems = binding.rvSpeedItems;
        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        adapter.onCounting(items::size);
        adapter.onViewHolderCreating((ViewGroup parent, int viewType) -> {
            HolderPlaySpeedBinding itemBinding = HolderPlaySpeedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(itemBinding.getRoot())
                    .onBound((holder, position) -> {
                                // The event is sent when a row is clicked. Labels other than 0.5,
                                // 1.25 and 1.5 log the 1.0 event.
                                final String item = items.get(position);

                                // Matching is by text. If the speed is a Float 1.5f,
                                // String.valueOf gives "1.5" and selects the row labelled "1.5". A
                                // label must be spelled the same way, so "1" would not match 1.0f,
                                // which prints as "1.0".
                                boolean isSelected = Objects.equals(String.valueOf(viewModel.getSpeedData().getValue()), item);
                                itemBinding.tvPlaySpeed.setSelected(isSelected);
                                itemBinding.tvPlaySpeed.setText(item + "x");

                                // The listener is set again on every bind because holders are
                                // reused, so it always captures the item at the current position.
                                itemBinding.getRoot().setOnClickListener(view -> {
                                    // 1F is the fallback when a label yields no number. The drawer
                                    // closes right after.
                                    // 事件统计
                                    MobclickAgent.onEvent(getContext(), Cond.match(item)
                                            .valueOf("0.5", it -> "lesson_player_speed_0_5")
                                            .valueOf("1.25", it -> "lesson_player_speed_1_25")
                                            .valueOf("1.5", it -> "lesson_player_speed_1_5")
                                            .orElse(it -> "lesson_player_speed_1_0"));
                                    viewModel.setSpeed(NumberOptional.of(item).getOr(1F));
                                    if (this.closableInterface != null) {
                                        this.closableInterface.closeDrawer();
                                    }
                                });
                            }
                    );
        });
        rvSpeedItems.setAdapter(adapter);
    }


    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // transit and nextAnim are ignored: entering always slides in with player_left_in and
        // leaving with player_left_out.
        if (enter) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.player_left_in);
        } else {
            return AnimationUtils.loadAnimation(getContext(), R.anim.player_left_out);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_speed;
    }
}
