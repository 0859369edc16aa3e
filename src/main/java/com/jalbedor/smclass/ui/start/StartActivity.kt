/*
 * First-launch gate controlled by the MMKV boolean "activity_init". On the first run only the
 * start button is shown, and tapping it sets the flag and opens MainActivity. Once the flag is
 * set, the screen shows a background image and a disabled countdown label. A one-second interval
 * then opens MainActivity and finishes this screen. mLoop holds that subscription so the tick
 * handler, the skip listener and onDestroy can all dispose it.
 */
package com.jalbedor.smclass.ui.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.databinding.ClassActivityStartBinding
import com.jalbedor.smclass.ui.main.MainActivity
import com.xuexiang.xui.utils.StatusBarUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class StartActivity : SMActivity() {

    private val binding: ClassActivityStartBinding by ActivityViewBinding(ClassActivityStartBinding::class.java, this)

    /**
     * Stays null on the first-run path, which is why every dispose call uses a safe call.
     */
    var mLoop: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.fullScreen(this)

        binding.startBtn.setOnClickListener {
            // The flag is written before navigating, so the next launch takes the countdown
            // branch.
            MMKVUtils.put("activity_init", true)
            startActivity(Intent(this@StartActivity, MainActivity::class.java))
        }

        // A missing flag reads as false and is treated as a first run.
        if (MMKVUtils.getBoolean("activity_init", false)) {
            binding.startBtn.visibility = View.GONE
            binding.startSkip.visibility = View.VISIBLE

            // Shows "2S" until the first tick arrives one second later.
            binding.startSkip.text = "2S"

            binding.startBg.setBackgroundResource(R.drawable.state_icon)

            // While the label is disabled, its click listener below does not fire. Only the it >=
            // 10 branch enables it again.
            binding.startSkip.isEnabled = false

            // The interval emits 0, 1, 2… once per second. At tick 0 the label reads "1S". At tick
            // 1 MainActivity is started, this screen finished and the subscription disposed, so
            // later ticks never arrive.
            mLoop = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it >= 10) {
                            binding.startSkip.isEnabled = true
                            binding.startSkip.text = "点击跳过"
                        } else {
                            // Worked example: at tick 0 this gives 1 - 0, so the label shows "1S".
                            binding.startSkip.text = "${1 - it}S"
                        }

                        if (it >= 1) {
                            startActivity(Intent(this@StartActivity, MainActivity::class.java))
                            finish()
                            mLoop?.dispose()
                        }
                    }

            binding.startSkip.setOnClickListener {
                startActivity(Intent(this@StartActivity, MainActivity::class.java))
                // Disposing stops the tick handler from starting MainActivity a second time. This
                // listener does not finish the activity.
                mLoop?.dispose()
            }
        } else {
            binding.startBtn.visibility = View.VISIBLE
            binding.startSkip.visibility = View.GONE
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here keeps ticks from touching the binding after the activity is destroyed. A
        // second dispose on an already-disposed subscription does nothing.
        mLoop?.dispose()
    }
}
