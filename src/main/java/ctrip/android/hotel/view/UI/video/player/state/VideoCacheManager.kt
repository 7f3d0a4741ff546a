/*
 * Maps a remote video URL to a local .mp4 file under external storage's CTRIP/cache folder, named
 * by the URL's MD5. getCacheFilePath returns that local path when the file exists. Otherwise it
 * starts an asynchronous download and returns the remote URL itself. The download callback hands
 * the response to saveResponse, which writes the body to a .temp file and then renames it to the
 * .mp4 name.
 */
package ctrip.android.hotel.view.UI.video.player.state

import android.os.Environment

import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils
import ctrip.android.http.CtripHTTPCallbackV2
import ctrip.android.http.CtripHTTPClientV2
import ctrip.android.http.CtripHttpFailure
import ctrip.android.http.CtripHttpResponse
import ctrip.foundation.util.FileUtil
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.StringUtil

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object VideoCacheManager {
    /** the object itself, for callers that reach it as VideoCacheManager.instance */
    @JvmField
    val instance = this

    private val logTag = "VideoCacheManager"
    /**
     * Overwritten by each getCacheFilePath call and shared by all callers.
     */
    private lateinit var cacheFilePath: String

    fun getCacheFilePath(remoteUrl: String?): String? {
        val path: String = Environment.getExternalStorageDirectory().toString() + "/CTRIP/cache/"
        HotelIncrementFileUtils.createDirs(path)
        // The same URL always yields the same name, so a repeated lookup finds an earlier
        // download.
        val fileName = StringUtil.getMD5(remoteUrl?.toByteArray())
        LogUtil.f(logTag, "getCacheFilePath::dirs:$path fileName $fileName")
        cacheFilePath = "$path${fileName}.mp4"
        if (FileUtil.isFileExist(cacheFilePath)) {
            LogUtil.f(logTag, "本地已有:$cacheFilePath")
            return cacheFilePath
        } else {
            remoteUrl?.let { downloadVideo(it) }
            // On a miss the remote URL comes back unchanged, or null when remoteUrl is null.
            return remoteUrl
        }


    }

    private fun downloadVideo(remoteUrl: String) {
        if (remoteUrl.isEmpty()) {
            return
        }
        // Only http and https URLs are fetched, and others are ignored. The timeout is 120000 ms,
        // which is two minutes.
        if (remoteUrl.startsWith("http://") ||
            remoteUrl.startsWith("https://")) {
            LogUtil.f(logTag, "downloadVideo:开始下载:$remoteUrl")
            CtripHTTPClientV2.getInstance()
                .asyncGetWithTimeout(remoteUrl, null, DownloadCallback(remoteUrl), 120000);
        }

    }

    private class DownloadCallback(private val remoteUrl: String) :
        CtripHTTPCallbackV2 {
        override fun onResponse(response: CtripHttpResponse?) {
            saveResponse(response, remoteUrl)
        }

        override fun onFailure(failure: CtripHttpFailure) {
        }
    }

    fun saveResponse(response: CtripHttpResponse?, remoteUrl: String) {
        // Locks on the object, so two finished downloads never write at the same time.
        synchronized(this) {
            try {
                // Drops the response when the URL its request went to differs from remoteUrl. A
                // null response gives "null" here and is dropped too.
                if (remoteUrl != response?.getResponse()?.request?.url.toString()) {
                    return   // 过滤掉别的新的下载
                }
                val path: String = Environment.getExternalStorageDirectory().toString() + "/CTRIP/cache/"
                HotelIncrementFileUtils.createDirs(path)
                // 临时先写到temp
                val videoFile = HotelIncrementFileUtils.createFile(path.plus("${StringUtil.getMD5(remoteUrl.toByteArray())}.temp"))
                val body = response?.getResponse()?.body
                if (body != null) {
                    val inputStream = body.byteStream()
                    if (videoFile != null) {
                        val os = BufferedOutputStream(FileOutputStream(videoFile))

                        val buf = ByteArray(4096)
                        var hasread = 0
                        if (inputStream != null) {
                            // Copies the body in 4096-byte chunks until read returns -1 at the end
                            // of the stream.
                            while (inputStream.read(buf).also { hasread = it } != -1) {
                                os.write(buf, 0, hasread)
                            }
                            os.flush()
                            os.close()
                        }

                        // The rename runs only after the copy, so the .mp4 name appears once
                        // writing is done.
                        videoFile.renameTo(File("$path${StringUtil.getMD5(remoteUrl.toByteArray())}.mp4"))
                    }
                }

            } catch (e: Exception) {

            }
        }

    }
}
