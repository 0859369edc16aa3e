// Stand-in for YImagePicker's MediaItemsDataSource: queries MediaStore images of the given album
// and MIME types (newest first) off the main thread, and hands them to the provider on it.
package com.ypx.imagepicker.data

import android.app.Activity
import android.content.ContentUris
import android.provider.MediaStore
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.ImageSet
import com.ypx.imagepicker.bean.MimeType

class MediaItemsDataSource private constructor(private val activity: Activity, private val set: ImageSet) {

    interface MediaItemProvider {
        fun providerMediaItems(imageItems: ArrayList<ImageItem>?, allVideoSet: ImageSet?)
    }

    private var mimeTypes: Set<MimeType> = MimeType.ofImage()

    fun setMimeTypeSet(mimeTypes: Set<MimeType>) = apply { this.mimeTypes = mimeTypes }

    fun loadMediaItems(provider: MediaItemProvider) {
        // This stub starts a new plain thread for each call, where YImagePicker's data source
        // loads through a LoaderManager instead.
        Thread {
            val items = runCatching { query() }.getOrNull()
            activity.runOnUiThread {
                if (!activity.isFinishing) provider.providerMediaItems(items, set)
            }
        }.start()
    }

    private fun query(): ArrayList<ImageItem> {
        val media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val args = mimeTypes.map { it.mimeTypeName }.toMutableList()
        var selection = MediaStore.Images.Media.MIME_TYPE + " IN (" + args.joinToString(",") { "?" } + ")"
        val bucket = set.id
        if (bucket != null && bucket != "-1") {
            selection += " AND " + MediaStore.Images.Media.BUCKET_ID + "=?"
            args += bucket
        }
        val items = ArrayList<ImageItem>()
        activity.contentResolver.query(
            media, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED),
            selection, args.toTypedArray(), MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )?.use {
            while (it.moveToNext()) {
                items += ImageItem(ContentUris.withAppendedId(media, it.getLong(0)), it.getLong(1) * 1000)
            }
        }
        return items
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, set: ImageSet) = MediaItemsDataSource(activity, set)
    }
}
