/*
 * Payment result screen with three exits: back, the order detail for the appointment ID it was
 * started with, or the main screen. Each button first asks FastDoubleClickUtil and ignores a rapid
 * repeat tap.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.example.cx.psofficialvisitor.MainActivity
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderDetailActivity
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.databinding.ActivityPaystateBinding

class PayStateActivity : BaseVbActivity<ActivityPaystateBinding>() {
    object APIs {
        private const val APPOINT_INFO_ID = "appointInfoID"
        fun actionStart(context: Context,appointInfoID: String) {
            val intent = Intent(context, PayStateActivity::class.java)
            intent.putExtra(APPOINT_INFO_ID, appointInfoID)
            context.startActivity(intent)
        }

        /**
         * Reads the ID stored by actionStart; the !! throws if the activity was started without
         * it.
         */
        fun getAppointInfoId(intent: Intent) = intent.getStringExtra(APPOINT_INFO_ID)!!
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        onViewClicked()
    }

    fun onViewClicked(){
        mViewBind.ivBack.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }

        mViewBind.btnCheckOrder.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The appointment ID is read from this activity's intent at click time and passed on
            // to the order detail screen.
            MyOrderDetailActivity.APIs.actionStart(this,APIs.getAppointInfoId(intent))
        }

        mViewBind.btnBackHome.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Starts the main screen without finishing this one.
            MainActivity.actionStart(this)
        }
    }

    override fun getLayoutId() = R.layout.activity_paystate
}
