/*
 * Holds one compile-time string constant named key.
 */
package com.jalbedor.module.amap

object AMapConstant {
    const val key = "YOUR_AMAP_KEY"
}
