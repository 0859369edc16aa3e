package com.jalbedor.smclass.utils

object RandomUtils {
    /**
     * One entry of the array, picked at random; throws on an empty array.
     */
    fun randomArray(array: Array<String>): String = array.random()
}
