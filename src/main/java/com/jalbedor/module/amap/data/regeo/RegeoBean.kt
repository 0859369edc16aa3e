/*
 * Top-level reply type: info, infocode and status strings plus one Regeocode that holds the
 * address data.
 */
package com.jalbedor.module.amap.data.regeo

data class RegeoBean(
    val info: String,
    val infocode: String,
    val regeocode: Regeocode,
    val status: String
)
