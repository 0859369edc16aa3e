/*
 * Holds one path step; four fields are typed Any, so callers must check their runtime types.
 */
package com.jalbedor.module.amap.data.walking

data class Step(
    val action: Any,
    val assistant_action: Any,
    val distance: String,
    val duration: String,
    val instruction: String,
    val orientation: Any,
    val polyline: String,
    val road: Any,
    val walk_type: String
)
