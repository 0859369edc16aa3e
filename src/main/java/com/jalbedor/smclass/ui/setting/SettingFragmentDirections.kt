/*
 * Builds the navigation action from the settings screen to the reminder screen and packs the
 * chosen semester into a Bundle. The outer constructor and the action class are private, so
 * callers can only get the action through the companion factory.
 */
package com.jalbedor.smclass.ui.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.SemesterBean
import java.io.Serializable

class SettingFragmentDirections private constructor() {
    private data class ActionSettingFragmentToSettingRemindFragment(
        val semester: SemesterBean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingFragment_to_settingRemindFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a type that is both Parcelable and Serializable is
            // stored as Parcelable under the key "semester".
            if (Parcelable::class.java.isAssignableFrom(SemesterBean::class.java)) {
                result.putParcelable("semester", this.semester as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SemesterBean::class.java)) {
                result.putSerializable("semester", this.semester as Serializable)
            } else {
                throw UnsupportedOperationException(SemesterBean::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the private action typed as NavDirections, ready to pass to a NavController's
         * navigate.
         */
        fun actionSettingFragmentToSettingRemindFragment(semester: SemesterBean): NavDirections =
                ActionSettingFragmentToSettingRemindFragment(semester)
    }
}
