/*
 * Top-level result wrapping one Route, with status, count and info codes kept as strings.
 */
package com.jalbedor.module.amap.data.walking

data class Walking(
    val count: String,
    val info: String,
    val infocode: String,
    val route: Route,
    val status: String
)
