/*
 * Gson target for the place/around reply: status fields, matched POIs and suggestions.
 */
package com.jalbedor.module.amap.data.around

data class Around(
    val count: String,
    val info: String,
    val infocode: String,
    val pois: List<Poi>,
    val status: String,
    val suggestion: Suggestion
)
