/*
 * Declares Retrofit GET calls that report install and login-sync data to the server. Every app and
 * device query parameter has a default that is evaluated at each call, so callers usually pass
 * only user ids, and time is the current epoch milliseconds.
 */
package com.jalbedor.module.company.data.http.api

import com.blankj.utilcode.util.AppUtils
import com.jalbedor.module.base.bean.HttpRespSubscribe
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.oaid.DevicesUtil

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface UserConfigApi {

    /**
     * UserId falls back to an empty string when no token is held.
     */
    @GET("/api/UserInfo/InstallInitUserData")
    fun initUserData(
        @Query("UserId") UserId: String = UserConstant.token.value ?: "",
        @Query("appverion") appverion: String = AppUtils.getAppVersionName(),
        @Query("pkgname") pkgname: String = AppUtils.getAppPackageName(),
        @Query("deviceid") deviceid: String = DevicesUtil.getOaid(),
        @Query("time") time: Long = System.currentTimeMillis(),
    ): Call<HttpRespSubscribe<String>>

    @GET("/api/UserInfo/LoginSyncUserData")
    fun syncUserData(
        @Query("UnLoginUserId") UnLoginUserId: String? = "",
        @Query("LoginUserId") LoginUserId: String? = "",
        @Query("IsUseLogin") IsUseLogin: Boolean? = null,
        @Query("appverion") appverion: String = AppUtils.getAppVersionName(),
        @Query("pkgname") pkgname: String = AppUtils.getAppPackageName(),
        @Query("deviceid") deviceid: String = DevicesUtil.getOaid(),
        @Query("time") time: Long = System.currentTimeMillis(),
    ): Call<HttpRespSubscribe<String>>

}
