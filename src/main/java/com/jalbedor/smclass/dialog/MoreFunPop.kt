/*
 * Shows a long-press popup menu under an anchor view, offering copy, cut, delete, paste and add
 * actions on a list of ClassBean entries. Callers set the selected beans with setBean and the slot
 * with setNode before calling showAsDropDown, which wires the buttons through configView and then
 * places the popup and its pointer needle. Copy and cut put the current list into the companion
 * saveClassBean, which outlives any one popup, and the pause view pastes that list at cachenode.
 * With beans set, only copy, cut and delete are shown; without them, only paste and add are shown.
 */
package com.jalbedor.smclass.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.ui.add.AddClass2Activity
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.widget.popupwindow.PopWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class MoreFunPop(context: Context) : PopWindow(context, R.layout.class_pop_more_fun) {
    /**
     * Beans the popup acts on; null means the popup was opened on an empty slot.
     */
    var cacheClassBean: List<ClassBean>? = null
    var cachenode: Int? = null
    var copy: View? = null
    var cut: View? = null
    var del: View? = null
    var pause: View? = null
    var add: View? = null

    companion object {
        /**
         * Clipboard shared by every MoreFunPop instance, so a later popup can paste what an
         * earlier one copied or cut.
         */
        var saveClassBean: List<ClassBean>? = null
    }

    fun setBean(classBean: List<ClassBean>?) {
        cacheClassBean = classBean
    }

    fun setNode(node: Int?) {
        cachenode = node
    }

    override fun showAsDropDown(anchor: View?) {
        configView()
        setBackgroundDrawable(ResUtils.getDrawable(R.drawable.class_transparentgr))
        val pos = IntArray(2)
        if (anchor != null) {
            anchor.getLocationOnScreen(pos)
            val needle = contentView.findViewById<View>(R.id.more_needle)
            // Integer division, e.g. measuredWidth 500 gives 200 without beans and 300 with beans.
            val minWith = if (cacheClassBean == null) {
                contentView.measuredWidth / 5 * 2
            } else
                contentView.measuredWidth / 5 * 3
            // Not enough room to the right: align to the end and shift the needle back under the anchor
            if (ScreenUtils.getScreenWidth() - pos[0] < minWith) {
                // Example: screen 1080, minWith 300, anchor x 900 and anchor width 120 give 900 -
                // 780 + 30 + 2dp, which moves the needle back under the anchor.
                val showOffset =
                    pos[0] - (ScreenUtils.getScreenWidth() - minWith) +
                    anchor.measuredWidth / 4 + SizeUtils.dp2px(2f)
                needle.translationX = showOffset.toFloat()
                super.showAsDropDown(anchor, 0, 0, Gravity.END)
            } else {
                needle.translationX = SizeUtils.dp2px(2f) + (anchor.measuredWidth / 4).toFloat()
                super.showAsDropDown(anchor, 0, 0)
            }
        }
    }

    private fun configView() {
        copy = findViewById<View>(R.id.copy)
        cut = findViewById<View>(R.id.cut)
        del = findViewById<View>(R.id.del)
        pause = findViewById<View>(R.id.pause)
        add = findViewById<View>(R.id.add)
        pause?.setOnClickListener {
            // Read from the "currentSemester" key, falling back to -1.
            val currentWeek = MMKVUtils.getInt("currentSemester", -1)
            val node = cachenode

            if (node != null) {
                // Each pasted bean is placed ten nodes after the one before it, e.g. node 3 gives
                // nodes 3, 13 and 23, and all are moved to the current semester.
                val beanCopyList = saveClassBean?.mapIndexed { index, classBean ->
                    classBean.copy(node = node + index * 10, semesterId = currentWeek)
                }
                beanCopyList?.let { ClassBeanUtils.saveData(it.toMutableList()) }
            }
            dismiss()
            TagUtils.tryUp("btn_lpress_paste")
        }
        copy?.setOnClickListener {
            saveClassBean = cacheClassBean
            dismiss()
            TagUtils.tryUp("btn_lpress_copy")
        }
        del?.setOnClickListener {
            // runBlocking holds the calling thread until every delete has finished, so dismiss
            // only runs after the rows are gone.
            runBlocking(Dispatchers.IO) {
                cacheClassBean?.forEach {
                    ClassDB.db.classDao().delete(it)
                }
            }
            dismiss()
            TagUtils.tryUp("btn_lpress_del")
        }
        cut?.setOnClickListener {
            runBlocking(Dispatchers.IO) {
                cacheClassBean?.forEach {
                    ClassDB.db.classDao().delete(it)
                }
            }
            // The deleted beans keep all their fields, so a later paste can save them again at the
            // new node.
            saveClassBean = cacheClassBean
            dismiss()
            TagUtils.tryUp("btn_lpress_cut")
        }
        add?.setOnClickListener {
            ActivityUtils.getTopActivity()?.let {
                val intent = Intent(it, AddClass2Activity::class.java)
                // The node extra is only added when the popup was opened on a known slot.
                cachenode?.let {
                    intent.putExtra("node", it)
                }
                it.startActivity(intent)
            }
            dismiss()
            TagUtils.tryUp("btn_lpress_add")
        }
        // This runs on every showAsDropDown, so the visible buttons always match the current
        // setBean value.
        if (cacheClassBean != null) {
            pause?.visibility = View.GONE
            add?.visibility = View.GONE
        } else {
            copy?.visibility = View.GONE
            del?.visibility = View.GONE
            cut?.visibility = View.GONE
            // Paste stays disabled until some popup has copied or cut a list.
            pause?.isEnabled = false
            if (saveClassBean != null) {
                pause?.isEnabled = true
            }
        }
    }
}
