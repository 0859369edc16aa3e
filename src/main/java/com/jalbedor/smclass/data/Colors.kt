package com.jalbedor.smclass.data

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * The keys are background colors and the values are the text colors drawn on them. The 0xFF
 * literals do not fit in an Int, so toInt() wraps them to negative ARGB ints. The grid shows the
 * keys in the order listed here, because mutableMapOf keeps insertion order.
 */
object Colors {
    val TextColorMap: MutableMap<Int, Int> = mutableMapOf(
        0xFFE5F5FF.toInt() to 0xFF67A5CC.toInt(),
        0xFFFDD8D8.toInt() to 0xFFCC6767.toInt(),
        0xFFFFEADA.toInt() to 0xFFCC8D67.toInt(),
        0xFFFFE7C2.toInt() to 0xFFCCA467.toInt(),
        0xFFDEFBF9.toInt() to 0xFF67C5CC.toInt(),
        0xFFD7FFDA.toInt() to 0xFF82CC67.toInt(),
        0xFFD4E3FF.toInt() to 0xFF676ECC.toInt(),
        0xFFE2DAFE.toInt() to 0xFFAB67CC.toInt(),
        0xFFFCD7FC.toInt() to 0xFFCC67B0.toInt(),
        0xFFC0DEEC.toInt() to 0xFF24789F.toInt(),
        0xFFC8BDAC.toInt() to 0xFF5C3F12.toInt(),
        0xFFC8C4DF.toInt() to 0xFF262073.toInt(),
        0xFF87C9E6.toInt() to 0xFF2A80A6.toInt(),
        0xFF87B8E6.toInt() to 0xFF153B5F.toInt(),
        0xFFABEACF.toInt() to 0xFF1E7650.toInt(),
        0xFFCFD4FD.toInt() to 0xFF6F67CC.toInt(),
    )

    /**
     * These are darker backgrounds, so every one of them pairs with white text.
     */
    val textColorMap_2: MutableMap<Int, Int> = mutableMapOf(
        0xFFD1A5FE.toInt() to 0xffffffff.toInt(),
        0xFFBACA62.toInt() to 0xffffffff.toInt(),
        0xFF78B3F6.toInt() to 0xffffffff.toInt(),
        0xFF9794FF.toInt() to 0xffffffff.toInt(),
        0xFF8875E3.toInt() to 0xffffffff.toInt(),
        0xFF3DC7ED.toInt() to 0xffffffff.toInt(),
        0xFF62B7F7.toInt() to 0xffffffff.toInt(),
        0xFF6574FF.toInt() to 0xffffffff.toInt(),
        0xFF67CBD8.toInt() to 0xffffffff.toInt(),
        0xFFFFA287.toInt() to 0xffffffff.toInt(),
        0xFFEC7ACC.toInt() to 0xffffffff.toInt(),
        0xFF1CCB7F.toInt() to 0xffffffff.toInt(),
        0xFFFFB151.toInt() to 0xffffffff.toInt(),
        0xFFFBDB32.toInt() to 0xffffffff.toInt(),
        0xFFFF5D5D.toInt() to 0xffffffff.toInt(),
        0xFF91E368.toInt() to 0xffffffff.toInt(),
    )

    /**
     * This is a copy made once, at init. Later edits to either source map are not reflected here.
     * On a duplicate key, the entry from textColorMap_2 wins because it is put last.
     */
    val textColorMapAll: MutableMap<Int, Int> = mutableMapOf<Int, Int>().also {
        it.putAll(TextColorMap)
        it.putAll(textColorMap_2)
    }

    /**
     * The colour of a cell or card with no colour of its own, and of text on a light background.
     */
    val defColor: Int = 0xFF67A5CC.toInt()

    /**
     * The paired text colour of a known background; otherwise dark text on light backgrounds, white on dark.
     */
    fun getTextColor(bg: Int): Int =
        textColorMapAll[bg] ?: if (ColorUtils.calculateLuminance(bg or 0xFF000000.toInt()) > 0.6) defColor else Color.WHITE
}
