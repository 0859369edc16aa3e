/*
 * Converts subscriptions between the local SubscribeBean and the server's form. Three
 * SubscribeBean extensions build the argument maps for insert, update and delete requests, and
 * each map carries the current user token. Two HttpSubscribeBean extensions turn a server row into
 * a SubscribeBean and test whether a row matches a local bean field by field.
 */
@file:JvmName("HttpSubscribeBeanKt")

package com.jalbedor.subscribe.data.http

import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.smclass.data.Colors
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType

fun SubscribeBean.toArgInsert(): Map<String, Any> = mutableMapOf<String, Any>().apply {
    this["name"] = this@toArgInsert.name
    this["timeHint"] = this@toArgInsert.timeHint
    this["startTime"] = this@toArgInsert.startTime
    this["endTime"] = this@toArgInsert.endTime
    this["type"] = this@toArgInsert.type
    this["remark"] = this@toArgInsert.remark
    this["isSub"] = this@toArgInsert.isSub
    this["createTime"] = this@toArgInsert.createTime
    // Insert sends the key userId, while update and delete send UserId. A null token is sent as an
    // empty string, so the key is always present.
    this["userId"] = UserConstant.token.value ?: ""
}

fun SubscribeBean.toArgUpdate(version: Int): Map<String, Any> = mutableMapOf<String, Any>().apply {
    this["name"] = this@toArgUpdate.name
    this["timeHint"] = this@toArgUpdate.timeHint
    this["startTime"] = this@toArgUpdate.startTime
    this["endTime"] = this@toArgUpdate.endTime
    this["type"] = this@toArgUpdate.type
    this["Subscribe_ID"] = this@toArgUpdate.s_id
    this["remark"] = this@toArgUpdate.remark
    this["isSub"] =  this@toArgUpdate.isSub
    this["createTime"] = this@toArgUpdate.createTime
    // The caller's version goes out as lastVersion and the next number as version, so 3 gives
    // lastVersion 3 and version 4.
    this["lastVersion"] = version
    this["version"] = version + 1
    this["UserId"] = UserConstant.token.value ?: ""
}

fun SubscribeBean.toArgDel(): Map<String, Any> = mutableMapOf<String, Any>().apply {
    this["Subscribe_ID"] = this@toArgDel.s_id
    this["UserId"] = UserConstant.token.value ?: ""
}

fun HttpSubscribeBean.toBean(id: Long): SubscribeBean {
    // valueOf throws on an unknown type name, so such rows fall back to CUSTOM.
    val subscribeType = try {
        SubscribeType.valueOf(this.type)
    } catch (e: Exception) {
        SubscribeType.CUSTOM
    }

    // The colour comes from Colors.defColor, not from the row. The three flags are passed as
    // false, and id comes from the caller.
    return SubscribeBean(
        this.name,
        this.timeHint,
        this.startTime,
        this.endTime,
        subscribeType,
        this.remark,
        this.isSub,
        Colors.defColor,
        this.createTime,
        this.subscribe_ID,
        false,
        false,
        false,
        id
    )
}

/**
 * Colour, the flags, id, UserId, the version numbers and isdel are not compared.
 */
fun HttpSubscribeBean.equalsBean(bean: SubscribeBean): Boolean {
    val subscribeType = try {
        SubscribeType.valueOf(this.type)
    } catch (e: Exception) {
        SubscribeType.CUSTOM
    }
    // Plain `and` evaluates every comparison, with no early exit.
    var isEqual = true
    isEqual = isEqual and (this.name == bean.name)
    isEqual = isEqual and (this.timeHint == bean.timeHint)
    isEqual = isEqual and (this.startTime == bean.startTime)
    isEqual = isEqual and (this.endTime == bean.endTime)
    isEqual = isEqual and (subscribeType== bean.type)
    isEqual = isEqual and (this.remark == bean.remark)
    isEqual = isEqual and (this.isSub == bean.isSub)
    isEqual = isEqual and (this.createTime == bean.createTime)
    isEqual = isEqual and (this.subscribe_ID == bean.s_id)

    return isEqual

}
