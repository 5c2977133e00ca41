/*
 * Shows one kind of the user's favourites in a pull-to-refresh list, and subclasses set which
 * kind. afterCreate builds the adapter, wires refresh, retry and item taps, then starts the first
 * load. loadData requests favourites for getType(), swaps the list into the adapter and hands it
 * to getItemData. mConvert draws each row one of three ways, picked by getType(). Taps go to the
 * subclass's OnItemClickListener along with the current list, so positions match what is on
 * screen.
 */
package com.example.cx.psofficialvisitor.fragment.mine.mycollection

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.my.PostMyFavoriteForSelfResponse
import com.example.cx.psofficialvisitor.api.manager.MyApiManager
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.FragmentBaseCollectionBinding

import io.reactivex.observers.DisposableObserver

/**
 * description: 收藏 base
 */
abstract class BaseCollectionFragment : BaseVbFragment<FragmentBaseCollectionBinding>() {

    /**
     * lateinit, set in setAdapter; setListener reads it, so setAdapter must run first.
     */
    private lateinit var adapter: CommonAdapter<PostMyFavoriteForSelfResponse.DataBean>
    private var onItemClickListener: OnItemClickListener? = null
    protected abstract fun getItemLayout(): Int
    protected abstract fun getType(): String
    /**
     * Replaced, not filled, on each non-empty load; the click handler reads this field at tap
     * time, so it always passes the newest list.
     */
    private var listData: MutableList<PostMyFavoriteForSelfResponse.DataBean> = mutableListOf()//列表数据
    /**
     * Stays true until the first non-empty successful load, and until then the network-error and
     * error views may replace the list.
     */
    private var isFirstLoad = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_collection
    }

    /**
     * Order matters: setListener sets the adapter's click listener, so the adapter must exist
     * first, and the first load passes true so the loading view shows.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
        loadData(true)
    }

    private fun setAdapter() {
        adapter =
            object : CommonAdapter<PostMyFavoriteForSelfResponse.DataBean>(
                getItemLayout(),
                listData
            ) {
                override fun mConvert(
                    holder: BaseViewHolder,
                    data: PostMyFavoriteForSelfResponse.DataBean,
                    position: Int
                ) {
                    // The branch on getType() runs for every row: "11" binds paper fields, "12"
                    // binds person fields, and any other type binds the article fields.
                    if (getType() == "11") {
                        holder.setText(R.id.tv_test_class_name, data.paperRecommend)
                            .setText(R.id.tv_test_paper_name, data.paperName)
                            .setText(R.id.tv_test_count, data.testCount)
                            .setText(R.id.tv_price, Utils.getPriceStr(data.money))
                        // Strike-through shows only when the saved "Version" value is not "1" and
                        // the price text is not "免费"; the else branch clears the flags because
                        // view holders are reused and would keep an earlier row's strike-through.
                        if (SharedPreferUtil.getSharedValue("Version","1") !="1" && Utils.getPriceStr(data.money) !="免费") {
                            (holder.getView<View>(R.id.tv_price) as TextView).paint.isAntiAlias = true
                            (holder.getView<View>(R.id.tv_price) as TextView).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        } else {
                            (holder.getView<View>(R.id.tv_price) as TextView).paint.flags = 0
                        }
                        // Loads paperCoverURL into iv_photo.
                        GlideUtils.normal(
                            requireContext(),
                            data.paperCoverURL,
                            holder.getView(R.id.iv_photo)
                        )
                    } else if (getType() == "12") {
                        holder.setText(R.id.tv_name, data.realName)
                            .setText(R.id.tv_workLevel, data.workLevel)
                            .setText(R.id.tv_money, Utils.getPriceStr(data.priceStandard))
                            .setText(R.id.tv_remark, data.profession)
                            .setText(R.id.tv_num, data.consultNum + "人咨询过")
                            .setText(R.id.tv_grade, "评分" + data.commentScore)
                        // headPhoto is also given data.sex along with the URL.
                        GlideUtils.headPhoto(
                            requireContext(),
                            data.headPhotoURL,
                            data.sex,
                            holder.getView(R.id.iv_headPhoto)
                        )
                    } else {
                        holder.setText(R.id.tv_item_title, data.infoTitle)
                            .setText(R.id.tvReadCount,data.hitsCount)
                            .setGone(R.id.v_line, false)
                            .setText(R.id.tvSelfType, data.itemName)

                        GlideUtils.normal(
                            requireContext(),
                            data.infoCover,
                            holder.getView(R.id.iv_item_photo)
                        )
                    }
                }
            }

        //recyclerview
        mViewBind!!.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 0))
        mViewBind!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        mViewBind!!.recyclerView.setHasFixedSize(true)
        mViewBind!!.recyclerView.adapter = adapter
    }


    private fun setListener() {
        // A pull refresh passes false, so the loading view is skipped and a server error shows
        // only a toast.
        mViewBind!!.refreshLayout.setOnRefreshListener {
            loadData(false)
        }

        // Retry counts as a first load and shows the loading view again.
        mViewBind!!.emptyLayout.setOnRetryClickListener {
            loadData(true)
        }
        // Dispatches only if a subclass registered a listener; otherwise taps do nothing.
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(listData, position)
                }
            }
    }


    /**
     * isFirst controls only the loading view and the server-error view; isFirstLoad decides the
     * network-error view and the onError view.
     */
    private fun loadData(isFirst: Boolean) {
        // With no network it stops the refresh spinner, shows the network-error view only if
        // nothing has loaded yet, shows a toast and sends no request.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind!!.refreshLayout.isRefreshing = false
            if (isFirstLoad) {
                mViewBind!!.emptyLayout.showNetError()
            }
            showToast(getString(R.string.network_error))
            return
        }

        if (isFirst) {
            mViewBind!!.emptyLayout.showLoading()
        }

        // The subscription goes into the fragment's disposables.
        disposables.add(
            MyApiManager.builder().postMyFavoriteForSelf(getType(),
                object : DisposableObserver<PostMyFavoriteForSelfResponse>() {
                    override fun onNext(postMyFavoriteForSelfResponse: PostMyFavoriteForSelfResponse) {
                        // The spinner is stopped before branching, so every response ends the
                        // refresh.
                        mViewBind!!.refreshLayout.isRefreshing = false
                        // Code 0 is the only success value; anything else shows Message as a
                        // toast, and the error view too when isFirst is true.
                        if (postMyFavoriteForSelfResponse.Code == 0) {
                            // An empty result shows the empty view but leaves listData, the
                            // adapter and isFirstLoad as they were.
                            if (postMyFavoriteForSelfResponse.data.isEmpty()) {
                                mViewBind!!.emptyLayout.showEmpty()
                            } else {
                                mViewBind!!.emptyLayout.showContent()
                                // The same list object goes to the field, the adapter and
                                // getItemData, so all three share its elements.
                                listData = postMyFavoriteForSelfResponse.data
                                adapter.setNewData(listData)
                                getItemData(listData)
                                isFirstLoad = false
                            }
                        } else {
                            if (isFirst) {
                                mViewBind!!.emptyLayout.showError()
                            }
                            showToast(postMyFavoriteForSelfResponse.Message)
                        }
                    }

                    // After a load has succeeded, a failed request leaves the current list on
                    // screen and only shows a toast.
                    override fun onError(e: Throwable) {
                        mViewBind!!.refreshLayout.isRefreshing = false
                        if (isFirstLoad) {
                            mViewBind!!.emptyLayout.showError()
                        }
                        showToast(getString(R.string.post_error))
                    }

                    override fun onComplete() {
                    }
                }, this
            )
        )
    }

    /**
     * Receives the newly loaded list after each non-empty successful load; subclasses may keep it
     * or ignore it.
     */
    abstract fun getItemData(listData: List<PostMyFavoriteForSelfResponse.DataBean>)

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The list passed is the base class's current listData, and position indexes into it.
     */
    interface OnItemClickListener {
        fun onItemClick(
            listData: List<PostMyFavoriteForSelfResponse.DataBean>,
            position: Int
        )
    }
}
