/*
 * Shows a paged list of messages from the network user model, with a footer row below the rows,
 * and keeps it in sync with the local message database. The first layout pass, the retry button
 * and any MessageEvent whose type is not -1 load page 1. Scrolling to the bottom loads
 * currentIndex+1 until isLoadAll is set. Every successful load and every change of the first
 * visible row runs updateReadStatus, which deletes the local records of flagged visible messages.
 * messageList, currentIndex, isLoadAll, disposable and showDialog are shared by the adapter, the
 * scroll listeners, requestData and the delete dialog, all on the main thread.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.dialog.AccentMessageDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.data.event.MessageEvent;
import com.dorlelor.ddup.databinding.ActivityMsgAtMeBinding;
import com.dorlelor.ddup.databinding.HolderMsgAtMeBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.ui.holder.MsgAtMeHolder;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgAtMeActivity extends BaseActivity<ActivityMsgAtMeBinding> {

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MsgAtMeActivity.class));
    }


    /**
     * Backs the adapter: positions 0 to size-1 are message rows. A successful page 1 clears it
     * first; later pages append to it.
     */
    public final ArrayList<Message> messageList=new ArrayList<>();

    /**
     * The page request in flight. requestData disposes it before starting another, and doFinally
     * sets it back to null.
     */
    public Disposable disposable;

    /**
     * Copied from Page.isLast of the last successful response. It stops bottom-scroll loading and
     * picks the footer text.
     */
    public boolean isLoadAll=false;

    /**
     * Last page that loaded successfully. After page 3 succeeds, scrolling asks for page 4; if
     * page 4 fails this stays 3, so the next scroll asks for 4 again.
     */
    public int currentIndex=0;

    /**
     * Holds the delete dialog while it is open, so row taps are ignored until its dismiss listener
     * clears it.
     */
    public Optional<Dialog> showDialog=Optional.empty();

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_at_me;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent is only delivered while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(ActivityMsgAtMeBinding binding) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        getBinding().llRoot.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        BarUtils.setStatusBarLightMode(this,true);
        getBinding().ivBack.setOnClickListener(v->onBackPressed());

        // With no animator, single removals and full refreshes redraw at once.
        getBinding().rvItemList.setItemAnimator(null);
        getBinding().rvItemList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvItemList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 0 is a message row; any other type is the footer.
                if(viewType==0){
                    return new MsgAtMeHolder(parent);
                }
                // The footer reads isLoadAll when it is bound, so its text changes after
                // notifyDataSetChanged rebinds it.
                return new ItemViewHolder(parent,R.layout.adapter_loading_item)
                        .onBound((holder, position) -> {
                            ((TextView)holder.itemView.findViewById(R.id.tvLoadingTip))
                                    .setText(getString(isLoadAll?R.string.str_full_load:R.string.str_loading));
                        });
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if(holder instanceof MsgAtMeHolder){
                    Message message=messageList.get(position);
                    DataHolder dataHolder =
                            (MsgAtMeHolder) holder;
                    // Fills the row from the message; the binding is then cast to reach tvMsgText
                    // for the long-press handler.
                    dataHolder.setData(message);

                    //设置长按事件
                    CollectionUtil.forEach(Arrays.asList(holder.itemView,
                            ((HolderMsgAtMeBinding) dataHolder.getBinding()).tvMsgText),
                            (v)->v.setOnLongClickListener(v1 -> {
                                onMessageLongClicked(message);
                                return true;
                            }));
                    // throttleFirst passes only the first tap within 500 ms, and taps made while
                    // the delete dialog is open are dropped.
                    RxView.clicks(holder.itemView)
                            .throttleFirst(500,TimeUnit.MILLISECONDS)
                            .subscribe(unit -> {
                                if(showDialog.isPresent()){
                                    return;
                                }
                                onMessageClicked(message);
                            });
                    //头像点击
                    ViewOptional.find(holder.itemView,R.id.sdvAvatar)
                            .ifPresent(v->v.setOnClickListener(v1 -> AManager
                                    .openUserHomePage(mActivity,message.getSendUserId())));
                    //昵称点击
                    ViewOptional.find(holder.itemView,R.id.tvNickname)
                            .ifPresent(v->v.setOnClickListener(v1 -> AManager
                                    .openUserHomePage(mActivity,message.getSendUserId())));
                }else if(holder instanceof ItemViewHolder){
                    ((ItemViewHolder)holder).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // The one extra item is the footer, so an empty list still shows it. With 12
                // messages there are 13 items and position 12 is the footer.
                int extra=1;
                return messageList.size()+extra;
            }

            @Override
            public int getItemViewType(int position) {
                // Any position at or past the list size is the footer.
                if(position>=messageList.size()){
                    return 1;
                }
                return 0;
            }
        });

        getBinding().rvItemList.addOnScrollListener(new OnScrollBottomAdapterListener(()->{
            if(!isLoadAll){
                // Loads the next page only while more remain. A load already in flight is disposed
                // by requestData, so the newer request wins.
                requestData(currentIndex+1);
            }
        }));

        //更新阅读状态
        getBinding().rvItemList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            // First visible position at the last scroll-state change. Read status is updated only
            // when the top row changes.
            public int lastPos=-1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findFirstVisibleItemPosition returns -1 when nothing is visible, so it is
                // clamped to 0.
                int pos=Math.max(0,((LinearLayoutManager)getBinding().rvItemList
                        .getLayoutManager()).findFirstVisibleItemPosition());
                if(pos!=lastPos){
                    lastPos=pos;
                    updateReadStatus();
                }
            }
        });


        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v->{
            getBinding().setStatus(Status.LOADING);
            // Retrying always starts again from page 1.
            requestData(1);
        });

        getBinding().llRoot.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the initial load runs on the first
                        // layout pass only.
                        getBinding().llRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        getBinding().setStatus(Status.LOADING);
                        requestData(1);
                    }
                });

    }

    /**
     * 点击事件处理
     */
    public final void onMessageClicked(Message message){
        // Routes by content type: 1 or 2 open the dynamic detail page, 5 the school question
        // detail, 6 the voice detail, and any other type the web page branch.
        Matcher.matchFor(message.getContentType())
                .caseOf((i)->i==1||i==2,i->{
                    AManager.openDynamicDetailPage(this,message.getPostId(),message);
                })
                //学验问题详情
                .valueOf(5,i-> AManager.openSchoolQuestionDetailPage(mActivity,
                        message.getPostId(),message.getCommentId()))
                //语音详情
                .valueOf(6,i-> AManager.openVoiceDetailPage(mActivity,message.getPostId(),
                        message.getCommentId()))
                //跳转到web页面
                .orElse(i->{
                    Result.of(message.getTargetUrl())
                            .forEach(url->{
                                // Only target URLs starting with "http" are opened. A non-empty
                                // comment id is added as commentId, joined with "&" if the URL
                                // already has "?" and with "?" otherwise. Example: a URL ending in
                                // ?a=1 with comment id 9 gets &commentId=9. With an empty comment
                                // id only the separator is appended.
                                if(url.startsWith("http")){
                                    StringBuilder builder=new StringBuilder();
                                    if(!StringUtils.isEmpty(message.getCommentId())){
                                        builder.append(String.format("commentId=%s",
                                                message.getCommentId()));
                                    }
                                    String urlWithArgs=url.contains("?")?
                                            (url+"&"+builder.toString()):
                                    (url+"?"+builder.toString());
                                    AManager.openWebPage(mActivity,urlWithArgs);
                                }
                            });
                });
    }

    public final void requestData(int pageIndex){
        // The previous request is cancelled, so only the latest page's response can change the
        // list and currentIndex.
        if(disposable!=null){
            disposable.dispose();
            disposable=null;
        }
        disposable=ModelManager.getNetUserModel()
                .getMessageList(2,pageIndex,12)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e->{
                    // This runs before the error consumer below, which sets the status again from
                    // whether the list is empty. A failed load that already has rows ends up
                    // NORMAL.
                    getBinding().setStatus(Status.NET_ERROR);
                })
                .doFinally(()->{
                    disposable=null;
                })
                .subscribe(response -> {
                    if(BaseResponse.isSuccess(response)){
                        // Only a successful response moves currentIndex. If the response has no
                        // Page, isLoadAll becomes false and nothing is appended.
                        currentIndex=pageIndex;
                        if(pageIndex==1)messageList.clear();
                        isLoadAll=response.optResponse().map(Page::isLast).orElse(false);
                        messageList.addAll(response.optResponse().map(Page::getList)
                                .orElse(Collections.emptyList()));
                        getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                        getBinding().setStatus(messageList.isEmpty()? Status.EMPTY:Status.NORMAL);

                        //标记已读内容
                        getBinding().rvItemList.postDelayed(this::updateReadStatus,200);
                    }else{
                        BaseResponse.toastMessage(this,response,R.string.unknown_error);
                        // On failure the rows already shown are kept; the error screen appears
                        // only when there are none.
                        getBinding().setStatus(messageList.isEmpty()?
                                Status.NET_ERROR:Status.NORMAL);
                    }
                },e->{
                    BaseResponse.toastNetError(e);
                    getBinding().setStatus(messageList.isEmpty()?Status.NET_ERROR:Status.NORMAL);
                });
    }

    public final void onMessageLongClicked(Message message){
        // On confirm, updateMessageState is called with the message id and 1 while a loading
        // dialog shows; doFinally dismisses it whatever the outcome.
        AccentMessageDialog dialog=AccentMessageDialog.show(this,R.string.str_delete_msg);
        dialog.withConfirm(v->{
            StatusDialog statusDialog=StatusDialog.showLoading(this,R.string.str_tip_operating);
            ModelManager.getNetUserModel()
                    .updateMessageState(message.getId(),1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(statusDialog::dismiss)
                    .subscribe(response -> {
                        if(BaseResponse.isSuccess(response)){
                            // Finds the row by equals and removes just that row. If no match is
                            // found, the exception branch does a full refresh instead.
                            CollectionUtil.position(messageList, item -> Objects.equals(item, message))
                                    .forEachOrException(position -> {
                                        messageList.remove(position.intValue());
                                        getBinding().rvItemList.getAdapter().notifyItemRemoved(position);
                                    })
                                    .forEach(e -> getBinding().rvItemList.getAdapter().notifyDataSetChanged());
                        }else{
                            BaseResponse.toastMessage(this,response,R.string.unknown_error);
                        }
                    },
                            e->{
                        BaseResponse.toastNetError(e);
                    });
        });
        dialog.withCancel(v->{

        });
        // Clearing showDialog on dismiss lets row taps work again, whether the dialog was
        // confirmed or cancelled.
        dialog.setOnDismissListener(v->{
            showDialog=Optional.empty();
        });
        showDialog=Optional.of(dialog);
    }

    public final void updateReadStatus(){
        // The visible range is clamped to message rows. With 12 messages and positions 9 to 12
        // visible, last becomes 11, so the footer at 12 is left out.
        int first=Math.max(0,
                ((LinearLayoutManager)getBinding().rvItemList
                        .getLayoutManager()).findFirstVisibleItemPosition());
        int last=Math.min(messageList.size()-1,
                ((LinearLayoutManager)getBinding().rvItemList
                        .getLayoutManager()).findLastVisibleItemPosition());
        // With an empty list, last is -1 and fails the check, so nothing is done.
        if(CollectionUtil.isIndexValid(messageList,first)
                &&CollectionUtil.isIndexValid(messageList,last)){
            // Each visible message still flagged as a database record has its flag cleared in
            // memory, so it is not handled again. The ids are then deleted from the local message
            // table in one call, and the result goes to BaseCompletableObserver.
            Observable.fromIterable(messageList.subList(first,last+1))
                    .filter(Message::isDbRecord)
                    .doOnNext(message -> message.setDbRecord(false))
                    .map(Message::getId)
                    .toList()
                    .flatMapCompletable(idList-> DBManager.getInstance()
                            .getMessageModel()
                            .deleteMessages(idList))
                    .subscribe(new BaseCompletableObserver());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Events of type -1 are ignored; any other type reloads from page 1 with the loading
        // status shown.
        if(event.getType()!=-1){
            getBinding().setStatus(Status.LOADING);
            requestData(1);
        }
    }

}
