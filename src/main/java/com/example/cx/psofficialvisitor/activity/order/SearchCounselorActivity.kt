/*
 * Shows a counselor search screen where typing in the search box sends a name query about half a
 * second after the last keystroke, and the matching counselors fill a list. The typing listener
 * only cancels and re-posts a shared SearchTask on mHandler, so at most one search is pending at a
 * time. When the task fires, loadData builds the query with getRequest and calls OrderApiManager,
 * and its callbacks move emptyLayout between loading, empty, error and content states. Tapping a
 * row opens CounselorDetailsActivity with that row's user ID. Touches outside the focused EditText
 * hide the soft keyboard.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCRequest
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCResponse
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivitySearchCounselorBinding

class SearchCounselorActivity : BaseVbActivity<ActivitySearchCounselorBinding>() {
    private lateinit var adapter: CommonAdapter<PostCounselorForBCResponse.DataBean>
    /**
     * Holds the rows the adapter shows; row clicks read userID from it, so it has to stay the same
     * list passed to the adapter.
     */
    private var listData = mutableListOf<PostCounselorForBCResponse.DataBean>()

    private val mHandler = Handler()
    /**
     * mHandler and mSearchTask together debounce typing: every text change removes the pending
     * task before it may be posted again.
     */
    private val mSearchTask = SearchTask()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
    }

    private fun setAdapter() {
        listData = mutableListOf()
        adapter = object : CommonAdapter<PostCounselorForBCResponse.DataBean>(R.layout.item_counselor_fragment, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostCounselorForBCResponse.DataBean, position: Int) {
                // The consult count and the score are joined to fixed Chinese text, so their
                // values appear inside a longer label.
                holder.setText(R.id.tv_name, data.realName)
                        .setText(R.id.tv_workLevel, data.workLevel)
                        .setText(R.id.tv_money, Utils.getPriceStr(data.priceStandard))
                        .setText(R.id.tv_remark, data.profession)
                        .setText(R.id.tv_num, data.consultNum + "人咨询过")
                        .setText(R.id.tv_grade, "评分" + data.commentScore)
                GlideUtils.headPhoto(this@SearchCounselorActivity, data.headPhotoURL, data.sex, holder.getView<ImageView>(R.id.iv_headPhoto))
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        // Indexes listData directly, so a click maps to the right counselor only while listData
        // matches the adapter's data.
        adapter.setOnItemClickListener { adapter, view, position ->
            CounselorDetailsActivity.actionStart(this@SearchCounselorActivity, listData[position].userID)
        }
        // Retry reruns the search with whatever text is in the box now, trimmed the same way as
        // SearchTask.
        mViewBind.emptyLayout.setOnRetryClickListener{ loadData(mViewBind.etSearch.text.toString().trim{ it <= ' ' }) }
        mViewBind.etSearch.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // If typing "a" then "ab" within 500 ms, the "a" search is removed before it runs,
                // so only one request goes out, 500 ms after "ab".
                mHandler.removeCallbacks(mSearchTask)
                // Clearing the box cancels any pending search without sending one, and the list
                // keeps its old rows.
                if (s.isNotEmpty()) {
                    mHandler.postDelayed(mSearchTask, 500)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        mViewBind.ivDelete.setOnClickListener {
            // Setting the text to empty also fires onTextChanged, which removes any pending
            // search, so a cleared screen is not refilled.
            listData.clear()
            mViewBind.etSearch.setText("")
            adapter.setNewData(listData)
        }
    }

    fun onViewClicked() {
        mViewBind.etSearch.setText("")
    }

    private inner class SearchTask : Runnable {
        override fun run() {
            // Reads the text when the task runs, not when it was posted, so the newest input is
            // searched.
            loadData(mViewBind.etSearch.text.toString().trim { it <= ' ' })
        }
    }

    private fun loadData(name: String) {
        if (NetUtil.isNetworkConnected()) {
            mViewBind.emptyLayout.showLoading()
            OrderApiManager.builder().postCounselorForBC(getRequest(name), object : CommonDisposableObserver<PostCounselorForBCResponse>() {
                override fun onNext(response: PostCounselorForBCResponse) {
                    // A Code of 0 means success; any other code shows the server's Message as the
                    // error text.
                    if (response.Code == 0) {
                        if (response.data.size == 0) mViewBind.emptyLayout.showEmpty("搜索的结果为空") else {
                            mViewBind.emptyLayout.showContent()
                            // Replaces the field with the response list so row clicks index the
                            // same data the adapter now shows.
                            listData = response.data
                            adapter.setNewData(listData)
                        }
                    } else mViewBind.emptyLayout.showError(response.Message)
                }

                override fun onError(e: Throwable) {
                    mViewBind.emptyLayout.showError(getString(R.string.post_error))
                }
            }, this)
        } else {
            // Without a network no request is made; the layout shows its network error and a toast
            // is raised.
            mViewBind.emptyLayout.showNetError()
            showToast(getString(R.string.network_error))
        }
    }

    /**
     * Asks for the first page (index "0") of up to 20 counselors, sorted ascending by
     * "OwnerShow_Order", filtered by one RealName query whose dicKey is the typed name.
     */
    private fun getRequest(name: String): PostCounselorForBCRequest {
        val request = PostCounselorForBCRequest()
        request.pageCount = "20"
        request.pageIndex = "0"
        request.orderParam = "OwnerShow_Order"
        request.order = "Asc"
        val query = mutableListOf<PostCounselorForBCRequest.QueryBean>()
        val bean = PostCounselorForBCRequest.QueryBean()
        bean.queryKey = "RealName"
        val queryValue = mutableListOf<PostCounselorForBCRequest.QueryBean.QueryValueBean>()
        val valueBean = PostCounselorForBCRequest.QueryBean.QueryValueBean()
        valueBean.dicKey = name
        queryValue.add(valueBean)
        bean.queryValue = queryValue
        query.add(bean)
        request.query = query
        return request
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so each tap hides the keyboard at most once; the event is
        // always passed on to super.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null) {
                if (view.windowToken != null) {
                    if (isShouldHideKeyboard(view, event)) hideKeyboard(view.windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Example: an EditText at screen x 0, y 100, 1080 wide and 120 tall spans y 100 to 220; a
     * touch at rawY 500 is outside, so this returns true; touches on the exact border also count
     * as outside because the comparisons are strict.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.getWidth()
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val mInputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            mInputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_counselor
    }

    object APIs {

        /**
         * Takes no extras; the screen starts with an empty list.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SearchCounselorActivity::class.java))
        }
    }
}
