package com.jalbedor.smclass.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One class in one time slot. node packs the slot and the weekday (1 = Monday) as slot * 10 + day;
 * a negative slot (self-study) subtracts the day, so -12 is slot -1 on Tuesday. weeks lists the
 * weeks as "_1_3_5_". With an id of 0 Room generates the key on insert. The column defaults are
 * the ones the migrations add, so a new database and an upgraded one have the same columns.
 */
@Entity
data class ClassBean(
    var name: String,
    var tag: String,
    var room: String,
    var weeks: String,
    var node: Int,
    val semesterId: Int,
    @ColumnInfo(defaultValue = "''")
    var remarks: String = "",
    @ColumnInfo(defaultValue = "''")
    val startAlertTime: String = "",
    @ColumnInfo(defaultValue = "''")
    val endAlertTime: String = "",
    var bgColor: Int = 0,
    @ColumnInfo(defaultValue = "0")
    val time: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
) : Parcelable, Serializable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(tag)
        dest.writeString(room)
        dest.writeString(weeks)
        dest.writeInt(node)
        dest.writeInt(semesterId)
        dest.writeString(remarks)
        dest.writeString(startAlertTime)
        dest.writeString(endAlertTime)
        dest.writeInt(bgColor)
        dest.writeLong(time)
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassBean> = object : Parcelable.Creator<ClassBean> {
            override fun createFromParcel(p: Parcel): ClassBean = ClassBean(
                p.readString() ?: "", p.readString() ?: "", p.readString() ?: "", p.readString() ?: "",
                p.readInt(), p.readInt(), p.readString() ?: "", p.readString() ?: "", p.readString() ?: "",
                p.readInt(), p.readLong(), p.readInt()
            )

            override fun newArray(size: Int): Array<ClassBean?> = arrayOfNulls(size)
        }
    }
}
