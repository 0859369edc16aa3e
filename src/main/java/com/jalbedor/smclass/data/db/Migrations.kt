/*
 * Defines the migrations that ClassDB.db applies in order from version 1 to 6. Most add columns
 * with NOT NULL defaults so existing rows stay valid. MIGRATION_4_TO_5 also rewrites class nodes
 * and the time files in the private times directory, each named after its semester id.
 */
package com.jalbedor.smclass.data.db

import android.text.TextUtils
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.SMPathUtils
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.file.SemesterTimeFile
import java.io.File

val MIGRATION_1_TO_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE SemesterBean ADD COLUMN `startDay` TEXT NOT NULL DEFAULT '02月15日'")
        database.execSQL("ALTER TABLE ClassBean ADD COLUMN `remarks` TEXT NOT NULL DEFAULT ''")
    }
}

val MIGRATION_2_TO_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE SemesterBean ADD COLUMN `noonbreak` TEXT NOT NULL DEFAULT ''")
    }
}

val MIGRATION_3_TO_4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ClassBean ADD COLUMN `time` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE SemesterBean ADD COLUMN `time` INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION_4_TO_5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // When the new_version_18 key exists the whole step is skipped, leaving nodes and time
        // files as they are.
        if (MMKVUtils.contains("new_version_18")) return
        val time = File(SMPathUtils.getPrivate(), "times")
        val list = ArrayList<String>()
        time.listFiles()?.forEach { f ->
            list.add("`semesterId` != ${f.name}")
            val t = GsonUtils.fromJson<MutableList<SemesterTimeBean>>(FileIOUtils.readFile2String(f), object : TypeToken<MutableList<SemesterTimeBean>?>() {}.type)
            val startTimes = ArrayList<SemesterTimeBean>()
            t.forEach {
                // Remembers the entries shown as 早 that have an index, before they are removed
                // below.
                if ((it.ind != -1) and (it.show == "早")) startTimes.add(it)
            }
            // Drops entries with an empty label or a 早 or 晚 label; the rest are renumbered from 1.
            t.removeAll { TextUtils.isEmpty(it.show) or (it.show == "早") or (it.show == "晚") }
            val newList = ArrayList<SemesterTimeBean>()
            t.forEachIndexed { i, bean -> newList.add(bean.copy(ind = i + 1)) }
            if (startTimes.isEmpty()) {
                // With no 早 entry, rows with negative nodes are removed, then every node of the
                // semester moves up by 11, e.g. 3 becomes 14.
                database.execSQL("DELETE FROM ClassBean WHERE `semesterId` = ${f.name} AND `node` < 0")
                database.execSQL("UPDATE ClassBean SET `node` = `node` + 11 WHERE `semesterId` = ${f.name}")
            } else {
                // Nodes 10 and above move up by 1, e.g. 10 becomes 11.
                database.execSQL("UPDATE ClassBean SET `node` = `node` + 1 WHERE `semesterId` = ${f.name} AND `node` >= 10")
                // Nodes below 10 become negative after the 11 shift, e.g. 3 becomes -14 and -1
                // becomes -10.
                database.execSQL("UPDATE ClassBean SET `node` = -(`node` + 11) WHERE `semesterId` = ${f.name} AND `node` < 10")
                SemesterTimeFile.bean.get().addSelfStudy(newList)
                // The first renumbered entry takes the start and end times of the first remembered
                // 早 entry.
                newList.first().startTime = startTimes.first().startTime
                newList.first().endTime = startTimes.first().endTime
            }
            FileIOUtils.writeFileFromString(f, GsonUtils.toJson(newList))
        }

        if (list.isNotEmpty()) {
            // Only semesters with no time file get the plain +11 shift, via the exclusions
            // collected per file; with no files at all, every row is shifted.
            database.execSQL("UPDATE ClassBean SET `node` = `node` + 11 WHERE ${list.joinToString(" AND ")}")
        } else {
            database.execSQL("UPDATE ClassBean SET `node` = `node` + 11")
        }
    }
}

val MIGRATION_5_TO_6: Migration = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ClassBean ADD COLUMN `startAlertTime` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE ClassBean ADD COLUMN `endAlertTime` TEXT NOT NULL DEFAULT ''")
    }
}
