/*
 * Binds the activity_articledetails layout through BaseVbActivity; afterCreate does nothing after
 * creation, so the screen shows only what that layout defines.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.os.Bundle

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityArticledetailsBinding

class ArticleDetailsActivity : BaseVbActivity<ActivityArticledetailsBinding>() {
    /**
     * Nullable info id, which starts as null.
     */
    private var infoId: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_articledetails
    }

    override fun afterCreate(mSavedInstanceState: Bundle?) {

    }

}
