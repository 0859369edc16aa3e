package com.jalbedor.module.base.bean

/**
 * Same shape as HttpRespSubscribe but without a Success flag; the payload is in Detail.
 */
data class NetResp<T>(
        val Code: Int,
        val Msg: String,
        val Detail: T
)
