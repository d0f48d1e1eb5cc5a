/*
 * Adapts a fragment list supplied by a subclass to a pager: each page position indexes the list
 * from getData, and the list's size is the page count.
 */
package com.velnolix.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class FragmentAdapter protected constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    abstract fun getData(): List<Fragment>

    /**
     * getData is called again on every lookup, and a position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return getData()[position]
    }

    override fun getCount(): Int {
        return getData().size
    }
}
