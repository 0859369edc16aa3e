/*
 * Creates a fragment of the reified SMFragment type by reflection, then adds it to or replaces it
 * in a FrameLayout's container id, using the activity's manager or the fragment's child manager.
 */
package com.jalbedor.module.base.expand

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jalbedor.module.base.SMFragment

inline fun <reified T : SMFragment> FragmentActivity.addTo(
    view: FrameLayout,
    crossinline call: (T) -> Unit
) {
    val transaction = supportFragmentManager.beginTransaction()
    // newInstance needs a public no-argument constructor, and throws without one.
    val fragment = T::class.java.newInstance()
    transaction.add(view.id, fragment)
    // 等新建的 Fragment 进入 resumed 状态后再回调
    fragment.lifecycleScope.launchWhenResumed { call.invoke(fragment) }
    // commit is asynchronous, so the fragment attaches later, and the resumed callback waits for
    // that.
    transaction.commit()
}

inline fun <reified T : SMFragment> FragmentActivity.replaceTo(view: FrameLayout) {
    val transaction = supportFragmentManager.beginTransaction()
    val fragment = T::class.java.newInstance()
    transaction.replace(view.id, fragment)
    transaction.commit()
}

inline fun <reified T : SMFragment> Fragment.addTo(view: FrameLayout) {
    val transaction = childFragmentManager.beginTransaction()
    val fragment = T::class.java.newInstance()
    transaction.add(view.id, fragment)
    transaction.commit()
}
