/*
 * Lets the user choose a lock style (fingerprint, gesture or password) with three switches kept
 * mutually exclusive. The choice is an int under "private_key": 1 fingerprint, 2 gesture, 3
 * password, anything else none. initSwitchStatus applies the stored value on create and again on
 * onRestart. onCheckedChanged saves 1 directly for fingerprint but opens setup screens for gesture
 * and password, and onActivityResult re-applies exclusivity when they return RESULT_OK.
 */
package com.example.cx.psofficialvisitor.activity.my.set_private_key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivitySelectPrivateKeyStyleBinding
import com.example.cx.psofficialvisitor.widget.SwitchButton

/***
 * @description 加密方式的选择
 */
class SelectPrivateKeyStyle : BaseVbActivity<ActivitySelectPrivateKeyStyleBinding>(),
    SwitchButton.OnCheckedChangeListener {
    /**
     * Request codes that tell the two setup results apart in onActivityResult.
     */
    private val SHOUSHI_RESQUEST_CODE = 10001
    private val MIMA_REQUEST_CODE = 10002

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        initSwitchStatus()
        setListener()
    }

    override fun onRestart() {
        super.onRestart()
        initSwitchStatus()
    }

    private fun setListener() {
        mViewBind.switchZhiwei.setOnCheckedChangeListener(this)
        mViewBind.switchShoushi.setOnCheckedChangeListener(this)
        mViewBind.switchMima.setOnCheckedChangeListener(this)
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        // A rapid repeat toggle returns here before anything is saved or launched.
        if (FastDoubleClickUtil.isFastDoubleClick()) {
            return
        }
        if (isChecked) {
            when (view) {
                mViewBind.switchZhiwei -> {
                    // Fingerprint needs no setup screen: the other switches go off and 1 is saved
                    // at once.
                    changeSwitch(1)
                    SharedPreferUtil.saveSharedValue("private_key", 1)
                }
                mViewBind.switchShoushi -> {
                    // The other switches go off before setup finishes; no value is saved here.
                    changeSwitch(2)
                    SetShouShiPrivateKeyActivity.APIs.actionStartForResult(
                        this,
                        isChecked,
                        SHOUSHI_RESQUEST_CODE
                    )
                }
                // Unlike the gesture branch, the other switches are only turned off later, in
                // onActivityResult.
                mViewBind.switchMima -> SetMimaPrivateKeyActivity.APIs.actionStartForResult(
                    this,
                    MIMA_REQUEST_CODE
                )
            }
        } else {
            // Turning off any switch stores 0, meaning no style.
            SharedPreferUtil.saveSharedValue("private_key", 0)

        }
    }

    private fun initSwitchStatus() {
        // With no stored value the default 0 falls to else, and all three switches are turned off.
        when (SharedPreferUtil.getSharedValue("private_key", 0)) {
            1 -> {
                mViewBind.switchZhiwei.isChecked = true
            }
            2 -> {
                mViewBind.switchShoushi.isChecked = true
            }
            3 -> {
                mViewBind.switchMima.isChecked = true
            }
            else -> {
                mViewBind.switchZhiwei.isChecked = false
                mViewBind.switchShoushi.isChecked = false
                mViewBind.switchMima.isChecked = false
            }
        }
    }

    /**
     * 改变SwitchButton 状态
     */
    private fun changeSwitch(code: Int) {
        // Codes match the stored values; the chosen switch is left as is, and any other code
        // changes nothing.
        when (code) {
            1 -> {
                mViewBind.switchShoushi.isChecked = false
                mViewBind.switchMima.isChecked = false
            }
            2 -> {
                mViewBind.switchZhiwei.isChecked = false
                mViewBind.switchMima.isChecked = false
            }
            3 -> {
                mViewBind.switchZhiwei.isChecked = false
                mViewBind.switchShoushi.isChecked = false
            }
        }
    }

    private fun initView() {
        mViewBind.tvToolTitle.text = getString(R.string.jiamifangshi)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_private_key_style
    }

    object APIs {
        fun actionStart(context: Context) {
            val intent = Intent(context, SelectPrivateKeyStyle::class.java)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or custom results leave the switches as they are.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == SHOUSHI_RESQUEST_CODE) {
            changeSwitch(2)
        } else if (requestCode == MIMA_REQUEST_CODE) {
            changeSwitch(3)
        }
    }

}
