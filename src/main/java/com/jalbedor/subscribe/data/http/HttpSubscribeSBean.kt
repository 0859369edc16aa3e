package com.jalbedor.subscribe.data.http

/**
 * Holds one server page of subscription rows plus paging counts.
 */
data class HttpSubscribeSBean(
    val total: Int,
    val page: Int,
    val records: Int,
    val pagesize: Int,
    val version: String,
    val rows: List<HttpSubscribeBean>
)
