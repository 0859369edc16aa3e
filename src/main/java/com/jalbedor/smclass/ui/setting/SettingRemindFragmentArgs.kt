/*
 * Carries one required SemesterBean as a navigation argument by writing it into a Bundle under the
 * "semester" key and reading it back. toBundle picks putParcelable or putSerializable by checking
 * at runtime which interface SemesterBean implements. fromBundle needs the key to be present with
 * a non-null value and throws IllegalArgumentException otherwise. Both directions throw
 * UnsupportedOperationException if SemesterBean implements neither interface.
 */
package com.jalbedor.smclass.ui.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalbedor.smclass.data.SemesterBean
import java.io.Serializable

data class SettingRemindFragmentArgs(
        val semester: SemesterBean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingRemindFragmentArgs {
            // Sets this class's loader on the bundle so the bean's class can be resolved when its
            // contents are read back.
            bundle.classLoader = SettingRemindFragmentArgs::class.java.classLoader
            val __semester : SemesterBean?
            if (bundle.containsKey("semester")) {
                if (Parcelable::class.java.isAssignableFrom(SemesterBean::class.java) ||
                        Serializable::class.java.isAssignableFrom(SemesterBean::class.java)) {
                    // bundle.get returns the value in whichever form toBundle stored it, so one
                    // cast covers both paths.
                    __semester = bundle.get("semester") as SemesterBean?
                } else {
                    throw UnsupportedOperationException(SemesterBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__semester == null) {
                    throw IllegalArgumentException("Argument \"semester\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"semester\" is missing and does not have an android:defaultValue")
            }
            return SettingRemindFragmentArgs(__semester)
        }
    }
}
