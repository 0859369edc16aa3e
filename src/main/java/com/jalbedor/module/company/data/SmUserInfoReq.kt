/*
 * Request body that Gson serializes and posts to user/wxlogin.
 */
package com.jalbedor.module.company.data

data class SmUserInfoReq(
    val pkgName: String,
    val code: String,
    val appVersion: String,
    val deviceId: String,
    val appChannel: String
)
