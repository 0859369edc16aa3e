/*
 * Shows the settings layout and sends the Up action to the navigation controller under
 * setting_fragment.
 */
package com.jalbedor.smclass.ui.setting

import android.os.Bundle
import androidx.navigation.findNavController
import com.jalbedor.module.base.SMActivity
import com.jalbedor.smclass.R

class SettingActivity : SMActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.class_activity_setting)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when there is nothing to pop, so Up is then left unhandled.
        return this.findNavController(R.id.setting_fragment).navigateUp()
    }

}
