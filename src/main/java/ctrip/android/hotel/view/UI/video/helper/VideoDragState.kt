/*
 * Holds the horizontal positions of one drag gesture over a video, plus a playing flag, as plain
 * mutable fields that the caller sets from touch events. Only offset and the derived drag distance
 * are read back. getDragDistance needs setStartX and setEndX to have been called for the current
 * gesture; otherwise it measures from the default 0 or from an earlier gesture's values. Each
 * accessor first defers to a handler from ASMUtils.getInterface when one exists.
 */
package ctrip.android.hotel.view.UI.video.helper

import com.miderel.patchdispatcher.ASMUtils
import kotlin.math.abs

class VideoDragState {

    private var playing: Boolean = false
    //手指拖动起始位置
    private var startX: Int = 0
    //手指松开时视频停止点
    private var endX: Int = 0
    //上一次的手指移动点
    private var lastX: Int = 0
    // 手指拖动过程中，上一次移动和当前移动的距离，非累计距离
    private var offset: Int = 0

    fun setPlaying(playing: Boolean) {
        if(ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 2)!=null){ ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 2).accessFunc(2, arrayOf<Any>(playing), this);return;} 
            this.playing = playing
    }

    fun setStartX(startX: Int) {
        if(ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 4)!=null){ ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 4).accessFunc(4, arrayOf<Any>(startX), this);return;} 
            this.startX = startX
    }

    fun setEndX(endX: Int) {
        if(ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 6)!=null){ ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 6).accessFunc(6, arrayOf<Any>(endX), this);return;} 
            this.endX = endX
    }

    fun setLastX(lastX: Int) {
        if(ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 8)!=null){ ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 8).accessFunc(8, arrayOf<Any>(lastX), this);return;} 
            this.lastX = lastX
    }

    fun getOffset(): Int {
        if(ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 9)!=null) return ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 9).accessFunc(9, arrayOf<Any>(), this) as Int 
        return this.offset
    }

    fun setOffset(offset: Int) {
        if(ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 10)!=null){ ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 10).accessFunc(10, arrayOf<Any>(offset), this);return;} 
            this.offset = offset
    }

    /**
     * 起始点与结束点距离的一半
     */
    fun getDragDistance(): Int {
        if(ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 11)!=null) return ASMUtils.getInterface("ce144f9374fb9b927ac8e1cf4d8032f9", 11).accessFunc(11, arrayOf<Any>(), this) as Int 
        // Integer division rounds down: startX 100 and endX 305 give abs(-205) / 2 = 102, and
        // swapping the two values gives the same result.
        val distance = abs(startX - endX) / 2
        return distance
    }

}
