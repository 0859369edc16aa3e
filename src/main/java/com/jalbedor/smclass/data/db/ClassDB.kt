/*
 * Opens the Room databases for classes and semesters: db stores live data in class.db and steps
 * older schemas through the migrations, while cacheDb keeps deleted classes in del_class.db. Each
 * is built once, on first access. classDao() and semesterDao() wrap the generated DAOs so writes
 * also notify listeners; the Impl accessors reach the raw DAOs.
 */
package com.jalbedor.smclass.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean

@Database(entities = [ClassBean::class, SemesterBean::class], version = 6, exportSchema = true)
abstract class ClassDB : RoomDatabase() {
    companion object {
        const val cacheTime: Int = 889032704//缓存失效时间

        val cacheDb: ClassDB by lazy {
            Room.databaseBuilder(Utils.getApp(), ClassDB::class.java, "del_class.db")
                .fallbackToDestructiveMigration()
                .build().apply {
                    // Drops cached rows whose time is more than cacheTime milliseconds before now,
                    // once per process on first access.
                    classDaoImpl().delTimeBefore(System.currentTimeMillis() - cacheTime)
                }
        }

        val db: ClassDB by lazy {
            Room.databaseBuilder(Utils.getApp(), ClassDB::class.java, "class.db")
                .addMigrations(
                    MIGRATION_1_TO_2,
                    MIGRATION_2_TO_3,
                    MIGRATION_3_TO_4,
                    MIGRATION_4_TO_5,
                    MIGRATION_5_TO_6
                )
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    fun semesterDao(): SemesterDao = SemesterDaoMore(semesterDaoImpl())

    fun classDao(): ClassDao = ClassDaoMore(classDaoImpl())

    abstract fun classDaoImpl(): ClassDao

    abstract fun semesterDaoImpl(): SemesterDao
}
