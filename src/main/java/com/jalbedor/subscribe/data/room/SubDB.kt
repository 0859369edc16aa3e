/*
 * Builds the subscription Room database lazily through WeakLazy, with migrations 1→2 and 2→3 and a
 * destructive fallback, then chooses a first-build action from the row count.
 */
package com.jalbedor.subscribe.data.room

import androidx.room.Room
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.optimization.WeakLazy
import com.jalbedor.subscribe.data.room.migration.Subscribe_Migration_1_2
import com.jalbedor.subscribe.data.room.migration.Subscribe_Migration_2_3
import com.jalbedor.subscribe.utils.SubSyncUtils

object SubDB {
    val db = WeakLazy {
        Room.databaseBuilder(
            Utils.getApp(), SubscribeDataBase::class.java,
            "subscribe.db"
        ).addMigrations(Subscribe_Migration_1_2(),Subscribe_Migration_2_3()).fallbackToDestructiveMigration().build().apply {
            // A count of 0 sends the new database to initDataBase; any existing rows go to
            // updateDataBase instead.
            if (subDaoDb().count()==0L){
                SubSyncUtils.initDataBase(this)
            }else{
                SubSyncUtils.updateDataBase(this)
            }
        }
    }
}
