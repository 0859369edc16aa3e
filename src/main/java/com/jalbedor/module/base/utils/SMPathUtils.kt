package com.jalbedor.module.base.utils

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Folders the app keeps its files in. Private: the app's internal files folder (timetable times,
 * backgrounds, user icon); base: the app's cache folder (one-off import/photo files).
 */
object SMPathUtils {
    fun getPrivate(): File = Utils.getApp().filesDir

    fun getPrivate(sub: String): File = File(getPrivate(), sub).apply { mkdirs() }

    fun getBase(): File = Utils.getApp().cacheDir
}
