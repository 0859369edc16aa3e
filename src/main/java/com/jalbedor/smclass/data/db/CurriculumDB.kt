/*
 * Provides the curriculum database, built through WeakLazy from the packaged curriculum.db asset,
 * with a single table of CurriculumBean rows.
 */
package com.jalbedor.smclass.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.optimization.WeakLazy
import com.jalbedor.smclass.data.CurriculumBean

@Database(entities = [CurriculumBean::class], version = 1, exportSchema = true)
abstract class CurriculumDB : RoomDatabase() {
    companion object {
        val db: WeakLazy<CurriculumDB> = WeakLazy {
            Room.databaseBuilder(Utils.getApp(), CurriculumDB::class.java, "curriculum.db")
                .allowMainThreadQueries()
                .createFromAsset("curriculum.db")
                .build()
        }
    }

    abstract fun curriculum(): CurriculumDao
}
