/*
 * Lists favorited test papers through BaseCollectionFragment with the item_test_list layout and
 * type "11", and registers itself as the click listener. A click opens TestPaperInfoActivity with
 * the tapped row's paperID and publishID. No result is read back.
 */
package com.example.cx.psofficialvisitor.fragment.mine.mycollection

import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.api.bean.my.PostMyFavoriteForSelfResponse

class TestCollectionFragment : BaseCollectionFragment(), BaseCollectionFragment.OnItemClickListener {

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        setOnItemClickListener(this)
    }

    override fun onItemClick(listData: List<PostMyFavoriteForSelfResponse.DataBean>, position: Int) {
        TestPaperInfoActivity.APIs.actionStart(requireContext(), listData[position].paperID, listData[position].publishID)
    }

    /**
     * Keeps no copy, because onItemClick reads straight from the list it is handed.
     */
    override fun getItemData(listData: List<PostMyFavoriteForSelfResponse.DataBean>) {

    }

    override fun getItemLayout(): Int {
        return R.layout.item_test_list
    }

    override fun getType(): String {
        return "11"
    }

    companion object {
        fun newInstance(): TestCollectionFragment {
            val fragment = TestCollectionFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
