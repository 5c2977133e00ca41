/*
 * Shows a full-width drop-down with an "all" option, a four-column grid of dictionary values, and
 * reset and finish buttons, for picking one value (single) or several. Taps only toggle isSelected
 * on the beans in listData, and nothing is reported until finish. Finish compares the flags with a
 * copied snapshot, hands the selected beans to the listener and closes the window. Choosing "all"
 * or reset clears every item flag and highlights "all", and any item tap removes that highlight. A
 * listener must be set before use, because each callback dereferences it with !!.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostDictionaryClassResponse
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow

class CounselorThreePop(
    context: Context,
    listData: List<PostDictionaryClassResponse.DataBean>,
    private val single: Boolean
) : View.OnClickListener {

    private var listData: List<PostDictionaryClassResponse.DataBean> = ArrayList()


    private lateinit var commonPopupWindow: CommonPopupWindow
    private lateinit var mView: View
    private lateinit var tvAll: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnReset: Button
    private lateinit var btnFinish: Button
    private lateinit var adapter: CommonAdapter<PostDictionaryClassResponse.DataBean>

    /**
     * Snapshot of the flags last reported or loaded, held as new DataBean copies so that toggles
     * on listData leave it untouched. It must keep the same length and order as listData for
     * checkListChanged.
     */
    private val listData_onFinish: MutableList<PostDictionaryClassResponse.DataBean> = ArrayList()
    /**
     * Reused result buffer. getSelecter clears and refills this same list, so a list already
     * passed to onFinish changes on the next finish.
     */
    private val listData_isSelected = ArrayList<PostDictionaryClassResponse.DataBean>()

    private var counselorThreePopListener: CounselorThreePopListener? = null

    init {
        this.listData = listData
        setFinishData(listData)
        initPop(context)
    }

    private fun initPop(context: Context) {
        val inflater = LayoutInflater.from(context)
        mView = inflater.inflate(R.layout.pop_allclass, null)
        commonPopupWindow = CommonPopupWindow.Builder(context)
            .setView(mView)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(true)
            .create()

        tvAll = mView.findViewById(R.id.tv_all)
        recyclerView = mView.findViewById(R.id.recyclerView)
        btnReset = mView.findViewById(R.id.btn_reset)
        btnFinish = mView.findViewById(R.id.btn_finish)

        setAdapter(context)
        setListener()
    }

    private fun setAdapter(context: Context) {

        adapter =
            object : CommonAdapter<PostDictionaryClassResponse.DataBean>(R.layout.item_pop_tv, listData) {
                override fun mConvert(
                    holder: BaseViewHolder,
                    data: PostDictionaryClassResponse.DataBean,
                    position: Int
                ) {
                    val tvItem = holder.getView<View>(R.id.tv_item) as TextView
                    tvItem.text = data.dicValue
                    tvItem.isSelected = data.isSelected

                }
            }

        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
    }

    private fun setListener() {

        tvAll.setOnClickListener(this)
        btnReset.setOnClickListener(this)
        btnFinish.setOnClickListener(this)

        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                // Single mode clears every other flag and then toggles the tapped one, so tapping
                // the selected item leaves nothing selected. For example, flags [T,F,F] with a tap
                // on 2 give [F,F,T], and a second tap on 2 gives [F,F,F]. Several rows may change,
                // hence the full refresh.
                if (single) {
                    for (index in listData.indices) {
                        if (index != i) {
                            listData[index].isSelected = false
                        }
                    }

                    listData[i].isSelected = !listData[i].isSelected

                    adapter.notifyDataSetChanged()

                } else {
                    // Multi mode flips only the tapped bean, so only its row needs redrawing.
                    listData[i].isSelected = !listData[i].isSelected
                    adapter.notifyItemChanged(i)
                }

                // Any item tap clears the "all" highlight, whether or not an item ends up
                // selected.
                if (tvAll.isSelected) {
                    tvAll.isSelected = false
                }
            }
        })
        commonPopupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                counselorThreePopListener!!.onDismiss()
            }
        })
    }


    /**
     * Rebuilds the snapshot by copying each bean's four fields into a new DataBean instead of
     * keeping the same objects.
     */
    private fun setFinishData(list: List<PostDictionaryClassResponse.DataBean>) {
        if (listData_onFinish.size > 0)
            listData_onFinish.clear()

        for (i in list.indices) {
            val bean = list[i]
            listData_onFinish.add(
                PostDictionaryClassResponse.DataBean(
                    bean.dicTypCode,
                    bean.dicKey,
                    bean.dicValue,
                    bean.isSelected
                )
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_all -> {
                tvAll.isSelected = true
                for (i in listData.indices) {
                    listData[i].isSelected = false
                    adapter.notifyDataSetChanged()
                }
            }
            // Reset only changes flags, the same as "all". It neither reports nor closes, so the
            // change reaches the caller only through finish.
            R.id.btn_reset -> {
                tvAll.isSelected = true
                for (i in listData.indices) {
                    listData[i].isSelected = false
                    adapter.notifyDataSetChanged()
                }
            }
            R.id.btn_finish -> {
                // The snapshot is refreshed only when something changed. If the user dismisses
                // without finishing, the toggled flags stay in listData and count as changes at
                // the next finish.
                if (checkListChanged()) {
                    setFinishData(listData)
                    counselorThreePopListener!!.onFinish(true, getSelecter())
                } else
                    counselorThreePopListener!!.onFinish(false, getSelecter())
                commonPopupWindow.dismiss()
            }
            else -> {
            }
        }
    }

    //判断选中项是否发生变化
    private fun checkListChanged(): Boolean {
        // Compares the flags index by index and stops at the first difference. For example,
        // current [F,T,F] against snapshot [F,F,F] returns true at index 1. Items are matched by
        // position, not by key.
        for (i in listData.indices) {
            if (listData[i].isSelected != listData_onFinish[i].isSelected)
                return true
        }
        return false
    }


    private fun getSelecter(): List<PostDictionaryClassResponse.DataBean> {
        if (listData_isSelected.size > 0)
            listData_isSelected.clear()
        for (i in listData.indices) {
            if (listData[i].isSelected) {
                listData_isSelected.add(listData[i])
            }
        }
        return listData_isSelected
    }

    interface CounselorThreePopListener {

        fun onFinish(
            isChanged: Boolean,
            listSeledted: List<PostDictionaryClassResponse.DataBean>
        )

        fun onDismiss()
    }

    fun setCounselorThreePopListener(counselorThreePopListener: CounselorThreePopListener?) {
        this.counselorThreePopListener = counselorThreePopListener
    }

    fun showAsDropDown(anchor: View) {
        commonPopupWindow.showAsDropDown(anchor)
    }

    /**
     * Replacing the list also retakes the snapshot so that checkListChanged compares lists of the
     * same size. The new list then goes to the adapter.
     */
    fun setNewData(listData: List<PostDictionaryClassResponse.DataBean>) {
        this.listData = listData
        setFinishData(listData)
        adapter.setNewData(this.listData)
    }
}
