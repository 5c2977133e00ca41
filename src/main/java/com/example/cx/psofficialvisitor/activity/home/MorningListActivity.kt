/*
 * Shows a paged list of morning tips, opens a detail dialog for a tapped tip, and can turn that
 * dialog into one tall image to share to WeChat, Moments or an in-app chat forward. loadData
 * fetches pages by mPageIndex into listData and the adapter, and the first non-empty page also
 * builds the shared dialog and its share popup. A tap stores the tip's DailyTipID in name, which
 * saveImageToGallery and shareDailyPicture both use to build the same file path. Sharing runs in
 * this order: permission check, popup choice, getFinallyBitmap stitching the scrolled text under
 * the picture, saveImageToGallery writing a PNG, and then the chosen target receiving that path.
 */
package com.example.cx.psofficialvisitor.activity.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.my.MsgForwardActivity
import com.example.cx.psofficialvisitor.api.bean.home.PostMorningListResponse
import com.example.cx.psofficialvisitor.api.manager.HomeApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.core.AppContextUtil
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FileUtils
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.StringUtils
import com.example.cx.psofficialvisitor.core.ToastUtil
import com.example.cx.psofficialvisitor.databinding.ActivityMorningListBinding
import com.example.cx.psofficialvisitor.utils.DimenUtil
import com.example.cx.psofficialvisitor.widget.GotoPermission
import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.example.cx.psofficialvisitor.widget.popwindow.ChatMsgPopupList
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean
import com.hjq.permissions.XXPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MorningListActivity : BaseVbActivity<ActivityMorningListBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_morning_list
    }

    /**
     * The order matters: setAdapter must run before setListener, which attaches listeners to the
     * adapter. setListener also creates mPopupList before any loaded page can trigger initDialog.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    /**
     * The same list instance is passed to the adapter and refilled from the first page; item
     * clicks index into it by position.
     */
    private val listData: MutableList<PostMorningListResponse.DataBean> = mutableListOf()
    /**
     * Stays 0 until a first page arrives with data, and is incremented only after a successful
     * page. A failed or empty request is therefore retried with the same index.
     */
    private var mPageIndex = 0
    private lateinit var adapter: CommonAdapter<PostMorningListResponse.DataBean>

    /**
     * 早安推送列表适配器
     */
    private fun setAdapter() {
        adapter = MorningListAdapter(listData)
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.baseTitle.rlBack.setOnClickListener { finish() }
        // name is set before the dialog opens so that the saved image file is named after the tip
        // being shown.
        adapter.setOnItemClickListener { _, _, i ->
            //弹出早安详情
            name = listData[i].DailyTipID
            showMorningDialog(listData[i])
        }
        adapter.setOnLoadMoreListener({
            loadData()
        }, mViewBind.recyclerView)

        // Popup rows are matched by their label text, so these strings must equal the ones added
        // to popupListData in initDialog.
        mPopupList = MorningListSharePopupList(this)
        mPopupList.setOnItemClickListener { _, _, i, _ ->
            if (mPopupList.getItemData()!![i] == "分享到微信") {
                mPopupList.hide()
                // view here is the dialog layout field assigned in initDialog. The popup only
                // opens from that dialog, so the lateinit field is set by then; the local variable
                // shadows it.
                val view = view.findViewById<View>(R.id.ll_content)
                shareDailyPicture(view, 1)
            }


            // The boolean passed to sendImage for this choice is true, whereas the plain WeChat
            // choice passes false.
            if (mPopupList.getItemData()!![i] == "分享到朋友圈") {
                mPopupList.hide()
                val view = view.findViewById<View>(R.id.ll_content)
                shareDailyPicture(view, 2)
            }

            if (mPopupList.getItemData()!![i] == "分享到聊天") {
                mPopupList.hide()
                // The chat option defers the capture to the dialog view's message queue rather
                // than capturing immediately like the two WeChat options.
                view.post {
                    val view = view.findViewById<View>(R.id.ll_content)
                    shareDailyPicture(view, 3)
                }

            }
        }

    }

    /**
     * Stays null until the first non-empty page arrives; loadData uses the null check so that
     * initDialog runs only once.
     */
    private var dailyTipDialog: AlertDialog? = null
    lateinit var view: View
    lateinit var mPopupList: ChatMsgPopupList
    /**
     * Builds the dialog a single time and reuses it for every tip. showMorningDialog only replaces
     * its text and image.
     */
    private fun initDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.Dialog_FS)
        val inflater = LayoutInflater.from(this)
        view = inflater.inflate(R.layout.dialog_daily_tip, null)
        popupListData.clear()
        popupListData.add("分享到微信")
        popupListData.add("分享到朋友圈")
        popupListData.add("分享到聊天")
        // If either check reports a missing permission, the explanation dialog is shown instead of
        // the popup. Its listener receives this activity and may route to showGotoSettingDialog.
        view.findViewById<View>(R.id.iv_share).setOnClickListener {v->
            val permission = arrayOf("android.permission.CAMERA")
            val permissionInternet =
                arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")
            val showPermission =
                checkPermission(permission[0]) || checkPermission(permissionInternet[0])
            if (showPermission) {
                val myPermissionDialog = MyPermissionDialog.Builder()
                    .setDialogContent("\t\t\t\t分享需要获取以下权限：").setDialogItemNumber(1).setDialogItemOne(
                        R.mipmap.icon_permissions_cunchu, "存储权限", "允许应用读取，写入本地数据，保存聊天记录，聊天发送图片等。"
                    ).builder(this)
                myPermissionDialog.setMyAlertDialogClickListener(
                    MorningListSharePermissionDialogListener(myPermissionDialog, this)
                )
                myPermissionDialog.show()
            } else {
                mPopupList.setItemData(popupListData)
                mPopupList.setAnchorView(view)
                mPopupList.show()
            }
        }

        tvDailyTip = view.findViewById(R.id.tv_daily_tip)
        ivDailyTip = view.findViewById(R.id.iv_daily_tip)
        tvDailyTip.movementMethod = ScrollingMovementMethod.getInstance()
        builder.setView(view)
        dailyTipDialog = builder.create()

        val window = dailyTipDialog!!.window
        val params = window?.attributes
        // The division runs first and truncates. For example, a width of 1080 gives 1080/100 = 10,
        // times 55 = 550, which is slightly under 55 percent.
        params?.width = windowManager.defaultDisplay.width / 100 * 55
        params?.gravity = Gravity.CENTER
        Log.e("kunggka", "params?.width= " + params?.width)
        dailyTipDialog!!.window?.attributes = params
    }

    private lateinit var tvDailyTip: TextView
    private lateinit var ivDailyTip: ImageView
    private var name: String = ""//图片名称

    /**
     * 弹出早安详情
     */
    private fun showMorningDialog(data: PostMorningListResponse.DataBean) {
        // The text passes through StringUtils.retract before display, and the picture is loaded
        // with a 6dp radius on the top corners only.
        tvDailyTip.text = StringUtils.retract(data.MorningAnalysis)
        GlideUtils.radius(
            this,
            data.MorningPicture,
            ivDailyTip,
            DimenUtil.dip2px(6f),
            RoundedCornersTransformation.CornerType.TOP
        )

        dailyTipDialog?.show()
    }

    /**
     * The right button hands this activity to GotoPermission; the left and center handlers add no
     * behaviour of their own.
     */
    internal fun showGotoSettingDialog(remember: String) {
        val reminderDialog = ReminderDialog.Builder().title("提示")
            .reminder(remember).bottomNum(2)
            .left("以后再说").right("去设置")
            .build(this)
        reminderDialog.setOnReminderClickListener(object :
            ReminderDialog.OnReminderClickListener {
            override fun onRightClick() {
                GotoPermission(this@MorningListActivity)

            }

            override fun onLeftClick() {
            }

            override fun onCenterClick() {

            }
        })
        reminderDialog.show()
    }

    private var mRxPermissions: XXPermissions? = null
    /**
     * The result is inverted: true means denied. MANAGE_EXTERNAL_STORAGE is special-cased. On API
     * 30 and above it asks isExternalStorageManager, and below that it checks
     * WRITE_EXTERNAL_STORAGE instead.
     */
    fun checkPermission(permission: String): Boolean {
        if (permission == "android.permission.MANAGE_EXTERNAL_STORAGE") {
            if (Build.VERSION.SDK_INT >= 30) {
                return !Environment.isExternalStorageManager()


            } else {
                val permissionInternet_21 = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                return ContextCompat.checkSelfPermission(
                    this, permissionInternet_21[0]
                ) == PackageManager.PERMISSION_DENIED
            }
        }
        return ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_DENIED
    }

    private fun loadData() {
        val networkConnected = NetUtil.isNetworkConnected()
        // When offline, the first page only shows a toast. Later pages also call loadMoreFail so
        // that the adapter's load-more footer can retry.
        if (!networkConnected) {
            if (mPageIndex == 0) {
                showToast(getString(R.string.network_error))
            } else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        // The blocking loading dialog is used only for the first page; later pages rely on the
        // adapter's footer.
        if (mPageIndex == 0) {
            showLoadingDialog()
        }
        HomeApiManager.builder().postMorningList(
            mPageIndex,
            object : CommonDisposableObserver<PostMorningListResponse>() {
                override fun onNext(t: PostMorningListResponse) {
                    dismissLoadingDialog()
                    when (mPageIndex) {
                        0 -> {
                            if (t.Code == 0) {
                                // An empty first page leaves mPageIndex at 0 and the dialog
                                // unbuilt, so the next loadData requests page 0 again.
                                if (t.Data.isNotEmpty()) {
                                    listData.addAll(t.Data)
                                    adapter.setNewData(listData)
                                    if (dailyTipDialog == null) {
                                        initDialog()
                                    }
                                    // If the first page does not fill the screen, load-more is
                                    // turned off, because no scroll would otherwise trigger it.
                                    adapter.disableLoadMoreIfNotFullPage(mViewBind.recyclerView)
                                    mPageIndex++
                                }
                            } else {
                                showToast(t.Message)
                            }
                        }
                        else -> {
                            if (t.Code == 0) {
                                adapter.loadMoreComplete()
                                // A page of fewer than 10 items counts as the last one. For
                                // example, 7 items call loadMoreEnd and stop further requests,
                                // while exactly 10 leave load-more active.
                                if (t.Data.size < 10) {
                                    adapter.loadMoreEnd()
                                }
                                adapter.addData(t.Data)
                                mPageIndex++
                            } else {
                                adapter.loadMoreFail()
                                showToast(t.Message)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    // A first-page error only dismisses the loading dialog and shows no toast;
                    // later pages report the failure to the adapter.
                    if (mPageIndex != 0) {
                        adapter.loadMoreFail()
                        showToast(getString(R.string.network_error))
                    }
                }
            }, this
        )
    }

    /**
     * i picks the target: 1 sends to WeChat with false, 2 sends to WeChat with true, and 3
     * forwards to chat. The path must be built exactly as saveImageToGallery builds it, or the
     * target would not receive the file just written.
     */
    private fun shareDailyPicture(view: View, i: Int) {
        val bitmap = getFinallyBitmap(view) ?: return
        if (saveImageToGallery(bitmap)) {
            val parentPath = Environment.getExternalStorageDirectory()

            val path = File(parentPath, "/pspsyrecord/dailypic/myDailyPic$name.png")
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    AppContextUtil.getInstance(),
                    "com.example.cx.psofficialvisitor.provider",
                    path
                )
            } else {
                Uri.fromFile(path)
            }
            Log.e("wan", "$path")

            when (i) {
                1 -> {
                    SendToWXActivity.APIs.sendImage(
                        this,
                        WXSendBean.SendImageBean(path.toString()),
                        false
                    )
                }

                2 -> {
                    SendToWXActivity.APIs.sendImage(
                        this, WXSendBean.SendImageBean(path.toString()),
                        true
                    )
                }

                3 -> {
                    // A chat message bean is built with the text "[图片]" and the saved file path,
                    // then handed to MsgForwardActivity.
                    val bean = MessageDetailBean(
                        "[图片]",
                        null,
                        path.toString(),
                        "",
                        "",
                        null,
                        0,
                        null,
                        4,
                        null,
                        null
                    )
                    MsgForwardActivity.APIs.actionStart(
                        this,
                        bean, null
                    )
                }
            }

        } else {
            ToastUtil.showToast("早安图保存失败")
        }
    }

    /**
     * 根据传入的View得到对应大小的Bitmap
     */
    private fun getFinallyBitmap(view: View): Bitmap? {
        val tvDaily = view.findViewById<TextView>(R.id.tv_daily_tip)
        tvDaily.setVerticalScrollBarEnabled(false)
        val ivDaily = view.findViewById<View>(R.id.iv_daily_tip)

        // 先滚动回顶部
        tvDaily.scrollBy(0, (tvDaily.scrollY * (-1)).toInt())
        // The height is picture plus full text layout plus twice the top padding. For example, a
        // 200px picture, 700px layout and 20px padding give 940 rows.
        val bitmap = Bitmap.createBitmap(
            view.width,
            ivDaily.height + tvDaily.layout.height + tvDaily.paddingTop * 2,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        // 截取顶部图片
        val getBitmap = getBitmap(ivDaily)
        // Crops the cache to the view's own size before drawing it at the top.
        val bitmapWithoutOffset =
            Bitmap.createBitmap(getBitmap!!, 0, 0, ivDaily.width, ivDaily.height)
        canvas.drawBitmap(bitmapWithoutOffset, 0f, 0f, null)
        var currentHeight = 0 + bitmapWithoutOffset.height
        bitmapWithoutOffset.recycle()
        if (tvDaily.canScrollVertically(1)) {
            // 截取文字内容的首屏
            val firstBitmap = Bitmap.createBitmap(
                getBitmap(tvDaily)!!,
                0,
                0,
                tvDaily.width,
                tvDaily.height - tvDaily.paddingTop
            )
            canvas.drawBitmap(firstBitmap, 0f, currentHeight.toFloat(), null)
            currentHeight += firstBitmap.height
            firstBitmap.recycle()
            // 剩余未截取的内容高度
            var reminderHeight =
                tvDaily.layout.height - tvDaily.height + tvDaily.paddingTop * 2
            while (reminderHeight > 0) {
                LogUtil.d("kunggka_pinjie", "reminderHeight= $reminderHeight")
                val bitmapDrag: Bitmap
                // Integer division tells whether at least one full view height remains. 440/300 =
                // 1 takes this branch, while a remainder of 180 gives 0 and goes to the final
                // partial chunk.
                if (reminderHeight / tvDaily.height > 0) {
                    // Each full step scrolls by the view height minus both paddings, 260 in the
                    // example, and copies those rows starting below the top padding. 440 becomes
                    // 180.
                    val tvDailyScrollHeight =
                        tvDaily.height - tvDaily.paddingTop * 2 // 减去上下内边距
                    tvDaily.scrollBy(0, tvDailyScrollHeight)
                    reminderHeight -= tvDailyScrollHeight
                    bitmapDrag = getBitmap(tvDaily)
                        ?.let {
                            Bitmap.createBitmap(
                                it,
                                0,
                                tvDaily.paddingTop,
                                tvDaily.width,
                                tvDailyScrollHeight
                            )
                        }!!
                } else {
                    tvDaily.scrollBy(0, reminderHeight)
                    // The last chunk is taken from the bottom of the view. With 180 left, surplus
                    // = 300 - 180 - 20 = 100, so rows 100 to 300 are copied, ending exactly at
                    // 940.
                    val surplus =
                        tvDaily.height - reminderHeight - tvDaily.paddingTop
                    reminderHeight -= reminderHeight
                    bitmapDrag = getBitmap(tvDaily)
                        ?.let {
                            Bitmap.createBitmap(
                                it,
                                0,
                                if (surplus > 0) surplus else 0,
                                tvDaily.width,
                                if (surplus > 0) tvDaily.height - surplus else tvDaily.height
                            )
                        }!!
                }
                canvas.drawBitmap(bitmapDrag, 0f, currentHeight.toFloat(), null)
                currentHeight += bitmapDrag.height
                bitmapDrag.recycle()
                LogUtil.d("kunggka_pinjie", "zhongjian getScrollY= " + tvDaily.scrollY)
            }
        } else {
            // 截取文字内容
            val getBitmapDrag = getBitmap(tvDaily)

            // Text that fits without scrolling is copied in one piece at full view height,
            // directly under the picture.
            val bitmapDrag =
                Bitmap.createBitmap(
                    getBitmapDrag!!,
                    0,
                    0,
                    tvDaily.width,
                    tvDaily.height
                )
            canvas.drawBitmap(bitmapDrag, 0f, currentHeight.toFloat(), null)
            bitmapDrag.recycle()
        }
        // Restores the scrollbar hidden at the start and drops the drawing caches that getBitmap
        // enabled.
        tvDaily.setVerticalScrollBarEnabled(true)
        tvDaily.setDrawingCacheEnabled(false)
        ivDaily.setDrawingCacheEnabled(false)
        return bitmap
    }

    /**
     * Returns the view's drawing cache as currently rendered, including its scroll position;
     * callers assert the result is non-null with !!.
     */
    private fun getBitmap(view: View): Bitmap? {
        view.setDrawingCacheEnabled(true)
        // 获取视图的缓存
        view.buildDrawingCache()
        return view.getDrawingCache() // 返回一个Bitmap
    }

    /**
     * 保存bitmap到本地
     */
    private fun saveImageToGallery(newBM: Bitmap): Boolean {
        // The whole dailypic directory is removed first, so only the latest shared image stays on
        // disk. The two mkdir calls then recreate pspsyrecord and dailypic one level at a time.
        val dir = File(Environment.getExternalStorageDirectory(), "/pspsyrecord/dailypic")
        FileUtils.deleteDirWithFile(dir)
        val path = File(
            Environment.getExternalStorageDirectory(),
            "/pspsyrecord/dailypic/myDailyPic$name.png"
        )

        if (!path.parentFile.parentFile.exists()) {
            path.parentFile.parentFile.mkdir()
        }
        if (!path.parentFile.exists()) {
            path.parentFile.mkdir()
        }

        return try {
            val fos = FileOutputStream(path)
            // PNG is lossless, so the quality value of 80 has no effect; the result reports
            // whether compression succeeded.
            val compress = newBM.compress(Bitmap.CompressFormat.PNG, 80, fos)
            fos.flush()
            fos.close()
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    AppContextUtil.getInstance(),
                    "com.example.cx.psofficialvisitor.provider",
                    path
                )
            } else {
                Uri.fromFile(path)
            }
            // The media scanner broadcast lets the gallery index the new file. An IOException
            // anywhere in this block returns false, and the caller then shows the failure toast.
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            compress
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }

    }

    /**
     * Filled with the three share labels in initDialog and given to the popup each time the share
     * icon opens it.
     */
    val popupListData = ArrayList<String>()

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    object APIs {
        fun actionStart(
            context: Context,
        ) {
            context.startActivity(
                Intent(
                    context,
                    MorningListActivity::class.java
                )
            )
        }
    }


    /**
     * Empty; afterCreate calls it first, before the adapter is set up.
     */
    private fun initView() {

    }
}
