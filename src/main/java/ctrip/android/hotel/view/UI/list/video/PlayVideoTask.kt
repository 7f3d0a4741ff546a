/*
 * A Runnable that VideoPlayerManager posts to its handler; when it runs, it calls play on the
 * wrapped message, so playback starts on the handler's thread.
 */
package ctrip.android.hotel.view.UI.list.video

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.UI.list.video.message.PlayVideoMessage

/**
 * 播放视频任务类
 */
class PlayVideoTask(private val playVideoMessage: PlayVideoMessage) : Runnable{

    override fun run() {
        if(ASMUtils.getInterface("7bd32edbe229722508c57cb049c39c11", 1)!=null){ ASMUtils.getInterface("7bd32edbe229722508c57cb049c39c11", 1).accessFunc(1, arrayOf<Any>(), this);return;} 
        playVideoMessage?.play()
    }
}
