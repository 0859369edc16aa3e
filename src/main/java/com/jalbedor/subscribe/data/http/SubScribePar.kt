/*
 * Builds the parameters for the subscription detail list request.
 */
package com.jalbedor.subscribe.data.http

import com.jalbedor.module.base.sm.UserConstant

object SubScribePar {

    //请求参数：用户 token 与逗号拼接的 key
    fun detailList(vararg key: String): HashMap<String, String> = hashMapOf<String, String>().apply {
        this["userId"] = UserConstant.token.value ?: ""
        // For the keys a and b, the value is a,b.
        this["keys"] = key.joinToString(",")
    }
}
