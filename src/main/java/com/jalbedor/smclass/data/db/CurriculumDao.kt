/*
 * Declares Room access to CurriculumBean rows: insert, update and delete, plus listing ordered by
 * time, name search, a random pick and a count.
 */
package com.jalbedor.smclass.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalbedor.smclass.data.CurriculumBean

@Dao
interface CurriculumDao {
    @Insert
    fun insert(bean: CurriculumBean): Long

    @Update
    fun update(bean: CurriculumBean)

    @Delete
    fun delete(bean: CurriculumBean)

    @Query("select * from CurriculumBean order by time")
    fun select(): MutableList<CurriculumBean>

    /**
     * Substring match: name is wrapped in % on both sides, so "ma" finds any name containing ma.
     */
    @Query("select * from CurriculumBean where name like '%' || :name || '%'")
    fun fromName(name: String): MutableList<CurriculumBean>

    @Query("select * from CurriculumBean order by random() limit 1")
    fun random(): CurriculumBean

    @Query("select count(*) from CurriculumBean")
    fun size(): Long
}
