/*
 * A url string plus a title typed Any, taking whatever JSON type arrives.
 */
package com.jalbedor.module.amap.data.around

data class Photo(
    val title: Any,
    val url: String
)
