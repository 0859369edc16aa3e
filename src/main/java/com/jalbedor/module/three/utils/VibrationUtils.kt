package com.jalbedor.module.three.utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import com.blankj.utilcode.util.Utils

/**
 * Long-press feedback: [start] buzzes once when the press has lasted the given time, [clean]
 * calls it off (finger lifted early) or stops it.
 */
object VibrationUtils {
    private val handler = Handler(Looper.getMainLooper())
    private val vibrator by lazy { Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? }
    private val buzz = Runnable {
        vibrator?.run {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrate(50)
            }
        }
    }

    fun start(delayMs: Long) {
        handler.removeCallbacks(buzz)
        handler.postDelayed(buzz, delayMs)
    }

    fun clean() {
        handler.removeCallbacks(buzz)
        vibrator?.cancel()
    }
}
