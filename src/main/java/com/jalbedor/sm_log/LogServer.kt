package com.jalbedor.sm_log

import android.content.Intent
import android.os.Process
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File

/**
 * The app's log for support: shareFile() writes what the system log holds for this process to a
 * file and offers it to the share sheet.
 */
object LogServer {
    fun shareFile() {
        val activity = ActivityUtils.getTopActivity() ?: return
        val file = File(PathUtils.getInternalAppCachePath(), "log/app.log")
        val log = runCatching {
            Runtime.getRuntime().exec(arrayOf("logcat", "-d", "--pid=${Process.myPid()}"))
                .inputStream.bufferedReader().use { it.readText() }
        }.getOrDefault("")
        FileIOUtils.writeFileFromString(file, log)
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, "分享日志"))
    }
}
