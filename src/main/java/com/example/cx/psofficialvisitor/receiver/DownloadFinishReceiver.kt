/*
 * Handles DownloadManager broadcasts: a notification click only logs the clicked download ids,
 * while a completed download is looked up by its id and, if successful, its stored location is
 * passed to install, which opens the system installer for the APK. checkApk returns an empty
 * string for a missing row or any non-success status, and onReceive stops on that empty result.
 * install lives in the companion object, so it can be called without a receiver instance.
 */
package com.example.cx.psofficialvisitor.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.ToastUtil

import java.io.File
import java.util.Arrays

class DownloadFinishReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        if (DownloadManager.ACTION_NOTIFICATION_CLICKED == action) {
            LogUtil.e("用户点击了通知")
            val ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)
            LogUtil.e("ids: " + Arrays.toString(ids))
        } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
            LogUtil.e("下载完成")

            // Try to install the APK file.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            LogUtil.e("id: $id")

            val apkPath = checkApk(context, id)
            // An empty string means no row was found or the download did not succeed, so nothing
            // is installed.
            if (apkPath.isEmpty()) return
            install(context, apkPath)
        }
    }

    private fun checkApk(context: Context, downloadId: Long): String {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor = manager.query(query)

        // A download id with no row closes the cursor and returns empty without showing a toast.
        if (!cursor.moveToFirst()) {
            cursor.close()
            return ""
        }

        cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        val localUri = if (Build.VERSION.SDK_INT >= 24) {
            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
        } else {
            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME))
        }
        val progressSoFar = (cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)))
        val total = (cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)))
        cursor.close()

        LogUtil.e("下载进度: $progressSoFar/$total")

        // Only STATUS_SUCCESSFUL returns a location; pending, running, paused and failed states
        // all take the failure branch and show the toast.
        when (status) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                // Install APK.
                LogUtil.e("下载成功, 打开文件, 文件路径: $localUri")

                return localUri
            }

            else -> {
                // Failed.
                ToastUtil.showToast("下载失败，请检查当前网络")

                return ""
            }
        }
    }

    companion object {
        fun install(context: Context, apkFileName: String) {
            val file:File
            try {
                // The kept file name is resolved directly against the external storage root rather
                // than the downloaded file's own folder; a string with no "/" gives an index of -1
                // + 1 = 0, so the whole string is used.
                file = File(Environment.getExternalStorageDirectory(), apkFileName.substring(apkFileName.lastIndexOf("/") + 1))
            } catch (e: Exception) {
                // Any exception while building the File makes install return silently without
                // starting an activity.
                return
            }
            var uri: Uri
            // android使用Uri.fromFile()时，7.0之前是可以的，
            // 因为android认为Uri是表示一个文件的绝对路径的权限
            // 而在7.0之后这么做是不行的，因为android认为包含file://的字符串路径不安全，而要求用一个FileProvider来管理这个文件，
            // 所以我们在试图读取某个私有目录的时候必须实现创建者的ContentProvider。
            uri = if (Build.VERSION.SDK_INT >= 24) {
                // 兼容Android 7.0, 用 FileProvider 共享文件
                // 参数二：清单文件中provider节点的authorities属性(要求是包名+自定义字符串)
                FileProvider.getUriForFile(context.applicationContext, "com.example.cx.psofficialvisitor.provider", file)
            } else {
                Uri.fromFile(file)
            }
            val intent = Intent(Intent.ACTION_VIEW)
            // 系统在启动activity(系统中会用一个单独的任务栈来放该activity)的时候会判断，如果该
            // activity所依附的应用程序进程在系统中存在，那么该activity就会加入到应用程序对应的
            // 任务栈中，如果不存在则会重新创建该应用程序对应的任务栈。所以启动Activity的时候会
            // 向系统传入一个Activity启动模式FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 授予临时权限，使组件可对ContentProvider中的信息进行查看，在intent中包含Uri时可用
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The package-archive MIME type directs the view intent to an installer.
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }
    }
}
