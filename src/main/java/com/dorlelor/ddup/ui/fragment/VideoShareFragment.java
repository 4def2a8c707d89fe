/*
 * Shows a three-column grid of share targets for a lesson and shares a web link to that lesson on
 * the chosen platform. The lesson comes from the "lesson" argument and is held as an Optional.
 * Between attach and detach, the fragment keeps the host context if the host can close a drawer. A
 * tap on a target first requests storage read and write permission through the host BaseActivity.
 * Only after the permission is granted does it close the drawer and run onShareClicked, which logs
 * analytics events, builds the share and reports the outcome with a toast.
 */
package com.dorlelor.ddup.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.databinding.FragmentVideoShareBinding;
import com.dorlelor.ddup.databinding.HolderShareItemBinding;
import com.dorlelor.ddup.util.CloseDrawerInterface;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Optional;

import java.util.HashMap;
import java.util.Map;

public class VideoShareFragment extends BaseFragment<FragmentVideoShareBinding> {

    private final static String LESSON_ARG = "lesson";
    /**
     * The array order is the grid order: the adapter count is the array length (five), and each
     * bound position indexes straight into the array.
     */
    private final static ShareItem[] SHARE_ITEMS = {
            new ShareItem(R.string.wechat_share, R.drawable.ic_wechat_logo, SHARE_MEDIA.WEIXIN),
            new ShareItem(R.string.wechat_moment_share, R.drawable.ic_timeline_logo, SHARE_MEDIA.WEIXIN_CIRCLE),
            new ShareItem(R.string.qq_share, R.drawable.ic_qq_logo, SHARE_MEDIA.QQ),
            new ShareItem(R.string.qzone_share, R.drawable.ic_qzone_logo, SHARE_MEDIA.QZONE),
            new ShareItem(R.string.weibo_share, R.drawable.ic_weibo_logo, SHARE_MEDIA.SINA)
    };
    /**
     * Present only between onAttach and onDetach, and only if the host implements the interface,
     * so a share never calls closeDrawer on a detached or unrelated host.
     */
    private Optional<CloseDrawerInterface> closableInterfaceOpt = Optional.empty();
    private Optional<Lesson> lessonOpt = Optional.empty();

    public static VideoShareFragment getInstance(Lesson lesson) {
        VideoShareFragment fragment = new VideoShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LESSON_ARG, lesson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof CloseDrawerInterface) {
            closableInterfaceOpt = Optional.of((CloseDrawerInterface) context);
        }
    }

    @Override
    public void onDetach() {
        closableInterfaceOpt = Optional.empty();

        super.onDetach();
    }

    @Override
    public void initView(FragmentVideoShareBinding binding) {
        // Empty when the arguments or the lesson entry are missing; in that case onShareClicked
        // does nothing.
        lessonOpt = optArguments().map($ -> (Lesson) $.getSerializable(LESSON_ARG));

        getBinding().rvShareItems.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        getBinding().rvShareItems.setHasFixedSize(true);
        RecyclerView recyclerView = getBinding().rvShareItems;
        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        adapter.onCounting(() -> SHARE_ITEMS.length);
        adapter.onViewHolderCreating((parent, viewType) -> {
            HolderShareItemBinding itemBinding = HolderShareItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(itemBinding.getRoot())
                    .onBound((holder, pos) -> {
                        ShareItem item = SHARE_ITEMS[pos];
                        itemBinding.tvName.setText(item.nameId);
                        itemBinding.ivIcon.setImageResource(item.iconId);
                        // Permissions are requested on every tap. If the activity is gone, nothing
                        // happens, and a denial drops the share without any message.
                        itemBinding.getRoot().setOnClickListener(v ->
                                optActivity().map($ -> (BaseActivity) $).map(BaseActivity::permissions)
                                        .ifPresent(rxPermissions ->
                                                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                        .subscribe(granted -> {
                                                            if (granted) {
                                                                closableInterfaceOpt.ifPresent(CloseDrawerInterface::closeDrawer);
                                                                onShareClicked(item.platform);
                                                            }
                                                        }, Throwable::printStackTrace)));
                    });
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_share;
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Uses a slide-in animation on enter and a slide-out animation on exit, ignoring the
        // requested transition.
        return enter ?
                AnimationUtils.loadAnimation(getContext(), R.anim.player_left_in) :
                AnimationUtils.loadAnimation(getContext(), R.anim.player_left_out);
    }

    private void onShareClicked(SHARE_MEDIA shareMedia) {
        // Nothing is shared unless both the lesson and the activity are present.
        lessonOpt.ifPresent(lesson ->
                optActivity().ifPresent(activity -> {
                    // Each share logs two analytics events: a general one tagged with page
                    // "player" and a player-specific one.
                    Map<String, String> params = new HashMap<>();
                    params.put("page", "player");
                    MobclickAgent.onEvent(activity, "all_lesson_share", params);
                    MobclickAgent.onEvent(activity, "player_lesson_share");
                    String contentUrl = AppConfig.Net.LESSON_SHARE_URL;
                    // A lesson with an empty intro uses a default description string, so the
                    // shared card always has a text.
                    String intro = StringUtils.isEmpty(lesson.getIntro())
                            ? getString(R.string.share_default_intro)
                            : lesson.getIntro();
                    ShareAction shareAction = new ShareAction(activity)
                            .setPlatform(shareMedia)
                            .withText(lesson.getTitle());
                    // The share URL template is filled with the lesson id through String.format.
                    // The card shows the lesson title, the intro and a fixed share image decoded
                    // from resources.
                    UMWeb umWeb = new UMWeb(
                            String.format(contentUrl, lesson.getId()),
                            lesson.getTitle(), intro,
                            new UMImage(activity, BitmapFactory.decodeResource(getResources(), R.drawable.bg_share)));
                    shareAction.withMedia(umWeb);
                    UMShareListenerBuilder builder = new UMShareListenerBuilder();
                    // On error, the client app for the chosen platform is looked up by package
                    // name. If that app is not installed, the user sees a not-installed toast
                    // instead of the generic failure toast. Other platforms, and platforms whose
                    // client is installed, fall through to the generic failure toast.
                    builder.onError((share_media, throwable) -> {
                        throwable.printStackTrace();
                        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            if (AppUtils.getAppInfo("com.tencent.mm") == null) {
                                ToastUtils.showToast(activity, R.string.wechat_share_not_install);
                                return;
                            }
                        } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                            if (AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                                ToastUtils.showToast(activity, R.string.qq_share_not_install);
                                return;
                            }
                        }
                        ToastUtils.showToast(activity, R.string.common_share_failed);
                    });
                    // Any successful result shows the same finished toast, whatever the platform.
                    builder.onResult(share_media -> ToastUtils.showToast(activity, R.string.common_share_finished));
                    shareAction.setCallback(builder.build(activity))
                            .share();
                }));
    }

    /**
     * Immutable share target that holds the label string resource, the icon drawable resource and
     * the platform passed to the share action. The constructor is private, so entries come only
     * from SHARE_ITEMS inside this class.
     */
    public static class ShareItem {
        private final int nameId;
        private final int iconId;
        private final SHARE_MEDIA platform;

        private ShareItem(int nameId, int iconId, SHARE_MEDIA platform) {
            this.nameId = nameId;
            this.iconId = iconId;
            this.platform = platform;
        }
    }
}
