/*
 * Generic Gson-mapped response envelope whose Code, Msg, Success and Data fields carry payload T.
 */
package com.jalbedor.module.base.bean

import com.google.gson.annotations.SerializedName

data class HttpRespSubscribe<T>(
        @SerializedName("Code") val code: Int,
        @SerializedName("Msg") val msg: String,
        @SerializedName("Success") val success: Boolean,
        @SerializedName("Data") val data: T
)
