package com.jalbedor.module.base.bean

/**
 * Response wrapper whose typed payload is Data, with Success reported separately from Code.
 */
data class HttpRespSubscribe<T>(
        val Code: Int,
        val Msg: String,
        val Success: Boolean,
        val Data: T
)
