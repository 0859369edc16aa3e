package com.jalbedor.subscribe

import com.jalbedor.smclass.TT.io
import com.jalbedor.smclass.TT.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jalbedor.module.base.sm.RouteTable
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.subscribe.adapter.SubAdapter
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.data.room.dao.put
import com.jalbedor.subscribe.ui.SubscribeActivity
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubscribeListTest {
    @Before fun setUp() = freshApp()

    private fun custom(name: String, days: Int) = SubscribeBean(
        name, "目标日期", 0, System.currentTimeMillis() + days * 86_400_000L, SubscribeType.CUSTOM
    )

    /** The route opens the list of seeded recommended and custom entries; pin, subscribe, change date, delete. */
    @Test
    fun listPinsChangesDateAndDeletes() {
        val dao = io { SubDB.db.get().subDao() }
        io { dao.put(custom("近", 3)); dao.put(custom("远", 30)) }
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        RouteTable.register()
        ARouter.getInstance().build("/subscribe/main").navigation()
        val intent = shadowOf(app).nextStartedActivity
        val act = Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.main_list)!!
        val adapter = list.adapter as SubAdapter
        waitFor { adapter.data.size > 2 }
        fun names() = adapter.data.filterIsInstance<SubAdapter.SubBean>().map { it.bean.name }
        fun click(name: String, id: Int) {
            val pos = adapter.data.indexOfFirst { it is SubAdapter.SubBean && it.bean.name == name }
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(id)!!.performClick()
            waitFor { true }
        }
        assertEquals(4, adapter.data.count { it is SubAdapter.SubBean && it.bean.type == SubscribeType.RECOMMENDED })
        assertEquals(listOf("近", "远"), names().takeLast(2))

        click("远", R.id.add_top)
        assertEquals(listOf("远", "近"), names().takeLast(2))
        assertEquals(io { dao.type(SubscribeType.CUSTOM) }.first { it.name == "远" }.id, MMKVUtils.getLong("subscribe_top", -1))

        val rec = names().first()
        click(rec, R.id.content_select)
        waitFor { io { dao.type(SubscribeType.RECOMMENDED) }.first { it.name == rec }.isSub }
        click(rec, R.id.content_edit)
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>("submit").performClick()
        val tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        waitFor { io { dao.type(SubscribeType.RECOMMENDED) }.first { it.name == rec }.endTime == tomorrow }

        click("近", R.id.add_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(com.jalbedor.module.three.R.id.bt_right)!!.performClick()
        waitFor { "近" !in names() }
        assertEquals(listOf("远"), io { dao.type(SubscribeType.CUSTOM) }.map { it.name })
    }
}
