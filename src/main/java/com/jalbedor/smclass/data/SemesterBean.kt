package com.jalbedor.smclass.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * startDay is the first day of the semester as "MM月dd日" and size its year, e.g. 2024. With an id
 * of 0 Room generates the key on insert. The column defaults are the ones the migrations add, so
 * a new database and an upgraded one have the same columns.
 */
@Entity
data class SemesterBean(
    val name: String,
    val maxWeek: Int,
    @ColumnInfo(defaultValue = "'02月15日'")
    var startDay: String,
    @ColumnInfo(defaultValue = "''")
    val noonbreak: String = "",
    val size: Int,
    @ColumnInfo(defaultValue = "0")
    val time: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
) : Parcelable {
    /**
     * The form without noonbreak, which is left empty.
     */
    @Ignore
    constructor(name: String, maxWeek: Int, startDay: String, size: Int, id: Int = 0) :
            this(name, maxWeek, startDay, "", size, id = id)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(maxWeek)
        dest.writeString(startDay)
        dest.writeString(noonbreak)
        dest.writeInt(size)
        dest.writeLong(time)
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SemesterBean> = object : Parcelable.Creator<SemesterBean> {
            override fun createFromParcel(p: Parcel): SemesterBean = SemesterBean(
                p.readString() ?: "", p.readInt(), p.readString() ?: "", p.readString() ?: "",
                p.readInt(), p.readLong(), p.readInt()
            )

            override fun newArray(size: Int): Array<SemesterBean?> = arrayOfNulls(size)
        }
    }
}
