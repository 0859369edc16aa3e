/*
 * Street-level part of AddressComponent; every field, distance and location included, is kept as a
 * String.
 */
package com.jalbedor.module.amap.data.regeo

data class StreetNumber(
    val direction: String,
    val distance: String,
    val location: String,
    val number: String,
    val street: String
)
