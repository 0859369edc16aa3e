/*
 * Reloads the fragment once the new start date is saved.
 */
package com.jalbedor.smclass.ui.main

internal class ShowStartTimeDone(private val listener: ShowStartTimeListener) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        listener.fragment.refreshData()
    }
}
