/*
 * Declares the Retrofit endpoints for listing, reading, adding, updating and deleting subscription
 * records on the server. Every method adds app version, package name, OAID device id and the
 * current time as query parameters through Kotlin default arguments. Those defaults are evaluated
 * on each call, so every request carries the current time. Each method returns a Call, which the
 * callers run synchronously with execute() and read for a code and data.
 */
package com.jalbedor.subscribe.data.http

import com.blankj.utilcode.util.AppUtils
import com.jalbedor.module.base.bean.HttpRespSubscribe
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.oaid.DevicesUtil
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps Kotlin from writing wildcard generics, such as a wildcard value type in Map<String, Any>,
 * into the Java signatures that Retrofit reads when it picks body converters.
 */
@JvmSuppressWildcards
interface SuhscribeApi {

    /**
     * When no token is set, userId is sent as an empty string; the timestamp, incremental flag and
     * paging values are left out of the URL when null, because Retrofit skips null query values.
     */
    @GET("/api/Subscribe/GetSubscribeList")
    fun list(
        @Query("userId") userId: String = UserConstant.token.value ?: "",
        @Query("ltimestamp") lastUpdateTime: Long? = null,
        @Query("isIncremental") isIncremental: Boolean? = null,
        @Query("PageIndex") PageIndex: Int? = null,
        @Query("PageSize") PageSize: Int? = null,
        @Query("isdel") isdel: Boolean = true,
        @Query("appverion") appverion: String = AppUtils.getAppVersionName(),
        @Query("pkgname") pkgname: String = AppUtils.getAppPackageName(),
        @Query("deviceid") deviceid: String = DevicesUtil.getOaid(),
        @Query("time") time: Long = System.currentTimeMillis()
    ):Call<HttpRespSubscribe<HttpSubscribeSBean>>

    /**
     * Fetches one record by its server id; httpUpdate compares the returned data with the local
     * bean and uses its lastVersion.
     */
    @GET("/api/Subscribe/GetSubscribeDetail")
    fun detail(
        @Query("Subscribe_ID") subId: String,
        @Query("userId") userId: String = UserConstant.token.value ?: "",
        @Query("appverion") appverion: String = AppUtils.getAppVersionName(),
        @Query("pkgname") pkgname: String = AppUtils.getAppPackageName(),
        @Query("deviceid") deviceid: String = DevicesUtil.getOaid(),
        @Query("time") time: Long = System.currentTimeMillis()
    ):Call<HttpRespSubscribe<HttpSubscribeBean>>


    /**
     * The ids go in the request body map built by SubScribePar.detailList rather than in the
     * query, and no userId query is sent; the response type is the same as for list.
     */
    @POST("/api/Subscribe/GetBatchSubscribeList")
    fun detailList(
        @Body value: Map<String, String>,
        @Query("appverion") appverion: String = AppUtils.getAppVersionName(),
        @Query("pkgname") pkgname: String = AppUtils.getAppPackageName(),
        @Query("deviceid") deviceid: String = DevicesUtil.getOaid(),
        @Query("time") time: Long = System.currentTimeMillis()
    ):Call<HttpRespSubscribe<HttpSubscribeSBean>>



    /**
     * The body comes from toArgInsert, and the String data of a success response is the new server
     * id that httpInsert stores in s_id.
     */
    @POST("/api/Subscribe/AddSubscribe")
    fun add(
        @Body value: Map<String, Any>,
        @Query("appverion") appverion: String = AppUtils.getAppVersionName(),
        @Query("pkgname") pkgname: String = AppUtils.getAppPackageName(),
        @Query("deviceid") deviceid: String = DevicesUtil.getOaid(),
        @Query("time") time: Long = System.currentTimeMillis()
    ):Call<HttpRespSubscribe<String>>

    /**
     * Callers read only the response code; the String data is ignored.
     */
    @POST("/api/Subscribe/UpdateSubscribe")
    fun update(
        @Body value: Map<String, Any>,
        @Query("appverion") appverion: String = AppUtils.getAppVersionName(),
        @Query("pkgname") pkgname: String = AppUtils.getAppPackageName(),
        @Query("deviceid") deviceid: String = DevicesUtil.getOaid(),
        @Query("time") time: Long = System.currentTimeMillis()
    ):Call<HttpRespSubscribe<String>>

    /**
     * Only a success code lets the local row be deleted; otherwise the row is kept and marked
     * deleted.
     */
    @POST("/api/Subscribe/DeleteSubscribe")
    fun del(
        @Body value: Map<String, Any>,
        @Query("appverion") appverion: String = AppUtils.getAppVersionName(),
        @Query("pkgname") pkgname: String = AppUtils.getAppPackageName(),
        @Query("deviceid") deviceid: String = DevicesUtil.getOaid(),
        @Query("time") time: Long = System.currentTimeMillis()
    ):Call<HttpRespSubscribe<String>>
}
