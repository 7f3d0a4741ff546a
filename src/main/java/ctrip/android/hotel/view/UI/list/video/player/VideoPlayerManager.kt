/*
 * Runs a rotating list of start-play messages on one background HandlerThread. enqueue adds
 * messages, and each playNext or requestPlayback call takes the head, posts it as a PlayVideoTask
 * delayed by its own delay, and puts it back at the tail, so messages cycle until cancelAll clears
 * them. Because the handler uses that thread's looper, doPlay runs there rather than on the
 * caller's thread. The thread is started only in init, so once release has quit it the manager
 * cannot run work again.
 */
package ctrip.android.hotel.view.UI.list.video.player

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.UI.list.video.PlayVideoTask
import ctrip.android.hotel.view.UI.list.video.message.PlayVideoMessage
import ctrip.android.hotel.view.UI.list.video.message.StartPlayMessage
import ctrip.android.hotel.view.UI.list.video.ui.PlaybackRequester
import ctrip.foundation.util.UBTLogUtil
import java.util.HashMap
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class VideoPlayerManager : PlaybackRequester {
    private val tag = "VideoPalyerManager"
    private val messageQueue: Queue<PlayVideoMessage> = ConcurrentLinkedQueue<PlayVideoMessage>()
    private var pendingTask: PlayVideoTask? = null

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    init {
        handlerThread = HandlerThread("HotelListVideoPlayerThreader")
        handlerThread?.start()
        try {
            // If creating the handler fails, only a metric is logged and handler stays null; every
            // later handler?. call then does nothing, so no video is started.
            handler = Handler(handlerThread?.looper)
        } catch (e: Exception) {
            var map = HashMap<String, Any>()
            map["msg"] = "looper exception"
            UBTLogUtil.logMetric("o_hotel_mediaplayer_error", 1.0, map)
        }
    }

    fun enqueue(message: PlayVideoMessage) {
        if(ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 9)!=null){ ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 9).accessFunc(9, arrayOf<Any>(message), this);return;} 
        // Any other message type is dropped without notice.
        if (message !is StartPlayMessage) return
        messageQueue.add(message)
    }

    fun cancelAll() {
        if(ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 10)!=null){ ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 10).accessFunc(10, arrayOf<Any>(), this);return;} 
        if (messageQueue.isEmpty()) return
        messageQueue.clear()
        // Removes every task posted to this handler, including earlier delayed ones.
        handler?.removeCallbacksAndMessages(null)
    }

    fun playNext() {
        if(ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 11)!=null){ ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 11).accessFunc(11, arrayOf<Any>(), this);return;} 
        if (messageQueue.isEmpty()) return
        //弹出当前待播放任务
        val message = messageQueue.poll() ?: return
        // With the queue [A, B], one call posts A and leaves [B, A]; the next call posts B and
        // leaves [A, B].
        val task = PlayVideoTask(message)
        // Kept so that release can remove it before it runs.
        pendingTask = task
        handler?.postDelayed(task, message.getDelayTime())

        //将任务重新加入队尾
        messageQueue.add(message)
    }

    override fun requestPlayback() {
        if(ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 12)!=null){ ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 12).accessFunc(12, arrayOf<Any>(), this);return;} 
            playNext()
    }

    fun release() {
        if(ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 13)!=null){ ASMUtils.getInterface("af082a89aa6d00ed841a36bfb91d2510", 13).accessFunc(13, arrayOf<Any>(), this);return;} 
        try {
            pendingTask?.let {
                // Only the most recently posted task is removed here; quitSafely below still lets
                // messages that are already due run, but drops delayed ones whose time has not
                // come.
                handler?.removeCallbacks(it)
            }
            handlerThread?.quitSafely()
        } catch (e: Exception) {
            var map = HashMap<String, Any>()
            map["msg"] = "quit exception"
            UBTLogUtil.logMetric("o_hotel_mediaplayer_error", 1.0, map)
            Log.e(tag, "There is exception on terminate ${e.message}")
        }
    }
}
