package com.jalbedor.module.three.data.http.api

import com.jalbedor.module.base.bean.HttpRespSubscribe
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The user's saved app settings on the server (AppSaveUtils.http()); bodies come from APISavePar.
 */
interface APISave {
    /**
     * Stores one key/value pair for the user.
     */
    @POST("/api/AppSave/SetConfig")
    fun config(@Body value: Map<String, String>): Call<HttpRespSubscribe<String>>

    /**
     * Reads the user's value of a key; a key never stored gives an empty list.
     */
    @POST("/api/AppSave/GetConfig")
    fun getConfig(@Body value: Map<String, String>): Call<HttpRespSubscribe<List<ConfigValue>>>

    data class ConfigValue(val configKey: String, val configValue: String?)
}
