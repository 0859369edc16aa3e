/*
 * Base fragment for paged lists backed by a single-type quick adapter, where the adapter's own
 * modules decide which features are active. Load-more is wired only when the adapter implements
 * LoadMoreModule, and swipe refresh is on only when it implements UpFetchModule. Pages are
 * requested through loadData with the shared mPage counter, and results come back through
 * setNewData or appendData.
 */
package com.jalbedor.module.base.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hi.dhl.binding.viewbind
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.base.databinding.BaseFragmentTempListBinding

abstract class TempListFragment<T> : SMFragment() {
    private val binding by viewbind<BaseFragmentTempListBinding>()

    /**
     * Zero-based page index: refresh sets it to 0, and load-more raises it by one before each
     * loadData call.
     */
    var mPage = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.baseSwipe.setOnRefreshListener {
            mPage = 0
            loadData(mPage)
        }


        val adapter = getAdapter()

        binding.baseRecycler.adapter = adapter
        // The layout sets a vertical LinearLayoutManager; subclasses may replace it here.
        configRecycler(binding.baseRecycler)
        configAdapter(adapter)
        // The same adapter is set again after the configRecycler and configAdapter hooks have run.
        binding.baseRecycler.adapter = adapter

        if (adapter is LoadMoreModule) {
            adapter.loadMoreModule.setOnLoadMoreListener {
                mPage++
                loadData(mPage)
            }
        }

        // Refresh depends on UpFetchModule rather than an override; an adapter without that module
        // leaves the gesture off even though the listener is attached.
        binding.baseSwipe.isEnabled = adapter is UpFetchModule

        if (TextUtils.isEmpty(titlebarContent())) {
            binding.tempTitlebar.visibility = View.GONE
        } else {
            binding.tempTitlebar.visibility = View.VISIBLE
            binding.tempTitlebar.centerText.text = titlebarContent()
            val listener = titlebarLeftClick()
            if (listener == null || binding.tempTitlebar.setLeftClickListener(listener) == null) {
                binding.tempTitlebar.setLeftVisible(false)
            }
        }

        // The first page is requested once each time the view is created.
        loadData(mPage)
    }

    open fun titlebarContent() = ""
    open fun titlebarLeftClick(): View.OnClickListener? = null

    open fun loadData(page: Int) {

    }

    protected abstract fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder>?
  open  fun configRecycler(baseRecycler: RecyclerView) {

    }
    open fun configAdapter(
        adapter: BaseQuickAdapter<T, BaseViewHolder>?
    ) {

    }

    /**
     * Replaces the whole list and stops the refresh spinner; results that arrive after detach,
     * when host is null, are dropped.
     */
    fun setNewData(list: MutableList<T>) {
        host ?: return
        binding.baseSwipe.isRefreshing = false
        (binding.baseRecycler.adapter as BaseQuickAdapter<T, BaseViewHolder>).setNewInstance(list)
    }

    /**
     * Adds items to the end of the current list and leaves the refresh state unchanged.
     */
    fun appendData(list: List<T>) {
        host ?: return
        (binding.baseRecycler.adapter as BaseQuickAdapter<T, BaseViewHolder>).addData(list)
    }
}
