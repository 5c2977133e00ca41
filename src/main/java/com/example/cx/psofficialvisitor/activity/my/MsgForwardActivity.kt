/*
 * Lets the user forward one message, or a file shared from another app, to an IM conversation
 * picked from a list. There are two ways in. A system share intent has its stream copied into the
 * app's external files directory and wrapped in a MessageDetailBean. An in-app launch through
 * APIs.actionStart leaves the bean in a static field and puts an optional DataBean in the intent.
 * afterCreate reads that input first, then sets up the list and its click handler, then loads
 * conversations from the IM SDK into listData. Tapping a row opens a confirm dialog, and
 * confirming sends the content to that conversation and opens its chat screen.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.bean.MessageListBean
import com.example.cx.psofficialvisitor.bean.SendToChatBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.ActivityMsgForwardBinding
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.example.cx.psofficialvisitor.core.tuimsg.TuiChatUtil
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.MyCustomContent
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class MsgForwardActivity : BaseVbActivity<ActivityMsgForwardBinding>() {
    /**
     * Assigned only in handleIntent. Reading it, or APIs.msgBean, before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMsgBean: MessageDetailBean

    private lateinit var adapter : CommonAdapter<MessageListBean>
    private var listData :MutableList<MessageListBean> = ArrayList()
    /**
     * Non-null only for in-app launches that pass a DataBean. When set, it decides the dialog
     * label and the sent content ahead of mMsgBean.
     */
    private var dataBean : SendToChatBean.DataBean? = null
    /**
     * Path of the local copy of a shared stream, or empty for in-app launches. It is the image or
     * file content and the target of the size check.
     */
    private var outFilePath :String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_msg_forward
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        try {
            handleIntent()
        } catch (e: UninitializedPropertyAccessException) {
            finish()
            return
        }
        // setListener attaches to adapter and the conversation callback calls adapter.setNewData,
        // so setAdapter must run first.
        setAdapter()
        setListener()
        getPeopleList()
    }

    private fun handleIntent() {
        if (Intent.ACTION_SEND == intent.action) {
            //获取传输过来的uri
            val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            // The stream is copied before the MIME type is checked below, so the copy already
            // exists when the type switch runs.
            if (uri == null || !readFileFromShare(getFileName(uri))){
                showToast("文件加载失败")
                finish()
                return
            }
            when (intent.type) {
                "image/jpeg","image/png","image/*" -> {
                    // Type 4 marks an image, and imageContent points at the local copy.
                    mMsgBean = MessageDetailBean(textContent = "[图片]", imageContent = outFilePath, fileName = "", fileContent = "", type = 4)
                    dataBean = null
                }
                "text/plain","application/pdf","application/msword","text/plain","application/vnd.ms-powerpoint","application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                    // Type 34 marks a file. The same local path goes into both imageContent and
                    // fileContent.
                    mMsgBean = MessageDetailBean(textContent = "[文件]", imageContent = outFilePath,fileName = getFileName(uri),fileContent = outFilePath, type = 34)
                    dataBean = null
                }
                else -> {
                    showToast("暂不支持发送该类型消息")
                    finish()
                }
            }
        } else {
            // For in-app launches the message comes from the static field, and only the DataBean
            // travels inside the intent.
            mMsgBean = APIs.msgBean
            dataBean = APIs.getDataBean(intent)
        }
    }

    /**
     * 从分享获取的uri中读取文件出来
     */
    private fun readFileFromShare(fileName :String) : Boolean{
        // Returns true only when the whole stream is copied. A non-SEND action or a missing
        // EXTRA_STREAM returns false, and an IOException is logged and returns false. A file of
        // the same name is overwritten.
        val intent = intent
        val type = intent.type
        if (intent.action.equals(Intent.ACTION_SEND, ignoreCase = true)) {
            val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (uri != null) {
                try {
                    // 只保留文件名，防止路径穿越到目录之外
                    outFilePath = getExternalFilesDir(null)!!.path+File.separator+File(fileName).name
                    val outFile = File(outFilePath)
                    val input = contentResolver.openInputStream(uri)!!
                    val out = FileOutputStream(outFile)
                    var len = 0
                    val buffer = ByteArray(1024)
                    // The also block stores the byte count before the comparison. The loop writes
                    // 1024-byte chunks until read returns -1.
                    while (input.read(buffer).also { len = it } != -1) {
                        out.write(buffer, 0, len)
                    }
                    out.flush()
                    input.close()
                    out.close()
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("wan", "e.message:" + e.message)

                    return false
                }
            }
        }
        return false
    }

    private fun setAdapter(){
        adapter = object :CommonAdapter<MessageListBean>(R.layout.item_message_list,listData){
            override fun mConvert(holder: BaseViewHolder, data: MessageListBean, position: Int) {
                holder.setText(R.id.nameText,data.name)
                holder.setText(R.id.contentText,data.content)
                holder.setText(R.id.timeText,data.time)
                // msgView is hidden in every row of this picker.
                holder.setVisible(R.id.msgView,false)

                GlideUtils.headChatAvatar(mContext,data.avatarFile,holder.getView<ImageView>(R.id.iv_head_photo))
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL))
        mViewBind.recyclerView.setHasFixedSize(true)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        adapter.setOnItemClickListener { _, view, position ->
            // 分享的文件不能超过10M
            if (mMsgBean.type == 34 && File(outFilePath).length() > 10485760L){
                showToast("发送文件大小不能超过10M")
                return@setOnItemClickListener
            }
            val dialog = ReminderDialog.Builder().bottomNum(2)
                .right(getString(R.string.send_string))
                .title("发送给 " + listData[position].name)
                .build(this)
            when {
                // A DataBean without an embedded message gets a label from its SendType pair, and
                // a SendType outside these pairs leaves the reminder unset. Image types 4 and 5
                // show the image instead. Anything else shows only the title.
                dataBean != null && mMsgBean.message == null -> {
                    when (dataBean!!.SendType) {
                        20, 21 -> {
                            dialog.setReminder("[报告]${dataBean!!.Name}")
                        }
                        34, 35 -> {
                            dialog.setReminder("[文件]${dataBean!!.Name}")
                        }
                        24, 25 -> {
                            dialog.setReminder("[文章]${dataBean!!.Name}")
                        }
                        26, 27 -> {
                            dialog.setReminder("[音乐]${dataBean!!.Name}")
                        }
                        28, 29 -> {
                            dialog.setReminder("[视频]${dataBean!!.Name}")
                        }
                    }
                }
                mMsgBean.type == 5 || mMsgBean.type == 4 -> {
                    dialog.setContentView(mMsgBean.imageContent)
                }
            }
            dialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onCenterClick() {
                }

                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    //发往所选会话，再进入该会话
                    val chat = listData[position]
                    // sendChat is passed no recipient, so the chosen conversation's userName is
                    // stored in chatId just before the send.
                    TUIConversationUtils.chatId = chat.userName
                    // DataBean fields take precedence. Otherwise image types 4 and 5 and file
                    // types 34 and 35 become custom content, and any other type falls through to a
                    // plain text message built from textContent.
                    val content = dataBean?.let { MyCustomContent(title = it.Name, introduction = it.PaperRecommend, imageUrl = it.CoverURL, filePath = it.MaterialPath, contentType = it.ContentType, itemID = it.ID) }
                        ?: when (mMsgBean.type) {
                            4, 5 -> MyCustomContent(title = "[图片]", filePath = mMsgBean.imageContent.toString(), contentType = "image")
                            34, 35 -> MyCustomContent(title = mMsgBean.fileName, filePath = mMsgBean.fileContent.toString(), contentType = "file")
                            else -> null
                        }
                    if (content != null) TuiChatUtil.sendChat(content)
                    else TUIChatService.getInstance().sendMessage(ChatMessageBuilder.buildTextMessage(mMsgBean.textContent), chat.userName, 1, false)
                    // Opens the chosen conversation, then closes this picker so Back does not
                    // return to it.
                    MessageDetailActivity.APIs.actionStart(this@MsgForwardActivity, chat.userName, chat.name)
                    finish()
                }
            })
            dialog.show()
        }
    }

    /**
     * Prefers the DocumentFile display name with spaces removed, so "my report.pdf" becomes
     * "myreport.pdf". Without it, the last path segment loses its final dot part and gets an
     * extension from the MIME type. For example, "abc.tmp" with application/pdf gives "abc.pdf",
     * and an unlisted type returns the segment unchanged.
     */
    private fun getFileName(uri: Uri):String {
        val file = DocumentFile.fromSingleUri(this, uri)
        file?.let {
            return it.name?.replace(" ","")!!
        }
        val url = uri.lastPathSegment!!
        val list = url.split(".")
        // With ["a","b","c"] this joins indexes 0..1 into "a.b". A segment with no dot gives a
        // one-item list and is kept whole.
        val path = combing(list,0,list.size-2)
        when (intent.type) {
            "application/msword" ->{
                return "$path.doc"
            }
            "application/vnd.ms-powerpoint" ->{
                return "$path.ppt"
            }
            "application/vnd.ms-excel" ->{
                return "$path.xls"
            }
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" ->{
                return "$path.docx"
            }
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" ->{
                return "$path.xlsx"
            }
            "application/pdf" ->{
                return "$path.pdf"
            }
            "text/plain" ->{
                return "$path.txt"
            }
            else ->return url
        }
    }

    /**
     * Joins the items from startNum to endNumber inclusive with dots. The first item is written
     * without a leading dot only when it is index 0, which matches the only caller, which passes
     * 0.
     */
    private fun combing(list: List<String>,startNum :Int,endNumber :Int):String{
        var path = ""
        Log.e("wan","combing list.size:"+list.size+";")
        // Returning the single item ignores the range. Here endNumber would be -1, and the loop
        // would otherwise return an empty string.
        if (list.size == 1){
            return list[0]
        }
        for ((i,s) in list.withIndex()){
            Log.e("wan","startNum:"+startNum+";i:"+i+";"+s)
            if (i>=startNum && i<=endNumber){
                path = if (i == 0){
                    "$s"
                }else{
                    "$path.$s"
                }
                Log.e("wan","path:$path")
            }
        }
        return path
    }

    private fun getPeopleList() {
        //IM 的会话列表
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) {
                t.conversationList.forEach {
                    val msg = it.lastMessage
                    // A conversation with no last message gets an empty preview, avatar and time.
                    // The SDK timestamp is in seconds, so it is multiplied by 1000 for Date.
                    listData.add(MessageListBean(it.userID, it.showName, if (msg == null) "" else ChatMessageParser.parseMessage(msg).onGetDisplayString(),
                        msg?.faceUrl ?: "", if (msg == null) "" else SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(msg.timestamp * 1000))))
                }
                // The rows are already in listData, so this only refreshes the adapter. A second
                // successful callback would append duplicate rows.
                adapter.setNewData(listData)
            }

            override fun onError(code: Int, desc: String) {
                // On failure the list stays empty and only the SDK's description is shown.
                showToast(desc)
            }
        })
    }

    /**
     * msgBean is handed over through this static field rather than the intent. actionStart must
     * therefore run in the same process before the activity is created.
     */
    object APIs{
        private const val DATA_BEAN = "dataBean"
        lateinit var msgBean : MessageDetailBean
        fun actionStart(context: Context, msgBean :MessageDetailBean, dataBean :SendToChatBean.DataBean? = null){
            val intent = Intent(context,MsgForwardActivity::class.java)
            this.msgBean = msgBean
            // A null DataBean is still put as an extra, and getDataBean then reads back null.
            intent.putExtra(DATA_BEAN,dataBean as Serializable?)
            context.startActivity(intent)
        }

        /**
         * Returns null when the extra is absent. Otherwise it casts the stored Serializable to
         * DataBean.
         */
        fun getDataBean(intent: Intent):SendToChatBean.DataBean? = if (intent.getSerializableExtra(DATA_BEAN) == null) null else intent.getSerializableExtra(DATA_BEAN) as SendToChatBean.DataBean
    }
}
