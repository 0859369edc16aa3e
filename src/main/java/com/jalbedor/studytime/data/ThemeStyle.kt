/*
 * Lists the selectable themes, each pairing a background with a text color and a wave color. For
 * COLOR entries, value is an ARGB color. For DRAWABLE entries it is a drawable resource id, so
 * readers must check style before using it.
 */
package com.jalbedor.studytime.data

import com.jalbedor.studytime.R

/**
 * 3种纯色主题和1张图片主题
 */
enum class ThemeStyle(
    val style: ThemeStyleType,
    val value: Int,
    val textColor: Int,
    val waveColor: Int,
    val show: String,
) {
    /**
     * toInt reinterprets each 32-bit ARGB literal, so opaque colors become negative Ints.
     */
    S0(ThemeStyleType.COLOR, 0xFFFFFFFF.toInt(), 0xFF888888.toInt(), 0xFFAAAAAA.toInt(),"简约白"),
    S1(ThemeStyleType.COLOR, 0xFFE0F4FD.toInt(), 0xFF307FA2.toInt(), 0xFFCAEEFF.toInt(),"清新蓝"),
    S2(ThemeStyleType.COLOR, 0xFFFEFBED.toInt(), 0xFFFD9A3D.toInt(), 0xFFFDF3CF.toInt(),"活力橙"),
    S3(ThemeStyleType.DRAWABLE, R.drawable.study_run_bg, 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(),"专注ing"),
    ;

    companion object {
        /**
         * valueOf throws on any name that isn't an exact constant name, such as "s1", and this
         * returns S3 instead.
         */
        fun instance(name: String): ThemeStyle {
            val defaultValue = S3
            return try {
                ThemeStyle.valueOf(name)
            }catch (e: Throwable) {
                defaultValue
            }
        }
    }
}
