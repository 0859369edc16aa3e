/*
 * Room DAO for the StudyBean table. It offers plain insert, update and delete, plus sums and range
 * queries on duration and startTime, and a lookup for rows the 1→2 migration left with duration
 * -1.
 */
package com.jalbedor.studytime.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalbedor.studytime.data.StudyBean

@Dao
interface StudyDao {

    @Insert
    fun insert(bean: StudyBean):Long

    @Update
    fun update(bean: StudyBean)

    @Delete
    fun del(bean: StudyBean)

    /**
     * ifnull turns the NULL that sum gives on an empty table into 0, so the Long return never has
     * to hold a null.
     */
    @Query("select ifnull(sum(duration),0) from StudyBean")
    fun sumDuration(): Long

    @Query("select count(*) from StudyBean where duration>'0'")
    fun countStartTimeStr(): Int

    /**
     * The range is half-open: a row with startTime equal to end is excluded, so back-to-back
     * ranges never count a row twice. An empty match gives 0.
     */
    @Query("select ifnull(sum(duration),0) from StudyBean where startTime >=:start and startTime<:end")
    fun timeDuration(start:Long,end:Long): Long
    @Query("select * from StudyBean where startTime >=:start and startTime<:end")
    fun findTiemSpace(start:Long,end:Long): MutableList<StudyBean>
    @Query("select * from StudyBean where startTime >:startTime order by startTime desc")
    fun startTimes(startTime: String): List<StudyBean>

    @Query("select * from StudyBean order by startTime desc")
    fun findAll(): List<StudyBean>

    /**
     * -1 is the default that Margration1_2 writes into the duration column of rows that existed
     * before the upgrade.
     */
    @Query("select * from StudyBean where duration=-1")
    fun findNeedMargration(): List<StudyBean>

}
