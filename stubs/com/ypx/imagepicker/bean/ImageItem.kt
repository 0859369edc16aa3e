// Stand-in for YImagePicker's ImageItem: one picked image (content Uri, modification time in ms).
package com.ypx.imagepicker.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Carries only a Uri and a time, unlike YImagePicker's ImageItem, which also keeps fields such as
 * MIME type and size.
 */
class ImageItem(val uri: Uri, val time: Long) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Uri.writeToParcel(dest, uri)
        dest.writeLong(time)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageItem> {
            override fun createFromParcel(source: Parcel) =
                ImageItem(Uri.CREATOR.createFromParcel(source), source.readLong())

            override fun newArray(size: Int) = arrayOfNulls<ImageItem>(size)
        }
    }
}
