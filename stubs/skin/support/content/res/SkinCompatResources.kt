// Stand-in for the skin-support library's SkinCompatResources: drawables come from the app's own
// resources.
package skin.support.content.res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object SkinCompatResources {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
