/*
 * Pages a fixed list of fragments, one page per fragment.
 */
package com.example.cx.psofficialvisitor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null manager throws here through !!, while a null list just gives zero pages.
 */
class MainPageAdapter(fm: FragmentManager?, private val fragments: List<Fragment>?) : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }
}
