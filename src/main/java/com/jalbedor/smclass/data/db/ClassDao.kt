/*
 * Declares Room queries over ClassBean rows. Overloads without an explicit semester read the id
 * stored under currentSemester in MMKV, falling back to -1 when none is stored.
 */
package com.jalbedor.smclass.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.ClassBean

@Dao
interface ClassDao {
    @Insert
    fun insert(bean: ClassBean): Long

    @Update
    fun update(bean: ClassBean)

    @Delete
    fun delete(bean: ClassBean): Int

    @Query("select * from ClassBean order by id")
    fun select(): List<ClassBean>

    /**
     * Returns every class at one node of the given semester as a list, since several rows can
     * share a node.
     */
    @Query("select * from ClassBean where semesterId = :semesterId and node = :node")
    fun getFromNode(semesterId: Int, node: Int): List<ClassBean>

    @Query("select * from ClassBean where id = :id")
    fun get(id: Int): ClassBean?

    @Query("select * from ClassBean where semesterId = :id order by id")
    fun getFromSemester(id: Int = MMKVUtils.getInt("currentSemester", -1)): MutableList<ClassBean>

    /**
     * week is matched with LIKE, so the caller supplies any wildcards.
     */
    @Query("select * from ClassBean where semesterId = :id and week like :week order by id")
    fun getFromSemester(week: String, id: Int = MMKVUtils.getInt("currentSemester", -1)): MutableList<ClassBean>

    /**
     * Since id comes first with a default, callers that want the current semester must pass time
     * by name.
     */
    @Query("select * from ClassBean where semesterId = :id and `time` >= :time order by id")
    fun getFromSemester(
        id: Int = MMKVUtils.getInt("currentSemester", -1),
        time: Long
    ): MutableList<ClassBean>

    @Query("select Count(*) from ClassBean where semesterId = :id")
    fun count(id: Int = MMKVUtils.getInt("currentSemester", -1)): Long

    @Query("select count(*) from ClassBean where semesterId = :id")
    fun sizeFromSemester(id: Int = MMKVUtils.getInt("currentSemester", -1)): Long

    /**
     * ClassDB.cacheDb uses this to purge rows stamped before the cutoff.
     */
    @Query("delete from ClassBean where time < :time")
    fun delTimeBefore(time: Long)
}
