package com.jalbedor.module.base

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.jalbedor.module.base.databinding.BaseSmToastBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest's Application starts and a binding class inflates its layout from the app's resources. */
@RunWith(RobolectricTestRunner::class)
class BuildJoinTest {
    @Test
    fun applicationStartsAndLayoutInflates() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApp)
        val binding = BaseSmToastBinding.inflate(LayoutInflater.from(app))
        assertTrue(binding.root.findViewById<android.view.View>(R.id.toast_msg) === binding.toastMsg)
    }
}
