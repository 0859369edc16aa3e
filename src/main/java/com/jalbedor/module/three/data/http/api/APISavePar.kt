package com.jalbedor.module.three.data.http.api

import com.jalbedor.module.base.sm.UserConstant

object APISavePar {

    //请求参数：用户 token、配置 key 与值
    fun config(key: String, value: String): HashMap<String, String> = getConfig(key).apply {
        this["configValue"] = value
    }

    fun getConfig(key: String): HashMap<String, String> = hashMapOf(
        "userId" to (UserConstant.token.value ?: ""),
        "configKey" to key
    )
}
