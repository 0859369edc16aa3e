package com.jalbedor.module.base.sm

/**
 * Both default to empty strings until RouteTable.register sets them at start.
 */
object AppConstant {
    // 启动页
    var start_Act=""

    // 主页
    var main_Act=""
}
