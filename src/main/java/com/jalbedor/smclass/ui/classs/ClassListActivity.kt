/*
 * Shows the class list in a ClassListFragment and lets the user wipe all classes from the title
 * bar. onCreate adds the fragment to the list_fragment container, and onResume, which runs later,
 * finds it by that id and calls load with the intent's "bean" extra; refreshList does the same
 * after a wipe. The wipe is refused while the "class_title_lock" flag is set.
 */
package com.jalbedor.smclass.ui.classs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.smclass.R
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.databinding.ClassActivityListBinding
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.toast.XToast

class ClassListActivity : SMActivity() {

    private val binding: ClassActivityListBinding by ActivityViewBinding(ClassActivityListBinding::class.java, this)
    var mSemester: SemesterBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.classListTitlebar.setLeftClickListener { v -> onBackPressed() }
        binding.classListTitlebar.addAction(object : TitleBar.TextAction("清空") {
            override fun performAction(view: View) {
                // With the lock flag on, only a toast is shown and no confirmation dialog opens.
                if (MMKVUtils.getBoolean("class_title_lock", false)) {
                    XToast.info(ActivityUtils.getTopActivity(), "您已开启锁定模式").show()
                    return
                }
                YNDialog(
                    this@ClassListActivity,
                    "确认清空所有课表吗，该操作不可恢复，请慎重操作",
                    object : YNDialog.OnDefClick() {
                        override fun onY() {
                            // The deletion and the calendar refresh go in as one block, with
                            // refreshList as the follow-up, so the list reloads once the classes
                            // are gone.
                            ThreadUtils.backToMainLoading("清空中...", {
                                for (classBean in ClassDB.db.classDao()
                                    .getFromSemester()) {
                                    ClassDB.db.classDao().delete(classBean)
                                }
                                AlertReminderUtils.refreshCalendar()
                            }, { refreshList() })
                        }
                    }).setTitle("删除提醒").show()
            }
        })
        supportFragmentManager.beginTransaction().let {
            val fragment =
                ClassListFragment::class.java.newInstance()
            // The container id is the same list_fragment id that refreshList looks up, so the cast
            // there finds this fragment.
            it.add(binding.listFragment.id, fragment)
            fragment.lifecycleScope.launchWhenResumed { (fragment as ClassListFragment) }
            it.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    fun refreshList() {
        val smFragment =
            supportFragmentManager.findFragmentById(R.id.list_fragment) as ClassListFragment
        // getParcelableExtra returns null when the intent has no "bean" extra, and that null is
        // passed on to load.
        smFragment.load(intent.getParcelableExtra("bean"))
    }
}
