/*
 * Handles a shake by pausing shake detection and opening DeleteClasstDialog. On confirmation, it
 * deletes each class returned by getFromSemester inside ThreadUtils.backToMainLoading and then
 * refreshes the calendar reminders. Closing the dialog in any way restarts detection.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.utils.SensorManagerHelper
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.dialog.DeleteClasstDialog

/**
 * 摇动清课程表监听
 */
class ConfigShakeListener(private val fragment : SmClass5Fragment) : SensorManagerHelper.OnShakeListener{
    override fun onShake() {
        // Stopping first keeps more shakes from stacking dialogs while this one is open.
        fragment.sensorManagerHelper?.stop()
        if(fragment.activity == null) return
        DeleteClasstDialog{
            ThreadUtils.backToMainLoading("清空中",{
                for(bean in ClassDB.db.classDao().getFromSemester()){
                    ClassDB.db.classDao().delete(bean)
                }
                AlertReminderUtils.refreshCalendar()
            },{ })
            TagUtils.tryUp("yyy_y_clean")
        }.setOnDismissListener {
            // This is the only place detection resumes, so it waits until the dialog has been
            // dismissed.
            fragment.sensorManagerHelper?.start()
        }
        TagUtils.tryUp("yyy_clean")
    }

}
