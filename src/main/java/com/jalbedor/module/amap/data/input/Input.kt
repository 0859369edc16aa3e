/*
 * Holds one reply of the input-tips data: status strings, a count, and the list of Tip entries.
 */
package com.jalbedor.module.amap.data.input

data class Input(
    val count: String,
    val info: String,
    val infocode: String,
    val status: String,
    val tips: List<Tip>
)
