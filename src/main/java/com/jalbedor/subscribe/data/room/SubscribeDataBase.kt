/*
 * Declares the version-3 Room database over the SubscribeBean table, offering the raw Room DAO, a
 * sync-mark DAO, and a wrapped DAO for callers.
 */
package com.jalbedor.subscribe.data.room

import com.jalbedor.subscribe.data.http.SubscribeDao_Http_Impl
import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.room.dao.SubscribeDao
import com.jalbedor.subscribe.data.room.dao.SubscribeServiceDao

@Database(
    entities = [SubscribeBean::class],
    version = 3, exportSchema = false
)
abstract class SubscribeDataBase : RoomDatabase() {
    abstract fun subDaoDb(): SubscribeDao
    /**
     * Returns a new SubscribeDao_Http_Impl around the Room-generated DAO on each call; subDaoDb
     * stays the unwrapped path.
     */
    fun subDao(): SubscribeDao {
        return SubscribeDao_Http_Impl(subDaoDb())
    }
    abstract fun subServiceDao(): SubscribeServiceDao
}
