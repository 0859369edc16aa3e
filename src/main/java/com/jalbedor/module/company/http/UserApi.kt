/*
 * Declares the same user/wxlogin POST as NetWork.API, but returns SmUserInfo directly, without a
 * NetResp wrapper.
 */
package com.jalbedor.module.company.http

import com.jalbedor.module.company.data.SmUserInfo
import com.jalbedor.module.company.data.SmUserInfoReq
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {
    @POST("user/wxlogin")
    fun wxlogin(@Body loginRequest: SmUserInfoReq): Call<SmUserInfo>
}
