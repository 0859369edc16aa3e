/*
 * Runs on a WorkManager background thread, getting the database from SubDB and handing it to
 * SubSyncUtils to sync.
 */
package com.jalbedor.subscribe.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.data.room.SubscribeDataBase
import com.jalbedor.subscribe.utils.SubSyncUtils

/**
 * Background worker that syncs the subscription database.
 */
class SyncSubscribeDB(appContext: Context, workerParameters: WorkerParameters):
    Worker(appContext,workerParameters){
    override fun doWork(): Result {
        val subDB: SubscribeDataBase = SubDB.db.get()
        SubSyncUtils.syncSubDB(subDB)
        // Success is reported whenever syncSubDB returns, since this method returns no retry or
        // failure result.
        return Result.success()
    }
}
