/*
 * Search screen that shows results for what the user types, labels each result by its type code
 * and, when tapped, opens the matching article page, music player or video player. Typing is
 * debounced through a posted Runnable, which resets the page counter and calls loadData with the
 * trimmed text plus the type and itemId extras from the starting Intent. mPaperIndex decides how
 * each response is shown: at 0 the empty layout and a fresh list are used, and above 0 the
 * adapter's load-more calls are used. listData is the list that the click handler and the music
 * helpers read, so it is replaced whenever a first page arrives.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.api.bean.self.PostSelfGlobalSearchResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostSelfGlobalSearchResponse.DataBean.ziZhuBean
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.VideoBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.ActivitySelfGlobalSearchBinding
import com.example.cx.psofficialvisitor.music.activity.MusicActivity
import com.example.cx.psofficialvisitor.music.bean.MusicBean
import unnamed.MusicAcacheBean

/**
 * Desc： 个人中心 - 全局搜索页面
 */
class SelfGlobalSearch : BaseVbActivity<ActivitySelfGlobalSearchBinding>() {

    /**
     * At 0 the next response counts as a first page: it drives the empty layout and replaces the
     * list. It goes up by one after each successful response, so later responses take the
     * load-more branch.
     */
    private var mPaperIndex = 0
    private lateinit var adapter: CommonAdapter<ziZhuBean>
    private var listData: MutableList<ziZhuBean> = ArrayList()
    /**
     * Reads the text when it runs, not when it is posted, so it searches what the field holds
     * after the last edit. The reset to 0 makes the result replace the list instead of being
     * appended.
     */
    private val searchRunnable = Runnable {
        mPaperIndex = 0
        loadData(mViewBind.etSearch.text.toString().trim { it <= ' ' })
    }

    override fun getLayoutId(): Int
        = R.layout.activity_self_global_search

    /**
     * The order matters: setListener registers a click listener on the lateinit adapter, so
     * calling it before setAdapter would throw UninitializedPropertyAccessException.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<ziZhuBean>(R.layout.item_home_self, listData) {
            override fun mConvert(holder: BaseViewHolder, data: ziZhuBean, position: Int) {
                // Adds a type prefix to itemName. For example, infoType "02" with itemName "X"
                // gives "音乐-X". A null or unknown infoType shows itemName with no prefix.
                val itemName1 = if (data.infoType != null) {
                    when (data.infoType) {
                        "0001" -> "文章-" + data.itemName
                        "02" -> "音乐-" + data.itemName
                        "03" -> "视频-" + data.itemName
                        else -> data.itemName.toString()
                    }
                } else {
                    data.itemName.toString()
                }

                holder.setText(R.id.tv_item_title, data.infoTitle)
                        .setText(R.id.tvReadCount, data.hitsCount)
                        .setText(R.id.tvSelfType, itemName1)
                GlideUtils.normal(this@SelfGlobalSearch, data.infoCover, holder.getView(R.id.iv_item_photo))
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.setHasFixedSize(true)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }

        // Empties the current list in place and rebinds it. Clearing the text fires onTextChanged
        // with an empty string, which schedules no search, so the list stays empty.
        mViewBind.ivDelete.setOnClickListener {
            listData.clear()
            mViewBind.etSearch.setText("")
            adapter.setNewData(listData)
        }

        // Rows are looked up by position in listData, which is the same list handed to the adapter
        // at the last setNewData. An infoType with no matching branch does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val infoType = listData[position].infoType
            if (infoType != null) {
                when (infoType) {
                    "0001" -> {
                        val title = listData[position].infoTitle
                        val infoOrigin = listData[position].infoOrigin
                        val infoID = listData[position].infoID
                        val favoriteStatus = listData[position].favoriteStatus
                        val infoCover = listData[position].infoCover
                        WebActivity.APIs.actionStart(this@SelfGlobalSearch, null, WebEnum.ARTICLE, position,
                                WebIntentBean(title, infoOrigin, infoID, "", favoriteStatus, infoCover))
                    }
                    "02" -> {
                        // 音乐搜索跳转至全局音乐播放器
                        BaseActivity.aCache?.put("music_target_position", getMusicIndex(listData[position].infoID), 2592000)
                        BaseActivity.aCache?.put("music_list", MusicAcacheBean(getAchacheList()), 2592000)
                        MusicActivity.actionStart(this@SelfGlobalSearch, null)
                    }
                    "03" -> {
                        val infoID = listData[position].infoID
                        val infoTitle = listData[position].infoTitle
                        val infoOrigin = listData[position].infoOrigin
                        val infoCover = listData[position].infoCover
                        val remark = listData[position].remark
                        val favoriteStatus = listData[position].favoriteStatus
                        val materialAllRights = listData[position].materialAllRights
                        // The video bean carries the row position as its last argument, next to
                        // the fields copied from the row.
                        val videoBean = VideoBean(infoID, infoTitle, infoOrigin, infoCover, remark, favoriteStatus, materialAllRights, position)
                        VideoPlayActivity.APIs.actionStart(this@SelfGlobalSearch, null, videoBean)
                    }
                }
            }
        }

        // Retrying always starts again from the first page with the current trimmed text.
        mViewBind.emptyLayout.setOnRetryClickListener {
            mPaperIndex = 0
            loadData(mViewBind.etSearch.text.toString().trim { it <= ' ' })
        }

        // Debounce: each non-empty change cancels the pending search and posts a new one 500 ms
        // later. Typing "abc" quickly therefore sends a single search for "abc". An empty change
        // neither cancels nor schedules a search.
        mViewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    mViewBind.etSearch.removeCallbacks(searchRunnable)
                    mViewBind.etSearch.postDelayed(searchRunnable, 500)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun loadData(key: String) {
        // When there is no network, a first page shows the network-error state. A later page marks
        // load-more as failed instead. Both show the same toast.
        if (!NetUtil.isNetworkConnected()) {
            if (mPaperIndex == 0) {
                mViewBind.emptyLayout.showNetError()
                showToast(getString(R.string.network_error))
            } else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
        } else {

            if (mPaperIndex == 0) {
                mViewBind.emptyLayout.showLoading()
            }

            // The third argument is always "0" whatever mPaperIndex holds. The activity is passed
            // as the last argument together with the observer.
            SelfApiManager.builder().postQueryAll(key, APIs.getType(intent), "0", APIs.getItemID(intent), object : CommonDisposableObserver<PostSelfGlobalSearchResponse>() {
                override fun onNext(postSelfGlobalSearchResponse: PostSelfGlobalSearchResponse) {
                    if (mPaperIndex == 0) {
                        if (postSelfGlobalSearchResponse.Code == 0) {
                            // Only the first element of data is read. A null zizhu list shows the
                            // empty message and leaves mPaperIndex at 0.
                            if (postSelfGlobalSearchResponse.data[0].zizhu == null) {
                                mViewBind.emptyLayout.showEmpty("搜索的结果为空")
                            } else {
                                mViewBind.emptyLayout.showContent()
                                // listData is replaced by the response list, not copied into, so
                                // clicks and the music helpers see the new results.
                                listData = postSelfGlobalSearchResponse.data[0].zizhu
                                adapter.setNewData(listData)
                                adapter.disableLoadMoreIfNotFullPage(mViewBind.recyclerView)
                                mPaperIndex++
                            }
                        } else {
                            mViewBind.emptyLayout.showError(postSelfGlobalSearchResponse.Message)
                        }
                    } else {
                        if (postSelfGlobalSearchResponse.Code == 0) {
                            adapter.loadMoreComplete()
                            // loadMoreComplete clears the loading footer first. Fewer than 10
                            // entries in data then calls loadMoreEnd, which stops further paging,
                            // and the new rows are still appended.
                            if (postSelfGlobalSearchResponse.data.size < 10) {
                                adapter.loadMoreEnd()
                            }
                            adapter.addData(postSelfGlobalSearchResponse.data[0].zizhu)
                            mPaperIndex++
                        } else {
                            adapter.loadMoreFail()
                            showToast(postSelfGlobalSearchResponse.Message)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Request failures follow the same split as the no-network case: the error
                    // state for a first page, loadMoreFail for later pages.
                    if (mPaperIndex == 0) {
                        mViewBind.emptyLayout.showError()
                        showToast(getString(R.string.post_error))
                    } else {
                        adapter.loadMoreFail()
                        showToast(getString(R.string.post_error))
                    }
                }
            }, this@SelfGlobalSearch)
        }
    }

    /**
     * Builds one MusicBean for each music row ("02"), in list order, skipping articles and videos.
     */
    private fun getAchacheList(): ArrayList<MusicBean> {
        val arrayList = ArrayList<MusicBean>()
        for (i in listData.indices) {
            if (listData[i].infoType == "02") {
                val audioBean = MusicBean(listData[i].infoID, listData[i].infoTitle, listData[i].infoCover, listData[i].infoOrigin, listData[i].favoriteStatus, listData[i].remark)
                arrayList.add(audioBean)
            }

        }
        return arrayList
    }

    /**
     * Returns the number of music rows before the one with this infoID. For rows [article, music
     * A, video, music B], tapping B gives "1". If no music row matches, it returns the count of
     * all music rows.
     */
    private fun getMusicIndex(infoID: String): String {
        var index = 0
        for (i in listData.indices) {
            if (listData[i].infoType == "02") {
                if (listData[i].infoID == infoID) {
                    break
                } else {
                    index += 1
                }
            }
        }
        return index.toString()
    }

    object APIs {
        private const val TYPE = "type"
        private const val ITEM_ID = "itemId"

        /**
         * @param context 上下文
         * @param type    类型
         * @param itemId  类型下的目录
         */
        fun actionStart(context: Context, type: String = "0", itemId: String) {
            // The type and itemId extras are read back by getType and getItemID for every search
            // request.
            val intent = Intent(context, SelfGlobalSearch::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra(ITEM_ID, itemId)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun getType(intent: Intent): String {
            // A missing extra makes getStringExtra return null, and Kotlin's toString on null
            // yields the text "null", which is then sent as the type.
            return intent.getStringExtra(TYPE).toString()
        }

        fun getItemID(intent: Intent): String {
            return intent.getStringExtra(ITEM_ID).toString()
        }


    }
}
