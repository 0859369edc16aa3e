package com.jalbedor.smclass.ui.recycle

import android.os.Bundle
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.smclass.databinding.ClassActivityRecycleListBinding

/**
 * Recycle bin: hosts RecycleClassFragment, which lists the deleted classes of the current
 * semester for restoring or deleting for good.
 */
class RecycleClassActivity : SMActivity() {

    private val binding: ClassActivityRecycleListBinding by ActivityViewBinding(ClassActivityRecycleListBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.classListTitlebar.setTitle("回收站")
        binding.classListTitlebar.setLeftClickListener { onBackPressed() }
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.listFragment.id, RecycleClassFragment())
                .commit()
        }
    }
}
