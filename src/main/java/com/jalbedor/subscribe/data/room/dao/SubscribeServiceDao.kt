/*
 * Reads and resets the sync marks on SubscribeBean rows: separate queries list the rows flagged as
 * added, deleted or changed, and cleanType clears all three flags for one type and returns the
 * number of rows updated.
 */
package com.jalbedor.subscribe.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType

@Dao
//Room中的增删改查
interface SubscribeServiceDao {
    @Query("select * from SubscribeBean where s_mark_s==1")
    fun s_add(): MutableList<SubscribeBean>

    @Query("select * from SubscribeBean where s_mark_del==1")
    fun s_del(): MutableList<SubscribeBean>

    @Query("select * from SubscribeBean where s_mark_change==1")
    fun s_change(): MutableList<SubscribeBean>

    @Query("update SubscribeBean set s_mark_del=0,s_mark_s=0,s_mark_change=0 where type=:type")
    fun cleanType(type: SubscribeType): Int

    /**
     * Returns every row with this server id, or an empty list when none match.
     */
    @Query("select * from SubscribeBean where s_id=:id")
    fun s_all(id: String): MutableList<SubscribeBean>
}
