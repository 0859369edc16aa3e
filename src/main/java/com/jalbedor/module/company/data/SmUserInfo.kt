/*
 * Holds the user/wxlogin response data: error code and message fields alongside the identity and
 * location fields.
 */
package com.jalbedor.module.company.data

data class SmUserInfo(
    val userid: String,
    val errmsg: String,
    val errcode: Int,
    val openid : String,
    val nickname: String,
    val sex: Int,
    val province: String,
    val city: String,
    val country: String,
    val headimgurl: String,
    val privilege: MutableList<String>,
    val unionid: String,
)
