/*
 * Shows the papers fetched for one paper that arrives by intent, with that paper's name, remark
 * and cover in the collapsing header. afterCreate runs in a fixed order. The intent is read first
 * so dataBean is set before initView and getDataFromNet use it, and the adapter is built before
 * setListener attaches its click handler. listData is shared by the adapter and the response
 * handler, which refills it in place and notifies the adapter. Tapping a row opens
 * TestPaperInfoActivity with that row's paperID and publishID.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.RecyclerviewSelfListBinding

import io.reactivex.observers.DisposableObserver

import java.util.ArrayList

class TestListActivity : BaseVbActivity<RecyclerviewSelfListBinding>() {
    /**
     * Set only by handleIntent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBean: PostPaperListResponseBean.DataBean
    private lateinit var adapter: CommonAdapter<PostPaperListResponseBean.DataBean>
    /**
     * This same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private val listData: MutableList<PostPaperListResponseBean.DataBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.recyclerview_self_list
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        setAdapter()
        setListener()
        getDataFromNet()
    }

    private fun handleIntent() {
        val i: Intent = intent
        // If the extra is missing, getData casts null to a non-null type and throws, so the
        // activity cannot start without actionStart's extra.
        dataBean = APIs.getData(i)
    }

    private fun initView() {
        mViewBind.collapsingToolbarLayout.setTitle(dataBean.paperName)
        mViewBind.tvContent.text = dataBean.remark
        GlideUtils.normal(this, dataBean.paperCoverURL, mViewBind.ivPhoto)
    }

    private fun setListener() {
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>?,
                view: View,
                i: Int
            ) {
                // The position indexes listData directly, which lines up because the adapter
                // displays exactly that list.
                TestPaperInfoActivity.APIs.actionStart(
                    this@TestListActivity,
                    listData.get(i)
                        .paperID, listData.get(i).publishID
                )
            }
        }
        mViewBind.ivBack.setOnClickListener(View.OnClickListener { finish() })
    }

    private fun getDataFromNet() {
        val apiManager: TestApiManager = TestApiManager.builder()
        // The request is keyed by the opened paper's paperID; the other arguments are passed as
        // fixed values.
        apiManager.postPaperList(object : DisposableObserver<PostPaperListResponseBean>() {
            override fun onNext(postPaperListResponseBean: PostPaperListResponseBean) {
                // Only Code 0 updates the list; any other code shows Message as a toast and leaves
                // the current rows untouched.
                if (postPaperListResponseBean.Code == 0) {
                    if (listData != null) {
                        // Clearing before addAll makes a repeated response replace the rows rather
                        // than append duplicates.
                        listData.clear()
                    }
                    val data: List<PostPaperListResponseBean.DataBean> =
                        postPaperListResponseBean.data
                    listData.addAll(data)
                    adapter.notifyDataSetChanged()
                } else {
                    showToast(postPaperListResponseBean.Message)
                }
            }

            override fun onError(throwable: Throwable) {
            }

            override fun onComplete() {
            }
        }, dataBean.paperID, "50", "0", "", null, this, "3")
    }

    private fun setAdapter() {
        adapter = object :
            CommonAdapter<PostPaperListResponseBean.DataBean>(R.layout.item_test_list, listData) {
            override fun mConvert(
                holder: BaseViewHolder,
                bean: PostPaperListResponseBean.DataBean,
                position: Int
            ) {
                holder.setText(R.id.tv_test_class_name, bean.paperRecommend)
                    .setText(R.id.tv_test_paper_name, bean.paperName)
                    .setText(R.id.tv_test_count, bean.testCount)
                    .setText(R.id.tv_price, Utils.getPriceStr(bean.money))
                val tvPrice: TextView = holder.getView(R.id.tv_price)
                val isCheckStr = SharedPreferUtil.getSharedValue("Version", "1")
                // Strike-through applies when the stored Version value is not "1" (absent counts
                // as "1") and the formatted price differs from the literal checked here. For
                // example, stored "2" with a non-matching price gets struck through.
                if (isCheckStr != "1" && Utils.getPriceStr(bean.money) != "免费") {
                    tvPrice.paint.isAntiAlias = true
                    tvPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // Rows are recycled, so the flags must be reset here or a reused row would
                    // keep a previous strike-through; setting 0 also drops the anti-alias flag.
                    tvPrice.paint.flags = 0
                }

                GlideUtils.radius(
                    this@TestListActivity,
                    bean.paperCoverURL,
                    holder.getView(R.id.iv_photo), 6
                )
            }
        }
        mViewBind.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mViewBind.recyclerView.setHasFixedSize(true)
        mViewBind.recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        mViewBind.recyclerView.setAdapter(adapter)
    }

    fun onViewClicked() {
        finish()
    }

    object APIs {
        private const val DATA = "Data"
        /**
         * Stores the bean as a Serializable extra under DATA, the key getData reads back; passing
         * null leads getData to throw.
         */
        fun actionStart(context: Context, dataBean: PostPaperListResponseBean.DataBean?) {
            val i = Intent(context, TestListActivity::class.java)
            i.putExtra(DATA, dataBean)
            context.startActivity(i)
        }

        fun getData(i: Intent): PostPaperListResponseBean.DataBean {
            return i.getSerializableExtra(DATA) as PostPaperListResponseBean.DataBean
        }
    }
}
