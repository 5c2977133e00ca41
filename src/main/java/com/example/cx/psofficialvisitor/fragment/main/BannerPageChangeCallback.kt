/*
 * A ViewPager2 page-change callback whose onPageSelected does nothing.
 */
package com.example.cx.psofficialvisitor.fragment.main

import androidx.viewpager2.widget.ViewPager2

class BannerPageChangeCallback : ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(position: Int) {
  }
}
