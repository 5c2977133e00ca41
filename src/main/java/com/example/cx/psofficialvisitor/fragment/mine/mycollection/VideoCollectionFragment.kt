/*
 * Lists favorited videos through BaseCollectionFragment and opens VideoPlayActivity for a tapped
 * row. The click builds a VideoBean from that row of mBeanList, the list last given to
 * getItemData, and passes the clicked position along with it. On a RESULT_OK result, the favorite
 * status held in VideoPlayActivity.APIs.bean is written back to the row at that bean's
 * listPosition. Changes made in the player therefore come back through shared static state, not
 * through the result Intent.
 */
package com.example.cx.psofficialvisitor.fragment.mine.mycollection

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.self.VideoPlayActivity
import com.example.cx.psofficialvisitor.api.bean.my.PostMyFavoriteForSelfResponse
import com.example.cx.psofficialvisitor.bean.VideoBean

class VideoCollectionFragment : BaseCollectionFragment(), BaseCollectionFragment.OnItemClickListener {

    private var mBeanList: List<PostMyFavoriteForSelfResponse.DataBean> = ArrayList()
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        setOnItemClickListener(this)
    }

    override fun getItemData(listData: List<PostMyFavoriteForSelfResponse.DataBean>) {
        mBeanList = listData
    }

    override fun onItemClick(listData: List<PostMyFavoriteForSelfResponse.DataBean>, position: Int) {
        // Reads mBeanList at the clicked index, not listData, so mBeanList must already hold at
        // least position + 1 rows.
        val bean = VideoBean(
                mBeanList[position].infoID,
                mBeanList[position].infoTitle,
                mBeanList[position].infoOrigin,
                mBeanList[position].infoCover,
                mBeanList[position].remark,
                mBeanList[position].favoriteStatus,
                mBeanList[position].materialAllRights,
                position
        )
        VideoPlayActivity.APIs.actionStart(requireActivity(), this, bean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No request code is checked, so any OK result updates a row, and listPosition must be a
        // valid index in mBeanList.
        if (RESULT_OK == resultCode) {
            mBeanList[VideoPlayActivity.APIs.bean.listPosition].favoriteStatus = VideoPlayActivity.APIs.bean.favoriteStatus
        }
    }

    override fun getItemLayout(): Int {
        return R.layout.item_home_self
    }

    override fun getType(): String {
        return "03"
    }

    companion object {
        fun newInstance(): VideoCollectionFragment {
            val fragment = VideoCollectionFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
