/*
 * Lets the user build a post from picked images or video, a text of up to 500 characters and one
 * topic tag, then uploads and publishes it. Picked media come back through onActivityResult and
 * are posted to the IssueViewModel. Its observable copies them into mediaList, which drives the
 * grid adapter, the span lookup and the issue button. requestWorkClassify fills topicList, which
 * is shown inside the grid as its last cell. onIssueClicked uploads every media item that has no
 * posted URL, then sends the post and clears the cache dirs, while a drag helper removes an item
 * that is dropped over the bottom delete area.
 */
package com.dorlelor.ddup.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonObject;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.ui.dialog.PrimaryMessageDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.LengthAdapterFilter;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.ViewUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.layoutmanager.FlowLayoutManager;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PostContent;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.data.bean.SystemVideo;
import com.dorlelor.ddup.databinding.ActivityIssueWorkBinding;
import com.dorlelor.ddup.databinding.HolderWorkClassifyBinding;
import com.dorlelor.ddup.databinding.HolderWorkTagBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.fragment.PhotoPreviewFragment;
import com.dorlelor.ddup.ui.fragment.VideoPreviewDialogFragment;
import com.dorlelor.ddup.ui.holder.ImageThumbHolder;
import com.dorlelor.ddup.ui.holder.VideoThumbHolder;
import com.dorlelor.ddup.viewmodel.IssueViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

public class IssueWorkActivity extends BaseActivity<ActivityIssueWorkBinding> {
    public IssueViewModel viewModel;
    /**
     * True only until the first onActivityResult; if that first return leaves the media list
     * empty, the activity finishes.
     */
    public boolean isFirst;
    /**
     * True when the activity is recreated from saved state, and then initView does not open the
     * album page again.
     */
    public boolean isSaved;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, IssueWorkActivity.class));
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        // Read before super.onCreate. Only onSaveInstanceState writes the flag, so a fresh launch
        // with a null bundle gives false.
        isSaved = Optional.ofNullable(savedInstanceState).map(state -> state.getBoolean("is_saved", false)).orElse(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final @NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_saved", true);
    }

    @Override
    public void onRestoreInstanceState(final @NonNull @NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_work;
    }

    @Override
    public void initView(final ActivityIssueWorkBinding binding) {
        BarUtils.setStatusBarLightMode(this, true);
        // The spacer gets the status bar height so the content starts below the bar.
        ViewUtils.setHeight(getBinding().statusBarSpace, BarUtils.getStatusBarHeight());
        viewModel = new ViewModelProvider(this).get(IssueViewModel.class);
        getBinding().tvCancel.setOnClickListener(view -> onBackPressed());
        getBinding().tvIssue.setOnClickListener(view -> onIssueClicked());
        // The filter gets the same 500 limit that updateWordCount shows, plus a callback that
        // toasts the over-length tip.
        final InputFilter[] filters = {new LengthAdapterFilter(500, () -> ToastUtils.showToast(this, R.string.tips_over_length_limit))};
        getBinding().etContent.setFilters(filters);
        getBinding().etContent.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // Every edit refreshes the counter and rechecks the button, although the button
                // state depends only on media and topic.
                updateWordCount();
                updateIssueBtnStatus();
            }
        });
        // Let the text field scroll itself instead of the parent while touched
        getBinding().etContent.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Releasing on ACTION_UP hands scrolling back to the parent; returning false leaves
            // the event to the text field itself.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Three columns: image thumbnails and the add button take one span each, while a video and
        // the tag list take the full row.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // Must pick the same cells as getItemViewType. The add button sits at position 0
                // when the list is empty, or just after the last media when that position is not 9
                // and the first item is not a video. E.g. with 3 images, positions 0 to 2 and the
                // add button at 3 get 1 span, and position 4 falls to orElse and gets 3 (tag
                // list). When the list is empty the second clause is never reached, so get(0) is
                // not called.
                return Matcher.matchFrom(position).caseOf(p -> (p == 0 && mediaList.isEmpty()) ||
                        (p == mediaList.size() && p != 9 && mediaList.get(0).getHolderType() != 22), p -> 1)
                        .caseOf(p -> CollectionUtil.isIndexValid(mediaList, p), p -> mediaList.get(position).getHolderType() == 21 ? 1 : 3).orElse(() -> 3);
            }
        });
        getBinding().rvMediaList.setLayoutManager(manager);
        getBinding().rvMediaList.setItemAnimator(new DefaultItemAnimator());
        getBinding().rvMediaList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
                // 21: image, 22: video, -1: topic classify list, otherwise: add-media button
                return Cond.match(viewType).<Integer, RecyclerView.ViewHolder>valueOf(21, type -> new ImageThumbHolder(parent))
                        .valueOf(22, type -> new VideoThumbHolder(parent)).valueOf(-1, type -> {
                            final HolderWorkClassifyBinding classifyBinding = HolderWorkClassifyBinding
                                    .inflate(LayoutInflater.from(mActivity), parent, false);
                            // Tags wrap in a flow layout; with no item animator, a
                            // notifyDataSetChanged after a toggle redraws at once.
                            classifyBinding.rvWorkClassify.setLayoutManager(new FlowLayoutManager());
                            classifyBinding.rvWorkClassify.setItemAnimator(null);
                            final ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
                            // The count is read from topicList on each pass, so refilling that
                            // list in requestWorkClassify needs only a notify.
                            adapter.onCounting(topicList::size);
                            adapter.onViewHolderCreating((p, c) -> {
                                final HolderWorkTagBinding tagBinding = HolderWorkTagBinding
                                        .inflate(LayoutInflater.from(mActivity), p, false);
                                return new ItemViewHolder(tagBinding.getRoot()).onBound((h, pp) -> {
                                    final PostTopic.Tag tag = topicList.get(pp);
                                    // A tag is highlighted when it equals selectedTopic. The click
                                    // toggles by reference, so tapping the selected tag clears the
                                    // selection and tapping another one replaces it.
                                    tagBinding.tvText.setSelected(Objects.equals(tag, selectedTopic));
                                    tagBinding.tvText.setText(tag.getTagName());
                                    tagBinding.getRoot().setOnClickListener(view -> {
                                        selectedTopic = selectedTopic == tag ? null : tag;
                                        // The whole tag list is redrawn so the previously selected
                                        // tag loses its highlight, then the button is rechecked
                                        // because it needs a topic.
                                        classifyBinding.rvWorkClassify.getAdapter().notifyDataSetChanged();
                                        updateIssueBtnStatus();
                                    });
                                });
                            });
                            classifyBinding.rvWorkClassify.setAdapter(adapter);
                            // Rebinding this cell, e.g. after requestWorkClassify notifies the
                            // grid, refreshes the inner tag list.
                            return new ItemViewHolder(classifyBinding.getRoot())
                                    .onBound((h, p) -> classifyBinding.rvWorkClassify.getAdapter().notifyDataSetChanged());
                        }).orElse(type -> new ItemViewHolder(parent, R.layout.item_work_media_add).onBound((h, p) -> {
                            // The extra left padding applies only when the add button is the first
                            // cell, i.e. there is no media yet.
                            if (p == 0) {
                                h.itemView.setPadding(SizeUtils.dp2px(8), 0, 0, 0);
                            }
                        }).onItemClicked(view -> onAddMediaClicked()));
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
                // Positions inside mediaList hold media thumbnails; later positions are the add
                // button or the tag list, both ItemViewHolders bound by position.
                if (CollectionUtil.isIndexValid(mediaList, position)) {
                    final SystemMedia data = mediaList.get(position);
                    Cond.match(holder).typeOf(ImageThumbHolder.class, h -> {
                        h.setData((SystemImage) data);
                        h.itemView.setOnClickListener(view -> PhotoPreviewFragment.newInstance(data)
                                .show(getSupportFragmentManager(), null));
                    }).typeOf(VideoThumbHolder.class, h -> {
                        h.setData((SystemVideo) data);
                        h.itemView.setOnClickListener(view -> VideoPreviewDialogFragment.newInstance((SystemVideo) data)
                                .show(getSupportFragmentManager(), null));
                        h.itemView.setPadding(SizeUtils.dp2px(8), 0, 0, 0);
                    });
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // When any video is present there is no add button, so the count is the media plus
                // the tag list cell, e.g. one video gives 2.
                if (CollectionUtil.find(mediaList, i -> i instanceof SystemVideo).isPresent()) {
                    return mediaList.size() + 1;
                }
                // Otherwise the count is media, add button and tag list, capped at 10. 0 items
                // give 2 (add, tags) and 3 give 5. 9 give 10, where position 9 is the tag list and
                // no add button appears because the rule excludes position 9.
                return Math.min(10, mediaList.size() + 2);
            }

            @Override
            public int getItemViewType(final int position) {
                // Type 0 is the add button (the orElse branch of onCreateViewHolder), media cells
                // use their own holder type, and every other position is -1, the tag list.
                return Matcher.matchFrom(position).caseOf(p -> (p == 0 && mediaList.isEmpty()) ||
                        (p == mediaList.size() && p != 9 && mediaList.get(0).getHolderType() != 22), p -> 0)
                        .caseOf(p -> CollectionUtil.isIndexValid(mediaList, p), p -> mediaList.get(position).getHolderType()).orElse(() -> -1);
            }
        });
        new ItemTouchHelper(callback).attachToRecyclerView(getBinding().rvMediaList);
        // Emissions are handled on the main thread and stop at DESTROY.
        viewModel.getMediaListData().getObservable().compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                    // A size change replaces mediaList and redraws everything. With equal sizes,
                    // each position is compared with Objects.equals and every mismatch triggers a
                    // full notify.
                    if (mediaList.size() != list.size()) {
                        mediaList.clear();
                        mediaList.addAll(list);
                        getBinding().rvMediaList.getAdapter().notifyDataSetChanged();
                    } else {
                        CollectionUtil
                                .find(CollectionUtil.doTimes(mediaList.size(), i -> Objects.equals(mediaList.get(i), list.get(i))),
                                        e -> !e).forEach(e -> getBinding().rvMediaList.getAdapter().notifyDataSetChanged());
                    }
                    updateIssueBtnStatus();
                }, Throwable::printStackTrace);
        // Starts disabled, since mediaList is empty and selectedTopic is null.
        updateIssueBtnStatus();
        isFirst = true;
        if (!isSaved) {
            // On a fresh launch the album opens at once. Its result returns through
            // onActivityResult, where isFirst decides whether an empty pick closes the screen.
            AManager.openPhotoAlbumPage(this, 2, 1);
        }
        requestWorkClassify();
    }

    /**
     * Only the view model subscription changes this list itself; other code posts modified copies
     * to the view model instead.
     */
    public final List<SystemMedia> mediaList = new ArrayList<>();
    public final List<PostTopic.Tag> topicList = new ArrayList<>();
    /**
     * Null until a tag is tapped, and publishing needs it to be non-null.
     */
    public PostTopic.Tag selectedTopic;

    public final void requestWorkClassify() {
        // Asks for page 1 with size 1000 and re-subscribes up to 2 more times on error; results
        // are dropped after DESTROY.
        ModelManager.getNetDynamicModel().getTopicTagList(1, 1000).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).retry(2)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        topicList.clear();
                        // Deduplicate tags by id across all topics
                        final Map<String, PostTopic.Tag> map = new HashMap<>();
                        CollectionUtil.forEach(response.optResponse().map(Page::getList).orElse(Collections.emptyList()),
                                t -> CollectionUtil.forEach(t.getTagSubsetList(), tag -> map.put(tag.getId(), tag)));
                        // The HashMap keeps the last tag seen for each id, and its iteration
                        // order, not the server order, sets the display order.
                        topicList.addAll(map.values());
                        // Redraws the grid so the tag list cell rebinds and refreshes its inner
                        // list.
                        getBinding().rvMediaList.getAdapter().notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
    }

    public final void updateIssueBtnStatus() {
        // Needs at least one media item and a topic; the text is optional.
        getBinding().tvIssue.setEnabled(CollectionUtil.isNotEmpty(mediaList) && Objects.nonNull(selectedTopic));
    }

    public final void onIssueClicked() {
        KeyboardUtils.hideSoftInput(getBinding().etContent);
        // Cancelling this loading dialog disposes the upload chain (see the listener below).
        final StatusDialog dialog = StatusDialog.showLoading(this, R.string.logining_tips);
        final Disposable disposable =
                Observable.fromIterable(mediaList).flatMap(m -> {
                    if (TextUtils.isEmpty(m.getPostedUrl())) {
                        // The compressed copy is used when it exists, otherwise the original data
                        // path.
                        final String mediaUrl = TextUtils.isEmpty(m.getCompressedPath()) ? m.getData() : m.getCompressedPath();
                        AppLog.d("XYKDDUP", "IssueWorkActivity : start upload => " + FileUtils.getSize(mediaUrl));
                        return ModelManager.getNetUserModel().uploadFile(new File(mediaUrl)).toObservable().doOnError(e -> AppLog
                                .e("XYKDDUP", "IssueWorkActivity : upload error => ", e)).doOnNext(response -> {
                            if (BaseResponse.isSuccess(response)) {
                                // Storing the URL on the media object lets a retry skip that item,
                                // and the completion step reads it into PostContent.
                                m.setPostedUrl(response.getResponse());
                            } else {
                                AppLog.e("XYKDDUP", "IssueWorkActivity : upload failed => " + mediaUrl);
                            }
                        });
                    }
                    // Already uploaded
                    return Observable.just(new BaseResponse<>(1, new JsonObject()));
                })
                        .subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor())).observeOn(AndroidSchedulers.mainThread())
                        .retry(3).doOnError(e -> dialog.dismiss()).subscribe(response -> AppLog
                                        .d("XYKDDUP", "IssueWorkActivity : upload next => " + response.getResponse()),
                                BaseResponse::toastNetError, () -> {
                                    // A non-success upload response raises no error and just
                                    // leaves the URL empty, so this check is what catches it. Each
                                    // PostContent pairs a URL with its index as order.
                                    final List<PostContent> contentList =
                                            CollectionUtil.doTimes(mediaList.size(), i -> new PostContent(mediaList.get(i).getPostedUrl(), i));
                                    if (CollectionUtil.find(contentList, c -> TextUtils.isEmpty(c.getPostUrl())).isPresent()) {
                                        dialog.dismiss();
                                        ToastUtils.showToast(this, "上传失败，请重试");
                                    } else {
                                        // Post type is 1 with no media, 2 if any item has holder
                                        // type 21, otherwise 3.
                                        final int type = mediaList.isEmpty() ? 1 :
                                                CollectionUtil.find(mediaList, m -> m.getHolderType() == 21).isPresent() ? 2 : 3;
                                        ModelManager.getNetDynamicModel()
                                                .issueDynamic(2, type, getBinding().etContent.getText().toString(), contentList,
                                                        selectedTopic.getId(), selectedTopic.getTagName()).observeOn(AndroidSchedulers.mainThread())
                                                .doOnError(e -> dialog.dismiss()).subscribe(response -> {
                                                    dialog.dismiss();
                                                    if (BaseResponse.isSuccess(response)) {
                                                        MobclickAgent.onEvent(this, "issue_work_success");
                                                        ToastUtils.showToast(this, R.string.tips_post_success);
                                                        // The cache dirs are deleted only after a successful
                                                        // post, so a failed post keeps the files for another
                                                        // try.
                                                        clearCache();
                                                        finish();
                                                    } else {
                                                        BaseResponse.toastMessage(this, response, R.string.tips_post_faild);
                                                    }
                                                }, BaseResponse::toastNetError);
                                    }
                                });
        // The disposable covers the upload chain; the publish request started on completion has
        // its own subscription.
        dialog.setOnCancelListener(di -> {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        });
    }

    public final void onAddMediaClicked() {
        KeyboardUtils.hideSoftInput(getBinding().etContent);
        // The album opens right away when read permission is held, or after it is granted; a
        // denial does nothing.
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AManager.openPhotoAlbumPage(this, 2, 1);
        } else {
            permissions().request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            AManager.openPhotoAlbumPage(this, 2, 1);
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // With no media and no text the screen closes directly. Otherwise a confirmation is shown,
        // and quitting also deletes the cache dirs.
        if (mediaList.isEmpty() && TextUtils.isEmpty(getBinding().etContent.getText())) {
            super.onBackPressed();
        } else {
            final PrimaryMessageDialog dialog = PrimaryMessageDialog.show(this, R.string.confirm_quit, R.string.have_not_saved_tips);
            dialog.withLeftButton(R.string.button_quit, clickedDialog -> {
                clearCache();
                finish();
            });
            dialog.withRightButton(R.string.button_wait_moment, Dialog::dismiss);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 returns a list to append and 9 a single media item. Both build a new list from
        // mediaList and post it, and mediaList changes only when the view model emits.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            Optional.ofNullable(data).map(i -> (List<SystemMedia>) i.getSerializableExtra("media_list")).ifPresent(list -> {
                final List<SystemMedia> newList = new ArrayList<>(mediaList);
                newList.addAll(list);
                viewModel.getMediaListData().postData(newList);
            });
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            Optional.ofNullable(data).map(i -> (SystemMedia) i.getSerializableExtra("media_data")).ifPresent(data1 -> {
                final List<SystemMedia> newList = new ArrayList<>(mediaList);
                newList.add(data1);
                viewModel.getMediaListData().postData(newList);
            });
        }
        // Leave if nothing was picked on the first album visit
        if (!viewModel.getMediaListData().optValue().filter(CollectionUtil::isNotEmpty).isPresent() && isFirst) {
            finish();
        }
        // Cleared after any result, so a later empty result leaves the screen open.
        isFirst = false;
    }

    public final void clearCache() {
        // Runs on the I/O executor so file deletion stays off the main thread.
        AppContext.getIoExecutor().submit(() -> {
            FileUtils.deleteAllInDir(AppConfig.getPhotoCacheDir());
            FileUtils.deleteAllInDir(AppConfig.getVideoCacheDir());
        });
    }

    public final void updateWordCount() {
        // E.g. 42 characters give "42/500"; null text counts as 0.
        final String number = String.format("%d/%d",
                Optional.ofNullable(getBinding().etContent.getText()).map(CharSequence::toString).orElse("").length(), 500);
        getBinding().tvLimit.setText(number);
    }

    // Dragging a media item onto the bottom area removes it
    public final ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        // selectedData holds the dragged media while it is in the delete zone, hasDragToDelete
        // mirrors that state, and posAxis is a reused buffer for screen coordinates.
        public Optional<SystemMedia> selectedData = Optional.empty();
        public final int[] posAxis = new int[2];
        public boolean hasDragToDelete = false;

        @Override
        public int getMovementFlags(final @NonNull RecyclerView recyclerView, final @NonNull RecyclerView.ViewHolder viewHolder) {
            // Only media cells can be dragged, in any direction; the add button and tag list get
            // no flags. Swipe flags are always zero, so onSwiped is never reached.
            if (CollectionUtil.isIndexValid(mediaList, viewHolder.getAdapterPosition())) {
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
            }
            return makeMovementFlags(0, 0);
        }

        @Override
        public boolean onMove(final @NonNull RecyclerView recyclerView, final @NonNull RecyclerView.ViewHolder viewHolder,
                              final @NonNull RecyclerView.ViewHolder target) {
            // Items are never reordered; dragging serves only to delete.
            return false;
        }

        @Override
        public void onSwiped(final @NonNull RecyclerView.ViewHolder viewHolder, final int direction) {

        }

        @Override
        public void onChildDraw(final @NonNull Canvas c, final @NonNull RecyclerView recyclerView,
                                final @NonNull RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState,
                                final boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            viewHolder.itemView.getLocationOnScreen(posAxis);
            // The delete zone is where the item's bottom edge passes the screen height minus 76dp.
            // E.g. a 2000px screen at density 3 gives 2000 − 228 = 1772, so an item with top 1600
            // and height 300 reaches 1900 and counts.
            if (posAxis[1] + viewHolder.itemView.getHeight() > ScreenUtils.getScreenHeight() - SizeUtils.dp2px(76)) {
                if (!selectedData.isPresent()) {
                    // Captured once on entering the zone; leaving the zone clears it again.
                    selectedData = Optional.ofNullable((SystemMedia) ((DataHolder) viewHolder).getData());
                }
                hasDragToDelete = true;
            } else {
                selectedData = Optional.empty();
                hasDragToDelete = false;
            }
            getBinding().ivDeleteIcon.setSelected(selectedData.isPresent());
            getBinding().tvDeleteTip.setText(selectedData.isPresent() ? R.string.tips_drop_to_delete : R.string.tips_drag_to_delete);
        }

        @Override
        public long getAnimationDuration(final @NonNull RecyclerView recyclerView, final int animationType, final float animateDx,
                                         final float animateDy) {
            if (hasDragToDelete) {
                // A zero duration while in the zone keeps the dropped item from animating back
                // before it is removed.
                return 0;
            } else {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }
        }

        @Override
        public void onSelectedChanged(@Nullable final RecyclerView.ViewHolder viewHolder, final int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // Hides the delete area by moving it down by its own height.
                getBinding().flDeleteArea.animate().translationY(getBinding().flDeleteArea.getHeight()).start();
                selectedData.ifPresent(data -> {
                    // Matches by reference, posts a copy without that position, and the
                    // subscription then updates mediaList and the grid.
                    CollectionUtil.position(mediaList, m -> m == data).forEach(position -> {
                        final List<SystemMedia> list = new ArrayList<>(mediaList);
                        list.remove(position.intValue());
                        viewModel.getMediaListData().postData(list);
                        updateIssueBtnStatus();
                    });
                    // Cleared so the next drag starts with nothing selected.
                    selectedData = Optional.empty();
                });
                getBinding().ivDeleteIcon.setSelected(false);
                getBinding().tvDeleteTip.setText(R.string.tips_drag_to_delete);
            } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Starting a drag slides the delete area into view and hides the keyboard.
                getBinding().flDeleteArea.animate().translationY(0).start();
                KeyboardUtils.hideSoftInput(getBinding().etContent);
            }
        }
    };
}
