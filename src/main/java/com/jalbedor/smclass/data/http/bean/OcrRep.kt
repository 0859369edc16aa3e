/*
 * Builds an OCR request payload: a map of fixed recognition options plus the picture as a Base64
 * string, which the factory methods fill from a bitmap or a file.
 */
package com.jalbedor.smclass.data.http.bean

import android.graphics.Bitmap
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class OcrRep {
    var configure: Map<String, Any> = mutableMapOf(
        "format" to "json",
        "dir_assure" to false,
        "line_less" to false,
        "skip_detection" to false
    )

    companion object {
        @Throws(IOException::class)
        fun create(bitmap: Bitmap): OcrRep {
            val out = ByteArrayOutputStream()
            // Re-encodes at full JPEG quality in memory, so this path always sends JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            val base = EncodeUtils.base64Encode2String(out.toByteArray())
            out.close()
            return OcrRep().apply {
                image = base
            }

        }

        fun create(file: File): OcrRep {
            // Sends the file's bytes unchanged, keeping their own format.
            val base = EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(file))
            return OcrRep().apply {
                image = base
            }
        }
    }

    var image: String? = null

}
