/*
 * Fetches a list of link strings from a remote config endpoint on an IO thread and, when the list
 * is new and not empty, shows it in a LoadRecommendedDialog over the current top activity. load is
 * the entry point; reqLink makes the blocking request and keeps an MD5 of the last response body
 * in MMKV, so an unchanged response yields null and no dialog.
 */
package com.jalbedor.smclass.ui.bg

import com.jalbedor.module.three.utils.ApiUtils
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.jalbedor.module.base.bean.NetResp
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.dialog.LoadRecommendedDialog
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Response
import java.lang.reflect.Type

object LoadHttpBg {
    fun load() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<String?>?>() {
            override fun doInBackground(): List<String?>? {
                return reqLink()
            }

            override fun onSuccess(result: List<String?>?) {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null) {
                    // Nothing is shown when no activity is on top, or when reqLink returned null
                    // or an empty list, which includes the case of an unchanged response.
                    if (result == null || result.isEmpty()) return
                    LoadRecommendedDialog(topActivity, result).show()
                }
            }
        })
    }

    fun reqLink(): List<String?>? {
        val url =
            "https://festival-config.example/switch/GetFestivalValue?pkgName=" + AppUtils.getAppPackageName() +
                    "&vname=" + AppUtils.getAppVersionName() +
                    "&switchId=" + System.currentTimeMillis() +
                    "&brand=" + DeviceUtils.getAndroidID()
        LogUtils.d(url)
        var response: Response? = null
        // Any failure of the synchronous request is dropped, which leaves response null so the
        // method falls through to return null.
        try {
            response = OkHttpUtils.get().url(ApiUtils.host(url))
                .build()
                .execute()
        } catch (e: Exception) {
        }
        val netRespType: Type = object : TypeToken<NetResp<List<String?>?>>() {}.type
        if (response != null) {
            val body = response.body
            if (body != null) {
                val str = body.string()
                if (str != null) {
                    val data: NetResp<List<String?>?> = GsonUtils.fromJson(str, netRespType)
                    // The hash is taken over the raw body text, so any change in the response,
                    // even outside detail, counts as new.
                    val md5: String = EncryptUtils.encryptMD5ToString(str)
                    // Nothing to show when the response is unchanged since the last request
                    val md5Temp = MMKVUtils.getString("GetFestivalValue", "")
                    if (md5Temp == md5) {
                        return null
                    }
                    // The new hash is stored before data is checked, so a response with a null
                    // detail still suppresses the next identical one.
                    MMKVUtils.put("GetFestivalValue", md5)
                    if (data != null) {
                        val detail = data.detail
                        if (detail != null) {
                            val list: MutableList<String?> = ArrayList()
                            for (data1 in detail) {
                                // TextUtils.isEmpty is true for null and for "", so for example
                                // ["a", "", null] becomes ["a"].
                                if (!TextUtils.isEmpty(data1)) {
                                    list.add(data1)
                                }
                            }
                            return list
                        }
                    }
                }
            }
        }
        return null
    }
}
