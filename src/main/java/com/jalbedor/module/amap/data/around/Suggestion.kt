/*
 * Both lists hold Any, so Gson decodes their elements to generic JSON types.
 */
package com.jalbedor.module.amap.data.around

data class Suggestion(
    val cities: List<Any>,
    val keywords: List<Any>
)
