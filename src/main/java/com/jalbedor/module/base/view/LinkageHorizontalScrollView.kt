/*
 * Keeps several horizontal scroll views at the same scroll offset. A master view holds a list of
 * linked views and pushes each change of its own position to them with scrollTo. Each linked view
 * gets a listener that scrolls the master back, so dragging either side moves both. Linking and
 * unlinking go through the master, which owns the list.
 */
package com.jalbedor.module.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

class LinkageHorizontalScrollView : HorizontalScrollView {
    constructor(context: Context?) : super(context) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    private val links = ArrayList<LinkageHorizontalScrollView>()
    private var scrollChangeListener: OnScrollListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // When neither offset changed, returning here stops the master and a linked view from
        // echoing the same position back and forth forever.
        if (t == oldt && l == oldl) {
            // 防止陷入死循环更新UI的问题
            return
        }
        links.forEach {
            it.scrollTo(l, t)
        }
        scrollChangeListener?.onScrollChanged(this, l, t, oldl, oldt)
    }

    fun linkScrollView(view: LinkageHorizontalScrollView) {
        view.setScrollChange(null)
        view.scrollTo(scrollX, scrollY)
        links.add(view)
        scrollLink(view)
    }

    fun upScroll() {
        links.forEach {
            it.scrollTo(scrollX, scrollY)
        }
    }

    private fun scrollLink(view: LinkageHorizontalScrollView) {
        // A view holds only one listener, so linking it to a second master replaces its link back
        // to the first.
        view.setScrollChange(object : OnScrollListener {
            override fun onScrollChanged(view: View, l: Int, t: Int, oldl: Int, oldt: Int) {
                this@LinkageHorizontalScrollView.scrollTo(l, t)
            }

        })
    }

    fun unLinkScrollView(view: LinkageHorizontalScrollView) {
        if (links.remove(view)) {
            // Clearing the listener stops the unlinked view from still moving this one.
            view.setScrollChange(null)
        }
    }

    private fun setScrollChange(chang: OnScrollListener?) {
        scrollChangeListener = chang
    }

    interface OnScrollListener {
        fun onScrollChanged(view: View, l: Int, t: Int, oldl: Int, oldt: Int)
    }


}
