/*
 * Formats seconds as padded hours : minutes : seconds; 3725 gives 01 : 02 : 05.
 */
package com.jalbedor.studytime.utils

object FormatUtils {
    fun formatTimeSecond(time:Long):String{
        return String.format("%02d : %02d : %02d",time / 60 / 60, time % 3600 / 60, time % 60)
    }
}
