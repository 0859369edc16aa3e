package com.jalbedor.module.three.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.three.R
import com.jalbedor.module.three.databinding.ThreeActivityFragemtBinding

/**
 * Hosts one fragment on its own screen; the fragment class comes in the "class" extra. The hosted
 * fragments bring their own title bar, so the screen's one stays hidden.
 */
class OpenFragmentActivity : SMActivity() {
    private val binding by ActivityViewBinding(ThreeActivityFragemtBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.title.visibility = View.GONE
        if (savedInstanceState != null) return // the fragment manager restores the fragment
        @Suppress("UNCHECKED_CAST")
        val cls = intent.getSerializableExtra("class") as Class<out Fragment>? ?: return finish()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmet, supportFragmentManager.fragmentFactory.instantiate(classLoader, cls.name))
            .commit()
    }
}
