/*
 * Starts a download through the system DownloadManager and later reads its progress and status.
 * Builder collects the request's fields, and create wraps them with the app context.
 * createDownload enqueues the request and stores the returned id in the static downloadId.
 * getDownloadPercent polls whatever id it is given, while checkStatus always uses the stored one
 * to open the installer.
 */
package com.jalbedor.sm_fl.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

/**
 * Downloads an app package through the system DownloadManager. Only the latest download is
 * followed: its id is kept for the progress and install calls.
 */
public class DownLoadUtils {
    /**
     * -1 until the first createDownload; each new download overwrites it, so earlier downloads are
     * no longer followed by checkStatus.
     */
    private static long downloadId = -1;

    private final Context context;
    private final Builder builder;

    private DownLoadUtils(Context context, Builder builder) {
        this.context = context.getApplicationContext();
        this.builder = builder;
    }

    public static long getDownloadId() {
        return downloadId;
    }

    public void createDownload() {
        // The file lands in the app's external files folder, in the saveFilePath subfolder under
        // fileName; title and description show in the system download notification.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(builder.fileUrl))
                .setAllowedOverRoaming(builder.allowedOverRoaming)
                .setTitle(builder.notificationTitle)
                .setDescription(builder.notificationShowText)
                .setDestinationInExternalFilesDir(context, builder.saveFilePath, builder.fileName);
        downloadId = manager(context).enqueue(request);
    }

    /**
     * Sends the percent done of download id to handler as arg1 of a message (what 0), a second
     * later; -1 when the download is unknown.
     */
    public static void getDownloadPercent(Context context, Handler handler, long id) {
        int percent = -1;
        try (Cursor cursor = manager(context).query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor != null && cursor.moveToFirst()) {
                long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Done and total are longs, so done * 100 cannot overflow for large files; e.g.
                // 3,000,000 of 12,000,000 bytes gives 25. A total not yet known (0 or -1) gives 0.
                percent = total > 0 ? (int) (done * 100 / total) : 0;
            }
        }
        // When no row matches the id, percent stays -1 and no message is sent.
        if (percent < 0) return;
        Message msg = handler.obtainMessage(0, percent, 0);
        handler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Opens the installer for the latest download once it is complete; before that it does nothing.
     */
    public static void checkStatus(Context context) {
        int status = -1;
        // Reads the stored downloadId, not a parameter; with -1 no row matches and status stays
        // -1.
        try (Cursor cursor = manager(context).query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        }
        // Pending, running, paused and failed downloads all fall through without any effect.
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            // NEW_TASK is needed as the context may not be an activity, and the read grant lets
            // the installer open the download's content URI.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(manager(context).getUriForDownloadedFile(downloadId), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }

    private static DownloadManager manager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Unset fields stay null or false; create hands them on unchecked, and createDownload reads
     * them only when it is called.
     */
    public static class Builder {
        private boolean allowedOverRoaming;
        private String saveFilePath;
        private String fileName;
        private String fileUrl;
        private String notificationTitle;
        private String notificationShowText;

        public Builder setAllowedOverRoaming(boolean allowedOverRoaming) {
            this.allowedOverRoaming = allowedOverRoaming;
            return this;
        }

        /**
         * A folder under the app's external files folder.
         */
        public Builder setSaveFilePath(String saveFilePath) {
            this.saveFilePath = saveFilePath;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
            return this;
        }

        public Builder setNotificationShowText(String notificationShowText) {
            this.notificationShowText = notificationShowText;
            return this;
        }

        public DownLoadUtils create(Context context) {
            return new DownLoadUtils(context, this);
        }
    }
}
