/*
 * Shows the app's current version, asks the server for a newer one, and downloads and installs
 * that APK when the user agrees. On start, postCheck sends currentVersion to the server. A reply
 * with an update fills downloadUrl and opens updateDialig. Its right button runs a permission
 * chain: notification permission on API 33+, then storage permission, then download. download
 * queues the file with DownloadManager, stores downloadId and registers onComplete. When the
 * matching broadcast arrives, onComplete calls installApk, which resolves the file through
 * getFileFromUri and starts the system installer. isReceiverRegistered keeps registering and
 * unregistering paired.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.user.PostCheckNewVersionResponse
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivityVersionUpdateBinding
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 版本信息
 */
class VersionActivity : BaseVbActivity<ActivityVersionUpdateBinding>() {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
     * Activity.
     */
    object APIs {
        fun actionStart(context: Context) {
            val intent = Intent(context, VersionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Both dialogs are lateinit and built in initDialog. setListener and postCheck use
     * updateDialig, so initDialog must run before either of them.
     */
    private lateinit var updateDialig: ReminderDialog
    private lateinit var rationaleDialog: ReminderDialog
    /**
     * Holds the "V"-prefixed version name that postCheck sends to the server for comparison.
     */
    private var currentVersion = ""
    /**
     * 0L means nothing is queued. onComplete compares each broadcast id against this value.
     */
    private var downloadId: Long = 0L
    /**
     * Stays empty until postCheck finds an update, and download refuses to start while it is
     * empty.
     */
    private var downloadUrl = ""
    /**
     * deleteOldApk, download and the Android 10+ cache copy in getFileFromUri all use this same
     * name, so each run overwrites or removes the previous APK.
     */
    private val APK_FILE_NAME = "mydoctor.apk"
    /**
     * Guards registration so onComplete is registered at most once, and so unregistering is
     * skipped when nothing is registered.
     */
    private var isReceiverRegistered = false

    // 权限请求码
    private val PERMISSION_REQUEST_CODE = 1001

    // 需要请求的权限列表（根据API级别动态调整）
    private val REQUIRED_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    } else {
        arrayOf(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_version_update

    /**
     * initView must fill currentVersion before postCheck sends it. initDialog must create the
     * dialogs before setListener attaches listeners to them.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()
        setListener()
        postCheck()
    }


    private fun initView() {
        mViewBind.tvToolTitle.text = "版本信息"
        // The debug suffix is stripped, so a version name "2.3.1-debug" becomes "V2.3.1". An empty
        // name falls back to "V1.0.0".
        currentVersion = if (Utils.getVersionName(this).isEmpty()) {
            "V1.0.0"
        } else {
            "V${Utils.getVersionName(this)}"
        }
        currentVersion = currentVersion.replace("-debug", "")
        "当前版本号：${currentVersion}".also { mViewBind.tvCurrentVersion.text = it }
    }


    /**
     * 处理权限插件
     */
    private fun handlePermission() {
        // On API 33+ the notification request runs first and then chains to the storage request.
        // Below API 33 only the storage request runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 通知权限
            requestNotificationPermission()
        } else {
            // 存储
            requestStoragePermission()
        }

    }

    /**
     * 初始化弹窗
     */
    private fun initDialog() {
        // The dialog body is set later, in postCheck, from the server's remark.
        updateDialig = ReminderDialog.Builder()
            .title("发现新版本")
            .bottomNum(2)
            .right(getString(R.string.gengxin))
            .build(this)
        rationaleDialog = ReminderDialog.Builder()
            .title("权限提示")
            .reminder("下载安装包需要您授予必要权限。")
            .bottomNum(2)
            .right("授权")
            .build(this)
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        // Only the right button leads on to the permission chain and download. The left button
        // just shows a toast.
        updateDialig.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onLeftClick() {
                showToast("取消更新")
            }


            override fun onRightClick() {
                handlePermission()
            }

            override fun onCenterClick() {

            }

        })
        mViewBind.tvCheckNew.setOnClickListener {
            // Taps that FastDoubleClickUtil reports as fast double clicks are dropped, so one tap
            // cannot trigger two overlapping checks.
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            onViewClicked()
        }

    }



    // 请求通知权限
    private fun requestNotificationPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.POST_NOTIFICATIONS)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // When only part of the permission is granted, the chain stops here, so
                    // storage is never requested and nothing is downloaded.
                    if (allGranted) {
                        // 权限已授予，请求存储权限
                        requestStoragePermission()
                    } else {
                        showToast("需要通知权限才能显示下载进度哦")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    showToast("已拒绝通知权限，无法显示下载进度")
                    // 即使没有通知权限，也继续请求存储权限
                    requestStoragePermission()
                }
            })
    }

    // 请求存储权限
    private fun requestStoragePermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // 所有权限已授予，可以开始下载
                        download()
                    } else {
                        showToast("需要存储权限才能下载更新")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // On a permanent denial the settings page is opened. The download is not
                    // retried after the user comes back from settings.
                    if (doNotAskAgain) {
                        showToast("被永久拒绝授权，请手动授予存储权限")
                        // 引导用户去设置页面
                        XXPermissions.startPermissionActivity(this@VersionActivity, permissions)
                    } else {
                        showToast("获取存储权限失败")
                    }
                }
            })
    }

    /** 点击事件  */
      fun onViewClicked() {
        // The progress bar's visibility serves as the "downloading" flag. onPause hides it, so
        // after a pause a tap starts a new check even if a download is still running.
        if (mViewBind.progressBar.visibility == View.VISIBLE) {
            showToast("正在下载")
        } else {
            postCheck()
        }
    }

    /** 检查版本  */
    private fun postCheck() {
        // When offline the method returns before the loading dialog appears, so no dismiss call is
        // needed.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("检查更新中...")
        UserApiManager.builder()
            .postCheckNewVersion(
                currentVersion,
                object :
                    CommonDisposableObserver<PostCheckNewVersionResponse>() {
                    override fun onNext(response: PostCheckNewVersionResponse) {
                        dismissLoadingDialog()
                        // Code 0 means the request succeeded. An empty data list means there is no
                        // newer version. Otherwise only the first entry's URL and remark are used,
                        // and an empty remark is replaced by a default bug-fix note.
                        if (response.Code == 0) {
                            if (response.data.isEmpty()) {
                                showToast("当前已是最新版本")
                            } else {
                                downloadUrl = response.data[0].versionURLUpdated
                                updateDialig.setReminder(if (response.data[0].remark.isEmpty()) "1.修复已知BUG。" else response.data[0].remark)
                                    .show()
                            }
                        } else showToast(response.Message)
                    }

                    // Every network failure dismisses the loading dialog before the error toast,
                    // so the dialog never stays on screen.
                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast(getString(R.string.post_error))
                    }
                }, this
            )
    }

    /** 下载  */
    private fun download() {
        // 先删除旧文件
        deleteOldApk()

        // 检查网络
        if (!NetUtil.isNetworkConnected()) {
            // deleteOldApk has already run at this point, so an old APK is removed even when the
            // method returns early here.
            showToast(getString(R.string.network_error))
            return
        }

        // 检查下载地址
        if (downloadUrl.isEmpty()) {
            showToast("下载地址错误")
            return
        }

        // 显示下载状态
        showDownloading(true)

        // 获取存储路径
        val downloadDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        } else {
            // Below Android 10 the public Downloads folder is used. On 10+ the app-specific
            // Downloads folder is used, and cacheDir is the fallback when getExternalFilesDir
            // returns null.
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath
        } ?: cacheDir.absolutePath

        // Deleting the file here also covers the cacheDir fallback, which deleteOldApk does not
        // check.
        val file = File(downloadDir, APK_FILE_NAME)
        if (file.exists()) {
            file.delete()
        }

        // 创建下载请求
        val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
            setMimeType("application/vnd.android.package-archive")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle(getString(R.string.app_name))
            setDescription("正在下载更新...")
            // DownloadManager writes directly to this file URI instead of picking its own
            // location.
            setDestinationUri(Uri.fromFile(file))

            // 允许使用移动数据下载
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
        }

        // 获取 DownloadManager 实例
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as? DownloadManager
        // If the DOWNLOAD_SERVICE cast fails, downloadId becomes 0L, and the receiver below is
        // still registered.
        downloadId = downloadManager?.enqueue(request) ?: 0L

        // 注册下载完成广播接收器
        if (!isReceiverRegistered) {
            val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            registerReceiver(onComplete, intentFilter)
            isReceiverRegistered = true
        }
    }

    /**
     * Completion broadcasts for other downloads are ignored, and a missing id extra reads as -1.
     * After a matching id, the finally block unregisters the receiver whether or not the install
     * succeeded, so each registration leads to at most one install attempt.
     */
    private val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (id == downloadId) {
                try {
                    installApk(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("安装过程出错: ${e.message}")
                } finally {
                    unregisterReceiver()
                }
            }
        }
    }

    /** 安装APK文件  */
    private fun installApk(downloadId: Long) {
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // getUriForDownloadedFile returns null when the download did not finish successfully. In
        // that case only a toast is shown.
        val uri = downloadManager.getUriForDownloadedFile(downloadId) ?: run {
            showToast("下载文件失败")
            return
        }

        // 创建安装Intent
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            // From API 24 on, the installer gets a FileProvider content URI with a read grant. The
            // "<package>.provider" authority must match a FileProvider declared for that package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                try {
                    // 获取文件路径
                    val file = getFileFromUri(uri)
                    val contentUri = FileProvider.getUriForFile(
                        this@VersionActivity,
                        "${packageName}.provider",
                        file
                    )
                    setDataAndType(
                        contentUri,
                        "application/vnd.android.package-archive"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("文件处理失败: ${e.message}")
                    // Because apply is inline, this return leaves installApk itself, so no
                    // installer is launched after a file error.
                    return
                }
            } else {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // Before API 24 the raw DownloadManager URI is passed and the flags are NEW_TASK.
                // From API 24 the flags are only the read grant.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        // 检查是否有应用可以处理安装请求
        val activities = packageManager.queryIntentActivities(installIntent, 0)
        if (activities.isNotEmpty()) {
            startActivity(installIntent)
        } else {
            showToast("无法处理安装请求，请检查系统设置")
        }
    }

    /**
     * 从Uri获取文件
     */
    @Throws(IOException::class)
    private fun getFileFromUri(uri: Uri): File {
        // On Android 10+ the downloaded content is copied into cacheDir under APK_FILE_NAME,
        // replacing any earlier copy, and that copy is returned. Below 10, a file URI is used as a
        // path directly and other schemes are resolved through getRealPathFromURI. Any failure is
        // rethrown as IOException with the cause kept, and installApk catches it.
        try {
            // 对于Android 10+的外部存储文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 从DownloadManager的Uri读取文件内容
                val inputStream = contentResolver.openInputStream(uri)
                    ?: throw IOException("无法打开下载文件的输入流")
                // 创建临时文件
                val tempFile = File(cacheDir, APK_FILE_NAME)
                inputStream.use { input ->
                    FileOutputStream(tempFile).use { outputStream ->
                        input.copyTo(outputStream)
                    }
                }
                return tempFile
            } else {
                // 对于Android 9及以下
                return if (uri.scheme == "file") {
                    File(uri.path ?: "")
                } else {
                    // 从ContentResolver获取真实路径
                    val path = getRealPathFromURI(uri) ?: throw IOException("无法解析文件路径")
                    File(path)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException("获取下载文件失败: ${e.message}", e)
        }
    }


    /**
     * 从Uri获取真实文件路径（仅适用于Android 9及以下）
     */
    private fun getRealPathFromURI(uri: Uri): String? {
        // Returns null on Android 10+. getFileFromUri only calls this below Android 10 and throws
        // when it gets null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null
        }
        var result: String? = null
        var cursor: Cursor? = null
        try {
            // Reads the MediaStore DATA column from the first row. If there is no row, getString
            // throws, the exception is caught, and null is returned. The cursor is closed in every
            // case.
            cursor = contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            columnIndex?.let {
                result = cursor?.getString(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * 删除旧APK文件
     */
    private fun deleteOldApk() {
        try {
            // Uses the same folder choice as download but has no cacheDir fallback. Errors are
            // only logged, so a failed delete never blocks the download.
            val downloadDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            }

            val file = File(downloadDir, APK_FILE_NAME)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the on-screen indicator is hidden here. DownloadManager keeps downloading in the
        // background.
        showDownloading(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the receiver when the screen is destroyed, so a completion arriving later no
        // longer triggers an install from this Activity.
        unregisterReceiver()
    }

    /**
     * 取消广播接收器
     */
    private fun unregisterReceiver() {
        // The flag is cleared only after a successful unregister. If IllegalArgumentException is
        // thrown, it is logged and the flag stays true.
        if (isReceiverRegistered) {
            try {
                unregisterReceiver(onComplete)
                isReceiverRegistered = false
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /** 显示下载状态  */
    private fun showDownloading(show: Boolean) {
        // The progress bar and the loading text are always shown or hidden together.
        mViewBind.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        mViewBind.tvLoading.visibility = if (show) View.VISIBLE else View.GONE
    }
}
