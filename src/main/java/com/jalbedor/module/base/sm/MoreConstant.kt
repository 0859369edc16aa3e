/*
 * Groups six mutable identifier strings, three per provider, readable and writable globally.
 */
package com.jalbedor.module.base.sm

object MoreConstant {
    var CSJ_APPID = ""
    var CSJ_CODEID = ""
    var CSJ_CLOSE_ID = ""

    var GDT_APPID = ""
    var GDT_POSID = ""
    var GDT_CLOSE_ID = ""

}
