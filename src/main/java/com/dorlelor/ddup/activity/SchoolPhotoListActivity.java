/*
 * Shows a school's photos as a paged two-column grid, loading 12 per page from the school model
 * and opening a photo's detail page on tap. initView reads the school id from the launching intent
 * and builds a grid whose adapter adds one full-width footer after the photos. It wraps that
 * adapter in a StateDecoratorAdapter with loading, empty and network-error views, then requests
 * page 1. A scroll listener asks for the next page when the list reaches the bottom, but only
 * while the adapter is in its normal state and the last page has not yet arrived. requestData and
 * the bind callbacks share dataList, currentIndex and isLoadAll, which are changed on the main
 * thread.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.decor.StateDecoratorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.databinding.ActivitySchoolPhotoListBinding;
import com.dorlelor.ddup.databinding.HolderSchoolPhotoItemBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SchoolPhotoListActivity extends BaseActivity<ActivitySchoolPhotoListBinding> {

    /**
     * School id sent with the photo list request and to the detail page; empty if the intent had
     * no "id" extra.
     */
    public String id;
    public StateDecoratorAdapter adapter;
    /**
     * Last page that loaded successfully; the next load at the bottom of the list asks for
     * currentIndex + 1.
     */
    public int currentIndex;

    /**
     * Starts the list for the given school id, passed under the "id" extra that initView reads
     * back.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, SchoolPhotoListActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Photos of all pages loaded so far, in page order; page 1 replaces the contents and later
     * pages append.
     */
    public final List<School.Photo> dataList = new ArrayList<>();
    /**
     * Set from the latest successful response's isLast flag; it stops further paging and switches
     * the footer text.
     */
    public boolean isLoadAll = false;

    @Override
    public void initView(ActivitySchoolPhotoListBinding viewBinding) {
        id = optIntent().map(intent -> intent.getStringExtra("id")).orElse("");
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the footer row takes the full width
                return position >= dataList.size() ? 2 : 1;
            }
        });
        getBinding().rvItemList.setLayoutManager(gridLayoutManager);
        // View type 0 is a photo cell and -1 is the footer; the item count is always one more than
        // dataList, so the footer sits at position dataList.size().
        StateDecoratorAdapter adapter = StateDecoratorAdapter.decorate(Status.NORMAL, new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return Matcher.matchFrom(viewType)
                        .valueOf(0, v -> {
                            HolderSchoolPhotoItemBinding binding = HolderSchoolPhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                            return new ItemViewHolder(binding.getRoot())
                                    .onBound((holder1, position) -> {
                                        // Only positions 0 and 1, the two cells of the first row,
                                        // get 12.5dp top padding; every other cell is set to 0, so
                                        // a recycled holder drops padding from an earlier bind.
                                        holder1.itemView.setPadding(0, position <= 1 ? SizeUtils.dp2px(12.5f) : 0, 0, 0);
                                        School.Photo photo = dataList.get(position);
                                        RequestBuilder<Drawable> requestBuilder = Glide.with(mActivity)
                                                .load(photo.getUrl())
                                                .placeholder(R.mipmap.all_img_moren2)
                                                .error(R.mipmap.all_img_moren2)
                                                .centerCrop();
                                        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                                        transitionOptions.crossFade();
                                        requestBuilder.transition(transitionOptions);
                                        requestBuilder.into(binding.ivCover);
                                        RxView.clicks(holder1.itemView)
                                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                                .subscribe(unit -> {
                                                    // Opens the detail of this photo within the current
                                                    // school, at most once per 500 ms of clicks.
                                                    AManager.openSchoolPhotoDetail(mActivity, id, photo.getId());
                                                });
                                    });
                        })
                        .orElse(() -> {
                            return new ItemViewHolder(parent, R.layout.holder_component_bottom_foot_item)
                                    .onBound((holder1, position) -> {
                                        TextView tvFoot = holder1.itemView.findViewById(R.id.tv_foot);
                                        // The text follows isLoadAll at bind time, and it is
                                        // refreshed by the notifyDataSetChanged after each page.
                                        tvFoot.setText(getString(isLoadAll ? R.string.load_all_friendly : R.string.load_more_friendly));
                                    });
                        });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Matcher.matchFor(holder)
                        .typeOf(ItemViewHolder.class, holder1 -> holder1.bind(position));
            }

            @Override
            public int getItemCount() {
                return dataList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                return position >= dataList.size() ? -1 : 0;
            }
        });
        adapter.registerState(Status.LOADING, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_component_loading_item));
        adapter.registerState(Status.EMPTY, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_component_empty_item));
        adapter.registerState(Status.NET_ERROR, (parent, viewType) -> new ItemViewHolder(parent, R.layout.holder_component_net_error_item)
                .onBound((holder1, position) -> {
                    ViewOptional.find(holder1.itemView, R.id.fl_refresh)
                            .ifPresent(view -> view.setOnClickListener(v -> requestData(1)));
                })
        );
        this.adapter = adapter;
        getBinding().rvItemList.setAdapter(this.adapter);
        // The lambda captures the local adapter, the same object stored in the field above.
        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (isLoadAll) {
                return;
            }
            // Loading, empty and error states block paging, so page 2 is never requested while
            // page 1 is in flight or has failed. For example, after page 1 succeeds currentIndex
            // is 1, and reaching the bottom requests page 2.
            if (Objects.equals(adapter.getCurrentState(), Status.NORMAL)) {
                requestData(currentIndex + 1);
            }
        }));
        requestData(1);
    }

    public Result<Disposable> disposableResult = Result.empty();

    /**
     * Requests one page of 12 photos; index 1 resets the list, and larger values append to it. Any
     * earlier request still running is disposed first, so only the latest call's response updates
     * the list.
     */
    public final void requestData(int index) {
        if (index == 1) {
            adapter.setState(Status.LOADING);
        }
        disposableResult.filter(disposable -> !disposable.isDisposed()).forEach(Disposable::dispose);
        // bindUntilEvent ends the request when the activity is destroyed, and observeOn delivers
        // the response on the main thread, where the list and adapter may be touched.
        disposableResult = Result.of(ModelManager.getNetSchoolModel()
                .getSchoolPhotoList(id, index, 12)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        // currentIndex advances only on success, so a failed page is requested
                        // again on the next scroll to the bottom.
                        currentIndex = index;
                        if (index <= 1) {
                            dataList.clear();
                            int total = response.optResponse()
                                    .map(Page::getTotal)
                                    .orElse(0);
                            // Page 1's total decides between the grid and the empty view; a
                            // response with no page counts as total 0.
                            adapter.setState(total > 0 ? Status.NORMAL : Status.EMPTY);
                        }
                        // A response with no page leaves isLoadAll false, so paging can continue.
                        isLoadAll = response.optResponse()
                                .map(Page::isLast)
                                .orElse(false);
                        dataList.addAll(response.optResponse()
                                .map(Page::getList)
                                .orElse(Collections.emptyList()));
                        getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                    } else {
                        // A failed later page keeps the normal state, so the existing photos stay
                        // visible and scrolling can retry; only a failed first page shows the
                        // error view.
                        adapter.setState(index == 1 ? Status.NET_ERROR : Status.NORMAL);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // A thrown error on a later page leaves the state as it was.
                    if (index == 1) {
                        adapter.setState(Status.NET_ERROR);
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_photo_list;
    }
}
