/*
 * YNDialog collects the title, message, button labels and whether the no button shows through
 * chained setters, and onCreate applies them to the layout, so they must be set before the first
 * show. YNDialogCreateY wraps it for callers that have only a yes action, using the top activity
 * as context.
 */
package com.jalbedor.module.three.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ActivityUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.jalbedor.module.three.R
import com.jalbedor.module.three.databinding.ThreeDialogDeleteBinding

/**
 * Yes/no question. The message may carry simple HTML (font colour, line breaks). The right
 * button answers yes ([OnDefClick.onY]), the left one no ([OnDefClick.onN]); either closes it.
 */
class YNDialog(context: Context, private var msg: String?, private val click: OnDefClick) :
    AppCompatDialog(context, R.style.SmDialog) {

    constructor(context: Context, click: OnDefClick) : this(context, null, click)

    private val binding by DialogViewBinding(ThreeDialogDeleteBinding::class.java)
    private var title: String? = null
    private var yBtn: String? = null
    private var nBtn: String? = null
    private var nShow = true

    /**
     * The methods are open and empty, so callers override only the answer they care about, as
     * YNDialogCreateY does with onY alone.
     */
    open class OnDefClick {
        open fun onY() {}
        open fun onN() {}
    }

    fun setTitle(title: String): YNDialog = apply { this.title = title }

    fun setMsg(msg: String): YNDialog = apply { this.msg = msg }

    fun setYBtn(text: String): YNDialog = apply { yBtn = text }

    fun setNBtn(text: String): YNDialog = apply { nBtn = text }

    fun setNShow(show: Boolean): YNDialog = apply { nShow = show }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            // Widens the window to the full screen width.
            attributes = attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
        }
        binding.apply {
            // A null or empty title hides the title view instead of leaving a blank row.
            dialogTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            dialogTitle.text = title
            // A null message is passed as an empty string, so the view shows nothing rather than
            // failing.
            dialogMsg.text = HtmlCompat.fromHtml(msg ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            yBtn?.let { btRight.text = it }
            nBtn?.let { btLeft.text = it }
            // With nShow false the btLine view is hidden together with the left button, leaving
            // the yes button alone.
            if (!nShow) {
                btLeft.visibility = View.GONE
                btLine.visibility = View.GONE
            }
            btRight.setOnClickListener {
                dismiss()
                click.onY()
            }
            btLeft.setOnClickListener {
                dismiss()
                click.onN()
            }
        }
    }
}

/**
 * Asks [msg] on the top activity; only the yes answer does something ([yes]).
 */
fun YNDialogCreateY(msg: String, yes: () -> Unit) {
    // With no activity on top, the question is dropped without a sign.
    val activity = ActivityUtils.getTopActivity() ?: return
    YNDialog(activity, msg, object : YNDialog.OnDefClick() {
        override fun onY() = yes()
    }).show()
}
