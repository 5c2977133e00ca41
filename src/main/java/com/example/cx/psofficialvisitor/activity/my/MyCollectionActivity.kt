/*
 * Shows the user's collections as five swipeable pages with a tab strip. afterCreate sets the
 * title, builds the pages and their adapter, attaches the tabs to the pager and wires the back
 * arrow, in that order. The order matters because setupWithViewPager only creates tabs once the
 * pager already has an adapter, and the labels are set on those tabs afterwards.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.adapter.MainPageAdapter
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityMycollectionBinding
import com.example.cx.psofficialvisitor.fragment.mine.mycollection.ArticleCollectionFragment
import com.example.cx.psofficialvisitor.fragment.mine.mycollection.CounselorCollectionFragment
import com.example.cx.psofficialvisitor.fragment.mine.mycollection.MusicCollectionFragment
import com.example.cx.psofficialvisitor.fragment.mine.mycollection.TestCollectionFragment
import com.example.cx.psofficialvisitor.fragment.mine.mycollection.VideoCollectionFragment

class MyCollectionActivity : BaseVbActivity<ActivityMycollectionBinding>(){
    /**
     * Filled once in setAdapter and kept for the activity's life, so rebuilding the adapter reuses
     * the same fragment instances.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Labels are applied by index, so their order must match the order in which setAdapter adds
     * the fragments: article, music, video, test, counselor.
     */
    private val tabs = intArrayOf(R.string.wenzhang, R.string.yinyue, R.string.shipin, R.string.ceshi, R.string.zixunshi)

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        initTabLayout()
        setListener()
    }

    private fun initView() {
        mViewBind.tvToolTitle.text = getString(R.string.wdsc)
    }

    private fun setAdapter() {
        // Only fills the list when it is empty, so a second call does not add duplicate pages.
        if (fragments.isEmpty()) {
            fragments.add(ArticleCollectionFragment.newInstance())
            fragments.add(MusicCollectionFragment.newInstance())
            fragments.add(VideoCollectionFragment.newInstance())
            fragments.add(TestCollectionFragment.newInstance())
            fragments.add(CounselorCollectionFragment.newInstance())
        }
        mViewBind.viewPager.adapter=MainPageAdapter(supportFragmentManager,fragments)
        // With five pages this is 4, so every page except the current one stays alive and none is
        // rebuilt while swiping.
        mViewBind.viewPager.offscreenPageLimit=fragments.size-1
    }

    private fun initTabLayout() {
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        // getTabAt returns null for an index that has no tab, so a label with no matching page is
        // skipped.
        for (offset in tabs.indices) {
            mViewBind.tabLayout.getTabAt(offset)?.setText(tabs[offset])
        }
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mycollection

    companion object{
        /**
         * Starts the screen with no extras; everything it shows comes from its own fragments.
         */
        fun actionStart(context: Context){
            context.startActivity(Intent(context,MyCollectionActivity::class.java))
        }
    }
}
