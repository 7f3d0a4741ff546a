/*
 * Video view that sizes itself from the clip's own dimensions and keeps replaying it. setVideoPath
 * registers this view as the prepared and completion listener, then reads the width, height and
 * rotation metadata to compute aspectRatio. onMeasure turns that ratio into a size whose shorter
 * side is 250dp. onPrepared stores the MediaPlayer and starts playback, and mute and unMute act on
 * that stored player, so they depend on onPrepared having run.
 */
package ctrip.android.hotel.view.UI.video.view;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 循环播放的内嵌VideoView，按视频宽高比以250dp为基准确定自身尺寸
 */
public class HotelSquareVideoView extends VideoView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener{

    private int videoWidth = 1;
    private int videoHeight = 1;
    private MediaPlayer mediaPlayer;
    private float aspectRatio = 1;
    private int viewWidth;
    private int viewHeight;

    public HotelSquareVideoView(Context context) {
        super(context);
    }

    public HotelSquareVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelSquareVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewWidth = DeviceUtil.getPixelFromDip(250);
        viewHeight = DeviceUtil.getPixelFromDip(250);
    }

    @Override
    public void setVideoPath(String path) {
        setOnPreparedListener(this);
        setOnCompletionListener(this);
        super.setVideoPath(path);

        MediaMetadataRetriever retr = new MediaMetadataRetriever();

        retr.setDataSource(path);
        String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String rotate = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        try {
            retr.release();
        } catch (Exception ignored) {
            // nothing more to free
        }

        videoWidth = StringUtil.toInt(width);
        videoHeight = StringUtil.toInt(height);
        int rotation = StringUtil.toInt(rotate);
        // Rotation 90 or 270 means the frame is stored sideways, so 1920x1080 at rotation 90
        // becomes width 1080 and height 1920.
        if (Math.abs(rotation % 180) == 90 && videoWidth > videoHeight) {//如果有旋转角度并且是竖屏，交换高宽
            videoHeight = StringUtil.toInt(width);
            videoWidth = StringUtil.toInt(height);
        }
        // For example, 1080x1920 gives 0.5625, which onMeasure treats as portrait.
        aspectRatio = (float)videoWidth / (float)videoHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming measure specs are ignored. Where 250dp is 500px, a ratio of 1.5 gives
        // 750x500 and a ratio of 0.5 gives 500x1000.
        if (aspectRatio > 1) {
            //视频比例为横屏 则以视频高度来判断缩放
            viewHeight = DeviceUtil.getPixelFromDip(250);
            viewWidth = (int)(aspectRatio * viewHeight);
        } else {
            //否则以宽度来判断缩放
            viewWidth = DeviceUtil.getPixelFromDip(250);
            viewHeight = (int)(viewWidth / aspectRatio);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This returns true without calling super, so every touch is consumed here and the base
        // VideoView's touch handling never runs.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //不断循环播放
        mp.start();
        mp.setLooping(true);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The player is kept for mute and unMute, while playback itself is started through
        // VideoView.
        mediaPlayer = mp;
        start();
    }

    public void mute() {
        mediaPlayer.setVolume(0, 0);
    }


    public void unMute() {
        mediaPlayer.setVolume(1, 1);
    }
}
