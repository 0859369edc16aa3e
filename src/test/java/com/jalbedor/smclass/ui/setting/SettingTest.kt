/*
 * Drives the settings hub reached from the mine tab and checks what its choices change elsewhere:
 * the values shown on the hub, the screens and pages it opens, how font size, cell size and skin
 * chosen there appear on MainActivity's timetable and tab bar, and the rating prompt on repeated
 * starts. Every test starts from TT.reset and ends with TT.close. The settings helper opens the
 * hub the way the app does, by clicking the mine tab's entry and starting the intent that click
 * fired. The seek and cells helpers are shared by the seek dialogs and the grid checks, and
 * preferences are written to MMKV before the screens that use them are started.
 */
package com.jalbedor.smclass.ui.setting

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.about.AboutActivity
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.server.StandInServer
import com.jalbedor.smclass.R
import com.jalbedor.smclass.TT
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.view.ClassBeanView
import com.xuexiang.xui.widget.picker.XSeekBar
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings hub and display settings reached from the "mine" tab, and the store-rating prompt. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun clean() = TT.reset()

    @After
    fun close() = TT.close()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clicks the hub entry on MainActivity and then starts the intent that click recorded, so the
     * hub receives the same extras the app would pass.
     */
    private fun settings(main: MainActivity): SettingActivity {
        main.findViewById<View>(R.id.home_setting)!!.performClick()
        return TT.start(SettingActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    /**
     * Reads the shown value of a settings row, which these rows hold as their second child; a row
     * laid out any other way fails on the cast.
     */
    private fun value(act: SettingActivity, row: Int) =
        (act.findViewById<ViewGroup>(row)!!.getChildAt(1) as TextView).text.toString()

    /** The hub shows version and save path, opens About through its route, the app's store page and the two policy pages. */
    @Test
    fun hubShowsVersionAndOpensAboutAndStore() {
        MMKVUtils.put("api_host", StandInServer.start())
        val set = settings(TT.mine())
        // Waits instead of asserting at once, since the save-path row may only be filled in after
        // the hub has started.
        TT.waitFor { value(set, R.id.setting_save_path) == PathUtils.getInternalAppDataPath() }
        assertEquals("${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})",
            set.findViewById<TextView>(R.id.setting_version)!!.text.toString())
        set.findViewById<View>(R.id.setting_about)!!.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        set.findViewById<View>(R.id.setting_store)!!.performClick()
        // The store row fires a market: URI for this package; the rating prompt at the end is
        // expected to fire the same URI.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        for ((row, title) in listOf(R.id.setting_class_privacy to "隐私政策", R.id.setting_class_agreement to "用户协议")) {
            set.findViewById<View>(row)!!.performClick()
            // Each policy row starts a view intent; its URL is read inside TT.io and must contain
            // the row's title as a heading, for example "<h1>隐私政策</h1>".
            assertTrue(title, TT.io { URL(shadowOf(app).nextStartedActivity.dataString).readText() }.contains("<h1>$title</h1>"))
        }
        MMKVUtils.put("api_host", "")
    }

    private fun seek(to: Int) {
        // Takes the most recent dialog, sets its seek bar to the given value and confirms with the
        // positive button; the cast fails if some other dialog was shown last.
        val dialog = ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        dialog.findViewById<XSeekBar>(R.id.base_md_seek)!!.setDefaultValue(to)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    /**
     * Gathers every ClassBeanView in a view tree, searching depth first.
     */
    private fun cells(v: View): List<ClassBeanView> = when (v) {
        is ClassBeanView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { cells(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A font size and a fixed cell size picked on the seek dialogs show on the timetable's class cell; holidays switch
     * off; the new-year skin, applied on leaving the page, colours the tab bar and stays on.
     */
    @Test
    fun fontCellSizeAndSkinShowOnTheTimetable() {
        val sem = TT.semester("S1")
        TT.addClass("英语", 11, sem)
        // Seeds both stored sizes with values that differ from those picked below, so the checks
        // can only pass if the new choices took effect.
        MMKVUtils.put("itemHeight_select", -1)
        MMKVUtils.put("class_font_size", 40)
        val main = TT.mine()
        main.findViewById<View>(R.id.home_setting)!!.performClick()
        // Built through Robolectric's controller rather than TT.start so the test can later take
        // it through pause, stop and destroy itself.
        val page = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val set = page.get()
        // Stored as on, so the single click below has to switch it off.
        MMKVUtils.put("show_holiday", true)
        set.findViewById<View>(R.id.show_holiday)!!.performClick()
        assertFalse(MMKVUtils.getBoolean("show_holiday", true))
        set.findViewById<View>(R.id.setting_class_font_size)!!.performClick()
        seek(60)
        set.findViewById<View>(R.id.setting_view_size)!!.performClick()
        // The size dialog's list is found by a depth-first search of its window for the first
        // RecyclerView.
        val list = ShadowDialog.getLatestDialog().window!!.decorView.let { d ->
            fun find(v: View): RecyclerView? = v as? RecyclerView
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(d)!!
        }
        // Measured and laid out by hand so that findViewHolderForAdapterPosition has bound holders
        // to return.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // fixed size
        seek(80)
        // A fixed size of 80 is expected to read "自定义（80）" and a font size of 60 to read "60".
        TT.waitFor { value(set, R.id.setting_view_size) == "自定义（80）" && value(set, R.id.setting_class_font_size) == "60" }
        set.findViewById<View>(R.id.new_year_theme)!!.performClick()
        // The skin is applied only on leaving the page, so the activity is taken through pause,
        // stop and destroy before the tab bar's colour is checked.
        page.pause().stop().destroy()
        TT.waitFor { (main.findViewById<View>(R.id.class_tablayout)!!.background as? ColorDrawable)?.color == 0xFFFFCDD2.toInt() }
        // Reopening the hub shows that the skin switch stayed on.
        assertTrue(settings(main).findViewById<CompoundButton>(R.id.new_year_theme)!!.isChecked)

        main.findViewById<TabLayout>(R.id.class_tablayout)!!.getTabAt(0)!!.view.performClick() // back on the timetable
        // Waits until some cell's text, the first child of class_item_space, has a textSize of
        // 60f, which shows the font setting reached the grid.
        TT.waitFor { cells(main.window.decorView).any { c -> (c.findViewById<ViewGroup>(R.id.class_item_space)!!.getChildAt(0) as? TextView)?.textSize == 60f } }
        val cell = cells(main.window.decorView).first()
        (cell.parent as View).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        assertEquals(SizeUtils.dp2px(80f), cell.measuredHeight)
    }

    /** From the second start on, the timetable asks once for a rating; "yes" opens the store page. */
    @Test
    fun secondStartAsksOnceForRating() {
        // With first_open false, a start count of 0 and no rating stored yet, the starts below are
        // counted from a clean state.
        MMKVUtils.put("first_open", false)
        MMKVUtils.put("start_app", 0)
        MMKVUtils.put("app_market_rate", false)
        // Each call starts a new MainActivity and returns every YNDialog shown so far, not just
        // the new ones.
        fun asks(): List<YNDialog> {
            TT.start(MainActivity::class.java)
            TT.waitFor { true }
            return ShadowDialog.getShownDialogs().filterIsInstance<YNDialog>()
        }
        // The first start shows no prompt and the second shows one; the third still finds only
        // that single prompt, so the app asks just once.
        assertEquals(0, asks().size)
        assertEquals(1, asks().size)
        val ask = asks().single()
        // The "yes" button has to open the same store page as the hub's store row.
        ask.findViewById<View>(R.id.bt_right)!!.performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
    }
}
