/*
 * Lists bundled mini-programs and launches one when it is tapped. The adapter loads its own list
 * once at construction: the list is fetched in a coroutine and handed to the adapter on the main
 * thread. A tap starts the program by its id. When both the constructor flag and a stored
 * preference allow it, a tap also opens the start activity as an ad screen 700 ms later.
 */
package com.jalbedor.sprogram.adapter

import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.sm.AppConstant
import com.jalbedor.sprogram.R
import com.jalbedor.sprogram.data.ProgramBean
import com.jalbedor.sprogram.utils.ProgramUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgramAdapter(private val isOpenAd: Boolean = true) :
    BaseQuickAdapter<ProgramBean, BaseViewHolder>(R.layout.program_item_1) {

    init {
        addChildClickViewIds(R.id.item_program)
        // Only a whole-item tap is handled here. No child-click listener is set in this class.
        setOnItemClickListener { _, _, position ->
            val programBean = getItem(position)
            ProgramUtils.start(programBean.id)
            if (isOpenAd) openAd()
        }
        // GlobalScope ties the load to no view or adapter lifetime. setNewInstance runs on
        // Dispatchers.Main because it replaces the data and notifies the list view.
        GlobalScope.launch {
            val list = ProgramUtils.appList()
            withContext(Dispatchers.Main) {
                setNewInstance(list)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProgramBean) {
        val icon = holder.getView<ImageView>(R.id.item_icon)
        Glide.with(icon).load("file:///android_asset/${item.icon}").into(icon)
        holder.setText(R.id.item_name, item.name)
    }

    private fun openAd() {
        // A missing is_open_ad key reads as false, so ads stay off unless it was stored as true.
        if (!SPStaticUtils.getBoolean("is_open_ad", false)) return
        // The delayed task runs after ProgramUtils.start has returned. It starts from whichever
        // activity is on top at that moment, and does nothing if none is.
        ThreadUtils.getMainHandler().postDelayed({
            val intent = Intent().apply {
                // The activity is resolved by the class name in AppConstant.start_Act within the
                // app's own package.
                setClassName(
                    AppUtils.getAppPackageName(),
                    AppConstant.start_Act
                )
                putExtra("isAd", true)
                putExtra("noBg", true)
            }
            ActivityUtils.getTopActivity()?.startActivity(intent)
            LogUtils.d("openStart", AppConstant.start_Act)
        }, 700)
    }
}
