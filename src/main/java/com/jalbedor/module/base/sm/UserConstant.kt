package com.jalbedor.module.base.sm

import androidx.lifecycle.MutableLiveData

/**
 * 用户单例
 */
object UserConstant {
    /**
     * 用户登录标记
     */
    var token : MutableLiveData<String> = MutableLiveData()
}
