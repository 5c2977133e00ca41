/*
 * Shows a full-width drop-down that lists OrderPopBean names, one per row, and closes when touched
 * outside. The constructor inflates the layout, builds the window, and wires the adapter and click
 * handlers. Set a listener with setCounselorOnePopListener before showAsDropDown, because every
 * callback dereferences it with !!. A tap moves the isSelected flag on the caller's beans, reports
 * the pick through onFinish and closes the window, and the dismiss listener then forwards
 * onDismiss.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.bean.OrderPopBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.widget.popwindow.CommonPopupWindow

class CounselorOnePop(
    context: Context,
    private val listData: List<OrderPopBean>
) {

    /**
     * Index of the item this popup last selected, or -1 before any tap. Only this index is cleared
     * when a different item is picked.
     */
    private var lastPosition = -1
    private var counselorOnePopListener: CounselorOnePopListener? = null


    /**
     * onFinish gets whether the pick differs from the previous one, plus the picked name.
     * onDismiss is forwarded from the window's dismiss listener.
     */
    interface CounselorOnePopListener {
        fun onFinish(isChanged: Boolean, selected: String)

        fun onDismiss()
    }

    private lateinit var commonPopupWindow: CommonPopupWindow
    private lateinit var view: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CommonAdapter<OrderPopBean>

    init {
        initPop(context)
    }

    private fun initPop(context: Context) {
        view = LayoutInflater.from(context).inflate(
            R.layout.pop_recyclerview,
            null
        )

        commonPopupWindow = CommonPopupWindow.Builder(context)
            .setView(view)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(true)
            .create()

        recyclerView = view.findViewById(R.id.recyclerView)

        setAdapter(context)
        setListener()
    }

    private fun setAdapter(context: Context) {
        adapter =
            object : CommonAdapter<OrderPopBean>(R.layout.item_pop_one, listData) {
                override fun mConvert(holder: BaseViewHolder, data: OrderPopBean, position: Int) {
                    val textView = holder.getView<View>(R.id.textView) as TextView
                    textView.text = data.name
                    // The row highlight follows the bean's isSelected flag, so a flag change needs
                    // notifyItemChanged before the row redraws.
                    textView.isSelected = data.isSelected
                }
            }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                // Tapping the already selected item reports no change
                if (i == lastPosition) {
                    counselorOnePopListener!!.onFinish(false, listData[i].name)
                } else {
                    // The new item is flagged first and the old one cleared after. For example,
                    // with lastPosition 0 and a tap on 2, row 2 is set, row 0 is cleared,
                    // lastPosition becomes 2 and onFinish(true, name of item 2) is sent.
                    listData[i].isSelected = true
                    adapter.notifyItemChanged(i)
                    if (lastPosition != -1) {
                        listData[lastPosition].isSelected = false
                        adapter.notifyItemChanged(lastPosition)
                    }
                    lastPosition = i
                    counselorOnePopListener!!.onFinish(true, listData[i].name)
                }
                // This runs after onFinish in both branches, so the caller has the selection
                // before the window closes.
                commonPopupWindow.dismiss()
            }
        })
        commonPopupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                counselorOnePopListener!!.onDismiss()
            }
        })
    }

    fun setCounselorOnePopListener(counselorOnePopListener: CounselorOnePopListener) {
        this.counselorOnePopListener = counselorOnePopListener
    }

    fun showAsDropDown(anchor: View) {
        commonPopupWindow.showAsDropDown(anchor)
    }

}
