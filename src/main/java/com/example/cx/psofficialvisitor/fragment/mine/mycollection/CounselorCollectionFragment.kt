/*
 * Lists the user's favourite counselors and opens the details page of the one tapped; the base
 * class does the loading and drawing.
 */
package com.example.cx.psofficialvisitor.fragment.mine.mycollection

import android.os.Bundle

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
import com.example.cx.psofficialvisitor.api.bean.my.PostMyFavoriteForSelfResponse

/**
 * description: 咨询师收藏列表 Fragment
 */
class CounselorCollectionFragment : BaseCollectionFragment(), BaseCollectionFragment.OnItemClickListener {

    companion object {
        fun newInstance(): CounselorCollectionFragment {
            val args = Bundle()
            val fragment = CounselorCollectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * "12" makes mConvert bind the person fields (name, level, price, profession, consult count,
     * score and head photo).
     */
    override fun getType(): String {
        return "12"
    }

    override fun getItemLayout(): Int {
        return R.layout.item_counselor_fragment
    }

    /**
     * Registers itself in onCreate, before the base class's afterCreate wires taps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnItemClickListener(this)
    }


    /**
     * Keeps no copy of the list; onItemClick uses the list that comes with each tap.
     */
    override fun getItemData(listData: List<PostMyFavoriteForSelfResponse.DataBean>) {
    }

    /**
     * Opens the details page with the tapped item's userID.
     */
    override fun onItemClick(listData: List<PostMyFavoriteForSelfResponse.DataBean>, position: Int) {
        CounselorDetailsActivity.actionStart(requireActivity(), listData[position]?.userID!!)
    }
}
