// Stand-in for the skin-support library's SkinCompatManager: remembers the chosen skin (an assets
// file of the APK) in SkinPreference; widgets are not restyled, only the drawables the app asks
// SkinCompatResources for come from the skin.
package skin.support

import android.app.Application
import com.blankj.utilcode.util.Utils
import skin.support.app.SkinLayoutInflater
import skin.support.utils.SkinPreference

class SkinCompatManager private constructor() {

    interface SkinLoaderListener {
        fun onStart()
        fun onSuccess()
        fun onFailed(errMsg: String?)
    }

    fun addInflater(inflater: SkinLayoutInflater) = this

    fun setSkinStatusBarColorEnable(enable: Boolean) = this

    fun setSkinWindowBackgroundEnable(enable: Boolean) = this

    /** Reloads the stored skin; a skin whose assets file is gone falls back to the default theme. */
    fun loadSkin() = apply {
        val name = SkinPreference.getInstance().skinName
        if (name.isNotEmpty() && !assetExists(name)) restoreDefaultTheme()
    }

    fun loadSkin(name: String, listener: SkinLoaderListener?, strategy: Int) {
        listener?.onStart()
        if (strategy == SKIN_LOADER_STRATEGY_ASSETS && assetExists(name)) {
            SkinPreference.getInstance().skinName = name
            listener?.onSuccess()
        } else {
            listener?.onFailed("skin not found in assets: $name")
        }
    }

    fun restoreDefaultTheme() {
        SkinPreference.getInstance().skinName = ""
    }

    private fun assetExists(name: String) =
        runCatching { Utils.getApp().assets.open(name).close() }.isSuccess

    companion object {
        const val SKIN_LOADER_STRATEGY_ASSETS = 0
        private val INSTANCE = SkinCompatManager()

        @JvmStatic
        fun withoutActivity(app: Application) = INSTANCE

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
