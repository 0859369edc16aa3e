package com.jalbedor.module.three.extensions

import com.jalbedor.module.base.utils.MMKVUtils

/**
 * Runs [action] only the first time it is asked for under [key]; the mark is a true flag stored
 * under the key itself. Returns null when the key was already marked (action not run).
 */
fun markOne(key: String, action: () -> Unit): Unit? {
    if (MMKVUtils.getBoolean(key, false)) return null
    MMKVUtils.put(key, true)
    return action()
}

@JvmName("markOneFor")
fun String.markOne(action: () -> Unit): Unit? = markOne(this, action)
