/*
 * Serves a fixed list of fragments to a pager by position, with the list size as the page count;
 * manager must be non-null, as the constructor asserts.
 */
package com.lo.a.b.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragAdapter(manager: FragmentManager?, fragmentList: List<Fragment>) :
    FragmentStatePagerAdapter(manager!!) {

    private val fragments: List<Fragment> = fragmentList


    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


}
