/*
 * Reads the stored logged-in user. It returns null when the login flag is unset; if reading fails,
 * it logs out through a new LoginFragment and also returns null.
 */
package com.jalbedor.module.company.utils

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.login.ui.bean.UserBean
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.company.ui.login.LoginFragment

object UserInfoUtils {

    /**
     * Named "login" preferences store, also used by LoginUtils for init_token.
     */
    val loginSp: SPUtils = SPUtils.getInstance("login")

    fun userInfo() : UserBean.User?{
        Utils.getApp().apply {
            if(!SharedPUtils.getUserSuccess(this)) return null
            return try{
                SharedPUtils.getUserLogin(this)
            }catch (e:Exception){
                LoginFragment().loginOut()
                null
            }
        }
    }

}
