/*
 * Lists the stored semesters and lets the user pick, add, edit or delete one, then spreads that
 * choice through the app. In loadData the first block reads semesters from the database and wraps
 * each as a SemesterContent, and its result is handed to the second block, which fills the
 * adapter. The chosen id is kept in three places that callers set together: MMKV under
 * "currentSemester", mCurrentSemester and the adapter's mSelectId. Adding and editing both open
 * AddSemesterActivity, and onActivityResult tells the two apart by request code. selectSemester is
 * the single step that saves the choice and refreshes cached data, the calendar and the
 * notification service.
 */
package com.jalbedor.smclass.ui.semester

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.Tag_Log
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.dialog.MessagePopWindow
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.SemesterAdapter
import com.jalbedor.smclass.adapter.SemesterAdapter.SemesterContent
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.databinding.ClassActivitySemesterBinding
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.service.ClassNotificationService
import com.jalbedor.smclass.ui.desktop.updataAppDataAll
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SemesterActivity : SMActivity(), OnItemChildClickListener, OnItemClickListener {

    /**
     * Read once when the activity is built, and -1 when nothing has been stored yet. configView
     * copies it into the adapter.
     */
    var mCurrentSemester = MMKVUtils.getInt("currentSemester", -1)

    private val binding: ClassActivitySemesterBinding by ActivityViewBinding(ClassActivitySemesterBinding::class.java, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configView()
        loadData()
    }

    private fun loadData() {
        ThreadUtils.backToMain({
            val ss = ClassDB.db.semesterDao().select()
            val ll = ArrayList<MultiItemEntity>()
            ss.forEach {
                ll.add(SemesterContent(it))
            }
            ll
        }, {
            val adapter = binding.semesterList.adapter as SemesterAdapter?
            adapter!!.setNewInstance(it)
            // With exactly one row, that row becomes current without a tap, but only when it is a
            // semester entry (itemType 2). For example, one stored semester with id 4 makes 4
            // current and saves it.
            if (adapter.data.size == 1) {
                // A single semester is selected automatically
                (it?.firstOrNull()?.takeIf { entity -> entity.itemType == 2 } as SemesterContent?)?.let {
                    mCurrentSemester = it.bean.id
                    (binding.semesterList.adapter as SemesterAdapter?)!!.mSelectId = mCurrentSemester
                    selectSemester(mCurrentSemester)
                }

            } else if (adapter.data.isEmpty()) {

                // An empty list sends the user straight to the add screen.
                addSemester2()

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the hints are shown, so they appear only on the first resume
        // that ever finds it true.
        if (MMKVUtils.getBoolean("isFirst_semester", true)) {
            MMKVUtils.put("isFirst_semester", false)
            // The hints show 500 ms after resume. The third hint is attached only when row 0's
            // name view exists, so it is skipped for an empty list.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    MessagePopWindow(this, "点击添加新学期").showTL(binding.semesterAddBtn)
                    MessagePopWindow(this, "点击进行删除学期").showBL(binding.editTag)
                    val adapter = binding.semesterList.adapter as SemesterAdapter?
                    adapter?.getViewByPosition(0, R.id.semester_content_name)?.let {
                        MessagePopWindow(this, "点击更改课程名称")
                            .showBL(it)
                    }
                }
        }
    }

    /**
     * Back always opens MainActivity and closes this screen, instead of just popping the stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun configView() {
        binding.semesterTitlebar.setLeftClickListener { onBackPressed() }
        binding.semesterTitlebar.addAction(object : TitleBar.TextAction("编辑") {
            // Flips edit mode and then reads the new state, so the label and the logged state both
            // show the mode that was just entered.
            override fun performAction(view: View?) {
                val adapter = binding.semesterList.adapter as SemesterAdapter?
                adapter!!.setEdit(!adapter.isEdit())
                TagUtils.tryUp("btn_term_edit:state=" + if (adapter.isEdit()) "取消" else "编辑")
                (view as TextView).text = if (adapter.isEdit())"取消" else "编辑"

            }
        })
        binding.semesterAddBtn.setOnClickListener {
            addSemester2()
        }
        // The activity itself handles item and child clicks. mSelectId starts from the saved
        // selection so the current row is marked on first draw.
        binding.semesterList.adapter = SemesterAdapter().apply {
            setOnItemChildClickListener(this@SemesterActivity)
            setOnItemClickListener(this@SemesterActivity)
            mSelectId = mCurrentSemester
        }
    }

    private fun addSemester2() {
        startActivityForResult(
            Intent(this, AddSemesterActivity::class.java),
            REQUEST_BEAN_CREATE_CODE
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a create, the new semester becomes current, is posted to semesterLive, and this
        // screen closes without reloading its list.
        if (requestCode == REQUEST_BEAN_CREATE_CODE && resultCode == RESULT_OK) {
            val bean: SemesterBean = data!!.getParcelableExtra("bean")!!
            selectSemester(bean.id)
            DataLive.semesterLive.postValue(bean)
            finish()
        } else if (requestCode == REQUEST_BEAN_CHANGE_CODE && resultCode == RESULT_OK) {

            val bean: SemesterBean = data!!.getParcelableExtra("bean")!!
            val adapter = binding.semesterList.adapter  as SemesterAdapter?
            val count = adapter!!.itemCount
            // Gives up when no row was opened for editing (position -1) or when the position is
            // past the item count.
            if(clickCachePosition < 0||count < clickCachePosition){
                return
            }
            val item = adapter.getItem(clickCachePosition)
            if(item is SemesterContent){
                // Swaps the edited bean into the existing row and redraws only that row, with no
                // database reload.
                item.bean = bean
                adapter.notifyItemChanged(clickCachePosition )

            }

        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter as SemesterAdapter
        // Every child click assumes the row is a SemesterContent.
        val bean = adapter.getItem(position) as SemesterContent
        when (view.id) {
            R.id.semester_content_del -> {
                // Deletes the semester row, its entry in SemesterTimeFile, and then each class
                // stored under its id. The list row is removed only after all of that has run.
                ThreadUtils.backToMainLoading("删除中...", {
                    TagUtils.tryUp("btn_term_edit_deleteterm:value=" + bean.bean.toString().Tag_Log())
                    ClassDB.db.semesterDao().delete(bean.bean)
                    SemesterTimeFile.bean.get().del(bean.bean)
                    val clas = ClassDB.db.classDao().getFromSemester(bean.bean.id)
                    clas.forEach {
                        ClassDB.db.classDaoImpl().delete(it)
                    }
                }, {
                    adapter.removeAt(position)
                    // The deleted semester was the current one: fall back to the first remaining
                    if (bean.bean.id == mCurrentSemester) {
                        (adapter.data.firstOrNull() as? SemesterContent)?.let {
                            mCurrentSemester = it.bean.id
                            adapter.mSelectId = mCurrentSemester
                            selectSemester(it.bean.id)
                            // Row 0 is redrawn because the fallback semester is the first item,
                            // now at position 0.
                            adapter.notifyItemChanged(0)
                        }

                    }
                })
            }
            // Makes the tapped semester current and posts it so observers of semesterLive get the
            // new choice.
            R.id.semester_content_unselect -> {
                mCurrentSemester = bean.bean.id
                adapter.mSelectId = mCurrentSemester
                selectSemester(mCurrentSemester)
                DataLive.semesterLive.postValue(bean.bean)

            }
        }
    }

    /**
     * Saves the id first, then clears cacheSemester so the next read picks up the new semester,
     * then refreshes app data and the calendar. The notification service is started or stopped to
     * match the alert setting. It does not touch mCurrentSemester or the adapter, so callers
     * update those themselves.
     */
    private fun selectSemester(i: Int) {
        MMKVUtils.put("currentSemester", i)
        ClassBeanUtils.cacheSemester = null
        updataAppDataAll()
        AlertReminderUtils.refreshCalendar()
        if (ClassBeanUtils.isAlertOpne()) {
            ClassNotificationService.start()
        } else {
            ClassNotificationService.stop()
        }
    }


    /**
     * These two codes tell a create result from an edit result in onActivityResult.
     */
    private val REQUEST_BEAN_CREATE_CODE = 102
    private val REQUEST_BEAN_CHANGE_CODE = 103
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter as SemesterAdapter
        if (adapter.getItem(position) is SemesterContent) {
            // Remembered so the edit result can be written back into this row.
            clickCachePosition = position
            val bean = adapter.getItem(position) as SemesterContent
            val intent = Intent(this, AddSemesterActivity::class.java).apply {
                putExtra("bean", bean.bean)
            }
            startActivityForResult(intent, REQUEST_BEAN_CHANGE_CODE)
        }
    }

    // Position of the semester opened for editing
    private var clickCachePosition  = - 1
}
