/*
 * Export contract: call openFile first, then writeBean once per class, then close to finish the
 * file.
 */
package com.jalbedor.smclass.foreign.out

import com.jalbedor.smclass.data.ClassBean
import java.io.IOException

interface OutClass {
    @Throws(IOException::class)
    fun openFile(path:String)
    @Throws(IOException::class)
    fun writeBean(bean: ClassBean)
    @Throws(IOException::class)
    fun close()
}
