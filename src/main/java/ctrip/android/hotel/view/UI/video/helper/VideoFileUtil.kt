/*
 * File and media-store helpers for picking and saving videos. listVideos queries the external
 * video table newest first, skips rows whose file is missing on disk, and marks each remaining
 * item selectable by its duration; isFileExists serves that check. The other functions do not call
 * one another. All members are stateless functions on a singleton object.
 */
package ctrip.android.hotel.view.UI.video.helper

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder.b_2
import ctrip.android.hotel.view.UI.video.select.VideoInfoModel
import java.io.File

object VideoFileUtil {

    fun listVideos(context: Context): ArrayList<VideoInfoModel>{
        if(ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 1)!=null) return ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 1).accessFunc(1, arrayOf<Any>(context), this) as ArrayList<VideoInfoModel> 
        //创建item信息的集合
        val videoList1 = ArrayList<VideoInfoModel>()
        val resolver = context.contentResolver

        // 查询媒体数据库  描述的是SQL语句后面的 Order by 子句，
        // 如果不指定就会取默认。
        val sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc" // 按修改时间排序，最近修改的排在前边
        var cursor: Cursor? = null
        try {
            // 准备查询
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, sortOrder)
            if (cursor != null) {
                while (cursor.moveToNext()) {

                    // 每循环一次创建一个item对象
                    val info = VideoInfoModel()
                    //视频地址
                    val videoPath = cursor.getString(
                            cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                    info.path = videoPath
                    // Rows whose DATA path no longer exists on disk are left out, so the list can
                    // be shorter than the cursor.
                    if (!isFileExists(info.path)) {
                        continue
                    }

                    //视频时长
                    info.duration = b_2.a(context, Uri.parse(info.path))
                    //视频标题
                    info.title = "file://" + info.path
                    // An item is selectable only when 3000 <= duration <= 300000: 2999 and 300001
                    // are rejected, while exactly 3000 and 300000 pass.
                    info.selectable = !(info.duration > 5 * 60 * 1000 || info.duration < 3000)
                    videoList1.add(info)
                }
            }
        } catch (e: Exception) {
        } finally {
            // Closing in finally releases the cursor even when a row throws; because the catch is
            // empty, such an error just ends the scan and the items gathered so far are returned.
            cursor?.close()
        }
        return videoList1
    }

    fun isFileExists(path: String): Boolean{
        if(ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 2)!=null) return ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 2).accessFunc(2, arrayOf<Any>(path), this) as Boolean 
        return if (!File(path).exists()) {
            false
        } else true
    }

    /**
     * 判断是否可以向改目录下存储文件
     * true：可写
     *
     * @param path
     * @return
     */
    fun canWriteTo(path: String): Boolean{
        if(ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 3)!=null) return ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 3).accessFunc(3, arrayOf<Any>(path), this) as Boolean 
        try {
            val dirFix = File(path).parentFile
            // Writability is checked by creating a ctriptest directory in the parent of path and
            // deleting it again; the result of mkdirs is returned.
            val testWriteable = File(dirFix.absolutePath + File.separator + "ctriptest")
            val success: Boolean = testWriteable.mkdirs()
            testWriteable.delete()
            return success
        } catch (e: Exception) {
        }
        return true
    }

    fun deleteFile(path: String?) {
        if(ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 4)!=null){ ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 4).accessFunc(4, arrayOf<Any?>(path), this);return;} 
        val file = File(path)
        // A missing file is ignored without a log; only an existing file logs whether its delete
        // succeeded.
        if (file.exists()) {
            if (file.delete()) {
                Log.d("VideoUtil", "delete -> $path")
            } else {
                Log.d("VideoUtil", "delete fail -> $path")
            }
        }
    }

    fun isExternalStorageMounted(): Boolean{
        if(ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 5)!=null) return ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 5).accessFunc(5, arrayOf<Any>(), this) as Boolean 
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun buildMediaValues(outPath: String?, lastModify: Long): ContentValues{
        if(ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 7)!=null) return ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 7).accessFunc(7, arrayOf<Any?>(outPath, lastModify), this) as ContentValues 
        val values = ContentValues()
        val outFile = File(outPath)
        values.put(MediaStore.Video.Media.TITLE, outFile.getName())
        values.put(MediaStore.Video.Media.DISPLAY_NAME, outFile.getName())
        values.put(MediaStore.Video.Media.DATE_MODIFIED, lastModify)
        values.put(MediaStore.Video.Media.DATE_ADDED, lastModify)
        // From Android Q on, the DATA column is not written, so only the name, dates and size
        // describe the file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.DATA, outFile.getAbsolutePath())
        }
        // File.length gives 0 when outFile does not exist, so the size is only meaningful after
        // the output has been written.
        values.put(MediaStore.Video.Media.SIZE, outFile.length())
        return values
    }

    fun getMimeType(path: String): String{
        if(ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 8)!=null) return ASMUtils.getInterface("42d79a98543e047ec7e41722dc4810fe", 8).accessFunc(8, arrayOf<Any>(path), this) as String 
        // Matching uses the lowercased suffix without a dot: clip.3GP gives video/3gp, while
        // movie.mov falls through to video/mp4, the same type as mp4 and mpeg4.
        val ext = path.lowercase()
        return if (ext.endsWith("mp4") || ext.endsWith("mpeg4")) {
            "video/mp4"
        } else if (ext.endsWith("3gp")) {
            "video/3gp"
        } else {
            "video/mp4"
        }
    }
}
