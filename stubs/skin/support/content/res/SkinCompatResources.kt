// Stand-in for the skin-support library's SkinCompatResources: a drawable comes from the loaded skin
// when the skin names it, else from the app's own resources. A skin here is an assets file of
// "drawable-name=#colour" lines, each a solid colour in place of the app's drawable of that name.
package skin.support.content.res

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.util.Properties
import skin.support.utils.SkinPreference

object SkinCompatResources {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? {
        val skin = SkinPreference.getInstance().skinName
        val colour = if (skin.isEmpty()) null else runCatching {
            Properties().apply { context.assets.open(skin).use { load(it) } }.getProperty(context.resources.getResourceEntryName(resId))
        }.getOrNull()
        return colour?.let { ColorDrawable(Color.parseColor(it)) } ?: ContextCompat.getDrawable(context, resId)
    }
}
