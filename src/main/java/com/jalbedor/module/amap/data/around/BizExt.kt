/*
 * Gson fills these three string fields from JSON keys of the same names.
 */
package com.jalbedor.module.amap.data.around

data class BizExt(
    val cost: String,
    val meal_ordering: String,
    val rating: String
)
