/*
 * The only message kind that VideoPlayerManager.enqueue accepts; doPlay starts the captured player
 * and does nothing when the view given at construction was null.
 */
package ctrip.android.hotel.view.UI.list.video.message

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.UI.list.video.ui.HotelListVideoView

class StartPlayMessage(currentPlayer: HotelListVideoView?, delayTime: Long?) : PlayVideoMessage(currentPlayer, delayTime){

    override fun doPlay(player: HotelListVideoView?){
        if(ASMUtils.getInterface("0dfdc2bc63b2722b443cd0d83693a8cf", 1)!=null){ ASMUtils.getInterface("0dfdc2bc63b2722b443cd0d83693a8cf", 1).accessFunc(1, arrayOf<Any?>(player), this);return;} 
        player?.start()
    }
}
