/*
 * Declares the Room schema at version 3: one StudyBean table, reached through StudyDao, with the
 * concrete class generated by Room.
 */
package com.jalbedor.studytime.data.room

import androidx.room.Database
import androidx.room.RoomDatabase

import com.jalbedor.studytime.data.StudyBean
import com.jalbedor.studytime.data.room.dao.StudyDao

@Database(
    entities = [StudyBean::class],
    version = 3,
)
abstract class StudyDatabase : RoomDatabase() {
    abstract fun studyDao(): StudyDao
}
