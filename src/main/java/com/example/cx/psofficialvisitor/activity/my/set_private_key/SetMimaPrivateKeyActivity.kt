/*
 * Password setup screen that only inflates its layout and never calls setResult, so
 * SelectPrivateKeyStyle's onActivityResult never gets RESULT_OK from it.
 */
package com.example.cx.psofficialvisitor.activity.my.set_private_key

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivitySetMimaPrivateKeyBinding

class SetMimaPrivateKeyActivity : BaseVbActivity<ActivitySetMimaPrivateKeyBinding>() {
    override fun afterCreate(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_mima_private_key
    }

    object APIs {
        /**
         * Starts for a result, so the requestCode reaches the caller's onActivityResult.
         */
        fun actionStartForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SetMimaPrivateKeyActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }

    }
}
