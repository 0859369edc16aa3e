/*
 * Builds the request bodies for APISave's two calls; both send the user's token as userId, or an
 * empty string when no token is held.
 */
package com.jalbedor.module.three.data.http.api

import com.jalbedor.module.base.sm.UserConstant

object APISavePar {

    //请求参数：用户 token 与配置 key
    fun getConfig(key: String): HashMap<String, String> = hashMapOf(
        "userId" to (UserConstant.token.value ?: ""),
        "configKey" to key
    )

    //请求参数：用户 token、配置 key 与新值
    fun config(key: String, value: String): HashMap<String, String> = hashMapOf(
        "userId" to (UserConstant.token.value ?: ""),
        "configKey" to key,
        "configValue" to value
    )
}
