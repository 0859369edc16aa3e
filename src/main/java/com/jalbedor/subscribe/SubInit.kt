/*
 * A startup initializer that does its work only in the main process. It schedules a periodic
 * subscription sync, calls upDateSubscribeAll after a one-second timer, and watches the login
 * token. A changed token resets the stored request time and caches the new token. An empty token
 * wipes every table of the subscription database.
 */
package com.jalbedor.subscribe

import android.content.Context
import android.text.TextUtils
import androidx.startup.Initializer
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.ui.widget.upDateSubscribeAll
import com.jalbedor.subscribe.utils.SubSpUtils
import com.jalbedor.subscribe.work.SyncSubscribeDB
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

class SubInit : Initializer<Any> {
    override fun create(context: Context): Any {
        if (!ProcessUtils.isMainProcess()) return ""
        // KEEP under a name taken from the worker class means a sync that is already scheduled is
        // left as it is on later launches, not restarted.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                SyncSubscribeDB::class.java.name,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(
                    SyncSubscribeDB::class.java,
                    30,
                    TimeUnit.MINUTES
                )
                    .build()
            )
        Observable
            .timer(1, TimeUnit.SECONDS)
            .subscribe {
                upDateSubscribeAll()
            }
        // The token is observed with no lifecycle owner, so the observer keeps running for as long
        // as the process.
        UserConstant.token.observeForever {
            if (SPStaticUtils.getString("init_token_cache", "none", SubSpUtils.sp) != it) {
                SPStaticUtils.put("request_last_time", 1000000000000, SubSpUtils.sp)
                SPStaticUtils.put("init_token_cache", it, SubSpUtils.sp)
            }
            if (TextUtils.isEmpty(it)) {
                // Blocks the delivering thread until the tables are cleared.
                runBlocking(Dispatchers.IO) {
                    SubDB.db.get().clearAllTables()
                }
            }
        }
        return ""
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
