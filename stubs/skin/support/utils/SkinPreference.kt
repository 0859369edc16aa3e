// Stand-in for the skin-support library's SkinPreference: the chosen skin name in SharedPreferences
// ("" = default theme).
package skin.support.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

class SkinPreference private constructor() {
    private val prefs get() = Utils.getApp().getSharedPreferences("skin_preference", Context.MODE_PRIVATE)

    var skinName: String
        get() = prefs.getString(KEY_SKIN_NAME, "") ?: ""
        set(value) = prefs.edit().putString(KEY_SKIN_NAME, value).apply()

    companion object {
        private const val KEY_SKIN_NAME = "skin-name"
        private val INSTANCE = SkinPreference()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
