/*
 * Acts as an app widget configuration screen. It marks the result as cancelled, reads the widget
 * id from the launching intent and closes at once if no valid id came with it. Otherwise it shows
 * a CreateWidgetFragment, which sets the OK result and finishes this activity when an item is
 * picked. The fragment receives the id only after it resumes, so its appWidgetId holds 0 until
 * then.
 */
package com.jalbedor.subscribe.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.subscribe.R
import com.jalbedor.subscribe.databinding.SubscribeActvityCreateWidgetBinding

class CreateWidgetActivity : SMActivity() {
    private val binding by ActivityViewBinding(SubscribeActvityCreateWidgetBinding::class.java, this)
    private var appWidgetId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so the early finish below or the user leaving without a pick
        // returns a cancelled result to the widget host.
        setResult(Activity.RESULT_CANCELED)
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        // appWidgetId starts at 0, which equals INVALID_APPWIDGET_ID, so missing extras also end
        // here.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        setContentView(R.layout.subscribe_actvity_create_widget)
        initListenter()
        val fg = findViewById<FrameLayout>(R.id.widget_fragment)
        val beginTransaction = supportFragmentManager.beginTransaction()
        val fragment = CreateWidgetFragment::class.java.newInstance()
        beginTransaction.add(fg.id, fragment)
        // Hand the widget id to the fragment once it is resumed
        fragment.lifecycleScope.launchWhenResumed {
            fragment.appWidgetId = appWidgetId
        }
        beginTransaction.commit()

        supportFragmentManager.beginTransaction().add(R.id.widget_fragment, CreateWidgetFragment())
    }


    val name: String
        get() = "widget"


    private fun initListenter() {
        // Closing from the title bar keeps the cancelled result set in onCreate.
        binding.subTitle.setLeftClickListener {
            finish()
        }
    }

}
