/*
 * Supplies ViewPager pages from fragments registered through addFragment, keeping titles in a
 * parallel list so page i maps to fragments[i] and titles[i].
 */
package com.obbedor.lyzs.ui.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.seldeno.lib_base.base.BaseVMBFragment

class HomeFragmentAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
    /**
     * Only addFragment fills this list, and it adds to titles at the same time, so both lists
     * always have the same length.
     */
    private val fragments = arrayListOf<BaseVMBFragment<*, *>>()
    private val titles = arrayListOf<String>()

    fun addFragment(fragment: BaseVMBFragment<*, *>, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Makes the pager treat every page as changed, so the notifyDataSetChanged call in MainAc
     * after adding pages takes effect.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE//重写getItemPosition,返回POSITION_NONE,每次都刷新
    }

    override fun destroyItem(container: ViewGroup, position: Int, object_: Any) {
        super.destroyItem(container, position, object_)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
