/*
 * Builds a Retrofit client for user/wxlogin. The companion's get wraps NetWork construction in a
 * WeakLazy, and apiS wraps initHttp, which creates the API proxy. The base URL goes through
 * ApiUtils.host, and Gson decodes responses into NetResp<SmUserInfo>.
 */
package com.jalbedor.module.company.http

import com.jalbedor.module.three.utils.ApiUtils
import com.google.gson.Gson
import com.jalbedor.module.base.bean.NetResp
import com.jalbedor.module.base.optimization.WeakLazy
import com.jalbedor.module.company.data.SmUserInfo
import com.jalbedor.module.company.data.SmUserInfoReq
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The private constructor leaves the companion's get as the only way to obtain an instance.
 */
class NetWork private constructor() {

    interface API {

        @POST("user/wxlogin")
        fun wxlogin(@Body loginRequest: SmUserInfoReq): Call<NetResp<SmUserInfo>>
    }

    companion object {
        val get: WeakLazy<NetWork> = WeakLazy {
            NetWork()
        }
    }

    val apiS: WeakLazy<API> = WeakLazy {
        initHttp()
    }

    private fun initHttp(): API {
        return Retrofit.Builder()
            .baseUrl(ApiUtils.host("https://api.example/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(API::class.java)


    }
}
