/*
 * Shows a fixed list of three help messages from string resources in a vertical RecyclerView, with
 * a toolbar back arrow that closes the screen. The list is filled first, then handed to an adapter
 * that binds each string to tv_content, and only then are the listeners set.
 */
package com.example.cx.psofficialvisitor.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.databinding.ActivityNotReceiverBinding

class NotReceiverActivity : BaseVbActivity<ActivityNotReceiverBinding>() {
    /**
     * A lateinit field: setAdapter must run before setListener reads it.
     */
    private lateinit var adapter: CommonAdapter<String>
    /**
     * Holds the three messages in display order. The adapter is given this same list.
     */
    private val listData  = mutableListOf<String>()

    object APIs{
        fun actionStart(context: Context){
            val intent = Intent(context, NotReceiverActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_not_receiver

    /**
     * The order matters: the list must be filled before the adapter is built, and the adapter must
     * exist before listeners are attached.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initList()
        setAdapter()
        setListener()
    }

    private fun initList(){
        var item = getString(R.string.qqrsjhsfzq)
        listData.add(item)
        item = getString(R.string.qqrsjhsftj)
        listData.add(item)
        item = getString(R.string.qjcsjwlzt)
        listData.add(item)
    }

    private fun setAdapter(){
        adapter = object : CommonAdapter<String>(R.layout.item_not_receiver, listData) {
            // Each row shows just its string; position is not used.
            override fun mConvert(holder: BaseViewHolder, data: String, position: Int) {
                holder.setText(R.id.tv_content,data)
            }
        }

        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        adapter.setOnItemClickListener { adapter, view, position ->  }

    }

}
