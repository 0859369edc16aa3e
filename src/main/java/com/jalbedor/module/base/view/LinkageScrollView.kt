/*
 * Keeps nested scroll views at the same offset, as the horizontal variant does, but linking here
 * works both ways. scrollLink also adds the master to the linked view's own list, so each side
 * forwards its changes through the lists and through the listener. unLinkScrollView undoes both
 * directions. Views built with only a Context act as shells whose scrollTo calls also spread to
 * linked views.
 */
package com.jalbedor.module.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class LinkageScrollView : NestedScrollView {
    constructor(context: Context) : super(context) {
        isShell = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    private val links = ArrayList<LinkageScrollView>()
    private var scrollChangeListener: OnScrollListener?=null
    /**
     * True only after the one-argument constructor; then every scrollTo on this view is forwarded
     * to linked views, not only changes reported through onScrollChanged.
     */
    private var isShell = false

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (t == oldt && l == oldl) {
            // 防止陷入死循环更新UI的问题
            return
        }
        links.forEach {
            it.scrollTo(l, t)
        }
        scrollChangeListener?.onScrollChanged(this,l,t,oldl,oldt)
    }

    fun linkScrollView(view: LinkageScrollView) {
        view.setScrollChange(null)
        view.scrollTo(scrollX, scrollY)
        links.add(view)
        scrollLink(view)
    }

    fun upScroll(){
        links.forEach {
            it.scrollTo(scrollX,scrollY)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        if (isShell){
            links.forEach {
                it.scrollTo(x,y)
            }
        }
    }

    private fun scrollLink(view: LinkageScrollView) {
        view.setScrollChange(object :OnScrollListener{
            override fun onScrollChanged(view: View, l: Int, t: Int, oldl: Int, oldt: Int) {
                this@LinkageScrollView.scrollTo(l,t)
            }
        })
        // With this back-reference, a scroll of the linked view reaches this view through its list
        // and its listener; the equal-position check in onScrollChanged ends the echo.
        view.links.add(this)
    }

    fun unLinkScrollView(view: LinkageScrollView){
        if (links.remove(view)) {
            view.links.remove(this)
            view.setScrollChange(null)
        }
    }

    private fun setScrollChange(chang: OnScrollListener?) {
        scrollChangeListener = chang
    }

    interface OnScrollListener{
        fun onScrollChanged(view:View,l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
