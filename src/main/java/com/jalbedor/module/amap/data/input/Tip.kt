/*
 * One entry of Input.tips; city is a List<Any>, so its elements have no fixed type.
 */
package com.jalbedor.module.amap.data.input

data class Tip(
    val adcode: String,
    val address: String,
    val city: List<Any>,
    val district: String,
    val id: String,
    val location: String,
    val name: String,
    val typecode: String
)
