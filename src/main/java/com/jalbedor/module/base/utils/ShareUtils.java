/*
 * Each public method turns its argument into a File and passes it to share with a fixed target
 * package, activity class and not-installed message. share makes a content uri for the file, looks
 * up the MIME type from the file name's extension, and starts an ACTION_SEND aimed straight at
 * that one activity, granting it read access to the uri.
 */
package com.jalbedor.module.base.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Hands a file straight to the QQ or WeChat share screen (ACTION_SEND with the file's content uri).
 */
public class ShareUtils {

    public static void shareImageToQQ(Context context, String path) {
        share(context, new File(path), "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity", "未安装QQ");
    }

    public static void shareWechatFriend(Context context, File file) {
        share(context, file, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "未安装微信");
    }

    public static void shareWechatFriend(Context context, String path) {
        shareWechatFriend(context, new File(path));
    }

    public static void shareWechatTimeline(Context context, String path) {
        share(context, new File(path), "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "未安装微信");
    }

    private static void share(Context context, File file, String pkg, String cls, String missing) {
        Uri uri = UriUtils.file2Uri(file);
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setComponent(new ComponentName(pkg, cls))
                .setType(type == null ? "*/*" : type)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Targeting a component that is not installed throws ActivityNotFoundException, so the
        // user sees the message instead of a crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SmToast.INSTANCE.toast(missing);
        }
    }
}
