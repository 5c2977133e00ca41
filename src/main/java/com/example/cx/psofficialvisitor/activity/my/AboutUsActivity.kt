/*
 * Displays an about screen. afterCreate sets the toolbar title in code and makes the toolbar's
 * navigation button close the screen. Other screens open it through APIs.actionStart, which sends
 * no extras.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseVbActivity<ActivityAboutUsBinding>() {

    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_about_us
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }
    private fun setListener() {
        // Pressing navigation returns to whatever screen opened this one.
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initView() {
        mViewBind.tvToolTitle.text = "关于我们"
    }



}
