package com.jalbedor.smclass.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalbedor.smclass.R
import com.jalbedor.smclass.ui.home.HomeFragment
import com.jalbedor.studytime.ui.main.StudyFragment

class MainAdapter(activity: FragmentActivity, hasAd : Boolean = true) : FragmentStateAdapter(activity) {
    /**
     * res is a drawable resource id.
     */
    data class Res(val res: Int, val msg: String, val fragment: Lazy<Fragment>)

    /**
     * List order sets tab order; positions index this list directly.
     */
    val views = mutableListOf(
        Res(R.drawable.main_tab_home, "课程表", lazy { SmClass5Fragment() }),
        Res(R.drawable.main_tab_study, "自习室", lazy { StudyFragment() }),
        Res(R.drawable.main_tab_mine, "我的", lazy { HomeFragment() })
    )

    override fun getItemCount(): Int {
        return views.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new instance of the position's fragment class, so the pager is
        // never handed a fragment it has already used.
        return views[position].fragment.value.javaClass.getDeclaredConstructor().newInstance()
    }

    fun getItemName(position: Int) = views[position].msg
    fun getItemIcon(position: Int) = views[position].res
}
