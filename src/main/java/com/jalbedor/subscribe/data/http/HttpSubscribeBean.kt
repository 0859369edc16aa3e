/*
 * Holds one subscription record as the server returns it; Gson maps Subscribe_ID and LastVersion
 * by annotation, and the other fields by their own names.
 */
package com.jalbedor.subscribe.data.http

import com.google.gson.annotations.SerializedName

data class HttpSubscribeBean(
    @SerializedName("Subscribe_ID") val subscribe_ID: String,
    val UserId: String,
    @SerializedName("LastVersion") val lastVersion: Int,
    val Version: Int,
    val CreateDT: String,

    val name: String,  //名称
    val timeHint: String,//时间提醒
    val startTime: Long,//时间
    val endTime: Long,//时间
    val type: String,//类型
    val remark: String,//备注
    val isSub: Boolean,//是否是下载的订阅
    var isdel: Boolean,//是否要删除数据
    val createTime: Long,//创建时间
    val id: String
)
