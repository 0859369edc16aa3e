package com.jalbedor.module.three.data.http.api

import com.google.gson.annotations.SerializedName
import com.jalbedor.module.base.bean.HttpRespSubscribe
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The user's settings kept on the save server (e.g. the pinned subscription); bodies come from
 * [APISavePar].
 */
interface APISave {

    @POST("/api/UserConfig/GetConfig")
    fun getConfig(@Body value: Map<String, String>): Call<HttpRespSubscribe<List<Config>>>

    @POST("/api/UserConfig/SaveConfig")
    fun config(@Body value: Map<String, String>): Call<HttpRespSubscribe<String>>

    data class Config(
        @SerializedName("ConfigValue") val configValue: String?
    )
}
