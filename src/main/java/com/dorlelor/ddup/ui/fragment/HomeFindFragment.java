/*
 * Shows a discovery screen with a rotating image banner and a four-column grid of column entries,
 * both filled by one combined network request. initView wires the grid adapter and banner
 * callbacks to read the fields bannerList and columnInfoList, then calls requestData, which
 * refills those lists in place on the main thread and refreshes the views. Because the callbacks
 * read the lists live, the final lists are only cleared and refilled, never replaced. The request
 * runs on first show, on pull-to-refresh and from the error layout's retry button, while onResume
 * and onPause start and stop banner auto-play.
 */
package com.dorlelor.ddup.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.decor.ScaleTouchListenerDecorator;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.data.bean.ColumnInfo;
import com.dorlelor.ddup.databinding.FragmentHomeFindBinding;
import com.dorlelor.ddup.databinding.HolderFindColumnBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeFindFragment extends BaseFragment<FragmentHomeFindBinding> {

    public static HomeFindFragment newInstance() {
        return new HomeFindFragment();
    }

    /**
     * Images are center-cropped first and then given 8dp rounded corners; the second argument, 0,
     * is the corner margin.
     */
    public RequestOptions bannerOptions = new RequestOptions()
            .transform(new MultiTransformation<Bitmap>(new CenterCrop(),
                    new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0)));

    public RequestOptions columnOptions = new RequestOptions()
            .transform(new MultiTransformation<Bitmap>(new CenterCrop(),
                    new RoundedCornersTransformation(SizeUtils.dp2px(4f), 0)));


    /**
     * Banner callbacks index into this list by page position, so its order must match the data
     * last passed to setBannerData.
     */
    private final List<AdBanner> bannerList = new ArrayList<>();

    private final List<ColumnInfo> columnInfoList = new ArrayList<>();

    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    public void initView(FragmentHomeFindBinding binding) {
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        getBinding().flHeaderBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        Glide.with(requireActivity())
                .load("https://videocdn.app.example/upload/app_background.png")
                .error(R.mipmap.default_banner)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(getBinding().ivFindBg);

        //recyclerview 列表初始化
        LayoutAnimationController controller = new LayoutAnimationController(
                AnimationUtils.loadAnimation(requireContext(), R.anim.recyclerview_show_anim));
        getBinding().rvItemList.setLayoutAnimation(controller);

        // Four spans, so each grid row holds four column entries.
        getBinding().rvItemList.setLayoutManager(new GridLayoutManager(requireActivity(), 4));

        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        // The count is read from columnInfoList on every query, so after requestData refills the
        // list a notifyDataSetChanged is enough to resize the grid.
        adapter.onCounting(columnInfoList::size);

        adapter.onViewHolderCreating((parent, index) -> {
            HolderFindColumnBinding holderBinding = HolderFindColumnBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // Each bind looks up the current ColumnInfo by position and sets the icon, name, touch
            // scaling and click handling for that entry.
            return new ItemViewHolder(holderBinding.getRoot())
                    .onBound((holder, position) -> {
                        ColumnInfo info = columnInfoList.get(position);
                        Glide.with(parent.getContext())
                                .load(info.getCover())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(holderBinding.ivIcon);
                        holderBinding.tvName.setText(info.getName());

                        holderBinding.getRoot()
                                .setOnTouchListener(new ScaleTouchListenerDecorator(0.9f, 1f));

                        // throttleFirst drops any further tap within 500 ms of an accepted one, so
                        // a quick double tap opens a page once.
                        RxView.clicks(holderBinding.getRoot())
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(unit -> optActivity().ifPresent(activity -> {
                                    logger.d("column click: " + info);
                                    // An empty URL does nothing; otherwise a URL whose scheme is
                                    // "local" goes to the in-app Router, and any other scheme, or
                                    // none, opens as a web page.
                                    Result.of(info.getUrl())
                                            .filter(StringUtils::isNotEmpty)
                                            .map(Uri::parse)
                                            .forEach(uri -> {
                                                if (Objects.equals("local", uri.getScheme())) {
                                                    Router.getInstance().to(info.getUrl())
                                                            .start();
                                                } else {
                                                    AManager.openWebPage(activity, info.getUrl());
                                                }
                                            });
                                }));
                    });
        });
        getBinding().rvItemList.setAdapter(adapter);


        // Called for each banner page; the index check skips a page whose position is outside
        // bannerList, for example position 2 when a refresh left only two banners.
        getBinding().xbBannerImage.loadImage((banner, model, view, position) ->
                ViewOptional.find(view, R.id.iv_image, ImageView.class).ifPresent(v -> {
                    if (!CollectionUtil.isIndexValid(bannerList, position)) {
                        return;
                    }

                    AdBanner item = bannerList.get(position);
                    Glide.with(v.getContext())
                            .load(item.getImage())
                            .centerCrop()
                            .apply(bannerOptions)
                            .into(v);
                })
        );

        getBinding().xbBannerImage.setOnItemClickListener((banner, model, view, position) ->
                optActivity().ifPresent(activity -> {
                    AdBanner item = bannerList.get(position);
                    logger.d("banner click:" + item);

                    // Banners of type 3 and banners with an empty URL ignore clicks.
                    if (item.getType() == 3 || !StringUtils.isNotEmpty(item.getUrl())) {
                        return;
                    }

                    // Result.from wraps the parse, and the parsed URI gets the same "local" versus
                    // web-page routing as the columns.
                    Result.from(() -> Uri.parse(item.getUrl()))
                            .forEach(uri -> {
                                if (Objects.equals("local", uri.getScheme())) {
                                    Router.getInstance().to(item.getUrl()).start();
                                } else {
                                    AManager.openWebPage(activity, item.getUrl());
                                }
                            });
                })
        );
        // While auto-play is on, pages change every 3000 ms; onResume and onPause start and stop
        // it.
        getBinding().xbBannerImage.setPageChangeDuration(3000);
        getBinding().xbBannerImage.setAutoPlayAble(true);


        // Both retry paths reuse requestData, so they share its loading, error and refresh
        // handling.
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData());
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> requestData());

        requestData();
    }

    @SuppressWarnings("unused")
    private boolean showTestLinkDialog(View view) {
        EditText et = new EditText(requireActivity());
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());
        dialog.setTitle("请输入测试链接");
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setView(et);
        dialog.setNegativeButton("Cancel", null);
        dialog.setPositiveButton("Ok", (di, i) -> {
            String link = et.getText().toString();
            AManager.openWebPage(requireActivity(), link);
        });
        dialog.show();
        return false;
    }

    private void requestData() {
        // The loading state is shown only when nothing is on screen yet; on a pull-to-refresh with
        // data present, the old content stays visible until new data arrives.
        if (bannerList.isEmpty() && columnInfoList.isEmpty()) {
            getBinding().setStatus(Status.LOADING);
        }

        // zip emits only after both requests succeed; each is retried up to 2 more times, and an
        // error that survives the retries reaches the error callback and shows NET_ERROR. A
        // response whose optResponse is empty becomes an empty list, so banners can still show
        // when the column response is empty.
        Observable.zip(ModelManager.getNetNewsModel().getColumnList().toObservable().retry(2),
                        ModelManager.getNetDynamicModel().getAdBanner(3).toObservable().retry(2),
                        (colRep, bannerRep) -> {
                            List<ColumnInfo> columnInfoList = colRep.optResponse()
                                    .orElse(Collections.emptyList());
                            List<AdBanner> bannerList = bannerRep.optResponse()
                                    .orElse(Collections.emptyList());
                            return new Tuple<>(columnInfoList, bannerList);
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after both success and error, so the pull-to-refresh spinner
                    // always stops.
                    getBinding().refreshLayout.finishRefresh();
                })
                .subscribe(tuple -> {
                    getBinding().setStatus(Status.NORMAL);

                    bannerList.clear();
                    bannerList.addAll(tuple.opt2().orElse(Collections.emptyList()));
                    // With no banners, the container is hidden and the banner data is cleared so
                    // no stale pages keep playing; otherwise each AdBanner is wrapped as a
                    // BaseBannerInfo that supplies its image.
                    if (bannerList.isEmpty()) {
                        getBinding().clBanner.setVisibility(View.GONE);

                        getBinding().xbBannerImage.setBannerData(R.layout.holder_image, Collections.emptyList());
                        getBinding().xbBannerImage.setVisibility(View.GONE);
                    } else {
                        getBinding().clBanner.setVisibility(View.VISIBLE);

                        getBinding().xbBannerImage.setVisibility(View.VISIBLE);
                        getBinding().xbBannerImage.setBannerData(R.layout.holder_image,
                                CollectionUtil.map(bannerList, banner -> (BaseBannerInfo) banner::getImage));
                    }

                    // Column entries are replaced after the banners, then the whole grid is
                    // redrawn from the refilled list.
                    columnInfoList.clear();
                    columnInfoList.addAll(tuple.opt1().orElse(Collections.emptyList()));
                    getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                }, e -> getBinding().setStatus(Status.NET_ERROR));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_find;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play resumes each time the fragment becomes visible again.
        getBinding().xbBannerImage.startAutoPlay();
        // The status bar mode is reapplied each time the fragment resumes.
        optActivity().ifPresent(activity -> BarUtils.setStatusBarLightMode(activity, false));
    }

    @Override
    public void onPause() {
        // Auto-play stops before super.onPause so the banner does not keep paging while the
        // fragment is not in the foreground.
        getBinding().xbBannerImage.stopAutoPlay();
        super.onPause();
    }
}
