// Stand-in for ARouter's Postcard: the path and extras of one navigation, started as an Intent to the
// activity registered for the path.
package com.alibaba.android.arouter.facade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter

class Postcard(val path: String) {
    private val extras = Bundle()

    fun withString(key: String, value: String?) = apply { extras.putString(key, value) }

    fun withInt(key: String, value: Int) = apply { extras.putInt(key, value) }

    /** Starts the target from the application, in a new task. */
    fun navigation() = start(null, 0)

    /** Starts the target from [activity] for a result with [requestCode]. */
    fun navigation(activity: Activity?, requestCode: Int) = start(activity, requestCode)

    private fun start(activity: Activity?, requestCode: Int) {
        val target = ARouter.routes[path]
        if (target == null) {
            Log.w("ARouter", "no route for $path")
            return
        }
        if (activity != null) {
            activity.startActivityForResult(Intent(activity, target).putExtras(extras), requestCode)
        } else {
            val app = checkNotNull(ARouter.app) { "ARouter.init was not called" }
            app.startActivity(Intent(app, target).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
