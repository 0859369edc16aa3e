/*
 * Provides a shared MMKV instance with the ID "sp_static", kept apart from MMKVUtils' "sp" store.
 */
package com.jalbedor.module.base.utils

import com.tencent.mmkv.MMKV

object SPMMKVUtils {
    val sp: MMKV = MMKV.mmkvWithID("sp_static")!!
}
