/*
 * Upgrades the schema from version 1 to 2 by adding three NOT NULL columns to StudyBean. SQLite
 * requires a default for each, so existing rows get a value, and duration -1 marks them for
 * StudyDao.findNeedMargration.
 */
package com.jalbedor.studytime.data.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Margration1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE StudyBean ADD `duration` INTEGER NOT NULL DEFAULT -1")
        database.execSQL("ALTER TABLE StudyBean ADD `createTimeStr` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE StudyBean ADD `startTimeStr` TEXT NOT NULL DEFAULT ''")
    }
}
