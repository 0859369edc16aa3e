/*
 * Importers are used in order: load, then readBean until it returns null, then close.
 */
package com.jalbedor.smclass.foreign.`in`

import com.jalbedor.smclass.data.ClassBean

interface ImportClass {

    /**
     * 加载文件
     */
    fun load(path: String)

    /**
     * 读取一个课程
     * 读取完成返回null
     */
    fun readBean(): List<ClassBean>?

    fun close()
}
