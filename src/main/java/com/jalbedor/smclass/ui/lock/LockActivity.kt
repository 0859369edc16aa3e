/*
 * Shows a full-screen lock layout that the user dismisses by swiping a horizontal scroll view,
 * with the navigation bar hidden and the status bar translucent. onResume parks the view at 300dp,
 * the touch listener checks the position on each release, and close finishes the activity.
 */
package com.jalbedor.smclass.ui.lock

import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.smclass.databinding.ClassActivityLockerBinding
import com.xuexiang.xui.utils.StatusBarUtils

class LockActivity : AppCompatActivity() {
    private val binding by ActivityViewBinding(ClassActivityLockerBinding::class.java, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.putExtra("open_ad",false)
        BarUtils.setNavBarVisibility(this,false)
        StatusBarUtils.translucent(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Releasing near the left edge closes the screen, otherwise it snaps back
        binding.screenScroll.setOnTouchListener { v, event ->
            if(event.action==MotionEvent.ACTION_UP){
                // E.g. at scrollX 80dp the screen closes; at 150dp it springs back to 300dp.
                if (binding.screenScroll.scrollX < SizeUtils.dp2px(100f)) {
                    close()
                } else {
                    binding.screenScroll.post {
                        binding.screenScroll.smoothScrollTo(SizeUtils.dp2px(300f),0)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the scroll view still drags and
            // flings.
            false
        }

    }
    override fun onResume() {
        super.onResume()
        // Posted to the view's queue so that every visit starts at the 300dp rest point.
        binding.screenScroll.post {
            binding.screenScroll.scrollTo(SizeUtils.dp2px(300f),0)
        }
    }

    private fun close(){
        finish()
    }
}
