/*
 * Typed key-value storage backed by an MMKV instance with the ID "sp". Each getter reads MMKV
 * first. When MMKV lacks the key, the getter reads the value from SPStaticUtils SharedPreferences,
 * deletes it there and writes it into MMKV, so later reads are served by MMKV. The put overloads,
 * contains and remove act on MMKV alone.
 */
package com.jalbedor.module.base.utils

import android.content.SharedPreferences
import android.os.Parcelable
import com.blankj.utilcode.util.SPStaticUtils
import com.tencent.mmkv.MMKV

object MMKVUtils {

    /**
     * The `!!` makes first access to this object throw if mmkvWithID returns null.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID("sp")!!

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // If the key is absent from both stores, the passed default is written into MMKV. For
        // example, getBoolean("k", true) on a fresh key stores true, so a later getBoolean("k",
        // false) still returns true.
        return if (mmkv.containsKey(key)) {
            mmkv.getBoolean(key, defaultValue)
        } else {
            // 从旧的 SharedPreferences 迁移到 MMKV
            val getBoolean = SPStaticUtils.getBoolean(key, defaultValue)
            SPStaticUtils.remove(key)
            mmkv.encode(key, getBoolean)
            getBoolean
        }
    }

    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return if (mmkv.containsKey(key)) {
            mmkv.getInt(key, defaultValue)
        } else {
            val int = SPStaticUtils.getInt(key, defaultValue)
            SPStaticUtils.remove(key)
            mmkv.encode(key, int)
            int
        }
    }

    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0): Long {
        return if (mmkv.containsKey(key)) {
            mmkv.getLong(key, defaultValue)
        } else {
            val getLong = SPStaticUtils.getLong(key, defaultValue)
            SPStaticUtils.remove(key)
            mmkv.encode(key, getLong)
            getLong
        }
    }

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String {
        return if (mmkv.containsKey(key)) {
            // MMKV can return null for a string, so the caller's default is substituted.
            mmkv.getString(key, defaultValue) ?: defaultValue
        } else {
            val getStr = SPStaticUtils.getString(key, defaultValue)
            SPStaticUtils.remove(key)
            mmkv.encode(key, getStr)
            getStr
        }
    }

    fun put(key: String, value: Int): Boolean {
        return mmkv.encode(key, value)
    }

    fun put(key: String, value: Boolean): Boolean {
        return mmkv.encode(key, value)
    }

    fun put(key: String, value: Float): Boolean {
        return mmkv.encode(key, value)
    }

    fun put(key: String, value: Double): Boolean {
        return mmkv.encode(key, value)
    }

    fun put(key: String, value: Long): Boolean {
        return mmkv.encode(key, value)
    }

    fun put(key: String, value: String?): Boolean {
        return mmkv.encode(key, value)
    }

    fun put(key: String, value: ByteArray?): Boolean {
        return mmkv.encode(key, value)
    }

    fun put(key: String, value: Parcelable?): Boolean {
        return mmkv.encode(key, value)
    }

    fun put(key: String, value: Set<String>?): Boolean {
        return mmkv.encode(key, value)
    }

    /**
     * Only MMKV is checked, so a key still held only in the old SharedPreferences reports false
     * until a getter has migrated it.
     */
    fun contains(key: String): Boolean {
        return mmkv.contains(key)
    }

    /**
     * The key is removed from MMKV only; a copy that was never migrated stays in
     * SharedPreferences.
     */
    fun remove(key: String): SharedPreferences.Editor {
        return mmkv.remove(key)
    }
}
