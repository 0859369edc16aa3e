/*
 * Holds the list of paths between an origin and a destination, stored as strings.
 */
package com.jalbedor.module.amap.data.walking

data class Route(
    val destination: String,
    val origin: String,
    val paths: List<Path>
)
