/*
 * Shows the user's favorited music entries through BaseCollectionFragment and registers itself as
 * the item click listener. A click writes two entries to BaseActivity.aCache: the tapped position
 * under "music_target_position" and the whole list, converted to MusicBean objects, under
 * "music_list". It then opens MusicActivity. When a result comes back with RESULT_OK and request
 * code 2, it reads "music_list" back from the cache. It then copies each entry's favoriteState
 * onto the row in mBeanList that has the same infoID.
 */
package com.example.cx.psofficialvisitor.fragment.mine.mycollection

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.my.PostMyFavoriteForSelfResponse
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.music.activity.MusicActivity
import com.example.cx.psofficialvisitor.music.bean.MusicBean
import unnamed.MusicAcacheBean

class MusicCollectionFragment : BaseCollectionFragment(), BaseCollectionFragment.OnItemClickListener {

    /**
     * Holds the list last passed to getItemData. It starts empty, so a result that arrives before
     * any data matches nothing.
     */
    private var mBeanList: List<PostMyFavoriteForSelfResponse.DataBean> = ArrayList()
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        setOnItemClickListener(this)
    }

    override fun getItemData(listData: List<PostMyFavoriteForSelfResponse.DataBean>) {
        mBeanList = listData
    }

    override fun onItemClick(listData: List<PostMyFavoriteForSelfResponse.DataBean>, position: Int) {
        // cached for 30 days (in seconds)
        BaseActivity.aCache?.put("music_target_position", position.toString(), 2592000)
        // Stores every row of the list, not only the clicked one. The index saved above marks
        // which one was tapped.
        BaseActivity.aCache?.put("music_list", MusicAcacheBean(getAchacheList(listData)), 2592000)
        MusicActivity.actionStart(requireActivity(), this)
    }

    /**
     * Maps the rows in order, so index i in the cached list is row i of listData.
     */
    private fun getAchacheList(listData: List<PostMyFavoriteForSelfResponse.DataBean>): ArrayList<MusicBean> {
        val arrayList = ArrayList<MusicBean>()
        for (bean in listData) {
            arrayList.add(MusicBean(bean.infoID, bean.infoTitle, bean.infoCover, bean.infoOrigin, bean.favoriteStatus, bean.remark))
        }
        return arrayList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode && 2 == requestCode) {
            // The cast is to a non-null type, so a null aCache or a missing "music_list" entry
            // throws here.
            val musicList = (BaseActivity.aCache?.getAsObject("music_list") as MusicAcacheBean).list
            for (music in musicList) {
                // Matches on infoID and stops at the first row with that ID. A cached entry with
                // no matching row changes nothing. The work grows as list size times cache size.
                for ((pos, bean) in mBeanList.withIndex()) {
                    if (bean.infoID == music.id) {
                        mBeanList[pos].favoriteStatus = music.favoriteState
                        break
                    }
                }
            }
        }
    }

    override fun getItemLayout(): Int {
        return R.layout.item_home_self
    }

    override fun getType(): String {
        return "02"
    }

    companion object {
        fun newInstance(): MusicCollectionFragment {
            val fragment = MusicCollectionFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

}
