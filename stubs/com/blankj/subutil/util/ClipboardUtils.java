// Stand-in for AndroidUtilCode subutil's ClipboardUtils: plain text through the ClipboardManager.
package com.blankj.subutil.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copyText(CharSequence text) {
        manager().setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
    }

    public static CharSequence getText() {
        ClipData clip = manager().getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            return clip.getItemAt(0).coerceToText(Utils.getApp());
        }
        return null;
    }

    private static ClipboardManager manager() {
        return (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
