package com.jalbedor.smclass

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.sm.AppConstant
import com.jalbedor.module.base.sm.RouteTable
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.ui.desktop.ClassWidget
import com.jalbedor.smclass.ui.desktop.ClassWidgetBgActivity
import com.jalbedor.smclass.ui.desktop.ClassWidgetConfigureActivity
import com.jalbedor.smclass.ui.desktop.ClassWidgetOneDay
import com.jalbedor.smclass.ui.desktop.ClassWidgetService
import com.jalbedor.smclass.ui.desktop.ClassWidgetUpViewActivity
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

/** The desktop widgets. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app)).apply { setAlwaysRecreateViewsDuringUpdate(true) }

    @Before
    fun clean() {
        Utils.init(app)
        RouteTable.register() // as the app's start does: names the screens the widget opens
        TT.reset()
        MMKVUtils.put("class_widget_bg", "class_desk_1")
    }

    @After
    fun close() {
        TT.close()
        MMKVUtils.put("main_is_show_weekend_6", true) // MMKV outlives the test
    }

    private fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** Placed and configured, the week widget shows this week's classes; its "next week" button moves it and its list on a week. */
    @Test
    fun weekWidgetShowsTheWeekAndItsButtonChangesIt() {
        TT.addClass("高数", 10 + TT.today, TT.semesterNow(), "_1_")
        val id = widgets.createWidget(ClassWidget::class.java, R.layout.class_widget)
        val config = TT.start(ClassWidgetConfigureActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        TT.waitFor { config.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(config).resultCode)
        fun title() = widgets.getViewFor(id).findViewById<TextView>(R.id.week_now)!!.text.toString()
        fun row() = Robolectric.setupService(ClassWidgetService::class.java)
            .onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).getViewAt(0)
        fun list() = texts(row().apply(app, FrameLayout(app)))
        assertEquals("第1周", title())
        assertTrue("高数" in list())
        val grid = widgets.getViewFor(id).findViewById<ListView>(R.id.widget_list)!! // the launcher's list of the rows
        grid.adapter = object : BaseAdapter() {
            override fun getCount() = 1
            override fun getItem(p: Int) = p
            override fun getItemId(p: Int) = 0L
            override fun getView(p: Int, old: View?, parent: ViewGroup) = row().also { it.javaClass.getMethod("addFlags", Int::class.java).invoke(it, 2) }.apply(app, parent) // FLAG_WIDGET_IS_COLLECTION_CHILD
        }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 2000)
        grid.performItemClick(grid.getChildAt(0), 0, 0) // a tap on a class opens the app
        assertEquals(AppConstant.start_Act, shadowOf(app).nextStartedActivity.component!!.className)

        widgets.getViewFor(id).findViewById<View>(R.id.week_next)!!.performClick()
        TT.start(ClassWidgetUpViewActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("第2周", title())
        assertFalse("高数" in list())
    }

    /** With Saturday hidden, a Sunday class is drawn in the shown Sunday column, not in the hidden Saturday one. */
    @Test
    fun sundayClassGoesToSundayColumnWhenSaturdayIsHidden() {
        MMKVUtils.put("main_is_show_weekend_6", false)
        TT.addClass("高数", 17, TT.semesterNow()) // weeks 1 and 2: the week-widget test leaves widget 1 on week 2
        val id = widgets.createWidget(ClassWidget::class.java, R.layout.class_widget)
        val row = Robolectric.setupService(ClassWidgetService::class.java)
            .onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).getViewAt(0).apply(app, FrameLayout(app))
        val sunday = texts(row.findViewById(R.id.widget_item_7)!!)
        assertTrue("Sunday column: $sunday, Saturday column: ${texts(row.findViewById(R.id.widget_item_6)!!)}", "高数" in sunday)
    }

    /** The widget's gear opens the style picker; the third style is stored and the widget redraws in its colour. */
    @Test
    fun chosenStyleRedrawsTheWidget() {
        TT.semesterNow()
        val id = widgets.createWidget(ClassWidget::class.java, R.layout.class_widget)
        widgets.getViewFor(id).findViewById<View>(R.id.widget_setting)!!.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(ClassWidgetBgActivity::class.java.name, open.component!!.className)
        val page = TT.start(ClassWidgetBgActivity::class.java, open)
        val list = page.findViewById<RecyclerView>(R.id.widget_list)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.item_image_btn)!!.performClick()
        assertEquals("class_desk_3", MMKVUtils.getString("class_widget_bg", ""))
        assertEquals(ContextCompat.getColor(app, R.color.class_desk_3),
            widgets.getViewFor(id).findViewById<TextView>(R.id.widget_week)!!.currentTextColor)
    }

    /** The one-day widget draws its own (data-less) layout. */
    @Test
    fun oneDayWidgetDrawsItsLayout() {
        val id = widgets.createWidget(ClassWidgetOneDay::class.java, R.layout.class_widget)
        assertEquals(null, widgets.getViewFor(id).findViewById<View>(R.id.widget_list)) // not the week widget's layout it was placed with
    }
}
