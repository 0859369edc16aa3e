/*
 * Shows course names from the local curriculum database as tappable tags in a full-width dropdown
 * under an EditText. Each text change re-queries the names and hides the content view when none
 * match. showAsDropDown reloads every name before showing. Tapping a tag stamps that course's
 * upTime, writes its name into the field and hides the keyboard. fileCache holds the names in tag
 * order, so a tag position indexes into it.
 */
package com.jalbedor.smclass.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.data.CurriculumBean
import com.jalbedor.smclass.data.db.CurriculumDB
import com.jalbedor.smclass.databinding.ClassPopwindowInputClassHeatBinding
import com.xuexiang.xui.widget.flowlayout.DefaultFlowTagAdapter
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout

class ClassHeatInputPopWindow(private val act: Activity, editView: EditText) : PopupWindow(act) {
    lateinit var binding: ClassPopwindowInputClassHeatBinding
    lateinit var tagAdapter: DefaultFlowTagAdapter
    /**
     * Filled by showAsDropDown with all names; fileCache then points at this same list until the
     * next text change replaces it.
     */
    val inputCache = mutableListOf<String>()
    /**
     * Kept in the same order as the adapter's tags, so the click listener can turn a tag position
     * into a name.
     */
    var fileCache: List<String>? = null

    init {
        binding = ClassPopwindowInputClassHeatBinding.inflate(LayoutInflater.from(act))
        contentView = binding.root
        tagAdapter = object : DefaultFlowTagAdapter(act) {
            override fun convert(view: TextView?, item: String?, position: Int) {
                super.convert(view, item, position)
                view?.setTextColor(0xff666666.toInt())
                view?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            }
        }
        binding.heatFlow.adapter = tagAdapter
        // A width of -1 makes the popup match its parent's width.
        width = -1
        binding.heatFlow.setOnTagClickListener { parent, view, position ->

            val fileCache1 = fileCache?.getOrNull(position)

            fileCache1?.let {
                // The name is wrapped in % as a LIKE pattern; of the courses containing it, the one
                // with exactly this name gets its upTime set to now.
                CurriculumDB.db.get().curriculum().fromName("%$fileCache1%").firstOrNull { it.name == fileCache1 }?.also {
                    it.upTime = System.currentTimeMillis()
                    runCatching {
                        CurriculumDB.db.get().curriculum().update(it)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            // Setting the text fires afterTextChanged, so the tags are re-queried and narrowed to
            // names containing the chosen one.
            editView.setText(fileCache1)

            editView.clearFocus()
            TagUtils.tryUp("btn_addcourse_AIkey:value=" + fileCache1)
            KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
        }


        editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                tagAdapter.clearData()
                // Empty text lists every course; otherwise only names containing the text are
                // listed, via the same %-wrapped LIKE pattern.
                val list = if (TextUtils.isEmpty(s.toString()))
                    CurriculumDB.db.get().curriculum().select()
                else
                    CurriculumDB.db.get().curriculum().fromName("%${s}%").toList()
                fileCache = list.map {
                    it.name
                }
                // Only the content view is hidden here, while the popup itself stays showing.
                if (fileCache?.isEmpty() == true) {
                    contentView.visibility = View.GONE
                } else {
                    contentView.visibility = View.VISIBLE
                    tagAdapter.addData(fileCache)
                }
            }

        })
        setBackgroundDrawable(null)
    }


    override fun showAsDropDown(anchor: View?) {
        // Showing a popup needs a live window, so a finishing or destroyed activity is skipped.
        if (act.isFinishing || act.isDestroyed) return
        val cache = CurriculumDB.db.get().curriculum().select().map { it.name }
        inputCache.clear()
        inputCache.addAll(cache)
        fileCache = inputCache
        tagAdapter.clearData()
        tagAdapter.addData(fileCache)
        // An already open popup is closed first so it is shown again at the new anchor.
        if (isShowing)
            super.dismiss()
        try {
            super.showAsDropDown(anchor)
        } catch (e: Exception) {
        }

    }


}
