/*
 * Displays a local file passed in by path and name, and can hand it to another app. A PDF is
 * rendered in place; any other file shows its name and size with buttons to open or share it.
 * Opening or sharing first checks storage access, asking through a dialog and XXPermissions when
 * it is missing. It then copies the file into a per-message folder under Download and sends it as
 * a FileProvider URI in a view or send intent. The filePath, fileName and suffix fields are filled
 * by handlerInit and read by every later step.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.FileUtils
import com.example.cx.psofficialvisitor.databinding.ActivityOpenFileBinding
import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

class OpenFileActivity : BaseVbActivity<ActivityOpenFileBinding>() {
    /**
     * Set from the intent in handlerInit. These fields keep their empty defaults until then.
     */
    private var filePath = ""
    private var fileName = ""
    private var suffix = ""


    companion object {
        private const val FILEPATH = "filePath"
        private const val FILENAME = "fileName"
        private const val SERVER_MESSAGE_ID="serverMessageId"
        fun actionStart(context: Context, filePath: String, fileName: String,serverMessageId:String) {
            val intent = Intent(context, OpenFileActivity::class.java)
            intent.putExtra(FILEPATH, filePath)
            intent.putExtra(FILENAME, fileName)
            intent.putExtra(SERVER_MESSAGE_ID,serverMessageId)
            context.startActivity(intent)
        }

        /**
         * getStringExtra gives null when the extra is missing, and the string template turns that
         * into the text "null" rather than an empty string.
         */
        fun getFilePath(intent: Intent): String {
            return "${intent.getStringExtra(FILEPATH)}"
        }

        fun getFileName(intent: Intent): String {
            return "${intent.getStringExtra(FILENAME)}"
        }

        fun getServerMessageId(intent: Intent): String {
            return "${intent.getStringExtra(SERVER_MESSAGE_ID)}"
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_open_file
    override fun afterCreate(savedInstanceState: Bundle?) {
        handlerInit()
        setListener()
    }

    private fun handlerInit() {
        filePath = getFilePath(intent)
        fileName = getFileName(intent)
        mViewBind.toolBarTitle.text = fileName
        // Takes the text after the last dot, so "a.b.pdf" gives "pdf". A name with no dot yields
        // the whole name. The match is case-sensitive, so "PDF" takes the non-PDF branch.
        suffix = fileName.split(".").last()
        val file = File(filePath)
        if (suffix == "pdf") {
            mViewBind.clAnother.visibility = View.GONE
            mViewBind.pdfView.visibility = View.VISIBLE
            mViewBind.pdfView.fromFile(file)
                .onError { t ->
                    Log.e("wan", "message:" + t.message + "\nlocalizedMessage:" + t.localizedMessage)
                }
                .load()
        } else {
            mViewBind.clAnother.visibility = View.VISIBLE
            mViewBind.pdfView.visibility = View.GONE
            mViewBind.tvFileName.text = fileName
            // The length is in bytes and is 0 for a missing file. For example, 2560 bytes becomes
            // 2.5 and is shown as "2.5KB".
            mViewBind.tvFileSize.text = "文件大小:${getNoMoreThanTwoDigits(file.length() / 1024.0)}KB"
        }
    }

    //精确到两位小数
    private fun getNoMoreThanTwoDigits(number: Double): String {
        // FLOOR truncates instead of rounding, and "#" drops trailing zeros, so 1.239 becomes
        // "1.23" and 2.0 becomes "2".
        val df = DecimalFormat("0.##").apply { roundingMode = RoundingMode.FLOOR }
        return df.format(number)
    }

    private fun setListener() {
        mViewBind.toolBar.setNavigationOnClickListener {
            finish()
        }
        mViewBind.ivOpenFile.setOnClickListener {
            openInAnotherApp(true)
        }
        mViewBind.tvUseAnother.setOnClickListener {
            openInAnotherApp(false)
        }
    }

    private fun openInAnotherApp(isSend: Boolean) {
        // checkPermission returns true when access is missing, so this branch asks the user first.
        // The else branch proceeds straight away.
        if (checkPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            MyPermissionDialog.Builder().apply {
                setDialogContent("\t\t\t\t打开文件需要获取以下权限：")
                setDialogItemNumber(1)
                setDialogItemOne(R.mipmap.icon_permissions_cunchu, "存储权限", "允许应用读取，写入本地数据。")
            }.builder(this).also { dialog ->
                dialog.setMyAlertDialogClickListener(object : MyPermissionDialog.MyAlertDialogClickListener {
                    override fun onLeftOnclick() {
                        dialog.dismiss()
                        showToast("暂无权限~")
                    }

                    override fun onRightOnclick() {
                        dialog.dismiss()
                        XXPermissions.with(this@OpenFileActivity)
                            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    // Only continues when every requested permission was granted.
                                    // A partial grant stops here with a toast.
                                    if (!allGranted) {
                                        showToast("获取部分权限成功，但部分权限未正常授予")
                                        return
                                    }
                                    workWithFile(isSend)
                                }

                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    if (doNotAskAgain) {
                                        showToast("打开相册需要读取、写入存储权限，检测到您尚未开启所需要的权限，请先前往设置中心开启权限")
                                    } else {
                                        showToast("获取权限失败")
                                    }
                                }
                            })
                    }

                    override fun onClickListener() {
                        dialog.dismiss()
                    }
                })
            }.show()
        } else {
            workWithFile(isSend)
        }

    }

    fun workWithFile(isSend: Boolean) {
        // An empty result means the suffix is not one of the types getMimeType knows, so nothing
        // is copied or launched.
        if (getMimeType(suffix)==""){
            showToast("未检测出文件类型")
            return
        }
        val fileDir="/storage/emulated/0/Download/com.example.cx.psofficialvisitor"
        // Each server message gets its own folder, so files with the same name from different
        // messages do not overwrite each other.
        val newFilepath =fileDir + "/${getServerMessageId(intent)}"
        val newFilePathAndName = "$newFilepath/$fileName"
        // The message id and file name come from the intent and may contain "..". Both the folder
        // and the full target must resolve inside the download directory before anything is
        // created.
        if (!isInsideDir(File(fileDir), newFilepath) || !isInsideDir(File(fileDir), newFilePathAndName)) {
            showToast("文件创建失败")
            Log.e("wan", "$localClassName invalid target path.")
            return
        }
        val newFile = File(newFilepath)
        if (!newFile.exists()) {
        // mkdirs also creates the missing parent folders. It is only attempted when the folder is
        // absent, because it returns false for a folder that already exists.
        if (!newFile.mkdirs()) {
            showToast("文件创建失败")
            Log.e("wan","$localClassName mkdirs failed.")
            return
        }}
        // A copy made by an earlier open is reused as is and not copied again. A failed copy
        // launches nothing.
        if (!FileUtils.fileIsExists(newFilePathAndName)) {
            if (FileUtils.copyFile(filePath, newFilePathAndName)) {
                setIntentAndGo(newFilePathAndName, isSend)
            } else {
                showToast("文件加载错误，请稍后再试")
                Log.e("wan", "复制文件错误")
            }
        }else{
            setIntentAndGo(newFilePathAndName, isSend)
        }
    }

    /**
     * canonicalFile resolves ".." and symbolic links before comparing. For example,
     * "<dir>/x/../../y" resolves outside the directory and fails the check. Appending the
     * separator stops a sibling such as "<dir>X/y" from passing as a prefix match.
     */
    private fun isInsideDir(dir: File, path: String): Boolean {
        val base = dir.canonicalFile
        val target = File(path).canonicalFile
        return target == base || target.path.startsWith(base.path + File.separator)
    }

    /**
     * Returns true when the permission is NOT held. For MANAGE_EXTERNAL_STORAGE it checks
     * all-files access on Android 11+ and falls back to WRITE_EXTERNAL_STORAGE on older versions.
     */
    fun checkPermission(permission: String): Boolean {
        return when {
            permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    !Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                }
            }
            else -> {
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED
            }
        }
    }



    //7.0调用以上版本时底层强行禁止私有uri传输下载，我们需要用fileprovider机制来获取content类型的uri
    private fun setIntentAndGo(filepath: String, isSend: Boolean) {
        Log.e("wan", "setIntentAndGo filepath:$filepath")
        val type = getMimeType(suffix)
        // isSend picks ACTION_SEND, which shares the file. Otherwise ACTION_VIEW opens it in a
        // viewer. Both carry the URI as data and as EXTRA_STREAM.
        val intent = Intent(if (isSend) Intent.ACTION_SEND else Intent.ACTION_VIEW).also { intent ->
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getUriForFile throws IllegalArgumentException if no FileProvider with this
                // authority is declared, or if its configured paths do not cover the file.
                FileProvider.getUriForFile(this@OpenFileActivity, "com.example.cx.psofficialvisitor.provider", File(filepath))
            } else {
                Uri.fromFile(File(filepath))
            }
            Log.e("wan", "setIntentAndGo uri.path:${uri.path}")
            Log.e("wan", "setIntentAndGo uri.encodedPath:${uri.encodedPath}")
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Grants read access on the URI to one fixed external package directly, in addition to
            // the grant flags set on the intent below.
            grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }
        // Checks that some app can handle the intent before starting it. Without this check,
        // startActivity would throw ActivityNotFoundException when none is installed.
        if (packageManager.resolveActivity(intent, Intent.FLAG_ACTIVITY_NEW_TASK) != null) {
            startActivity(intent)
        } else {
            showToast("请先安装有关应用")
        }
    }

    /**
     * Maps a lowercase extension to its MIME type. An empty string means the type is unsupported,
     * and workWithFile relies on that.
     */
    private fun getMimeType(suffix: String): String {
        return when (suffix) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "txt" -> "text/plain"
            else -> {
                ""
            }
        }
    }


    /**
     * Ends the screen directly instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Joins the elements from index startNum onwards, each preceded by "/". For example,
     * ["a","b","c"] with startNum 1 gives "/b/c". A startNum at or past the list size gives "".
     */
    private fun combing(list: List<String>, startNum: Int): String {
        Log.e("wan", "combing list.size:${list.size};")
        return (0 until list.size).fold("") { path, i ->
            Log.e("wan", "startNum:$startNum;i:$i;${list[i]}")
            if (i >= startNum) {
                "$path/${list[i]}".also {
                    Log.e("wan", "path:$it")
                }
            } else {
                path
            }

        }
    }

}
