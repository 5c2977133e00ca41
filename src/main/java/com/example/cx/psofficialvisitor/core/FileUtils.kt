/*
 * Provides file-system helpers that check existence, delete a single file, empty a directory tree
 * and copy a file byte by byte, each reporting the outcome as a Boolean instead of throwing.
 * deleteFile reports through LogUtil, which logs nothing while its DEBUG flag is false, and
 * copyFile logs straight to Log.
 */
package com.example.cx.psofficialvisitor.core

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {
    private val TAG = "FileUtils"

    fun fileIsExists(strFile: String?): Boolean {
        // A null path makes File's constructor throw, and the catch turns that into false, so
        // false covers both missing and unusable paths.
        try {
            val f = File(strFile)
            if (!f.exists()) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * 删除单个文件
     *
     * @param fileName 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    fun deleteFile(fileName: String): Boolean {
        val file = File(fileName)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile) {
            if (file.delete()) {
                LogUtil.e(TAG + "删除单个文件" + fileName + "成功！")
                return true
            } else {
                LogUtil.e(TAG + "删除单个文件" + fileName + "失败！")
                return false
            }
        } else {
            LogUtil.e(TAG + "删除单个文件失败：" + fileName + "不存在！")
            return false
        }
    }

    /**
     * Deletes every file and, recursively, the contents of every subdirectory, but leaves the
     * directories themselves, dir included, in place. Returns false only when dir is missing or
     * not a directory, and true otherwise even if some delete call failed.
     */
    fun deleteDirWithFile(dir: File): Boolean {
        if (!dir.exists() || !dir.isDirectory)
            return false
        run {
            var i = 0
            val l = dir.listFiles().size
            while (i < l) {
                val file: File = dir.listFiles()[i]
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    deleteDirWithFile(file) // 递规的方式删除文件夹
                }
                i++
            }
        }// 删除完里面所有内容
        return true
    }

    fun copyFile(oldPathName: String?, newPathName: String?): Boolean {
        try {
            //如果原文件不存在
            val file = File(oldPathName)
            if (!file.exists()) {
                Log.e("wan", "copyFile:  oldFile not exist.")
                return false
            } else if (!file.isFile) {
                Log.e("wan", "copyFile:  oldFile not file.")
                return false
            } else if (!file.canRead()) {
                Log.e("wan", "copyFile:  oldFile cannot read.")
                return false
            }

            //读写文件
            val inputStream = FileInputStream(oldPathName)
            // FileOutputStream creates the target or truncates an existing one; any IO failure
            // from here on lands in the catch below and the method returns false.
            val outputStream = FileOutputStream(newPathName)
            //创建数据缓冲区
            val buffer = ByteArray(1024)
            // Copies in 1024-byte chunks until read returns -1, writing only the first byteRead
            // bytes of each chunk, so a 2500-byte file goes out as 1024, 1024 and 452.
            while (true) {
                //将inputStream文件流读到buffer缓冲区里
                val byteRead = inputStream.read(buffer)
                if (-1 == byteRead) {
                    break
                }
                //从buffer缓冲区里将读到的内容写入outputStream文件流
                outputStream.write(buffer, 0, byteRead)
            }
            //输入输出流关闭
            inputStream.close()
            outputStream.flush()
            outputStream.close()

            return true

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("wan", "copyFile:" + e.message)
        }
        return false
    }
}
