package com.jalbedor.smclass.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A course name offered while typing, from the bundled curriculum.db. upTime is the last time the
 * name was used; the list is ordered by it.
 */
@Entity
data class CurriculumBean(
    val name: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "time")
    var upTime: Long
)
