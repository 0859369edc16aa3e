/*
 * After the week change is saved, reloads the data, then jumps to today's date.
 */
package com.jalbedor.smclass.ui.main

internal class ShowWeekChangeDone(private val listener: ShowWeekChangeListener) : (Unit?) -> Unit {
    override fun invoke(unit: Unit?) {
        listener.fragment.refreshData()
        listener.fragment.jumpNowDate()
    }
}
