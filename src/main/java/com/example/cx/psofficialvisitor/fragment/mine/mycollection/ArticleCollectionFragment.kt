/*
 * Lists the user's favourited articles and opens the tapped one in WebActivity.
 * BaseCollectionFragment loads and draws the list and passes it in through getItemData, which this
 * class keeps in mBeanList. When the detail page returns, onActivityResult copies its favourite
 * state back into the item at the position WebActivity.APIs holds.
 */
package com.example.cx.psofficialvisitor.fragment.mine.mycollection

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.api.bean.my.PostMyFavoriteForSelfResponse

/**
 * description: 文章收藏 Fragment
 */
class ArticleCollectionFragment : BaseCollectionFragment(), BaseCollectionFragment.OnItemClickListener {


    /**
     * Points at the same list object the base class shows, so changing an element here also
     * changes the element the adapter holds.
     */
    private var mBeanList: List<PostMyFavoriteForSelfResponse.DataBean>? = null

    companion object {
        fun newInstance(): ArticleCollectionFragment {
            val args = Bundle()
            val fragment = ArticleCollectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sent as the type to postMyFavoriteForSelf; it is neither "11" nor "12", so rows bind
     * infoTitle, hitsCount, itemName and infoCover.
     */
    override fun getType(): String {
        return "0001"
    }

    override fun getItemLayout(): Int {
        return R.layout.item_home_self
    }

    /**
     * super.afterCreate builds the list and starts the first load, and only then is this
     * registered; taps still reach it because the base checks its listener at click time.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        setOnItemClickListener(this)
    }


    /**
     * Called only after a non-empty successful load, so mBeanList stays null until then.
     */
    override fun getItemData(listData: List<PostMyFavoriteForSelfResponse.DataBean>) {
        mBeanList = listData
    }

    override fun onItemClick(listData: List<PostMyFavoriteForSelfResponse.DataBean>, position: Int) {
        // The position goes to WebActivity.APIs, and onActivityResult reads it back from there as
        // listposition.
        WebActivity.APIs.actionStart(requireActivity(), this, WebEnum.ARTICLE, position,
            WebIntentBean(
                listData[position].infoTitle,
                listData[position].infoOrigin,
                listData[position].infoID,
                "",
                listData[position].favoriteStatus,
                listData[position].infoCover
            ))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 3 with RESULT_OK syncs; WebActivity.APIs.listposition and dataBean
            // act as state shared with the detail page.
            if (requestCode == 3) {
                // sync the favorite state changed on the detail page back into the list
                mBeanList!![WebActivity.APIs.listposition].favoriteStatus = WebActivity.APIs.dataBean.favoriteState
            }
        }
    }


}
