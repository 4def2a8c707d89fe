/*
 * Clipboard helpers that get the system clipboard through the current top activity. One empties
 * the primary clip; the other collects the clip's non-empty text items.
 */
package com.dorlelor.baseapp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ClipBoardUtil {

    public static void clear(){
        ClipboardManager manager = (ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            try{
                // 先重设当前内容，再用空文本覆盖
                manager.setPrimaryClip(manager.getPrimaryClip());
                manager.setPrimaryClip(ClipData.newPlainText("",""));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @NonNull
    public static List<String> getTextList(){
        List<String> list = new ArrayList<>();
        ClipboardManager manager = (ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // When there is no clipboard service or no primary clip, the result is an empty list, not
        // null.
        if(manager != null && manager.hasPrimaryClip()) {
            ClipData data = manager.getPrimaryClip();
            for (int i =0; i < data.getItemCount(); i++) {
                // An item with no text gives null here and is skipped, as is an empty string.
                final CharSequence charSequence = data.getItemAt(i).getText();
                if(StringUtils.isNotEmpty(charSequence)) list.add(String.valueOf(charSequence));
            }
        }
        return list;
    }
}
