/*
 * Declares Room access to SemesterBean rows; get() with no argument reads the currentSemester id
 * from MMKV, falling back to -1, and returns null when no row has that id.
 */
package com.jalbedor.smclass.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.SemesterBean

@Dao
interface SemesterDao {
    @Insert
    fun insert(bean: SemesterBean): Long

    @Update
    fun update(bean: SemesterBean)

    @Delete
    fun delete(bean: SemesterBean)

    @Query("select * from SemesterBean order by id")
    fun select(): MutableList<SemesterBean>

    @Query("select * from SemesterBean where id = :id")
    fun get(id: Int = MMKVUtils.getInt("currentSemester", -1)): SemesterBean?

    @Query("select count(*) from SemesterBean")
    fun size(): Long
}
