/*
 * Finishes a long-press delete by logging a tag with the deleted beans' list text, then reloading
 * the fragment.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.module.base.utils.TagUtils

internal class DelItemDone(private val listener: DelItemPopupListener) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        TagUtils.tryUp("btn_course_longpressdel:success:" + listener.beans)
        listener.fragment.refreshData()
    }
}
