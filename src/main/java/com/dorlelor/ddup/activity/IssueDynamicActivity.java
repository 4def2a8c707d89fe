/*
 * Screen for writing and publishing a post made of text, an optional topic tag and attached media.
 * Media picked or captured on other pages comes back through onActivityResult and is posted to the
 * view model's media list stream. The subscriber in initView copies it into mediaList, which is
 * then read by the grid adapter, the drag-to-delete touch callback and the publish flow.
 * Publishing first uploads each media file that has no posted URL and stores the returned URL on
 * the media object. Only after those uploads finish does it send the post itself. The update
 * methods refresh the publish button, word counter and topic row whenever the text, media or tag
 * changes.
 */
package com.dorlelor.ddup.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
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
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.PrimaryMessageDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.LengthAdapterFilter;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.ViewUtils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PostContent;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.data.bean.SystemVideo;
import com.dorlelor.ddup.databinding.ActivityIssueDynamicBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.dialog.AddMediaDialog;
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
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

/**
 * Registered under the router path shown. It can be started with no extras, or with a tag in the
 * topic_tag extra, which initView reads back.
 */
@Router.Path("/issueDynamic")
public class IssueDynamicActivity extends BaseActivity<ActivityIssueDynamicBinding> {

    /**
     * Current media in display order. Positions match adapter positions, and the adapter position
     * just past the end is the add-media tile. The view-model subscriber refills this list, and
     * drag reorder and drag-to-delete edit it in place.
     */
    public final List<SystemMedia> mediaList = new ArrayList<>();
    public IssueViewModel viewModel;
    /**
     * Selected topic, or null for none. It is set from the launch intent or the topic picker
     * result, and cleared by the close icon. It is sent with the post as an id and a name.
     */
    public PostTopic.Tag topicTag;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IssueDynamicActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes the tag as a serializable extra under topic_tag.
     */
    public static void start(Activity activity, PostTopic.Tag tag) {
        Intent intent = new Intent(activity, IssueDynamicActivity.class);
        intent.putExtra("topic_tag", tag);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_dynamic;
    }

    @Override
    public void initView(ActivityIssueDynamicBinding binding) {
        // Both spacers are sized to the status bar height, so the content and the guide overlay
        // begin below the bar.
        BarUtils.setStatusBarLightMode(this, true);
        ViewUtils.setHeight(getBinding().statusBarSpace, BarUtils.getStatusBarHeight());
        ViewUtils.setHeight(getBinding().guideSpace, BarUtils.getStatusBarHeight());

        // A missing intent and a missing extra both leave topicTag null.
        topicTag = optIntent().map(intent -> (PostTopic.Tag) intent.getSerializableExtra("topic_tag")).orElse(null);

        // INIT ViewModel
        viewModel = new ViewModelProvider(this).get(IssueViewModel.class);

        getBinding().tvCancel.setOnClickListener(view -> onBackPressed());
        getBinding().tvIssue.setOnClickListener(view -> onIssueClicked());

        // INIT EditText
        InputFilter[] filters = new InputFilter[]{new LengthAdapterFilter(500, () -> {
            ToastUtils.showToast(this, R.string.messageOverWordLimit);
        })};
        // The 500 here matches the limit shown by updateWordCount. The filter's callback shows the
        // over-limit toast.
        getBinding().etContent.setFilters(filters);
        // After every edit, the counter and the publish button are recomputed.
        getBinding().etContent.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                updateWordCount();
                updateIssueBtnStatus();
            }
        });
        // Dynamic content disable scroll and enable edit scroll.
        getBinding().etContent.setOnTouchListener((view, event) -> {
            // While a finger is down, the parent is told not to intercept, so drags scroll the
            // text field rather than its scrolling container. The flag is released on ACTION_UP.
            // Returning false leaves normal EditText touch handling in place.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // INIT SPEACHTOPIC
        getBinding().ivTopicClose.setOnClickListener(view -> {
            // Clearing the tag only refreshes the topic row; nothing else is reset.
            topicTag = null;
            updateTopicTagStatus();
        });
        getBinding().llTopic.setOnClickListener(view -> {
            // The chosen tag comes back through onActivityResult with request code 19.
            AManager.choosePostTopic(this, topicTag);
        });

        // INIT MEDIA LIST
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The grid has three columns. If the list is non-empty and holds no SystemImage, every
        // cell spans all three columns. Otherwise each cell takes one column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (!mediaList.isEmpty() && !CollectionUtil.find(mediaList, media -> media instanceof SystemImage).isPresent()) {
                    return 3;
                }
                return 1;
            }
        });
        getBinding().rvMediaList.setLayoutManager(layoutManager);
        getBinding().rvMediaList.setItemAnimator(new DefaultItemAnimator());
        getBinding().rvMediaList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
                // View type 21 builds an image thumbnail and 22 a video thumbnail. Any other type
                // builds the add-media tile, which opens onAddMediaClicked on click; this includes
                // the 0 returned for the position past the list.
                return Cond.match(viewType).<Integer, RecyclerView.ViewHolder>valueOf(21, integer -> new ImageThumbHolder(parent))
                        .valueOf(22, integer -> new VideoThumbHolder(parent))
                        .orElse(integer -> new ItemViewHolder(parent, R.layout.item_add_media).onItemClicked(view -> onAddMediaClicked()));
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
                // The add tile's position lies outside mediaList, so it is skipped here. Each
                // media cell gets a click that opens a preview dialog for that item.
                if (CollectionUtil.isIndexValid(mediaList, position)) {
                    SystemMedia media = mediaList.get(position);
                    Cond.match(holder).typeOf(ImageThumbHolder.class, imageHolder -> {
                        imageHolder.setData((SystemImage) media);
                        imageHolder.itemView.setOnClickListener(view -> {
                            PhotoPreviewFragment fragment = PhotoPreviewFragment.newInstance(media);
                            fragment.show(getSupportFragmentManager(), null);
                        });
                    }).typeOf(VideoThumbHolder.class, videoHolder -> {
                        videoHolder.setData((SystemVideo) media);
                        videoHolder.itemView.setOnClickListener(view -> {
                            VideoPreviewDialogFragment fragment = VideoPreviewDialogFragment.newInstance((SystemVideo) media);
                            fragment.show(getSupportFragmentManager(), null);
                        });
                    });
                }
            }

            @Override
            public int getItemCount() {
                // If any video is present, the add tile is hidden and the count is just the list
                // size. Otherwise one extra cell is added, capped at nine. For example, 4 images
                // give 5 cells with the tile last, 8 images give 9 cells, and 9 images give 9
                // cells with no tile.
                if (CollectionUtil.find(mediaList, media -> media instanceof SystemVideo).isPresent()) {
                    return mediaList.size();
                } else {
                    return Math.min(9, mediaList.size() + 1);
                }
            }

            @Override
            public int getItemViewType(final int position) {
                // Positions beyond the list return 0, which onCreateViewHolder maps to the add
                // tile.
                if (position >= mediaList.size()) {
                    return 0;
                } else {
                    return mediaList.get(position).getHolderType();
                }
            }
        });
        // Attaches the callback defined below, which handles reordering and drag-to-delete.
        new ItemTouchHelper(callback).attachToRecyclerView(getBinding().rvMediaList);

        // These emissions are how picked, captured, reordered and deleted media reach mediaList.
        // They are handled on the main thread, and the subscription ends when the activity is
        // destroyed.
        viewModel.getMediaListData().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // If the size changes, mediaList takes the new contents and the whole grid
                    // redraws. If the sizes are equal, elements are compared in pairs with
                    // Objects.equals, and the grid redraws fully if any pair differs.
                    if (mediaList.size() != list.size()) {
                        mediaList.clear();
                        mediaList.addAll(list);
                        getBinding().rvMediaList.getAdapter().notifyDataSetChanged();
                    } else {
                        List<Boolean> diff = CollectionUtil.doTimes(mediaList.size(), integer -> Objects.equals(mediaList.get(integer), list.get(integer)));
                        CollectionUtil.find(diff, b -> !b).forEach(b -> {
                            getBinding().rvMediaList.getAdapter().notifyDataSetChanged();
                        });
                    }
                    // This runs after every emission, because having media alone can enable
                    // publishing.
                    updateIssueBtnStatus();
                }, Throwable::printStackTrace);

        // Sets the button's initial state before any text or media arrive.
        updateIssueBtnStatus();
    }

    @Override
    public void onShow() {
        // The guide overlay appears only on the first visit, because the preference flag is
        // written false as soon as the guide is shown. Later calls take the else branch. While the
        // guide is up, the keyboard and the topic row refresh wait until it is dismissed.
        if (CoreKit.preference("sp-xyk-app").get("first_open_issue_page", true)) {
            getBinding().clGuide.setVisibility(View.VISIBLE);
            getBinding().clGuide.setAlpha(0);
            // Fades in from fully transparent after a 200 ms delay.
            getBinding().clGuide.animate().alpha(1).setStartDelay(200).start();
            CoreKit.preference("sp-xyk-app").set("first_open_issue_page", false);
            getBinding().ivIKnown.setOnClickListener(view -> {
                getBinding().clGuide.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(getBinding().etContent);
                updateTopicTagStatus();
            });
        } else {
            getBinding().clGuide.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput(getBinding().etContent);
            updateTopicTagStatus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused.
        KeyboardUtils.hideSoftInput(getBinding().etContent);
    }

    /**
     * With no tag, the close icon is hidden and the hint text shows. With a tag, its name shows
     * along with the close icon.
     */
    public final void updateTopicTagStatus() {
        if (topicTag == null) {
            getBinding().ivTopicClose.setVisibility(View.GONE);
            getBinding().tvTagName.setText(R.string.hintPostTopicTag);
        } else {
            getBinding().ivTopicClose.setVisibility(View.VISIBLE);
            getBinding().tvTagName.setText(topicTag.getTagName());
        }
    }

    /**
     * The button is enabled when the text has a non-whitespace character or at least one media
     * item exists. For example, "   " with no media leaves it disabled, while empty text with one
     * image enables it.
     */
    public final void updateIssueBtnStatus() {
        getBinding().tvIssue.setEnabled(
                (!TextUtils.isEmpty(getBinding().etContent.getText()) && !TextUtils.isEmpty(getBinding().etContent.getText().toString().trim())) || !mediaList.isEmpty()
        );
    }

    /**
     * Works in two stages: an upload stream over mediaList, then a single post request once that
     * stream completes. The loading dialog closes on an error or on the final response, and
     * cancelling it disposes the upload subscription.
     */
    public final void onIssueClicked() {
        KeyboardUtils.hideSoftInput(getBinding().etContent);

        StatusDialog dialog = StatusDialog.showLoading(IssueDynamicActivity.this, R.string.messageIssueIng);
        // Uploads run on a single-thread executor, so files go one after another. retry(3)
        // resubscribes the whole stream up to three times on error. Items whose URL was set in an
        // earlier attempt are not uploaded again.
        Disposable disposable = Observable.fromIterable(mediaList)
                .flatMap(media -> {
                    // Only media without a posted URL are uploaded, so publishing again skips
                    // files already sent. The compressed copy is used when its path is set.
                    if (TextUtils.isEmpty(media.getPostedUrl())) {
                        String data = TextUtils.isEmpty(media.getCompressedPath()) ? media.getData() : media.getCompressedPath();
                        AppLog.d("XYKDDUP", "IssueDynamicActivity : start upload => " + FileUtils.getSize(data));
                        return ModelManager.getNetUserModel().uploadFile(new File(data)).toObservable()
                                .doOnError(e -> AppLog.e("XYKDDUP", "IssueDynamicActivity : upload error => ", e))
                                .doOnNext(response -> {
                                    // A successful response stores the returned URL on the media
                                    // object itself. A failed one leaves the URL empty, and the
                                    // completion check below catches that.
                                    if (BaseResponse.isSuccess(response)) {
                                        media.setPostedUrl(response.getResponse());
                                    } else {
                                        AppLog.e("XYKDDUP", "IssueDynamicActivity : upload failed => " + data);
                                    }
                                });
                    }
                    // Media already uploaded emits a placeholder success, so every item yields one
                    // value.
                    return Observable.just(new BaseResponse<JsonObject>(1, new JsonObject()));
                }).subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .doOnError(e -> dialog.dismiss())
                .subscribe(response -> {
                    // Logs each upload response; the post is not sent here but in the completion
                    // callback below.
                    AppLog.d("XYKDDUP", "IssueDynamicActivity : upload next => " + response.getResponse());
                }, BaseResponse::toastNetError, () -> {
                    // Each PostContent pairs a media item's posted URL with its index, so the
                    // order follows the current mediaList. If any URL is empty, publishing stops:
                    // the dialog closes and a retry toast is shown.
                    List<PostContent> contentList = CollectionUtil.doTimes(mediaList.size(), integer -> new PostContent(mediaList.get(integer).getPostedUrl(), integer));
                    if (CollectionUtil.find(contentList, content -> TextUtils.isEmpty(content.getPostUrl())).isPresent()) {
                        dialog.dismiss();
                        ToastUtils.showToast(this, "上传失败，请重试");
                    } else {
                        // 1: text only, 2: contains images, 3: otherwise (video)
                        int contentType = mediaList.isEmpty() ? 1 :
                                CollectionUtil.find(mediaList, media -> media.getHolderType() == 21).isPresent() ? 2 : 3;
                        // Sends the text, the computed content type, the content list, and the
                        // tag's id and name. Both tag values are null when no tag is chosen.
                        ModelManager.getNetDynamicModel().issueDynamic(1, contentType, getBinding().etContent.getText().toString(), contentList, topicTag == null ? null : topicTag.getId(), topicTag == null ? null : topicTag.getTagName())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(e -> dialog.dismiss())
                                .subscribe(response -> {
                                    // On success, this records an analytics event, clears the
                                    // local photo and video caches, and closes the screen. A
                                    // failed response shows its own message, or a fallback string.
                                    dialog.dismiss();
                                    if (BaseResponse.isSuccess(response)) {
                                        MobclickAgent.onEvent(this, "issue_dynamic_success");
                                        ToastUtils.showToast(this, R.string.messageIssueSuccess);
                                        clearCache();
                                        finish();
                                    } else {
                                        BaseResponse.toastMessage(this, response, R.string.messageIssueFailed);
                                    }
                                }, BaseResponse::toastNetError);
                    }
                });
        // Cancelling the loading dialog disposes the upload stream if it is still running.
        dialog.setOnCancelListener(dialogInterface -> {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        });
    }

    public final void onAddMediaClicked() {
        KeyboardUtils.hideSoftInput(getBinding().etContent);

        // The second argument tells the dialog whether media already exists.
        AddMediaDialog.create(this, !mediaList.isEmpty())
                .whenChooseAlbumClicked(() -> {
                    if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // The album page receives a copy of the current list. Its selection comes
                        // back with request code 8.
                        AManager.openPhotoAlbumPage(this, new ArrayList<>(mediaList));
                    } else {
                        // If storage read permission is missing, it is requested first, and the
                        // page opens only if it is granted. A denial does nothing.
                        permissions().request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
                            if (b) {
                                AManager.openPhotoAlbumPage(this, new ArrayList<>(mediaList));
                            }
                        });
                    }
                })
                .whenTakePhotoListener(() -> {
                    // Camera and audio permissions are both required. The flag passed is whether
                    // the list is still empty. The captured item comes back with request code 9.
                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                        AManager.openCameraPage(this, mediaList.isEmpty());
                    } else {
                        permissions().request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(b -> {
                            if (b) {
                                AManager.openCameraPage(this, mediaList.isEmpty());
                            }
                        });
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // Leaving with any media or any text, even whitespace, asks for confirmation. Exiting
        // through the dialog also clears the media caches; the right button only dismisses it.
        if (!mediaList.isEmpty() || !TextUtils.isEmpty(getBinding().etContent.getText())) {
            PrimaryMessageDialog dialog = PrimaryMessageDialog.show(this, R.string.titleWarning, R.string.messageExitWhileIssueWarning);
            dialog.withLeftButton(R.string.buttonExit, dialog1 -> {
                clearCache();
                finish();
            });
            dialog.withRightButton(R.string.buttonCancel, Dialog::dismiss);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 8 appends a returned list, 9 appends one item, and 19 replaces the topic tag. Media
        // results build a new list from mediaList plus the returned items and post it to the view
        // model instead of editing mediaList directly. A null intent or a missing extra is
        // ignored.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            Optional.ofNullable(data)
                    .map(intent -> (List<SystemMedia>) intent.getSerializableExtra("media_list"))
                    .ifPresent(mediaList -> {
                        List<SystemMedia> temp = new ArrayList<>(this.mediaList);
                        temp.addAll(mediaList);
                        viewModel.getMediaListData().postData(temp);
                    });
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            Optional.ofNullable(data)
                    .map(intent -> (SystemMedia) intent.getSerializableExtra("media_data"))
                    .ifPresent(media -> {
                        List<SystemMedia> temp = new ArrayList<>(this.mediaList);
                        temp.add(media);
                        viewModel.getMediaListData().postData(temp);
                    });
        } else if (requestCode == 19 && resultCode == RESULT_OK) {
            Optional.ofNullable(data)
                    .map(intent -> (PostTopic.Tag) intent.getSerializableExtra("topic_tag"))
                    .ifPresent(tag -> {
                        this.topicTag = tag;
                        updateTopicTagStatus();
                    });
        }
    }

    public final void clearCache() {
        // Deletion runs on the shared IO executor, which keeps file work off the main thread. Both
        // cache directories are emptied of their contents.
        AppContext.getIoExecutor().submit(() -> {
            FileUtils.deleteAllInDir(AppConfig.getPhotoCacheDir());
            FileUtils.deleteAllInDir(AppConfig.getVideoCacheDir());
        });
    }

    public final void updateWordCount() {
        // Produces text such as "37/500": the field's current character count against the fixed
        // limit. Null text counts as 0.
        String limitText = String.format("%d/%d", Optional.ofNullable(getBinding().etContent.getText())
                .map(CharSequence::toString).orElse("").length(), 500);
        getBinding().tvLimit.setText(limitText);
    }

    /**
     * Drag-only callback. Items can be reordered by dragging, or dropped on a delete area at the
     * bottom of the screen. Swiping is disabled.
     */
    public ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        /**
         * Media currently dragged into the delete area, if any.
         */
        public Optional<SystemMedia> selectedData = Optional.empty();

        // Reusable buffer for the dragged view's on-screen x and y.
        public final int[] posAxis = new int[2];
        // True while the dragged view overlaps the delete zone. It sets the drop animation's
        // duration to zero.
        public boolean hasDragToDelete = false;

        @Override
        public int getMovementFlags(@NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder) {
            // Only media cells can be dragged, in any direction; the add tile gets no flags. Swipe
            // flags are always 0.
            if (CollectionUtil.isIndexValid(mediaList, viewHolder.getAdapterPosition())) {
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, 0);
            } else {
                return makeMovementFlags(0, 0);
            }
        }

        @Override
        public boolean onMove(@NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder, @NonNull final RecyclerView.ViewHolder target) {
            // Moves onto the add tile are refused. The item moves through adjacent swaps: moving
            // from 0 to 2 swaps 0 with 1, then 1 with 2, so the dragged item lands at 2 and the
            // two items it passed each move back one place. A copy is then posted so the view
            // model holds the new order.
            if (CollectionUtil.isIndexValid(mediaList, target.getAdapterPosition())) {
                int fromPos = viewHolder.getAdapterPosition();
                int targetPos = target.getAdapterPosition();
                if (fromPos < targetPos) {
                    for (int i = fromPos; i < targetPos; i++) {
                        Collections.swap(mediaList, i, i + 1);
                    }
                } else {
                    for (int i = fromPos; i > targetPos; i--) {
                        Collections.swap(mediaList, i, i - 1);
                    }
                }
                getBinding().rvMediaList.getAdapter().notifyItemMoved(fromPos, targetPos);
                viewModel.getMediaListData().postData(new ArrayList<>(mediaList));
                updateIssueBtnStatus();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder, final int direction) {

        }

        @Override
        public void onChildDraw(@NonNull final Canvas c, @NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // The view is in the delete zone when its bottom edge is below the screen height minus
            // 76 dp. Its media is captured on first entry and kept while it stays inside; leaving
            // the zone clears it. The delete icon and tip text follow this state on every frame.
            viewHolder.itemView.getLocationOnScreen(posAxis);
            if ((posAxis[1] + viewHolder.itemView.getHeight()) > (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(76))) {
                if (!selectedData.isPresent()) {
                    selectedData = Optional.ofNullable(((SystemMedia) ((DataHolder<?, ?>) viewHolder).getData()));
                }
                hasDragToDelete = true;
            } else {
                selectedData = Optional.empty();
                hasDragToDelete = false;
            }
            getBinding().ivDeleteIcon.setSelected(selectedData.isPresent());
            getBinding().tvDeleteTip.setText(selectedData.isPresent() ? R.string.messageReleaseToDelete : R.string.messageDragToDelete);
        }

        @Override
        public long getAnimationDuration(@NonNull final RecyclerView recyclerView, final int animationType, final float animateDx, final float animateDy) {
            // Inside the delete zone, the release animation takes no time, so the item does not
            // slide back before it is removed.
            return hasDragToDelete ? 0 : super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void onSelectedChanged(@Nullable final RecyclerView.ViewHolder viewHolder, final int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // When the drag ends, the delete area slides down by its own height, out of view, and
            // the icon and tip reset to their idle state.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                getBinding().flDeleteArea.animate().translationY(getBinding().flDeleteArea.getHeight()).start();
                selectedData.ifPresent(media -> {
                    // The captured media is found by identity (==, not equals) and removed from
                    // mediaList. The adapter, the view model copy and the publish button are then
                    // updated, and the capture is cleared.
                    CollectionUtil.position(mediaList, media1 -> media1 == media).forEach(integer -> {
                        mediaList.remove(integer.intValue());
                        getBinding().rvMediaList.getAdapter().notifyItemRemoved(integer);
                        viewModel.getMediaListData().postData(new ArrayList<>(mediaList));
                        updateIssueBtnStatus();
                    });
                    selectedData = Optional.empty();
                });
                getBinding().ivDeleteIcon.setSelected(false);
                getBinding().tvDeleteTip.setText(R.string.messageDragToDelete);
            } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Starting a drag slides the delete area back into view and hides the keyboard.
                getBinding().flDeleteArea.animate().translationY(0).start();
                KeyboardUtils.hideSoftInput(getBinding().etContent);
            }
        }
    };
}
