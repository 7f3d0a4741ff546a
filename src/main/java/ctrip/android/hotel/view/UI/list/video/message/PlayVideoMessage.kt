/*
 * Base class for queued playback commands: it captures a player view and a delay when built,
 * VideoPlayerManager reads getDelayTime to schedule the command, and play later passes the
 * captured view to the subclass's doPlay.
 */
package ctrip.android.hotel.view.UI.list.video.message

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.UI.list.video.ui.HotelListVideoView

abstract class PlayVideoMessage(currentPlayer: HotelListVideoView?, delayTime: Long?) {

    private var view : HotelListVideoView? = currentPlayer
    /**
     * A null delay becomes 0, so the task is posted without waiting.
     */
    private var delayMillis: Long = delayTime ?: 0L

    fun getDelayTime(): Long {
        if(ASMUtils.getInterface("45358aa10cf8245a7073ab44d74d9917", 3)!=null) return ASMUtils.getInterface("45358aa10cf8245a7073ab44d74d9917", 3).accessFunc(3, arrayOf<Any>(), this) as Long 
        return delayMillis
    }

    open fun play() {
        if(ASMUtils.getInterface("45358aa10cf8245a7073ab44d74d9917", 5)!=null){ ASMUtils.getInterface("45358aa10cf8245a7073ab44d74d9917", 5).accessFunc(5, arrayOf<Any>(), this);return;} 
        doPlay(view)
    }

    abstract fun doPlay(player: HotelListVideoView?)

    companion object {
        private const val TAG = "PlayVideoMessage"
    }

}
