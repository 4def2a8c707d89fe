/*
 * Renders comment and reply text into a TextView, turning {digits} tokens into blue clickable
 * @name links that open that user's home page. Both public methods build the same SpanUtils
 * sequence: a map from user id to UserInfo, a left-to-right scan for brace pairs, and plain runs
 * wrapped in EmptyClickSpan so that taps outside links reach an optional callback. showReplyBrief
 * also puts a clickable author name and a full-width colon in front of the text. The spans only
 * reach the view when create() runs at the end.
 */
package com.dorlelor.ddup.util;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dorlelor.baseapp.data.bean.ReplyInfo;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.util.adapter.LinkMovementClickMethod;
import com.dorlelor.ddup.util.adapter.NoUnderLineClickableSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentUtils {
    /**
     * 解析内容命令的文本
     * 一种特偶的M语法 {userId} 表示@某人
     */
    public static void showAtText(TextView textView, String text, List<UserInfo> userInfoList, @Nullable Runnable emptyClickListener) {
        // Installs the movement method from LinkMovementClickMethod so that the click spans added
        // below can react to taps.
        textView.setMovementMethod(LinkMovementClickMethod.getInstance());
        // 需要遍历整个字符串，通过特遍语法搜索
        Map<String, UserInfo> userInfoMap = new HashMap<>();
        // Indexes the mentioned users by id so that each token needs one lookup; a later entry
        // with the same id replaces an earlier one.
        CollectionUtil.forEach(userInfoList, (userInfo) -> {
            userInfoMap.put(userInfo.getId(), userInfo);
        });
        SpanUtils spanUtils = SpanUtils.with(textView);
        // A null text renders as empty: the loop is skipped and create() still runs.
        if (text == null) text = "";
        // i marks the start of the text not yet consumed; each branch either moves it past a
        // closing brace or breaks out.
        for (int i = 0; i < text.length(); ) {
            int index1 = text.indexOf('{', i);
            if (index1 < 0) {
                spanUtils.append(text.substring(i));
                spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
                // The empty append makes SpanUtils apply the pending click span to the run before
                // it and opens a new, unstyled segment; each plain run repeats this pattern.
                spanUtils.append("");
                break;
            }
            int index2 = text.indexOf('}', index1);
            // An opening brace with no closing one is kept as literal text to the end.
            if (index2 < 0) {
                spanUtils.append(text.substring(i));
                spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
                spanUtils.append("");
                break;
            }
            String userId = text.substring(index1 + 1, index2);
            // Only digit-only contents count as user ids, so "hi {abc} x" emits "hi {abc}"
            // verbatim, braces included, and the scan resumes at " x".
            if (!TextUtils.isDigitsOnly(userId)) {
                spanUtils.append(text.substring(i, index2 + 1));
                spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
                spanUtils.append("");
                i = index2 + 1;
                continue;
            }
            // An id that is not in the user list also stays as the literal {id} text instead of
            // becoming a link.
            UserInfo userInfo = userInfoMap.get(userId);
            if (userInfo == null) {
                spanUtils.append(text.substring(i, index2 + 1));
                spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
                spanUtils.append("");
                i = index2 + 1;
                continue;
            }
            // Text before the brace goes out as a plain run, then the token is replaced by "@"
            // plus the user's real name.
            spanUtils.append(text.substring(i, index1));
            spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
            spanUtils.append(""); // 结尾不需要添加 显示效果
            spanUtils.append("@" + userInfo.getRealName());
            spanUtils.setClickSpan(new NoUnderLineClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The page is opened from the current top activity, not from the TextView's
                    // context.
                    AManager.openUserHomePage(ActivityUtils.getTopActivity(), userInfo.getId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(textView.getResources().getColor(R.color.blue_2787FF));
                }
            });
            // The space follows the link but gets no EmptyClickSpan, so tapping it does nothing.
            spanUtils.append(" ");
            // 结束
            i = index2 + 1;
        }
        spanUtils.create();
    }

    /**
     * Click span for plain runs: it forwards taps to the optional callback and draws in the
     * TextView's current text color, so plain text does not look like a link.
     */
    public static class EmptyClickSpan extends NoUnderLineClickableSpan {
        public final Runnable emptyClickListener;
        public final TextView textView;

        /**
         * The private constructor means only CommentUtils creates these spans.
         */
        private EmptyClickSpan(Runnable emptyClickListener, TextView textView) {
            this.emptyClickListener = emptyClickListener;
            this.textView = textView;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // With a null callback, taps on plain text do nothing.
            if (emptyClickListener != null) {
                emptyClickListener.run();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(textView.getCurrentTextColor());
        }
    }

    /**
     * 构造精简显示的回复文本
     *
     * @param reply    回复的内容
     */
    public static void showReplyBrief(TextView textView, ReplyInfo reply, @Nullable Runnable emptyClickListener) {
        // A null view or reply returns at once and leaves the view unchanged.
        if (textView == null || reply == null) return;
        Map<String, UserInfo> userInfoMap = new HashMap<>();
        CollectionUtil.forEach(reply.getUserList(), (userInfo) -> {
            userInfoMap.put(userInfo.getId(), userInfo);
        });
        SpanUtils spanUtils = SpanUtils.with(textView);
        // The author name becomes a blue link to reply.getUserId(); when the name is empty, only
        // the colon comes before the text.
        if (!TextUtils.isEmpty(reply.getRealName())) {
            spanUtils.append(reply.getRealName());
            spanUtils.setClickSpan(new NoUnderLineClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AManager.openUserHomePage(ActivityUtils.getTopActivity(), reply.getUserId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(textView.getResources().getColor(R.color.blue_2787FF));
                }
            });
            spanUtils.append("");
        }
        // The full-width colon carries no click span.
        spanUtils.append("：");

        // From here the token scan matches showAtText, but it looks up ids in the reply's own user
        // list.
        String text = reply.getReplyText() == null ? "" : reply.getReplyText();
        for (int i = 0; i < text.length(); ) {
            int index1 = text.indexOf('{', i);
            if (index1 < 0) {
                spanUtils.append(text.substring(i));
                spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
                spanUtils.append("");
                break;
            }
            int index2 = text.indexOf('}', index1);
            if (index2 < 0) {
                spanUtils.append(text.substring(i));
                spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
                spanUtils.append("");
                break;
            }
            String userId = text.substring(index1 + 1, index2);
            if (!TextUtils.isDigitsOnly(userId)) {
                spanUtils.append(text.substring(i, index2 + 1));
                spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
                spanUtils.append("");
                i = index2 + 1;
                continue;
            }
            UserInfo userInfo = userInfoMap.get(userId);
            if (userInfo == null) {
                spanUtils.append(text.substring(i, index2 + 1));
                spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
                spanUtils.append("");
                i = index2 + 1;
                continue;
            }
            spanUtils.append(text.substring(i, index1));
            spanUtils.setClickSpan(new EmptyClickSpan(emptyClickListener, textView));
            spanUtils.append(""); // 结尾不需要添加 显示效果
            spanUtils.append("@" + userInfo.getRealName());
            spanUtils.setClickSpan(new NoUnderLineClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AManager.openUserHomePage(ActivityUtils.getTopActivity(), userInfo.getId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(textView.getResources().getColor(R.color.blue_2787FF));
                }
            });
            spanUtils.append(" ");
            // 结束
            i = index2 + 1;
        }
        spanUtils.create();
    }
}
