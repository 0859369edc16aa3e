/*
 * Base fragment for paged grid lists of multi-type items. onViewCreated wires swipe refresh,
 * load-more and the title bar, then requests page 0 through loadData. Subclasses supply the
 * adapter and fetch pages, and hand results back through setNewData for a fresh list or appendData
 * for later pages. mPage is the shared counter that refresh resets and load-more advances.
 */
package com.jalbedor.module.base.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hi.dhl.binding.viewbind
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.base.databinding.BaseFragmentTempListBinding

abstract class TempList2Fragment<T : MultiItemEntity> : SMFragment() {
    private val binding by viewbind<BaseFragmentTempListBinding>()

    /**
     * Zero-based page index passed to loadData: the first request is 0, and each load-more raises
     * it by one before the call, giving 1, 2 and so on.
     */
    var mPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    open fun spanCount() = 2

    /**
     * 是否支持刷新功能
     */
    open fun isRefresh() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swipe refresh stays off unless a subclass overrides isRefresh, although the listener
        // below is still attached.
        binding.baseSwipe.isEnabled = isRefresh()
        binding.baseSwipe.setOnRefreshListener {
            mPage = 0
            loadData(mPage)
        }

        val layoutManager = GridLayoutManager(context, spanCount())
        binding.baseRecycler.layoutManager = layoutManager
        // The default lookup gives every item one span, so with spanCount 2 each row holds two
        // items.
        layoutManager.spanSizeLookup = getSpanSize()


        val adapter = getAdapter()
        binding.baseRecycler.adapter = adapter

        configAdapter(adapter)
        // With a null adapter or no load-more module, the safe calls skip this and paging never
        // goes past the first page.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            mPage++
            loadData(mPage)
        }

        if (TextUtils.isEmpty(titlebarContent())) {
            binding.tempTitlebar.visibility = View.GONE
        } else {
            binding.tempTitlebar.visibility = View.VISIBLE
            binding.tempTitlebar.centerText.text = titlebarContent()
            val listener = titlebarLeftClick()
            // The left control is hidden when no listener is given or when setLeftClickListener
            // returns null.
            if (listener == null || binding.tempTitlebar.setLeftClickListener(listener) == null) {
                binding.tempTitlebar.setLeftVisible(false)
            }
        }

        loadData(mPage)
    }

    open fun titlebarContent() = ""
    open fun titlebarLeftClick(): View.OnClickListener? = null

    open fun loadData(page: Int) {

    }

    open fun getSpanSize(): GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }

    abstract fun getAdapter(): BaseMultiItemQuickAdapter<T, BaseViewHolder>?

    open fun configAdapter(
        adapter: BaseMultiItemQuickAdapter<T, BaseViewHolder>?
    ) {

    }

    protected fun setNewData(list: MutableList<T>) {
        // host is null once the fragment is detached, so results that arrive late are dropped
        // instead of touching the view.
        host ?: return
        // Ends the spinner that a swipe refresh started.
        binding.baseSwipe.isRefreshing = false
        (binding.baseRecycler.adapter as BaseMultiItemQuickAdapter<T, BaseViewHolder>).setNewData(list)
    }

    protected fun appendData(list: List<T>) {
        host ?: return
        (binding.baseRecycler.adapter as BaseMultiItemQuickAdapter<T, BaseViewHolder>).addData(list)
    }
}
