/*
 * Shows one school's detail page: name, links, a top ad image, tags, a photo album, recent
 * questions and vlogs, plus sharing. The detail arrives either as a serialized extra or is fetched
 * by id, and each path ends in onSchoolDetailUpdated. That method stores the detail in the
 * schoolDetail field and then refreshes each section. The list adapters built in initView hold no
 * data of their own; they read schoolDetail whenever they count or bind, so a section changes only
 * after its adapter is notified. EventBus events about questions can refresh one ask row or reload
 * the whole page.
 */
package com.dorlelor.ddup.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.baseapp.util.FormatUtil;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.LoadingTransformer;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.decor.StateDecoratorAdapter;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.layoutmanager.FlowLayoutManager;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.data.bean.SchoolDetail;
import com.dorlelor.ddup.data.event.QuestionEvent;
import com.dorlelor.ddup.databinding.ActivitySchoolDetailBinding;
import com.dorlelor.ddup.databinding.HolderDetailSchoolTagBinding;
import com.dorlelor.ddup.databinding.HolderSchoolQuestionBinding;
import com.dorlelor.ddup.databinding.HolderSchoolVlogBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学校详情页面
 */
@Router.Path(value = "/schoolDetail", method = "open")
public class SchoolDetailActivity extends BaseActivity<ActivitySchoolDetailBinding> {


    /**
     * Passes only the id under "school_id", so initView takes the network path and fetches the
     * detail itself.
     */
    public static void start(Activity activity, String schoolId) {
        Intent intent = new Intent(activity, SchoolDetailActivity.class);
        intent.putExtra("school_id", schoolId);
        activity.startActivity(intent);
    }

    /**
     * Passes the whole detail under "school"; the new page then makes no request and shows this
     * object as it is.
     */
    public static void start(Activity activity, SchoolDetail schoolDetail) {
        Intent intent = new Intent(activity, SchoolDetailActivity.class);
        intent.putExtra("school", schoolDetail);
        activity.startActivity(intent);
    }

    /**
     * Router entry for "/schoolDetail". It fetches the detail first and opens the page only when
     * the request succeeds.
     */
    @Router.Entry(args = "id")
    public static void open(Activity activity, Bundle bundle) {
        // The id is read first as a string. When that gives no value, the int under the same key
        // is used as text, so an int 42 becomes "42" and a missing key becomes "0". A failed
        // response or a network error only shows a toast, and no page is opened.
        Result.of(bundle)
                .map(it -> it.getString("id"))
                .orElse(() -> Result.of(bundle)
                        .map(it -> String.valueOf(it.getInt("id", 0))))
                .forEach(id -> getSchoolDetail(activity, id)
                        .compose(new LoadingTransformer<>(activity, R.string.loading_data))
                        .subscribe(it -> {
                            if (BaseResponse.isSuccess(it)) {
                                it.optResponse().ifPresent(schoolDetail -> start(activity, schoolDetail));
                            } else {
                                BaseResponse.toastMessage(it);
                            }
                        }, BaseResponse::toastNetError));

    }


    /**
     * When the caller is an RxAppCompatActivity, the request is bound to that activity and stops
     * once it is destroyed; any other activity gets an identity transformer. Results are always
     * delivered on the main thread, because callers touch views directly.
     */
    public static Single<BaseResponse<SchoolDetail>> getSchoolDetail(Activity activity, String id) {
        return ModelManager.getNetSchoolModel()
                .getSchoolDetail(id)
                .compose(activity instanceof RxAppCompatActivity
                        ? ((RxAppCompatActivity) activity).bindUntilEvent(ActivityEvent.DESTROY)
                        : $ -> $)
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Null until a detail is loaded. Every adapter count, row binding and click handler reads it,
     * so replacing it has no visible effect until the matching adapter is notified.
     */
    public SchoolDetail schoolDetail;

    /**
     * The school id as text. It comes from the "school_id" extra or from the passed-in detail, and
     * is used by retry, asking a question, opening a photo and matching question events.
     */
    public String id;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onQuestionEvent to receive events. It must be matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no event is delivered to a page that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(ActivitySchoolDetailBinding binding) {
        MobclickAgent.onEvent(mActivity, "school_detail_show");
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        // Both storage permissions must be granted before the share dialog opens. If they are
        // refused, nothing happens.
        getBinding().ivShare.setOnClickListener(v ->
                permissions().request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(it -> {
                            if (it) {
                                onSharePressed();
                            }
                        }, Throwable::printStackTrace)
        );
        // Clicks are throttled to one per 500 ms. Handlers exist only for adType 1 and adType 2,
        // so the image does nothing on click for any other ad type.
        RxView.clicks(getBinding().ivSchoolTopImage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(it -> Result.of(schoolDetail)
                        .map(SchoolDetail::getSchool)
                        .forEach(school -> Matcher.matchFor(schoolDetail.getSchool().getAdType())
                                .valueOf(1, it$ -> AManager.openSchoolPublicityImagePage(mActivity, schoolDetail.getSchool()))
                                .valueOf(2, it$ -> AManager.openSchoolTrailerPage(mActivity, schoolDetail.getSchool()))));
        // Both link rows open the web page with a one-space title. The rows themselves are hidden
        // in updateSchoolInfo when their URL is empty.
        getBinding().llAdmissionOffice.setOnClickListener(v -> Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .forEach(school -> AManager.openTitleWebPage(mActivity, school.getRecruitUrl(), " ")));
        getBinding().llSchoolWeb.setOnClickListener(v -> Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .forEach(school -> AManager.openTitleWebPage(mActivity, school.getWebsiteUrl(), " ")));
        // The arrow icon and the text beside it open the same page, so any change must be made to
        // both listeners. The ask and vlog pairs below follow the same pattern.
        getBinding().ivAlbumNext.setOnClickListener(v -> Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .forEach(school -> AManager.openSchoolPhotoListPage(mActivity, school.getId())));
        getBinding().tvAlbumNext.setOnClickListener(v -> Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .forEach(school -> AManager.openSchoolPhotoListPage(mActivity, school.getId())));
        getBinding().ivAskNext.setOnClickListener(v -> Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .forEach(school -> AManager.openSchoolQuestionListPage(mActivity, school.getId())));
        getBinding().tvAskNext.setOnClickListener(v -> Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .forEach(school -> AManager.openSchoolQuestionListPage(mActivity, school.getId())));
        getBinding().rvAskList.setLayoutManager(new LinearLayoutManager(this));
        ItemViewHolder.ItemViewAdapter askAdapter = new ItemViewHolder.ItemViewAdapter();
        // The count is 0 while no detail or no ask list is present, so the list shows nothing
        // before loading.
        askAdapter.onCounting(() -> Optional.ofNullable(schoolDetail)
                .map(SchoolDetail::getAskList)
                .map(List::size)
                .orElse(0));
        // Each holder keeps its own inflated binding. onBound looks up the topic by position from
        // the current schoolDetail on every bind.
        askAdapter.onViewHolderCreating((viewGroup, viewType) -> {
            HolderSchoolQuestionBinding binding$ = HolderSchoolQuestionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ItemViewHolder(binding$.getRoot())
                    .onBound((holder, position) -> Optional.ofNullable(schoolDetail)
                            .map(SchoolDetail::getAskList)
                            .map(list -> list.get(position))
                            .ifPresent(topic -> {
                                binding$.tvDate.setText(TimeUtil.getTimeText1(topic.getCreateTime()));
                                binding$.tvQuestionContent.setText(topic.getQuestion());
                                // When the answer count is 0, the text is left empty instead of
                                // showing "0个回答".
                                binding$.tvAnswerCount.setText(topic.getAnswerCount() > 0
                                        ? String.format("%s个回答", FormatUtil.getNumberString(topic.getAnswerCount()))
                                        : "");
                                RxView.clicks(binding$.getRoot())
                                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                                        .subscribe(it -> AManager.openSchoolQuestionDetailPage(mActivity, topic.getId()));
                            }));
        });
        // Wraps the ask adapter so updateAskInfo can switch it between NORMAL and EMPTY. The EMPTY
        // layout shows an ask-question button in place of rows.
        StateDecoratorAdapter askStateAdapter = StateDecoratorAdapter.decorate(Status.NORMAL, askAdapter);
        askStateAdapter.registerState(
                Status.EMPTY,
                (viewGroup, viewType) -> new ItemViewHolder(viewGroup, R.layout.holder_empty_question)
                        .onBound((holder, position) -> ViewOptional.find(holder.itemView, R.id.btnAskQuestion)
                                .ifPresent(v -> RxView.clicks(v)
                                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                                        .filter($ -> UserPresenter.getInstance().checkLoginStatus())
                                        .subscribe($ -> AManager.openIssueQuestionPage(mActivity, id)))));
        getBinding().rvAskList.setAdapter(askStateAdapter);

        // Center crop first, then 8 dp rounded corners. The vlog thumbnails below share these
        // options.
        final RequestOptions schoolPhotoRequestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8), 0)));

        getBinding().ivVlogNext.setOnClickListener(v -> Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .forEach(school -> AManager.openSchoolVLogListPage(mActivity, school.getId(), school.getName())));
        getBinding().tvVlogNext.setOnClickListener(v -> Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .forEach(school -> AManager.openSchoolVLogListPage(mActivity, school.getId(), school.getName())));
        getBinding().rvVlogList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ItemViewHolder.ItemViewAdapter vlogAdapter = new ItemViewHolder.ItemViewAdapter();
        // The count is 0 until a detail with a vlog list is present.
        vlogAdapter.onCounting(() -> Optional.ofNullable(schoolDetail)
                .map(SchoolDetail::getvLogList)
                .map(List::size)
                .orElse(0));
        vlogAdapter.onViewHolderCreating((viewGroup, viewType) -> {
            HolderSchoolVlogBinding binding$ = HolderSchoolVlogBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ItemViewHolder(binding$.getRoot())
                    .onBound((holder, position) -> Optional.ofNullable(schoolDetail)
                            .map(SchoolDetail::getvLogList)
                            .map(list -> list.get(position))
                            .ifPresent(vLog -> {
                                // Only the ends of the horizontal list get 16 dp of outer padding.
                                // With 3 vlogs, position 0 gets left padding and position 2 gets
                                // right padding; a single vlog gets both.
                                boolean isFirst = position == 0;
                                boolean isLast = position == getBinding().rvVlogList.getAdapter().getItemCount() - 1;
                                binding$.getRoot().setPadding(isFirst ? SizeUtils.dp2px(16) : 0, 0, isLast ? SizeUtils.dp2px(16) : 0, 0);
                                binding$.tvContent.setText(vLog.getTitle());
                                binding$.tvContent.setVisibility(StringUtils.isEmpty(vLog.getTitle()) ? View.GONE : View.VISIBLE);
                                binding$.tvVideoDuration.setText(TimeUtil.getDurationMS(vLog.getDuration()));
                                Glide.with(mActivity)
                                        .load(vLog.getThumb())
                                        .apply(schoolPhotoRequestOptions)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(binding$.ivCover);
                                // The vlog page receives a copy of the whole vlog list and the
                                // tapped position, so it can move between entries.
                                RxView.clicks(binding$.getRoot())
                                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                                        .subscribe($ -> AManager.openSchoolVLogDetailPage(mActivity,
                                                schoolDetail.getSchool().getId(),
                                                schoolDetail.getSchool().getName(),
                                                new ArrayList<>(schoolDetail.getvLogList()), position, 1)
                                        );
                            }));
        });
        getBinding().rvVlogList.setAdapter(vlogAdapter);
        getBinding().rvTagList.setLayoutManager(new FlowLayoutManager());
        ItemViewHolder.ItemViewAdapter tagAdapter = new ItemViewHolder.ItemViewAdapter();
        // Tags come from the school's local tag list. The row count is 0 while there is no detail,
        // school or list.
        tagAdapter.onCounting(() -> Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .map(School::getLocalTagList)
                .map(List::size)
                .getOrElse(0));
        tagAdapter.onViewHolderCreating((viewGroup, viewType) -> {
            HolderDetailSchoolTagBinding binding$ = HolderDetailSchoolTagBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ItemViewHolder(binding$.getRoot())
                    .onBound((holder, position) -> {
                        binding$.tvName.setText(schoolDetail.getSchool().getLocalTagList().get(position));
                    });
        });
        getBinding().rvTagList.setAdapter(tagAdapter);
        // Retry re-runs the request with the id field, which is set on either start path.
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData(id));
        // A passed-in "school" extra wins over "school_id". On that path there is no network call,
        // School.initLocalInfo is not run and the id field is taken from the detail's school.
        if (optIntent().map(it -> it.hasExtra("school")).orElse(false)) {
            optIntent().map(it -> (SchoolDetail) it.getSerializableExtra("school"))
                    .ifPresent(detail -> {
                        Result.of(detail)
                                .map(SchoolDetail::getSchool)
                                .forEach(school -> this.id = String.valueOf(school.getId()));
                        onSchoolDetailUpdated(detail);
                    });
        } else {
            optIntent().map(it -> it.getStringExtra("school_id"))
                    .ifPresent(id -> {
                        this.id = id;
                        requestData(id);
                    });
        }
    }

    /**
     * The status moves from LOADING to NORMAL on a successful detail response, and to NET_ERROR on
     * a failed response or an error. Config and detail are zipped, so one tuple is emitted only
     * after both arrive. retry(2) resubscribes to both requests up to two more times, for three
     * tries in all.
     */
    public final void requestData(String id) {
        getBinding().setStatus(Status.LOADING);
        Observable.zip(
                ModelManager.getNetSchoolModel().getConfig().toObservable(),
                getSchoolDetail(this, id).toObservable(),
                Tuple::new
        ).retry(2).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tuple -> {
                            BaseResponse<SchoolDetail> response = tuple._2;
                            if (BaseResponse.isSuccess(response)) {
                                getBinding().setStatus(Status.NORMAL);
                                // Local info is built from the config before onSchoolDetailUpdated
                                // runs, so updateSchoolInfo reads the Local* getters after
                                // initLocalInfo has set them. A missing config skips this step but
                                // the detail is still shown.
                                tuple.opt1().map(BaseResponse::getResponse)
                                        .ifPresent(config -> response.optResponse().map(SchoolDetail::getSchool)
                                                .ifPresent(school -> School.initLocalInfo(config, school)));
                                response.optResponse().ifPresent(this::onSchoolDetailUpdated);
                            } else {
                                getBinding().setStatus(Status.NET_ERROR);
                            }
                        }, it -> {
                            it.printStackTrace();
                            getBinding().setStatus(Status.NET_ERROR);
                        }
                );
    }


    /**
     * The field must be set before the update methods run, because the adapters they notify read
     * schoolDetail and not the argument. The school section is skipped when the detail has no
     * school.
     */
    public final void onSchoolDetailUpdated(SchoolDetail schoolDetail) {
        this.schoolDetail = schoolDetail;
        Result.of(schoolDetail)
                .map(SchoolDetail::getSchool)
                .forEach(this::updateSchoolInfo);
        updateAlbumInfo(schoolDetail);
        updateAskInfo(schoolDetail);
        updateVlogInfo(schoolDetail);
    }

    public final void updateSchoolInfo(School school) {
        getBinding().tvSchoolName.setText(school.getName());
        Glide.with(this)
                .load(school.getIcon())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(getBinding().ivSchoolIcon);
        // The subtitle is city, batch and type joined by "·".
        getBinding().tvSchoolType.setText(String.format("%s·%s·%s", school.getCity(), school.getLocalBatchStr(), school.getLocalTypeStr()));
        // The link row is hidden only when both URLs are empty. The divider shows only when both
        // are present, so one link never gets a stray separator.
        getBinding().llSchoolLink.setVisibility(StringUtils.isEmpty(school.getWebsiteUrl()) && StringUtils.isEmpty(school.getRecruitUrl()) ? View.GONE : View.VISIBLE);
        getBinding().viewLinkSplit.setVisibility(StringUtils.isNotEmpty(school.getWebsiteUrl()) && StringUtils.isNotEmpty(school.getRecruitUrl()) ? View.VISIBLE : View.GONE);
        getBinding().llSchoolWeb.setVisibility(StringUtils.isEmpty(school.getWebsiteUrl()) ? View.GONE : View.VISIBLE);
        getBinding().llAdmissionOffice.setVisibility(StringUtils.isEmpty(school.getRecruitUrl()) ? View.GONE : View.VISIBLE);
        // The play icon marks video ads (adType 2).
        getBinding().ivPlay.setVisibility(school.getAdType() == 2 ? View.VISIBLE : View.GONE);
        // image ads show the ad itself, video ads show their cover
        Result<String> topImage = Result.of(school.getAdType() == 1 ? school.getAdUrl() : school.getAdCover());
        // The top image is hidden when the chosen URL gives an empty Result.
        getBinding().ivSchoolTopImage.setVisibility(topImage.isPresent() ? View.VISIBLE : View.GONE);
        topImage.forEach(it -> {
            Glide.with(mActivity)
                    .load(it)
                    .apply(new RequestOptions().transform(
                            new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8), 0))))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.placeholder_rect_8)
                    .into(getBinding().ivSchoolTopImage);
        });
        // The tag adapter already reads the new schoolDetail, so only a notify is needed when tags
        // exist.
        if (CollectionUtil.isEmpty(school.getLocalTagList())) {
            getBinding().rvTagList.setVisibility(View.GONE);
        } else {
            getBinding().rvTagList.setVisibility(View.VISIBLE);
            getBinding().rvTagList.getAdapter().notifyDataSetChanged();
        }
    }

    public final void updateVlogInfo(SchoolDetail schoolDetail) {
        // The whole vlog block is hidden when the list is empty.
        if (CollectionUtil.isNotEmpty(schoolDetail.getvLogList())) {
            getBinding().clSchoolVlog.setVisibility(View.VISIBLE);
            getBinding().rvVlogList.getAdapter().notifyDataSetChanged();
            // Uses the server's vlogCount, not the list size. With vlogCount 4 the "next" controls
            // stay hidden; with 5 they show.
            boolean isShowNext = schoolDetail.getVlogCount() > 4;
            getBinding().ivVlogNext.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
            getBinding().tvVlogNext.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
        } else {
            getBinding().clSchoolVlog.setVisibility(View.GONE);
        }
    }

    public final void updateAlbumInfo(SchoolDetail schoolDetail) {
        if (CollectionUtil.isNotEmpty(schoolDetail.getPictureList())) {
            getBinding().clSchoolAlbum.setVisibility(View.VISIBLE);
            // The album's "next" controls need more than 5 pictures in total. tvPhotoCount below
            // appears from 5, so at exactly 5 only the "+1" badge is shown.
            boolean isShowNext = schoolDetail.getPictureCount() > 5;
            getBinding().ivAlbumNext.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
            getBinding().tvAlbumNext.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
            int size = CollectionUtil.size(schoolDetail.getPictureList());
            // Stores the list size in the binding's photoCount variable.
            getBinding().setPhotoCount(size);
            // With 5 or more pictures the third slot is ivPhoto5, so pictures 3, 4 and 5 land in
            // ivPhoto5, ivPhoto3 and ivPhoto4. With 4 or fewer, the slots are filled in plain 1 to
            // 5 order.
            List<ImageView> imageViewList = size > 4
                    ? Arrays.asList(getBinding().ivPhoto1, getBinding().ivPhoto2, getBinding().ivPhoto5, getBinding().ivPhoto3, getBinding().ivPhoto4)
                    : Arrays.asList(getBinding().ivPhoto1, getBinding().ivPhoto2, getBinding().ivPhoto3, getBinding().ivPhoto4, getBinding().ivPhoto5);
            RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8), 0)));
            for (int i = 0; i < size; i++) {
                // Only the five slots are filled; any extra pictures in the list are skipped.
                if (i >= imageViewList.size()) {
                    break;
                }
                School.Photo photo = schoolDetail.getPictureList().get(i);
                ImageView imageView = imageViewList.get(i);
                Glide.with(mActivity)
                        .load(photo.getUrl())
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
                // The photo page gets the page's id field and this photo's id.
                RxView.clicks(imageView)
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe(it -> AManager.openSchoolPhotoDetail(mActivity, id, photo.getId()));
            }
            // The badge counts pictures beyond the first four. A pictureCount of 12 gives "+8".
            getBinding().tvPhotoCount.setText(String.format("+%s", FormatUtil.getNumberString(schoolDetail.getPictureCount() - 4)));
            getBinding().tvPhotoCount.setVisibility(schoolDetail.getPictureCount() >= 5 ? View.VISIBLE : View.GONE);
        } else {
            // Resets the binding's photoCount to 0 when there are no pictures, and hides the
            // album.
            getBinding().setPhotoCount(0);
            getBinding().clSchoolAlbum.setVisibility(View.GONE);
        }
    }

    public final void updateAskInfo(SchoolDetail schoolDetail) {
        // The "next" controls use the server's askCount, not the size of the loaded list.
        getBinding().ivAskNext.setVisibility(schoolDetail.getAskCount() > 0 ? View.VISIBLE : View.GONE);
        getBinding().tvAskNext.setVisibility(schoolDetail.getAskCount() > 0 ? View.VISIBLE : View.GONE);
        // For the decorated adapter, the state is chosen before notifying, so an empty list shows
        // the EMPTY layout. Any other adapter is simply notified.
        Matcher.matchFor(getBinding().rvAskList.getAdapter())
                .typeOf(StateDecoratorAdapter.class, it -> {
                    it.setState(CollectionUtil.isEmpty(schoolDetail.getAskList()) ? Status.EMPTY : Status.NORMAL);
                    it.notifyDataSetChanged();
                }).orElse(RecyclerView.Adapter::notifyDataSetChanged);

    }

    /**
     * This does nothing until schoolDetail is loaded. The dialog builds the share only after a
     * platform is picked.
     */
    public final void onSharePressed() {
        if (schoolDetail == null) {
            return;
        }
        ShareBottomDialog dialog = new ShareBottomDialog(this);
        // Used as a format string with the school id filled in to build the shared link.
        final String shareUrl = AppConfig.Net.SCHOOL_DETAIL_URL;
        School school = schoolDetail.getSchool();
        dialog.setSharePlatformListener(platform -> {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("page", "school_detail");
            // Both analytics events fire as soon as a platform is picked, before the share is
            // attempted.
            MobclickAgent.onEvent(this, "all_lesson_share", maps);
            MobclickAgent.onEvent(this, "detail_school_share");
            ShareAction shareAction = new ShareAction(this)
                    .setPlatform(platform)
                    .withText(school.getName())
                    .withMedia(new UMWeb(String.format(shareUrl, school.getId()), school.getName(), " \t", new UMImage(this, school.getIcon())));
            UMShareListenerBuilder builder = new UMShareListenerBuilder();
            builder.onError((share_media, throwable) -> {
                throwable.printStackTrace();
                // A failed share picks its toast by platform. When a WEIXIN or QQ platform failed
                // and its app's package is not installed, it shows the matching "not installed"
                // message; otherwise it shows the general error.
                if ((share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE)
                        && AppUtils.getAppInfo("com.tencent.mm") == null) {
                    ToastUtils.showToast(this, R.string.share_error_wx_not_install);
                } else if ((share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE)
                        && AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                    ToastUtils.showToast(this, R.string.share_error_qq_not_install);
                } else {
                    ToastUtils.showToast(this, R.string.share_error);
                }
            });
            // The success toast is shown only when the share listener reports a result.
            builder.onResult(share_media -> ToastUtils.showToast(this, R.string.share_success));
            shareAction.setCallback(builder.build(this))
                    .share();
        });

        // Shows the dialog; nothing is shared until a platform is picked in it.
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionEvent(QuestionEvent event) {
        // Only types 1 and 3 are given handlers. Type 1 redraws the single ask row whose id
        // matches the event's question, and is skipped while no detail is loaded. Type 3 reloads
        // the whole page, but only when the event's school id equals this page's id.
        Matcher.matchFor(event.getType())
                .valueOf(1, $ -> Result.of(schoolDetail == null ? null : event.getQuestion())
                        .forEach(question -> CollectionUtil.position(schoolDetail.getAskList(), it -> Objects.equals(it.getId(), question.getId()))
                                .forEach(position -> getBinding().rvAskList.getAdapter().notifyItemChanged(position))))
                .valueOf(3, $ -> {
                    if (Objects.equals(id, event.getSchoolId())) {
                        requestData(id);
                    }
                });
    }

    /**
     * Returns the layout resource this page uses for its binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_school_detail;
    }
}
