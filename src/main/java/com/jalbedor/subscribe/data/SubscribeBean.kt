/*
 * A Room entity holding one subscription: its name, a start and end time in epoch milliseconds,
 * type, remark, color and subscribed flag. It also holds a server id and flags used for server
 * sync. It is Serializable so whole rows can be passed around, and toString prints the times as
 * readable dates.
 */
package com.jalbedor.subscribe.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.TimeUtils
import com.jalbedor.smclass.data.Colors
import java.io.Serializable

/**
 * The id defaults to 0, which autoGenerate treats as unset, so inserting a new bean gets a fresh
 * key. createTime is taken when the object is built, not when it is saved.
 */
@Entity
data class SubscribeBean(
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "timeHint")
    var timeHint: String,
    @ColumnInfo(name = "startTime")
    var startTime: Long,
    @ColumnInfo(name = "endTime")
    var endTime: Long,
    @ColumnInfo(name = "type")
    var type: SubscribeType,
    @ColumnInfo(name = "remark")
    var remark: String = "",
    @ColumnInfo(name = "isSub")
    var isSub: Boolean = false,

    @ColumnInfo(name = "colorBg")
    var colorBg: Int = Colors.defColor,

    @ColumnInfo(name = "createTime")
    var createTime: Long = System.currentTimeMillis(),

    @ColumnInfo(name = SubConstants.DatabaseColumns.serverId)
    var s_id: String = "",

    @ColumnInfo(name = SubConstants.DatabaseColumns.serverMarkDel)
    var s_mark_del: Boolean = false,

    @ColumnInfo(name = SubConstants.DatabaseColumns.serverMarkChange)
    var s_mark_change: Boolean = false,

    @ColumnInfo(name = SubConstants.DatabaseColumns.syncServer)
    var s_mark_s: Boolean = false,

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
) : Serializable {
    /**
     * Each timestamp is formatted to minute precision with the pattern yyyy-MM-dd HH:mm.
     */
    override fun toString(): String {
        return "SubscribeBean(" +
                "name='$name', " +
                "timeHint='$timeHint', " +
                "startTime=${TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(startTime)}, " +
                "endTime=${TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(endTime)}, " +
                "type=$type, " +
                "remark='$remark', " +
                "isSub=$isSub, " +
                "createTime=${TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(createTime)}, " +
                "s_mark_del=$s_mark_del, " +
                "s_mark_change=$s_mark_change, " +
                "s_mark_s=$s_mark_s, " +
                "id=$id" +
                ", colorBg=$colorBg" +
                ")"
    }
}
