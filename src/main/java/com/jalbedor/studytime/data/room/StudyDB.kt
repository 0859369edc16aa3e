/*
 * Provides the Room handle for study.db, built on first use through WeakLazy from the application
 * context.
 */
package com.jalbedor.studytime.data.room

import androidx.room.Room

import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.optimization.WeakLazy
import com.jalbedor.studytime.data.room.migration.Margration1_2

object StudyDB {
    /**
     * Room runs the registered migrations first. For any version gap they don't cover, it drops
     * and recreates the tables instead of failing.
     */
    val db = WeakLazy {
        Room.databaseBuilder(Utils.getApp(), StudyDatabase::class.java, "study.db")
            .addMigrations(Margration1_2())
            .fallbackToDestructiveMigration()
            .build()
    }
}
