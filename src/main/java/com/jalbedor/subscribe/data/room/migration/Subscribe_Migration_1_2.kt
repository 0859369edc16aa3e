/*
 * Upgrades the SubscribeBean table from schema 1 to 2 by adding a server id column and three
 * sync-mark columns.
 */
package com.jalbedor.subscribe.data.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Subscribe_Migration_1_2 : Migration(1, 2) {
    /**
     * Each column is NOT NULL with a default, so existing rows get filled in: empty text for s_id
     * and 0 for each mark.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //添加服务器 id
        database.execSQL("ALTER TABLE SubscribeBean ADD COLUMN `s_id` TEXT NOT NULL DEFAULT ''")
        //删除标记
        database.execSQL("ALTER TABLE SubscribeBean ADD COLUMN `s_mark_del` INTEGER NOT NULL DEFAULT 0")
        //修改标记
        database.execSQL("ALTER TABLE SubscribeBean ADD COLUMN `s_mark_change` INTEGER NOT NULL DEFAULT 0")
        //新增标记
        database.execSQL("ALTER TABLE SubscribeBean ADD COLUMN `s_mark_s` INTEGER NOT NULL DEFAULT 0")
    }
}
