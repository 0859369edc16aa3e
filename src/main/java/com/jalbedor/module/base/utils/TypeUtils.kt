/*
 * Both checks try a parse and turn any exception into false.
 */
package com.jalbedor.module.base.utils

/**
 * 判断数字
 */
fun String.isNumber(): Boolean {
    return try {
        this.toFloat()
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * 判断整数
 */
fun String.isInteger(): Boolean {
    return try {
        // Values outside Int range, such as "3000000000", give false.
        this.toInt()
        true
    } catch (e: Exception) {
        false
    }
}
