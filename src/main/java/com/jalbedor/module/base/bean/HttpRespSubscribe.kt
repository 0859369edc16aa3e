package com.jalbedor.module.base.bean

import com.google.gson.annotations.SerializedName

/**
 * Response wrapper whose typed payload is Data, with Success reported separately from Code.
 */
data class HttpRespSubscribe<T>(
        @SerializedName("Code") val code: Int,
        val Msg: String,
        val Success: Boolean,
        @SerializedName("Data") val data: T
)
