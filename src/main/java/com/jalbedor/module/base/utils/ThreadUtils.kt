/*
 * Runs work off the main thread and hands its result back to the main thread. Each method starts
 * an RxJava timer with zero delay, whose default scheduler is the computation pool, and runs the
 * background lambda there. It then posts the follow-up to a Handler on the main Looper.
 * backToMainLoading shows a loading dialog on the top activity for the whole trip, and
 * backToMainToBack adds a third hop back to the background. Errors are only printed.
 */
package com.jalbedor.module.base.utils

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.jalbedor.module.base.dialog.SmLoadingDialog
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object ThreadUtils {
    private val mHandler = Handler(Looper.getMainLooper())


    fun <T> backToMain(back: () -> T, main: (T) -> Unit) {
        Observable.timer(0, TimeUnit.SECONDS).subscribe({
            val t = back()
            mHandler.post { main(t) }
        }, {
            it.printStackTrace()
        })

    }

    fun <T>backToMainLoading(msg: String?, back: () -> T, main: (T) -> Unit) {
        val dialog = if (msg.isNullOrEmpty()) {
            SmLoadingDialog(ActivityUtils.getTopActivity())
        } else {
            SmLoadingDialog(ActivityUtils.getTopActivity(), msg)
        }
        dialog.show()
        Observable.timer(0, TimeUnit.SECONDS).subscribe({
            val t = back()
            mHandler.post {
                // main runs only if the dialog is still showing, so a dialog dismissed earlier
                // drops the result.
                if (dialog.isShowing) {
                    dialog.dismiss()
                    main(t)
                }
            }
        }, {
            mHandler.post{
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            it.printStackTrace()
        })

    }

    fun <A, B> backToMainToBack(back: () -> A, main: (A) -> B, back2: (B) -> Unit) {
        Observable.timer(0, TimeUnit.SECONDS).subscribe({
            val t = back()
            mHandler.post {
                val t2 = main(t)
                Observable.timer(0, TimeUnit.SECONDS).subscribe({
                    back2(t2)
                }, {
                    it.printStackTrace()
                })
            }
        }, {
            it.printStackTrace()
        })
    }

}
