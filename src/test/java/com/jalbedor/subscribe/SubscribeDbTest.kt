package com.jalbedor.subscribe

import com.jalbedor.smclass.TT.io
import android.database.sqlite.SQLiteDatabase
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.smclass.data.Colors
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.data.room.dao.put
import com.jalbedor.subscribe.utils.SubSpUtils
import com.jalbedor.subscribe.utils.SubSyncUtils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.server.StandInServer
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sync through the stand-in server, the subscribe.db migrations and SubInit's wipe on logout. */
@RunWith(RobolectricTestRunner::class)
class SubscribeDbTest {
    @Before fun setUp() = freshApp()

    /** An upload, the same user's second install seeded from the server, and a delete that reaches it. */
    @Test
    fun syncUploadsSeedsAndDeletes() {
        MMKVUtils.put("api_host", StandInServer.start())
        UserConstant.token.value = "sync-user"
        io { SubDB.db.get().subDao().put(SubscribeBean("考试", "", 0, 4102444800000, SubscribeType.CUSTOM)) }
        io { SubSyncUtils.syncSubDB(SubDB.db.get()) }
        val id = io { SubDB.db.get().subDao().type(SubscribeType.CUSTOM) }.single().s_id
        assertEquals("考试", StandInServer.subscribes[id]!!.get("name").asString)
        freshApp()
        SPStaticUtils.put("request_last_time", SubSyncUtils.initLoadTime, SubSpUtils.sp)
        io { SubSyncUtils.syncSubDB(SubDB.db.get()) }
        val seeded = io { SubDB.db.get().subDao().type(SubscribeType.CUSTOM) }.single()
        assertEquals(id, seeded.s_id)
        io { SubDB.db.get().subDao().del(seeded); SubSyncUtils.syncSubDB(SubDB.db.get()) }
        assertTrue(StandInServer.subscribes[id]!!.get("isdel").asBoolean)
        assertEquals(0, io { SubDB.db.get().subDao().type(SubscribeType.CUSTOM) }.size)
        MMKVUtils.put("api_host", "")
    }

    /**
     * A new subscribe.db's default 高考 (June 7) and 中考 (June 14) countdowns end ahead of now: once this year's
     * day has passed, next year's. (Before June 7 this year's days are still ahead, so then this holds either way.)
     */
    @Test
    fun defaultExamCountdownsEndAhead() {
        val now = System.currentTimeMillis()
        val defaults = io { SubDB.db.get().subDao().type(SubscribeType.RECOMMENDED) }
        for (exam in listOf("高考", "中考")) defaults.single { exam in it.name }.let {
            assertTrue("${it.name} ends ${Date(it.endTime)}", it.endTime > now)
        }
    }

    /** A version-1 file (before the sync marks and colour) opens through SubDB with its rows kept and the new columns defaulted. */
    @Test
    fun version1FileMigratesTo3() {
        val path = RuntimeEnvironment.getApplication().getDatabasePath("subscribe.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use {
            it.execSQL("CREATE TABLE SubscribeBean (`name` TEXT NOT NULL, `timeHint` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `remark` TEXT NOT NULL, `isSub` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            it.execSQL("INSERT INTO SubscribeBean VALUES ('旧的', '目标日期', 1, 4102444800000, 'CUSTOM', '备注', 1, 1, 7)")
            it.version = 1
        }
        val row = io { SubDB.db.get().subDao().select(7L) }!!
        assertEquals(listOf("旧的", "备注", "", Colors.defColor), listOf(row.name, row.remark, row.s_id, row.colorBg))
        assertTrue(row.isSub && !row.s_mark_del && !row.s_mark_s)
    }

    /** Logging out (an empty token) wipes the countdowns and resets the sync time; a new token alone keeps them. */
    @Test
    fun logoutWipesCountdowns() {
        io { SubDB.db.get().subDao().put(SubscribeBean("自定", "", 0, 4102444800000, SubscribeType.CUSTOM)) }
        SPStaticUtils.put("request_last_time", 5L, SubSpUtils.sp)
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the manifest's startup provider runs SubInit
        UserConstant.token.value = "tok"
        assertEquals(1000000000000, SPStaticUtils.getLong("request_last_time", 0, SubSpUtils.sp))
        assertTrue(io { SubDB.db.get().subDao().count() } > 0)
        UserConstant.token.value = ""
        assertEquals(0L, io { SubDB.db.get().subDao().count() })
    }
}
