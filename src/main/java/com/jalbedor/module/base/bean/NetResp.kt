/*
 * Generic Gson-mapped response with Code and Msg, carrying payload T under Detail.
 */
package com.jalbedor.module.base.bean

import com.google.gson.annotations.SerializedName

data class NetResp<T>(
        @SerializedName("Code") val code: Int,
        @SerializedName("Msg") val msg: String,
        @SerializedName("Detail") val detail: T
)
