/*
 * Typed as Any, each field keeps whichever JSON type Gson finds there.
 */
package com.jalbedor.module.amap.data.around

data class IndoorData(
    val cmsid: Any,
    val cpid: Any,
    val floor: Any,
    val truefloor: Any
)
