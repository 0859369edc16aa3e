/*
 * Pairs the structured AddressComponent with the whole formatted_address string; one of these sits
 * inside each RegeoBean.
 */
package com.jalbedor.module.amap.data.regeo

data class Regeocode(
    val addressComponent: AddressComponent,
    val formatted_address: String
)
