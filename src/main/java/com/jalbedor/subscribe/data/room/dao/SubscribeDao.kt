/*
 * Defines the Room reads and writes on the SubscribeBean table; the writes take a whole bean, and
 * every list query returns a mutable list sorted descending by a time or sort column.
 */
package com.jalbedor.subscribe.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType

@Dao
//Room中的增删改查
interface SubscribeDao {
    /**
     * Returns the new row id, which put() then uses to match widgets when the bean's id was 0.
     */
    @Insert
        /**
   * 添加一条历史记录
   */
    fun insert(bean: SubscribeBean): Long

    @Update
    /**
     * 修改一条历史记录
     */
    fun updata(bean: SubscribeBean)

    @Delete
    /**
     * 删除一条历史记录
     */
    fun del(bean: SubscribeBean)

    @Query("SELECT * FROM SubscribeBean ORDER BY start_time DESC")
    /**
     * 查询历史记录，并按开始时间「从最近到最远」排序
     */
    fun select(): MutableList<SubscribeBean>

    /**
     * Returns null when no row has this id; LIMIT 1 keeps the result to at most one row.
     */
    @Query("SELECT * FROM SubscribeBean WHERE id=:id ORDER BY start_time DESC LIMIT 1 ")
    /**
     * 根据id获取记录
     */
    fun select(id: Long): SubscribeBean?

    @Query("SELECT COUNT(id) FROM SubscribeBean ")
    /**
     * 查询记录总数
     */
    fun count(): Long

    @Query("SELECT * FROM SubscribeBean WHERE type=:type ORDER BY sort DESC")
    /**
     * 根据订阅类型查询订阅
     */
    fun type(type: SubscribeType): MutableList<SubscribeBean>

    /**
     * Keeps rows whose subscribe flag equals sub and whose end_time is at or after endTime, which
     * defaults to now; e.g. a row that ended an hour ago is left out.
     */
    @Query("SELECT * FROM SubscribeBean WHERE subscribe=:sub AND end_time>=:endTime ORDER BY end_time DESC")
    fun subscribes(sub: Boolean, endTime: Long = System.currentTimeMillis()): MutableList<SubscribeBean>

}
