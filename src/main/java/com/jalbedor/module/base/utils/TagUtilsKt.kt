/*
 * Extension functions that replace ":" with "：" and "=" with "＝ ", so "a=b" becomes "a＝ b". A null
 * receiver gives an empty string.
 */
@file:JvmName("TagUtilsKt")

package com.jalbedor.module.base.utils

fun String?.Tag_Log(): String {
    return this?.replace(":", "：")
            ?.replace("=", "＝ ") ?: ""
}

fun Any?.toTag_Log(): String {
    return this?.toString()?.replace(":", "：")
            ?.replace("=", "＝ ") ?: ""
}
