/*
 * Checks the recycle bin kept in ClassDB.cacheDb and the class_title_lock preference. Deleting a
 * class through classDao removes it from the semester and puts it in the bin. Tapping
 * class_item_edit on row 0 in RecycleClassActivity brings it back with its node. With the lock on,
 * a delete returns 0 and keeps the class, and a bin tap neither restores the binned class nor
 * empties the bin.
 */
package com.jalbedor.smclass

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.ui.recycle.RecycleClassActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recycle bin (del_class.db) and lock mode, which the deleting DAO and the bin both honour. */
@RunWith(RobolectricTestRunner::class)
class RecycleTest {
    @Before
    fun clean() = TT.reset()

    @After
    fun close() = TT.close()

    /**
     * Names of the classes in the bin table, in the order select returns them.
     */
    private fun binnedNames() = TT.io { ClassDB.cacheDb.classDaoImpl().select() }.map { it.name }

    /** Opens the bin and taps a button of row 0 as the list adapter hands the click on. */
    private fun tapInBin(id: Int): BaseQuickAdapter<*, *> {
        val act = TT.start(RecycleClassActivity::class.java)
        // The click below addresses position 0, so the list must hold a row first.
        TT.waitFor { act.findViewById<RecyclerView>(R.id.base_recycler)?.adapter?.itemCount?.let { it > 0 } == true }
        val adapter = act.findViewById<RecyclerView>(R.id.base_recycler)!!.adapter as BaseQuickAdapter<*, *>
        // Calls the listener directly with a new View carrying the button id, so row 0 need not be
        // laid out.
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, View(act).apply { this.id = id }, 0)
        return adapter
    }

    @Test
    fun deletedClassIsKeptAndRestored() {
        val sem = TT.semester("S1")
        val bean = TT.addClass("英语", 11, sem)
        TT.io { ClassDB.db.classDao().delete(bean) }
        assertEquals(0, TT.classes(sem).size)
        assertEquals(listOf("英语"), binnedNames())

        tapInBin(R.id.class_item_edit)
        TT.waitFor { binnedNames().isEmpty() }
        // The restored class keeps its node, 11 here.
        assertEquals(listOf("英语" to 11), TT.classes(sem).map { it.name to it.node })
    }

    @Test
    fun lockKeepsClassesAndBin() {
        val sem = TT.semester("S1")
        val bean = TT.addClass("英语", 11, sem)
        TT.io { ClassDB.db.classDao().delete(bean) }
        val kept = TT.addClass("数学", 12, sem)
        // Set after the first delete, so the bin already holds 英语 when the lock takes effect.
        MMKVUtils.put("class_title_lock", true)
        // While locked, the DAO reports 0 rows deleted.
        assertEquals(0, TT.io { ClassDB.db.classDao().delete(kept) })
        tapInBin(R.id.class_item_edit)
        assertEquals(listOf("数学"), TT.classes(sem).map { it.name })
        assertEquals(listOf("英语"), binnedNames())
    }
}
