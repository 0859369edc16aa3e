package com.jalbedor.subscribe.data.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalbedor.smclass.data.Colors

class Subscribe_Migration_2_3 : Migration(2, 3) {
    /**
     * Existing rows get the default background colour that new beans get.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE SubscribeBean ADD COLUMN `colorBg` INTEGER NOT NULL DEFAULT ${Colors.defColor}")
    }
}
