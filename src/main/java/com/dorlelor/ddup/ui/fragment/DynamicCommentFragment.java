/*
 * Shows the comments of one dynamic in a full-screen dialog that slides up from the bottom, using
 * a two-page ViewPager2 with swiping turned off: page 0 lists comments and page 1 shows replies to
 * one comment. Page changes go through the activity-scoped CommentViewModel. The back button,
 * dialog cancel and source-message routing each post a page number there, and the subscription
 * calls onPageChanged, which moves the pager and rewrites the title. The dynamic comes from the
 * arguments set by newInstance, and until it is set onPageChanged does nothing.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.ui.fragment.BaseDialogFragment;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.FragmentDynamicCommentBinding;
import com.dorlelor.ddup.viewmodel.CommentViewModel;
import com.dorlelor.ddup.viewmodel.DynamicViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

public class DynamicCommentFragment extends BaseDialogFragment<FragmentDynamicCommentBinding> {

    private static final String DYNAMIC_ARG = "dynamic";

    private CommentViewModel viewModel;
    private DynamicViewModel dynamicViewModel;
    private DynamicBean dynamic;

    /**
     * Both page fragments are created once with this dialog and handed out by the adapter; index 0
     * is the comment page and index 1 the reply page, matching the page numbers posted to the view
     * model.
     */
    private final BaseFragment<?>[] fragments = {
            CommentPageFragment.newInstance(),
            ReplyPageFragment.newInstance()
    };

    /**
     * The dynamic travels as a Serializable argument, so it is read back in initView and is kept
     * in the arguments bundle when the fragment is re-created.
     */
    public static DynamicCommentFragment newInstance(DynamicBean dynamic) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DYNAMIC_ARG, dynamic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_comment;
    }

    @Override
    public void initView(FragmentDynamicCommentBinding binding) {
        // Both view models are scoped to the host activity, so any fragment of that activity
        // asking for the same class gets the same instance and sees the same posted data.
        viewModel = new ViewModelProvider(requireActivity()).get(CommentViewModel.class);
        dynamicViewModel = new ViewModelProvider(requireActivity()).get(DynamicViewModel.class);
        optArguments().ifPresent(bundle -> {
            dynamic = (DynamicBean) bundle.getSerializable(DYNAMIC_ARG);
            viewModel.getCurrentDynamicData().postData(dynamic);
        });
        getBinding().ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // Back posts page 0 instead of moving the pager directly, so the title is rebuilt through
        // the onPageChanged subscription.
        getBinding().ivBack.setOnClickListener(v -> viewModel.getCurrentPageData().postData(0));

        getBinding().vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // With swiping disabled, pages change only through posted page numbers and onPageChanged.
        getBinding().vpContent.setUserInputEnabled(false);
        // An offscreen limit equal to the page count keeps both pages created, so the reply page
        // already exists the first time it is shown.
        getBinding().vpContent.setOffscreenPageLimit(fragments.length);
        getBinding().vpContent.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        //点击空白区域直接关闭
        getBinding().flRoot.setOnClickListener(v -> dismissAllowingStateLoss());

        // Runs once, after the pager's first layout, then removes itself so later layout passes
        // neither reset the padding nor re-route the page.
        getBinding().vpContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().vpContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //设置顶部空白区域的高度，点击空白区域直接关闭
                getBinding().flRoot.setPadding(0, (int) (ScreenUtils.getScreenHeight() * 0.2f), 0, 0);

                //处理消息来源，根据消息由评论、回复两种情况，直接跳转到不同的页面
                Optional.ofNullable(dynamicViewModel.getSourceMessage()).ifPresent(message -> {
                    // Detail type 2 or message type 3 stays on the comment page. Detail type 3 or
                    // message type 4 opens the reply page for the message's comment, which is
                    // posted before the page number so onPageChanged can read it.
                    if (message.getDetailType() == 2 || message.getMessageType() == 3) {
                        getBinding().vpContent.setCurrentItem(0, false);
                    } else if (message.getDetailType() == 3 || message.getMessageType() == 4) {
                        getBinding().vpContent.setCurrentItem(1, false);
                        viewModel.getCurrentCommentData().postData(message.getComment());
                        viewModel.getCurrentPageData().postData(1);
                    }
                });
            }
        });
        viewModel.getCurrentPageData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageChanged);
        // The reply-title visibility stream carries a boolean rather than a page, so it redraws
        // using the page stored in the binding.
        viewModel.getTitleUpdatedData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageChanged);
        viewModel.getShowReplyTitleData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> onPageChanged(getBinding().getCurrentPage()));
        // Draws the comment title right away; if the arguments held no dynamic, this call returns
        // without effect.
        onPageChanged(0);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A back press or outside touch on the reply page returns to the comment page. The dialog
        // only closes from page 0 or before the binding exists.
        Dialog dialog = new Dialog(getContext(), R.style.DialogTranslucent) {
            @Override
            public void cancel() {
                if (getBinding() == null || getBinding().vpContent.getCurrentItem() == 0) {
                    super.cancel();
                } else {
                    viewModel.getCurrentPageData().postData(0);
                }
            }
        };
        Window window = dialog.getWindow();
        // The keyboard starts hidden and the window is not resized when it opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        //从底部弹出
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.DialogBottom);
        dialog.setCancelable(true);
        // The window fills the screen; the 20% top padding set on flRoot in initView becomes the
        // tap-to-close area.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    public void onPageChanged(int page) {
        if (dynamic == null) {
            return;
        }
        getBinding().setCurrentPage(page);
        getBinding().vpContent.setCurrentItem(page, true);
        if (page == 0) {
            getBinding().tvCommentTitle.setVisibility(View.VISIBLE);
            // Counts of 10000 or more are shown in units of ten thousand with one truncated
            // decimal: 12345 / 1000 = 12, then 12 / 10.0 = 1.2, giving "1.2w". Smaller counts are
            // shown as is.
            int count = dynamic.getCommentNum();
            getBinding().tvCommentTitle.setText(getString(R.string.text_comment_and_count,
                    count >= 10000 ? (count / 1000 / 10.0 + "w") : String.valueOf(count)));
        } else {
            // The reply title is updated only once a current comment has been posted. Visibility
            // defaults to shown if no flag was posted, and the count is 0 when the comment has no
            // reply object.
            viewModel.getCurrentCommentData().optValue().ifPresent(comment -> {
                Boolean show = viewModel.getShowReplyTitleData().optValue().orElse(true);
                getBinding().tvCommentTitle.setVisibility(show ? View.VISIBLE : View.GONE);
                int count = Optional.ofNullable(comment.getReply()).map(Comment.Reply::getReplyNum).orElse(0);
                getBinding().tvCommentTitle.setText(getString(R.string.text_reply_count,
                        count >= 10000 ? (count / 1000 / 10.0 + "w") : String.valueOf(count)));
            });
        }
    }
}
