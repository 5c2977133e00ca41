package com.example.cx.psofficialvisitor.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.api.bean.home.PostXDTArticleResponse
import com.example.cx.psofficialvisitor.api.manager.HomeApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.ActivityXdtArticleBinding

class XDTArticleActivity : BaseVbActivity<ActivityXdtArticleBinding>() {

    /**
     * API
     */
    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, XDTArticleActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xdt_article
    }

    /**
     * Order matters: setAdapter must run before setListener and loadData, because both of them use
     * the lateinit adapter.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        statusStyle()
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    /**
     * Page number sent to postXDTArticleList. It stays 0 until a first page arrives with data, and
     * every branch of loadData checks it to tell the first load from a load-more.
     */
    private var mPageIndex: Int = 0
    private lateinit var adapter: CommonAdapter<PostXDTArticleResponse.Info>
    /**
     * Backing list given to the adapter. The item click listener reads from it by position, so it
     * has to match the rows the adapter shows.
     */
    private val listData: MutableList<PostXDTArticleResponse.Info> = mutableListOf()

    private fun initView() {
        mViewBind.collapsingToolbarLayout.title = ""


    }


    private fun setAdapter() {
        adapter = object : CommonAdapter<PostXDTArticleResponse.Info>(R.layout.item_xdt_article, listData) {

            override fun mConvert(holder: BaseViewHolder, data: PostXDTArticleResponse.Info, position: Int) {
                GlideUtils.normalWH(mContext, data.InfoCover, holder.getView(R.id.coverView))
                // Only the part of CreatedDate before the first space is shown, so a value "a b"
                // displays as "a".
                holder.setText(R.id.titleText, data.InfoTitle).setText(R.id.timeText, data.CreatedDate.split(" ")[0])
                // Tags come from splitting on commas. "x,y" shows both tags and "x" shows only the
                // first. An empty string splits to [""], which hides both, and three or more parts
                // also hide both.
                val keyWords = data.InfokeyWord.split(",")
                if (keyWords.size == 2) {
                    holder.setText(R.id.type1_text, keyWords[0]).setVisible(R.id.type1_text, true)
                        .setText(R.id.type2_text, keyWords[1]).setVisible(R.id.type2_text, true)
                } else if (keyWords.size == 1 && keyWords.first() != "") {
                    holder.setText(R.id.type1_text, keyWords[0]).setVisible(R.id.type1_text, true)
                        .setVisible(R.id.type2_text, false)

                } else {
                    holder.setVisible(R.id.type1_text, false).setVisible(R.id.type2_text, false)
                }
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.setHasFixedSize(true)
        mViewBind.recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Opens the tapped article in WebActivity with its title and origin, and passes InfoCover
        // in both of the last two slots.
        adapter.setOnItemClickListener { adapter, view, position ->
            WebActivity.APIs.actionStart(
                this, WebEnum.XDT, WebIntentBean(
                    listData[position].InfoTitle, listData[position].InfoOrigin,
                    listData[position].InfoCover, listData[position].InfoCover
                )
            )
        }
        // The load-more callback reuses loadData, which requests whatever page mPageIndex
        // currently holds.
        adapter.setOnLoadMoreListener({
            loadData()
        }, mViewBind.recyclerView)
    }

    /**
     * 获取数据
     */
    private fun loadData() {
        val has = NetUtil.isNetworkConnected()
        if (!has) {
            // On the first page a toast is the only feedback. Later pages also mark load-more as
            // failed so the footer can retry.
            if (mPageIndex == 0) {
                showToast(getString(R.string.network_error))
            } else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        // The dialog is shown only for the first page, because load-more already shows its own
        // footer.
        if (mPageIndex == 0) {
            showLoadingDialog()
        }
        HomeApiManager.builder().postXDTArticleList(mPageIndex, object : CommonDisposableObserver<PostXDTArticleResponse>() {
            override fun onNext(t: PostXDTArticleResponse) {
                dismissLoadingDialog()
                // On the first page, the header image comes from the first Item of the first Data
                // entry. The rows are added to listData and passed to setNewData.
                // disableLoadMoreIfNotFullPage turns paging off when the rows do not fill the
                // RecyclerView. The index advances only when Data is non-empty, so an empty reply
                // keeps the next request at page 0.
                if (mPageIndex == 0) {
                    if (t.Code == 0) {
                        if (t.Data.isNotEmpty()) {
                            GlideUtils.normalWH(this@XDTArticleActivity, t.Data[0].Item[0].MorningPicture, mViewBind.ivPhoto)
                            listData.addAll(t.Data[0].Info)
                            adapter.setNewData(listData)
                            adapter.disableLoadMoreIfNotFullPage(mViewBind.recyclerView)
                            mPageIndex++
                        }
                    } else {
                        showToast(t.Message)
                    }
                } else {
                    if (t.Code == 0) {
                        adapter.loadMoreComplete()
                        // A page with fewer than 10 Info rows is taken as the last one. For
                        // example, 7 rows mark the end after they are appended, while 10 rows
                        // leave load-more active.
                        if (t.Data.isEmpty() || t.Data[0].Info.size < 10) {
                            adapter.loadMoreEnd()
                        }
                        if (t.Data.isNotEmpty()) adapter.addData(t.Data[0].Info)
                        mPageIndex++
                    } else {
                        adapter.loadMoreFail()
                        showToast(t.Message)
                    }
                }
            }

            // The loading dialog is always dismissed. Load-more failure is signalled only after
            // the first page has loaded, so an error on page 0 shows nothing else.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                if (mPageIndex != 0) {
                    adapter.loadMoreFail()
                }
            }
        }, this)
    }

}
