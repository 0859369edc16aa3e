/*
 * Splits a Regeocode's address into parts; city is typed Any, so callers must check its runtime
 * type before treating it as a String.
 */
package com.jalbedor.module.amap.data.regeo

data class AddressComponent(
    val adcode: String,
    val city: Any,
    val citycode: String,
    val country: String,
    val district: String,
    val province: String,
    val township: String,
    val streetNumber: StreetNumber
)
