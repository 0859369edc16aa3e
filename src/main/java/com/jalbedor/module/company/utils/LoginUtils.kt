/*
 * Picks a token and publishes it. The token is the stored user's id if a user is logged in,
 * otherwise a saved init_token, otherwise a new random UUID that is saved for next time. It is
 * posted to UserConstant.token and then sent to the server in a blocking call.
 */
package com.jalbedor.module.company.utils

import android.text.TextUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.module.company.utils.http.LoginHttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.UUID

object LoginUtils {

    fun init(){
        var token : String? = ""
        UserInfoUtils.userInfo()?.let {
            token = it.userid
            // A stored user with an empty id is marked as logged out, and the empty token then
            // takes the UUID branch below.
            if(TextUtils.isEmpty(token)){
                SharedPUtils.setUserSuccess(Utils.getApp(),false)
            }
        }?:run{
            token = SPStaticUtils.getString("init_token","none",UserInfoUtils.loginSp)?.run {
                // The "none" default marks a missing key and becomes empty.
                if("none" == this){ "" }else{ this }
            }.orEmpty()
        }
        if(TextUtils.isEmpty(token)){
            token =
                UUID.randomUUID().toString().also {
                    SPStaticUtils.put(
                        "init_token",
                        it,
                        UserInfoUtils.loginSp
                    )
                }
        }
        UserConstant.token.postValue(token)
        initUser(token)
    }

    private fun initUser(token: String?){
        if(null == token || TextUtils.isEmpty(token)) return
        // Synchronous request; any failure is ignored
        runBlocking(Dispatchers.IO) {
            runCatching {
                LoginHttpUtils.http().initUserData(token).execute().body()
            }.getOrNull()
        }
    }
}
