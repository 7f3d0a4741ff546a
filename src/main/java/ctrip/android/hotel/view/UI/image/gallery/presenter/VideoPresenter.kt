/*
 * Drives one embedded gallery video. When the picture has a jump URL and business type 0, it
 * configures a muted, non-looping player on the view holder and starts it. Player callbacks then
 * keep the holder's progress bar, cover overlay, play icon and time labels in step, and record
 * position, duration and a state code into fields. The activity pause handler copies state and
 * position into the shared Session under "VideoState" and "VideoSeekTime"; the constructor and the
 * resume handler read them back to seek and to restore the playing, paused or completed views.
 * Every method first asks ASMUtils.getInterface for a handler under its own key and index, and
 * when one exists the call is forwarded to its accessFunc and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.image.gallery.presenter

import android.app.Activity
import android.view.View
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.AlbumPicture
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener
import ctrip.android.hotel.framework.session.Session
import ctrip.android.hotel.view.UI.image.gallery.ItemClickListener
import ctrip.android.hotel.view.UI.image.gallery.adapter.SingleVideoAdapter
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.base.ui.videoplayer.player.CTVideoPlayerEvent
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.foundation.util.StringUtil

/**
 * Holder and picture are nullable and every use goes through safe calls, so a null holder turns
 * view updates and player calls into no-ops while the presenter can still be built.
 */
class VideoPresenter(private val holder: SingleVideoAdapter.VideoViewHolder?,
                     private val picture: AlbumPicture?,
                     itemClickListener: ItemClickListener?) : BaseActvityLifeCycleListener {
    /**
     * Last playback time reported by onProgressChanged, treated as milliseconds by formatTime; it
     * is saved to Session on pause.
     */
    private var position: Long = 0
    /**
     * Starts at 0, which matches none of the state codes; the player callbacks set it to
     * STATE_PLAYING, STATE_PAUSED or STATE_COMPLETED.
     */
    private var state: Int = 0
    /**
     * Total length from the latest progress callback; it is formatted into the total-time label
     * when playback finishes.
     */
    private var duration: Long = 0

    /**
     * Shared by every setShowCover call: caches in memory and on disk, skips the fade, and shows
     * the loading icon both while loading and on failure.
     */
    private val imageOptions: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .setFadeDuration(0)
            .showImageOnFail(R.drawable.hotel_detail_loading_icon)
            .showImageOnLoading(R.drawable.hotel_detail_loading_icon)
            .build()

    /**
     * Numeric codes compared against the player's state strings after HotelUtils.string2Int. The
     * getters below return these unless a handler answers instead, while setState is passed the
     * fields directly.
     */
    companion object COMPANION {
        private var STATE_PLAYING = 1
        private var STATE_PAUSED = 2
        private var STATE_STOPPED = 3
        private var STATE_COMPLETED = 4
        private var STATE_ERROR = 8

        // All five getters follow the same pattern: a dispatched handler's result is cast to Int,
        // otherwise the matching field is returned. By default getPreparing yields STATE_STOPPED
        // (3) and getHidden yields STATE_ERROR (8).
        fun getPlaying(): Int {
            if(ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",1)!=null)
                return ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",1).accessFunc(1, arrayOf(),this) as Int
            return STATE_PLAYING
        }

        fun getPaused(): Int {
            if(ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",2)!=null)
                return ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",2).accessFunc(2, arrayOf(),this) as Int
            return STATE_PAUSED
        }

        fun getPreparing(): Int {
            if(ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",3)!=null)
                return ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",3).accessFunc(3, arrayOf(),this) as Int
            return STATE_STOPPED
        }

        fun getFinished(): Int {
            if(ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",4)!=null)
                return ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",4).accessFunc(4, arrayOf(),this) as Int
            return STATE_COMPLETED
        }

        fun getHidden(): Int {
            if(ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",5)!=null)
                return ASMUtils.getInterface("4054ec5d074be5da909c16324ba115e7",5).accessFunc(5, arrayOf(),this) as Int
            return STATE_ERROR
        }
    }

    init {
        // Callback object handed to the player model; it reaches presenter state through the
        // getters and setters, so their dispatch checks apply to it too.
        val player = object : CTVideoPlayerEvent() {
            override fun onProgressChanged(currentTime: Long, totalTime: Long) {
                if(ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57",1)!=null) {
                    ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57", 1).accessFunc(1, arrayOf(currentTime,totalTime),this)
                    return
                }
                super.onProgressChanged(currentTime, totalTime)
                // The bar may have been hidden by the finished branch or by a paused resume; the
                // next progress tick shows it again.
                if (getHolder()?.progressBar?.visibility == View.GONE) {
                    getHolder()?.progressBar?.visibility = View.VISIBLE
                }
                setPosition(currentTime)
                setDuration(totalTime)

                val progress = currentTime.toDouble()
                val total = totalTime.toDouble()
                if (total > 0) {
                    // Percentage rounded to the nearest whole number: 30000 of 120000 gives 0.25 *
                    // 100 = 25. The total > 0 guard keeps a zero length from producing a
                    // non-finite ratio and leaves the bar unchanged.
                    val i = Math.round(progress / total * 100).toInt()
                    getHolder()?.progressBar?.progress = i
                }
            }

            override fun onPlayerStateChanged(playerState: String) {
                if(ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57",2)!=null) {
                    ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57", 2).accessFunc(2, arrayOf(playerState), this)
                    return
                }
                super.onPlayerStateChanged(playerState)
                // The player reports its state as a string; it is parsed to an Int and matched
                // against the getter values, and an unmatched code leaves the views untouched.
                val playState = HotelUtils.string2Int(playerState)
                when (playState) {
                    // For this code the loading overlay is removed; setShowCover(false) returns
                    // without loading anything, so only the overlay visibility changes.
                    getPreparing() -> {
                        if (getHolder()?.loadingCover?.visibility == View.VISIBLE) {
                            HotelUtils.setViewVisiblity(getHolder()?.loadingCover, false)
                            setShowCover(false)
                        }
                    }
                //播放中
                    getPlaying() -> {
                        // Only this branch and the finished branch record a state from the player;
                        // onBaseActvityPaused later saves that state to Session.
                        setState(STATE_PLAYING)
                        if (getHolder()?.loadingCover?.visibility == View.VISIBLE) {
                            HotelUtils.setViewVisiblity(getHolder()?.loadingCover, false)
                            setShowCover(false)
                        }
                    }
                    // For this code the video label and the total-time label are hidden, as well
                    // as the overlay.
                    getHidden() -> {
                        getHolder()?.videoTextView?.visibility = View.GONE
                        getHolder()?.totalTimeView?.visibility = View.GONE
                        if (getHolder()?.loadingCover?.visibility == View.VISIBLE) {
                            HotelUtils.setViewVisiblity(getHolder()?.loadingCover, false)
                            setShowCover(false)
                        }
                    }
                //播放完毕
                    getFinished() -> {
                        // On completion, the overlay and cover image come back with the large
                        // image reloaded. The bar is filled to 100 and hidden, and the total-time
                        // label shows the last reported duration, e.g. 125600 becomes "02:06".
                        setState(STATE_COMPLETED)
                        HotelUtils.setViewVisiblity(getHolder()?.loadingCover, true)
                        setShowCover(true)
                        HotelUtils.setViewVisiblity(getHolder()?.coverImage, true)
                        getHolder()?.playIcon?.visibility = View.GONE
                        getHolder()?.progressBar?.progress = 100
                        getHolder()?.progressBar?.visibility = View.GONE
                        getHolder()?.videoTextView?.visibility = View.VISIBLE
                        getHolder()?.totalTimeView?.text = formatTime(getDuration())
                        getHolder()?.totalTimeView?.visibility = View.VISIBLE
                    }
                //播放暂停
                    getPaused() -> {
                        // Shows the overlay with the play icon and hides the cover image; no state
                        // is recorded here, since STATE_PAUSED comes from the pause click.
                        HotelUtils.setViewVisiblity(getHolder()?.loadingCover, true)
                        HotelUtils.setViewVisiblity(getHolder()?.coverImage, false)
                        getHolder()?.playIcon?.visibility = View.VISIBLE
                        getHolder()?.loadingCover?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                if(ASMUtils.getInterface("08b9e906e0d709394a9e1622762e0426",1)!=null) {
                                    ASMUtils.getInterface("08b9e906e0d709394a9e1622762e0426", 1).accessFunc(1, arrayOf(view), this)
                                    return
                                }
                                // The listener removes itself before calling play, so each pause
                                // arms exactly one tap that resumes playback.
                                getHolder()?.loadingCover?.setOnClickListener(null)
                                getHolder()?.videoPlayer?.play()
                            }
                        })
                    }
                }
            }

            override fun onVideoPlayerPlayOrPauseClick(isPlay: Boolean) {
                if(ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57",3)!=null) {
                    ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57", 3).accessFunc(3, arrayOf<Any>((if (isPlay) 1 else 0).toByte()), this)
                    return
                }
                // Only a pause click records STATE_PAUSED; a play click leaves the state to the
                // next state callback.
                if (!isPlay) {
                    setState(STATE_PAUSED)
                }
                super.onVideoPlayerPlayOrPauseClick(isPlay)
            }

            //点击全屏
            fun onWindowClickInEmbed() {
                if(ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57",4)!=null) {
                    ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57", 4).accessFunc(4, arrayOf(), this)
                    return
                }
                // Saves the current state and position under the same keys read by
                // onBaseActvityResumed and the constructor. It then passes the picture to the item
                // click listener with a null first argument.
                Session.getSessionInstance().putAttribute("VideoState", getState())
                Session.getSessionInstance().putAttribute("VideoSeekTime", getPosition())
                itemClickListener?.onItemClickCallBack(null, getPicture())
            }

            override fun onWindowModeChanged(windowModeName: String?) {
                if(ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57",5)!=null) {
                    ASMUtils.getInterface("6cf2709280235a39aefdb841661dca57", 5).accessFunc(5, arrayOf(windowModeName), this)
                    return
                }
                super.onWindowModeChanged(windowModeName)
                // Only the "embed" mode name forces mute; other modes leave the volume unchanged
                // here.
                if ("embed" == windowModeName) {
                    getHolder()?.videoPlayer?.setVolumeMute(true)
                }
            }
        }
        // Nothing is configured or played unless the picture has a non-empty jump URL and
        // businessType is 0; otherwise the callback object is built but never attached.
        if (!StringUtil.emptyOrNull(picture?.jumpUrl)) {//播放
            if (picture?.businessType == 0) {
                // The builder gives the player videoImageUrl as its cover, while setShowCover
                // later draws largeUrl into the holder's cover image.
                val ctVideoPlayerModel = CTVideoPlayerModel.Builder()
                        .setVideoUrl(picture.jumpUrl)//视频播放url
                        .setCoverImageUrl(picture.videoImageUrl)//视频封面图url
                        .setCtVideoPlayerEvent(player)//视频播放的操作事件等回调
                        .setIsFullScreenEmbed(false)//是否支持嵌入状态下全屏
                        .setIsMute(true)  //是否mute播放
                        .setIsNotLooping(true)//是否循环播放 决定视频播放完毕事件是否回调
                        .setHideMuteBtnInEmbed(true)//是否隐藏控件条上的静音按钮
                        .setIsShowOperationMenuFirstIn(false)
                        .setCacheType(CTVideoPlayerModel.CacheTypeEnum.ONLINE_CACHE)//设置是否需要缓存  此缓存会根据视频url自动存到app的本地存储空间，若启用进入缓存，即使用缓存中的视频
                        .setPlayerControlStyleInEmbed(CTVideoPlayerModel.PlayerControlStyleInEmbedEnum.ONLY_PROGRESS_STYLE)//设置控件类型 none不显示任何控件 只显示进度条
                        .setBizType("hotel")//设置业务类型
                        .setScalingModeInEmbedEnum(CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_FILL)
                holder?.videoPlayer?.setPlayerParams(ctVideoPlayerModel.build())
                // A Long seek time left in Session by a pause or a full-screen click is applied
                // before play; a missing or non-Long value is ignored.
                val seekTime = Session.getSessionInstance().getAttribute("VideoSeekTime")
                val time = if (seekTime is Long) seekTime else null
                if (time != null) {
                    holder?.videoPlayer?.seekToPosition(time)
                }
                holder?.videoPlayer?.play()
            }
        }
    }

    override fun onBaseActvityCreated() {
        // Forwards to a handler when one exists; otherwise creation needs no work.
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",9)!=null) {
            ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e", 9).accessFunc(9, arrayOf(), this)
        }
    }


    /**
     * Field reads go through these getters so the dispatch check applies; the player callbacks and
     * click listeners use them rather than the fields.
     */
    fun getHolder(): SingleVideoAdapter.VideoViewHolder? {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",15)!=null)
            return ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",15).accessFunc(15, arrayOf(),this) as SingleVideoAdapter.VideoViewHolder?
        return holder
    }

    fun getPicture(): AlbumPicture? {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",16)!=null)
            return ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",16).accessFunc(16, arrayOf(),this) as AlbumPicture?
        return picture
    }

    fun getPosition(): Long {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",1)!=null)
          return ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",1).accessFunc(1, arrayOf(),this) as Long
        return position
    }

    fun setPosition(position: Long) {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",2)!=null) {
            ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e", 2).accessFunc(2, arrayOf(position), this)
            return
        }
        this.position = position
    }

    fun setState(state: Int) {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",5)!=null) {
            ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e", 5).accessFunc(5, arrayOf(state), this)
            return
        }
        this.state = state
    }

    fun getState(): Int {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",4)!=null)
          return ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",4).accessFunc(4, arrayOf(),this) as Int
        return state
    }

    fun setDuration(duration: Long) {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",7)!=null) {
            ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e", 7).accessFunc(7, arrayOf(duration), this)
            return
        }
        this.duration = duration
    }

    fun getDuration(): Long {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",6)!=null)
          return ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",6).accessFunc(6, arrayOf(),this) as Long
        return duration
    }

    override fun onBaseActvityDestroyed() {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",8)!=null) {
            ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e", 8).accessFunc(8, arrayOf(), this)
            return
        }
    // Any exception thrown while releasing the player is swallowed.
    try {
        holder?.videoPlayer?.release()
        } catch (e: Exception) {

        }

    }

    override fun onBaseActvityResumed(activity: Activity?) {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",10)!=null) {
            ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e", 10).accessFunc(10, arrayOf(activity), this)
            return
        }
        try {
        // Session returns untyped attributes, so both values are type-checked. A missing seek time
        // skips the seek, and a null or unknown state takes the final else branch.
        val currentSeekTime = Session.getSessionInstance().getAttribute("VideoSeekTime")
        val seekTime = if (currentSeekTime is Long) currentSeekTime else null
        val currentState = Session.getSessionInstance().getAttribute("VideoState")
        val videoState = if (currentState is Int) currentState else null
        if (seekTime != null) {
            holder?.videoPlayer?.seekToPosition(seekTime)
        }
        // Saved STATE_PLAYING (1): the play icon is hidden and the player is brought back to the
        // foreground.
        if (videoState != null && videoState == STATE_PLAYING) {
            holder?.playIcon?.visibility = View.GONE
            holder?.videoPlayer?.switchToForeground(null)

        } else if (videoState != null && videoState == STATE_PAUSED) {

            // Saved STATE_PAUSED (2): the player stays paused, and the overlay is shown with the
            // play icon and the same one-shot tap-to-play listener as the paused callback.
            holder?.videoPlayer?.pause()
            holder?.progressBar?.visibility = View.GONE
            HotelUtils.setViewVisiblity(holder?.loadingCover, true)
            HotelUtils.setViewVisiblity(holder?.coverImage, false)
            holder?.playIcon?.visibility = View.VISIBLE
            holder?.loadingCover?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if(ASMUtils.getInterface("f8c3c2389935d32fd738af1539724d07",1)!=null) {
                        ASMUtils.getInterface("f8c3c2389935d32fd738af1539724d07", 1).accessFunc(1, arrayOf(view), this)
                        return
                    }
                    getHolder()?.loadingCover?.setOnClickListener(null)
                    getHolder()?.videoPlayer?.play()
                }
            })
        } else if (videoState != null && videoState == STATE_COMPLETED) {
            // Saved STATE_COMPLETED (4): the player is released rather than resumed, and the
            // finished cover is redrawn with the play icon shown.
            holder?.videoPlayer?.release()
            HotelUtils.setViewVisiblity(holder?.loadingCover, true)
            setShowCover(true)
            HotelUtils.setViewVisiblity(holder?.coverImage, true)
            holder?.playIcon?.visibility = View.VISIBLE
            holder?.progressBar?.progress = 100
            holder?.progressBar?.visibility = View.GONE
        } else {
            // Any other saved state, including the initial 0, resumes playback in the foreground.
            holder?.playIcon?.visibility = View.GONE
            holder?.videoPlayer?.switchToForeground(null)
        }

        } catch (e: Exception) {

        }
    }

    override fun onBaseActvityPaused(activity: Activity?) {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",11)!=null) {
            ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e", 11).accessFunc(11, arrayOf(activity), this)
            return
        }
           try {
             // Pauses the player for background first, then saves the raw fields rather than the
             // getters. If the background pause throws, the catch also skips saving, so the older
             // Session values stay in place.
             holder?.videoPlayer?.switchToBackgroundPause(null)
             Session.getSessionInstance().putAttribute("VideoState", state)
             Session.getSessionInstance().putAttribute("VideoSeekTime", position)
             } catch (e: Exception) {

         }
    }

    fun bindActivity(activity: BaseActivity?) {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",12)!=null) {
            ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e", 12).accessFunc(12, arrayOf(activity), this)
            return
        }
        // A null activity registers nothing, and this presenter then receives no lifecycle
        // callbacks.
        activity?.bindLifeCycleListener(this)
    }

    //展示视频封面
    fun setShowCover(show: Boolean) {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",13)!=null) {
            ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e", 13).accessFunc(13, arrayOf<Any>((if (show) 1 else 0).toByte()), this)
            return
        }
        // Only true does work, loading the picture's large image into the holder's cover view;
        // false hides nothing itself, so callers hide the overlay separately.
        if (!show) return
        val videoImageUrl = picture?.largeUrl
        CtripImageLoader.getInstance()
                .displayImage(videoImageUrl, holder?.coverImage, imageOptions)//封面的imageView控件
    }

    fun formatTime(time: Long): String {
        if(ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",14)!=null)
            return ASMUtils.getInterface("69ab145907fafaa98ef699bec71fa19e",14).accessFunc(14, arrayOf(time),this) as String
        // millisecond (1000) splits the remainder into seconds and second (60000) splits time into
        // minutes: 125600 gives 2 minutes with a remainder of 5600.
        val millisecond = 1000
        val second = 1000 * 60
        val minuteIncrement = time % second//余数替代法
        var minuteCount = time / second//整数倍 获取分钟
        // Seconds are rounded rather than truncated, so 5600 becomes round(5.6) = 6.
        var secondCount = Math.round(minuteIncrement.toFloat() / millisecond).toLong()//获取秒
        //秒数四舍五入到60时进位到分钟
        if (secondCount >= 60) {
            // Rounding can reach 60: 119600 leaves 59600 and round(59.6) = 60, so a minute is
            // carried and the result is "02:00" rather than "01:60".
            minuteCount += 1
            secondCount = 0
        }
        var formatTime = ""
        //让时间格式始终是00:00的格式
        formatTime = if (minuteCount < 10) {
            // Minutes are zero-padded below 10; 100 or more minutes print in full, e.g. "100:".
            formatTime + "" + "0" + minuteCount + ":"
        } else {
            formatTime + minuteCount + ":"
        }

        // Seconds get a leading zero below 10, so 65000 formats as "01:05".
        formatTime = if (secondCount < 10) {
            formatTime + "0"
        } else {
            formatTime
        }

        return formatTime + secondCount
    }
}
