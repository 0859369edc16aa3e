package com.jalbedor.module.base.sm

/**
 * Both default to empty strings and stay that way until assigned at runtime.
 */
object AppConstant {
    // 启动页
    var start_Act=""

    // 主页
    var main_Act=""
}
