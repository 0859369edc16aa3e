package com.jalbedor.module.base.utils

import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.UriUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File

object SmMediaType {
    fun fromFile(file: File): MediaType? {
        // The extension comes from the file's Uri string; for example, photo.jpg yields "jpg",
        // which maps to image/jpeg.
        val extension = MimeTypeMap.getFileExtensionFromUrl(UriUtils.file2Uri(file).toString())
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return if (!TextUtils.isEmpty(mimeType)) {
            mimeType?.toMediaTypeOrNull() ?: "*/*".toMediaTypeOrNull()
        } else "*/*".toMediaTypeOrNull()
    }
}
