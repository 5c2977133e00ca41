/*
 * ViewPager2 page-change callback; onPageSelected receives the position and does nothing with it.
 */
package com.example.cx.psofficialvisitor.fragment.main

import androidx.viewpager2.widget.ViewPager2

//banner页面切换监听
class SelfBannerPageChangeCallback internal constructor() : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
    }
}
