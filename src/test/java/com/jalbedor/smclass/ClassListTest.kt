/*
 * Checks ClassListActivity for one semester. With two classes added, the list shows two rows. The
 * title bar's clear action, confirmed in its dialog, must then empty both the semester and the
 * list. The last check expects both cleared classes in cacheDb's class table, so clearing leaves a
 * record of them there.
 */
package com.jalbedor.smclass

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.smclass.ui.classs.ClassListActivity
import com.xuexiang.xui.widget.actionbar.TitleBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** All classes of the semester (ClassListActivity as MainMenuPop starts it), then "clear all". */
@RunWith(RobolectricTestRunner::class)
class ClassListTest {
    @Before
    fun clean() = TT.reset()

    @After
    fun close() = TT.close()

    @Test
    fun listsThenClearsAll() {
        val sem = TT.semester("S1")
        TT.addClass("英语", 11, sem)
        TT.addClass("数学", 22, sem)
        // The cast picks the Parcelable overload of putExtra for the semester under key "bean".
        val act = TT.start(ClassListActivity::class.java, Intent().putExtra("bean", sem as android.os.Parcelable))
        // A lambda, so each check reads the current adapter rather than one captured before
        // loading finished.
        val list = { act.findViewById<RecyclerView>(R.id.base_recycler)!!.adapter!! }
        TT.waitFor { list().itemCount == 2 }

        val bar = act.findViewById<TitleBar>(R.id.class_list_titlebar)!!
        (bar.getChildAt(2) as ViewGroup).getChildAt(0).performClick() // 清空
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right)!!.performClick()
        TT.waitFor { TT.classes(sem).isEmpty() && list().itemCount == 0 }
        assertEquals(2, TT.io { com.jalbedor.smclass.data.db.ClassDB.cacheDb.classDaoImpl().select() }.size)
    }
}
