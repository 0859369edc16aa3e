package com.jalbedor.module.base.colorcardview

import android.content.Context
import android.util.AttributeSet

/**
 * The card the app's layouts use (start and empty-semester buttons); a plain AndroidX card.
 */
class CardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.cardview.widget.CardView(context, attrs, defStyleAttr)
