/*
 * Settings screen for the timetable: it wires each row's click or switch to a dialog, a navigation
 * call or an MMKV preference, then shows the stored values back in the rows. A chosen value is
 * written to MMKV first and then pushed through DataLive.semesterLive (and
 * SmClass5Fragment.itemHeight for cell size), so the timetable redraws from the new settings. Rows
 * are composite views whose child at index 1 (index 2 for the channel row) is the TextView holding
 * the value. The stored semester is loaded once the view exists and then fills the rows through
 * setData, while the theme switch only takes effect in onPause through loadTheme.
 */
package com.jalbedor.smclass.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.hi.dhl.binding.viewbind
import com.jalbedor.baselibrary.utils.CommonUtils
import com.jalbedor.lib.utils.HelpUtils
import com.jalbedor.module.base.material.seek
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.company.ui.login.LoginFragment
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.module.three.utils.AppMarketUtil
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.databinding.ClassFragmentSettingBinding
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.live.MoreLive
import com.jalbedor.smclass.ui.main.SmClass5Fragment
import com.jalbedor.smclass.utils.SemesterBeanUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem
import com.xuexiang.xui.widget.toast.XToast
import skin.support.SkinCompatManager
import skin.support.SkinCompatManager.SkinLoaderListener
import skin.support.utils.SkinPreference

class SettingFragment : Fragment() {
    /**
     * Asset skin name that the new-year theme switch loads; it is also compared with
     * SkinPreference's current skin name to tell whether that theme is active.
     */
    private val def_skin = "spring.skin"

    /**
     * Filled by the query in onViewCreated; null until it returns, or if no semester is stored.
     */
    var mSemester: SemesterBean? = null
    internal val binding by viewbind<ClassFragmentSettingBinding>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the binding delegate, so the passed inflater is not used here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewListener()
        // Listeners are set before the query so the rows respond at once; the query's result is
        // handed to the second block, which stores it and fills the value rows.
        ThreadUtils.backToMain({ ClassDB.db.semesterDao().get() }) { bean: SemesterBean? ->
            mSemester = bean
            setData()
        }
    }


    private fun setViewListener() {
        binding.settingClassAdSet.setOnClickListener {

            HelpUtils.startAdSetActivity(activity)
        }
        binding.settingTitlebar.setLeftClickListener {
            activity?.onBackPressed()
        }

        binding.settingExitLogin.setOnClickListener {
            // Logs out, hides this row and then leaves the screen.
            LoginFragment().loginOut()
            it.visibility = View.GONE
            activity?.onBackPressed()
        }
        binding.settingExitLogin.run {
            // Shown only while UserInfoUtils returns a user.
            visibility = if (UserInfoUtils.userInfo() != null) View.VISIBLE else View.GONE
        }
        binding.settingAbout.setOnClickListener {
            ARouter.getInstance().build("/three/about").navigation()
        }
        binding.settingUpadte.setOnClickListener {
        }
        binding.settingStore.setOnClickListener {
            AppMarketUtil.goStore()
        }
        binding.settingViewSize.setOnClickListener {
            changeClassSize()
        }
        binding.settingClassFontSize.setOnClickListener {
            changeClassFontSizeSeek()
        }

        // Shows the version name followed by the version code in brackets, e.g. 2.1.0(21).
        binding.settingVersion.text =
            AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")"
        binding.settingXgToken.visibility = View.GONE

        // Defaults to on when nothing is stored; the new value is saved before semesterLive is
        // posted, so anything reacting to that post can read the saved flag.
        binding.showHoliday.isChecked = MMKVUtils.getBoolean("show_holiday", true)
        binding.showHoliday.setOnCheckedChangeListener { _, b ->
            MMKVUtils.put("show_holiday", b)
            DataLive.semesterLive.postValue(null)
            TagUtils.tryUp("btn_holiday", if (b) "on" else "off")
        }

        // The third child (index 2) of the channel row is the TextView for the UMENG_CHANNEL
        // meta-data value.
        binding.settingChannel.let {
            (it as ViewGroup)[2].let { v ->
                (v as TextView).text = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
            }
        }

        binding.newYearTheme.let {
            // The switch reflects whether spring.skin is the current skin; toggling it only sends
            // a tag, and the skin itself changes in loadTheme when the screen pauses.
            it.isChecked = def_skin == SkinPreference.getInstance().skinName
            it.setOnCheckedChangeListener { _, b ->
                TagUtils.tryUp("btn_holiday", if (b) "on" else "off")
            }
        }
        binding.settingClassPrivacy.setOnClickListener {
            CommonUtils.startPrivacyActivity(context, "隐私政策")
        }
        binding.settingClassAgreement.setOnClickListener {
            CommonUtils.startPrivacyActivity(context, "用户协议")
        }


    }

    override fun onPause() {
        super.onPause()
        // Applying the theme here means that toggling back and forth before leaving has no effect,
        // because loadTheme only acts on a mismatch.
        loadTheme()
    }


    /**
     * 加载皮肤
     */
    private fun loadTheme() {
        // Acts only when the switch differs from the current skin: checked while another skin is
        // active loads spring.skin from assets, and unchecked while spring.skin is active restores
        // the default theme.
        if (binding.newYearTheme.isChecked != (def_skin == SkinPreference.getInstance().skinName))
            if (binding.newYearTheme.isChecked) {
                SkinCompatManager.getInstance().loadSkin(def_skin, object : SkinLoaderListener {
                    override fun onStart() {
                    }

                    override fun onSuccess() {
                        // On success the background key is set to MoreLive.nowVersionYear and both
                        // themeChange and bgLive are posted, so the background follows the skin.
                        MMKVUtils.put("BG_PATH", MoreLive.nowVersionYear)
                        DataLive.themeChange.postValue(null)
                        //新年模式只有 本身换肤，自己换背景
                        MoreLive.bgLive.postValue(MoreLive.nowVersionYear)
                    }

                    override fun onFailed(errMsg: String?) {
                    }

                }, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS)
            } else {
                SkinCompatManager.getInstance().restoreDefaultTheme()
                DataLive.themeChange.postValue(null)
            }
    }

    /**
     * 选择格子大小
     */
    private fun changeClassSize() {
        activity?.apply {
            // Two choices tagged by mode, -1 for adaptive and 0 for custom; the tag, not the list
            // position, picks the branch below.
            val items = arrayListOf<MaterialSimpleListItem>()
            items.add(
                MaterialSimpleListItem.Builder(this)
                    .content("自适应（一屏查看课程）")
                    .tag(-1)
                    .build()
            )
            items.add(
                MaterialSimpleListItem.Builder(this)
                    .content("自定义（课程格子大小固定）")
                    .tag(0)
                    .build()
            )

            val adapter = MaterialSimpleListAdapter(items)
            adapter.setOnItemClickListener { dialog, _, item ->
                if (item.tag == -1) {
                    // Adaptive stores -1 both in MMKV and as itemHeight, then posts a fresh
                    // SemesterBeanUtils.create() result; the row text is updated in the callback.
                    ThreadUtils.backToMain({
                        MMKVUtils.put("itemHeight_select", -1)
                        SmClass5Fragment.itemHeight = -1f
                        DataLive.semesterLive.postValue(SemesterBeanUtils.create())
                    }) {
                        binding.settingViewSize[1].let { v ->
                            (v as TextView).text = "自适应"
                        }
                    }
                    TagUtils.tryUp("btn_course_size:自适应")
                } else {
                    // Custom opens the slider, which saves its own value.
                    changeClassSizeSeek()
                }
                // The list dialog is dismissed in both cases, after the slider has been opened for
                // the custom choice.
                dialog.dismiss()
            }
            MaterialDialog.Builder(this)
                .adapter(adapter, LinearLayoutManager(this))
                .title("选择格子大小")
                .show()
        }

    }

    /**
     * Slider for a fixed cell size in dp, from 50 to 130, starting at the stored value or at 50
     * when none is stored.
     */
    internal fun changeClassSizeSeek() {
        activity?.apply {
            val dialog = com.afollestad.materialdialogs.MaterialDialog(this).title(text = "格子大小选择")
            dialog.seek(MMKVUtils.getInt("itemHeight_select", 50), 50, 130) {
                ThreadUtils.backToMain({ ->
                    MMKVUtils.put("itemHeight_select", it)
                    // The stored value stays in dp while itemHeight takes pixels: choosing 80
                    // stores 80, sets itemHeight to dp2px(80), and the row then reads 自定义（80）.
                    SmClass5Fragment.itemHeight = SizeUtils.dp2px(it.toFloat()).toFloat()
                    // Reposts the stored semester from the database so the grid is rebuilt with
                    // the new height; the block returns the chosen value for the row text.
                    DataLive.semesterLive.postValue(ClassDB.db.semesterDao().get())
                    it
                }) { v ->
                    binding.settingViewSize[1].let {
                        (it as TextView).text = "自定义（" + v + "）"
                    }
                }
                TagUtils.tryUp("btn_course_size:自定义:$it")
            }.show()
        }
    }

    /**
     * 调整课程表字体大小
     */
    private fun changeClassFontSizeSeek() {
        activity?.apply {
            val dialog = com.afollestad.materialdialogs.MaterialDialog(this).title(text = "字体大小")
            // Font size ranges from 20 to 100 and starts at the stored value or at 40, the same
            // default that setData shows.
            dialog.seek(MMKVUtils.getInt("class_font_size", 40), 20, 100) {
                ThreadUtils.backToMain({
                    MMKVUtils.put("class_font_size", it)
                    // The size is saved before the new bean is posted, so the redraw reads it; the
                    // row shows the raw number, e.g. 60.
                    DataLive.semesterLive.postValue(SemesterBeanUtils.create())
                }) { _ ->
                    binding.settingClassFontSize[1].let { v ->
                        (v as TextView).text = it.toString()
                    }
                }
                TagUtils.tryUp("content_text_size:$it")
            }.show()
            // This tag is sent when the dialog opens, apart from the per-value tag sent on each
            // choice.
            TagUtils.tryUp("btn_text_size")
        }
    }

    private fun setData() {
        // The query result can arrive after the fragment has left its host; filling the rows is
        // then skipped.
        if (host == null) {
            return
        }
        binding.settingSavePath[1].let {
            (it as TextView).text = PathUtils.getInternalAppDataPath()
        }

        // -1, which is also the result when nothing is stored, means adaptive; any other value is
        // a custom size in dp shown in brackets, e.g. 自定义（90）.
        val type = MMKVUtils.getInt("itemHeight_select", -1)
        binding.settingViewSize[1].let {
            (it as TextView).text =
                if (type == -1) "自适应" else "自定义（" + type + "）"
        }

        binding.settingClassFontSize[1].let {
            (it as TextView).text = MMKVUtils.getInt("class_font_size", 40).toString()
        }
    }

    /**
     * Shows an info toast only while the fragment still has a context.
     */
    private inner class CopyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            context?.apply {
                XToast.info(this, "复制成功").show()
            }
        }
    }


}
