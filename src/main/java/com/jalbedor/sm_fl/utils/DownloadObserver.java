/*
 * Watches one DownloadManager entry by id. Each time the observed content changes, it pushes the
 * download percentage to the given Handler as the message's what value.
 */
package com.jalbedor.sm_fl.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

/**
 * 下载监听
 */
public class DownloadObserver extends ContentObserver {

    private Handler mHandler;
    private Context mContext;
    private DownloadManager.Query query;
    private DownloadManager mDownloadManager;
    private Cursor cursor;
    private int progress;

    /**
     * The handler both dispatches onChange and receives the progress messages; filtering by mId
     * means the query returns at most one row.
     */
    public DownloadObserver(Handler mHandler, Context mContext, long mId) {
        super(mHandler);
        this.mHandler = mHandler;
        this.mContext = mContext;
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        query = new DownloadManager.Query().setFilterById(mId);

    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        boolean next = true;
        // Polls again until the status is STATUS_SUCCESSFUL, STATUS_FAILED or STATUS_PAUSED, posting a percentage on each pass.
        while (next) {
            Cursor cursor = mDownloadManager.query(query);
            cursor.moveToFirst();
            // The percentage is bytes so far times 100 divided by total bytes, so 512 of 2048
            // gives 25; multiplying before dividing keeps integer division from truncating to 0.
            progress = (int) (cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 100 / cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            next = (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED && status != DownloadManager.STATUS_PAUSED);
            cursor.close();
            // Each pass posts its value 100 ms later, so one change can queue several messages
            // with rising percentages.
            mHandler.sendEmptyMessageDelayed(progress, 100);
        }
    }
}
