/*
 * Finds the app bundles shipped under the assets "apps" folder and launches one by id through
 * DCUniMPSDK. appList reads each bundle's www/manifest.json into a ProgramBean with Gson. It then
 * copies the bean with its icon set to the image inside that same bundle.
 */
package com.jalbedor.sprogram.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.sprogram.data.ProgramBean

import io.dcloud.feature.sdk.DCUniMPSDK

object ProgramUtils {
    fun start(id: String) {
        try {
            DCUniMPSDK.getInstance().startApp(Utils.getApp(), id)
        } catch (e: Exception) {
            // A failed launch is only printed, so the caller gets no sign that start did nothing.
            RuntimeException(e).printStackTrace()
        }
    }

    fun appList(): MutableList<ProgramBean> {
        val list = mutableListOf<ProgramBean>()
        // If the assets listing returns null, the list comes back empty.
        Utils.getApp().assets.list("apps")?.forEach { name ->
            // entries whose manifest is missing or malformed are skipped
            runCatching {
                list.add(
                    ResourceUtils.readAssets2String("apps/$name/www/manifest.json")
                        .run { GsonUtils.fromJson(this, ProgramBean::class.java) }.copy(icon = "apps/$name/www/static/images/img_head.png")
                )
            }
        }
        return list
    }

}
