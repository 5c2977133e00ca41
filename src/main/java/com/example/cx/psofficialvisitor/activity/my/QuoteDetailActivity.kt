/*
 * Shows one quote's text in a scrollable screen that closes when tapped. actionStart stores the
 * text under the "str" extra; afterCreate reads it back through getStr, fills the content view,
 * and makes taps on the scroll container or the text call onBackPressed.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityQuoteDetailBinding

/**
 *
 * desc 名句详情
 *
 */
class QuoteDetailActivity:BaseVbActivity<ActivityQuoteDetailBinding>() {
    companion object {
        fun actionStart(context: Context, str: String) {
            val intent = Intent(context, QuoteDetailActivity::class.java)
            intent.putExtra("str", str)
            context.startActivity(intent)
        }

        fun getStr(intent: Intent): String {
            val str= intent.getStringExtra("str")
            // The extra must be present: starting this screen without "str", for example other
            // than through actionStart, makes this throw.
            return str!!
        }
    }
    override fun afterCreate(savedInstanceState: Bundle?) {
        mViewBind.tvContent.text =getStr(intent)
        mViewBind.llContainerScroll.setOnClickListener { onBackPressed () }
        mViewBind.tvContent.setOnClickListener { onBackPressed () }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quote_detail
    }
}
