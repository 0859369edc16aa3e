/*
 * Holds one walking path: distance and duration as text, plus ordered steps.
 */
package com.jalbedor.module.amap.data.walking

data class Path(
    val distance: String,
    val duration: String,
    val steps: List<Step>
)
