/*
 * Global holders for a fixed image URL and the background image path.
 */
package com.jalbedor.smclass.live

import androidx.lifecycle.MutableLiveData
import com.jalbedor.module.base.utils.MMKVUtils

object MoreLive {

    public val nowVersionYear = "http://cdn.example/7037c678-8e29-4d92-9ec0-6cfdbe7d3e51.png"

    /***当前背景图
     */
    public val bgLive = MutableLiveData<String?>(MMKVUtils.getString("BG_PATH"))
}
