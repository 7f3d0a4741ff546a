/*
 * Plays a muted video from a URL in a TextureView, with a cover image shown over it until the
 * first frame renders and again after stop, error or completion. A caller sets the video and cover
 * URLs, then calls start(), which either resumes a prepared player or builds a new MediaPlayer. A
 * new player is bound to the current SurfaceTexture and prepared asynchronously, and the prepared
 * callback starts it if playingVideo is still set. The player callbacks, start, stop and the
 * surface listener all share playState, playingVideo and scaled; the surface must already exist
 * when start runs, and its destruction stops and releases everything.
 */
package ctrip.android.hotel.view.UI.list.video.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.hotel.contract.R;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

/*
 * 酒店列表页视频播放View
 * */
public class HotelListVideoView extends FrameLayout {

    /**
     * Current player, replaced on every setupMediaPlayer call and set to null by releasePlayer;
     * while it is null, most public methods return early.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Surface wrapping the TextureView's SurfaceTexture, created with each new player and released
     * in releasePlayer.
     */
    private Surface videoSurface;
    private TextureView textureView;
    private ImageView coverView;
    /**
     * Playback intent rather than actual state: set by start before preparing, cleared by stop,
     * error, completion and resetState, and read by onPrepared to decide whether to start the
     * freshly prepared player.
     */
    private boolean playingVideo;
    private PlaybackRequester completionListener;
    private String videoUrl;
    private String coverUrl;
    /*
     * 是否已调整视频缩放
     * */
    private boolean scaled = false;
    /**
     * Flow through the constants below: STATE_MEDIAPLAYER_PREPARED right after prepareAsync,
     * STATE_MEDIAPLAYER_STARTED when onPrepared fires, STATE_MEDIAPLAYER_PLAYING on first rendered
     * frame or buffering end, then completed, stopped or error; releasePlayer returns it to
     * STATE_NONE.
     */
    private int playState = STATE_NONE;  //当前PLAY状态，-1 error 0 none 1 preparing 2 prepared 4 playing 5 end 6 stop 7 destroy
    private final static int STATE_NONE = 0;
    private final static int STATE_MEDIAPLAYER_PREPARED = 1;
    private final static int STATE_MEDIAPLAYER_STARTED = 2;
    private final static int STATE_MEDIAPLAYER_ERROR = -1;
    private final static int STATE_MEDIAPLAYER_PLAYING = 4;
    private final static int STATE_MEDIAPLAYER_PLAYBACK_COMPLETED = 5;
    private final static int STATE_MEDIAPLAYER_STOPED = 6;
    private final static int STATE_MEDIAPLAYER_RELEASED = 7;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    /**
     * Cover images are cached in memory and on disk, with the default hotel placeholder shown both
     * while loading and when loading fails.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .showImageOnFail(R.drawable.hotel_pic_loading_default_image)
        .showImageOnLoading(R.drawable.hotel_pic_loading_default_image)
        .build();

    public HotelListVideoView(@NonNull Context context) {
        super(context);
        initView();
    }


    public HotelListVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Registers surfaceListener so the view learns when its SurfaceTexture appears or is
     * destroyed; setupMediaPlayer cannot bind a player before the texture exists.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.hotel_list_video_view, this, true);
        textureView = (TextureView) findViewById(R.id.hotel_list_video_texture_view);
        textureView.setSurfaceTextureListener(surfaceListener);
        coverView = (ImageView) findViewById(R.id.hotel_list_video_cover_view);
    }


    /**
     * The requester's requestPlayback is invoked from onCompletion, which also runs after a player
     * error because onError returns false.
     */
    public void setOnCompletionListener(PlaybackRequester listener) {
        completionListener = listener;
    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    /**
     * While a video is rendering the URL is only stored; otherwise the cover is hidden for an
     * empty URL, or shown and loaded.
     */
    public void setCoverUrl(String url) {
        coverUrl = url;
        if (coverView != null && playState != STATE_MEDIAPLAYER_PLAYING) {
            coverView.setVisibility(StringUtil.isEmpty(coverUrl) ? GONE : VISIBLE);
            loadCover();
        }
    }

    private void loadCover() {
        if (StringUtil.isEmpty(coverUrl)) {
            return;
        }

        CtripImageLoader.getInstance().displayImage(coverUrl, coverView, imageOptions);
    }

    /**
     * Only FIT_START and CENTER_INSIDE are kept; any other value, including null, falls back to
     * CENTER_CROP. applyVideoScale reads it once per surface, so set it before start.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        if (ImageView.ScaleType.FIT_START == scaleType) {
            this.scaleType = ImageView.ScaleType.FIT_START;
            return;
        }

        if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {
            this.scaleType = ImageView.ScaleType.CENTER_INSIDE;
            return;
        }

        this.scaleType = ImageView.ScaleType.CENTER_CROP;
    }

    /**
     * Resumes only when the state is STARTED or PLAYING; every other state, including stopped,
     * completed, error and a prepare still pending, goes through preparePlayer, which discards any
     * old player and prepares a fresh one that onPrepared starts because playingVideo is set here.
     */
    public void start() {
        if ((playState == STATE_MEDIAPLAYER_STARTED || playState == STATE_MEDIAPLAYER_PLAYING)
            && !isPlayerUnavailable()) {
            //暂停播放 立即恢复
            hideCover();
            try {
                mediaPlayer.start();
            } catch (Exception e) {
                Log.d(TAG, "start: ", e);
                reportError("start", e);
            }
        } else {
            playingVideo = true;
            preparePlayer();
        }
    }

    /**
     * Stops but does not release the player; the resulting STOPED state makes the next start()
     * build a new player. With no player it does nothing, not even showing the cover.
     */
    public void stop() {
        if (isPlayerUnavailable()) {
            return;
        }

        try {
            mediaPlayer.stop();
        } catch (Exception e) {
            Log.d(TAG, "stop:", e);
            reportError("stop", e);
        }
        playState = STATE_MEDIAPLAYER_STOPED;
        playingVideo = false;
        showCover();
    }

    /**
     * Asks the player itself, unlike isPlayingVideo; reports false with no player, after an error,
     * or while prepare is pending, since isPlaying is only queried once isPlayerReady allows it.
     */
    public boolean isPlay() {
        if (isPlayerUnavailable()) {
            return false;
        }

        try {
            if(isPlayerReady()) {
                Log.d(TAG, "isPlay: " + mediaPlayer.isPlaying());
                return mediaPlayer.isPlaying();
            } else {
                return false;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "isPlay:", e);
            reportError("isPlay", e);
            return false;
        }
    }

    public boolean isPlayingVideo() {
        return playingVideo;
    }

    /**
     * Changes the flag that onPrepared checks; clearing it before prepare finishes keeps the new
     * player from starting.
     */
    public void setIsPlayingVideo(boolean result) {
        playingVideo = result;
    }

    /**
     * False when there is no player, after an error, or in STATE_MEDIAPLAYER_PREPARED, the state
     * held between prepareAsync and onPrepared.
     */
    private boolean isPlayerReady() {
        return !(mediaPlayer == null || playState == STATE_MEDIAPLAYER_ERROR
            || playState == 3 || playState == STATE_MEDIAPLAYER_PREPARED);
    }

    private void preparePlayer() {
        setupMediaPlayer();
    }

    /**
     * Visibility changes go through ThreadUtils.runOnUiThread because the callers include
     * MediaPlayer callbacks as well as public methods.
     */
    private void showCover() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (coverView != null) {
                    coverView.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the cover's layout space; used on resume and when the first
     * frame renders.
     */
    private void hideCover() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (coverView != null) {
                    coverView.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /**
     * An empty URL, a missing TextureView or a SurfaceTexture not yet available ends the attempt
     * quietly, leaving playingVideo as start set it; in the last case releasePlayer has already
     * dropped the old player.
     */
    private void setupMediaPlayer() {
        try {
            if (StringUtil.isEmpty(videoUrl)) {
                return;
            }

            if (textureView == null) {
                return;
            }

            // Drops the previous player and surface first so the old player is not left bound to
            // the texture.
            releasePlayer();

            //创建MediaPlayer
            MediaPlayer player = new MediaPlayer();
            //设置静音
            player.setVolume(0.0f, 0.0f);
            //设置视频路径
            player.setDataSource(videoUrl);
            //将TextureView和MediaPlayer绑定
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            if (surfaceTexture == null) {
                player.release();
                return;
            }
            videoSurface = new Surface(surfaceTexture);
            player.setSurface(videoSurface);
            //添加各种事件监听
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Inside these callbacks mediaPlayer is the callback parameter, shadowing the
                    // field; the field check bails out if the view was released meanwhile.
                    if (isPlayerUnavailable()) {
                        return;
                    }

                    playState = STATE_MEDIAPLAYER_STARTED;

                    // Scaling runs once per surface lifetime, since scaled is reset only when the
                    // surface is destroyed; it is marked before the posted resize actually runs,
                    // so a second prepare on the same surface skips it.
                    if (!scaled) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    applyVideoScale();
                                } catch (Exception e) {
                                    Log.d(TAG, "scale: ", e);
                                    reportError("scale", e);
                                }
                            }
                        });
                        scaled = true;
                    }

                    if (playingVideo) {
                        try {
                            mediaPlayer.start();
                        } catch (Exception e) {
                            Log.d(TAG, "mediaPlayer start: ", e);
                            reportError("start", e);
                        }
                    }
                }
            });

            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning false lets MediaPlayer go on to call onCompletion, which notifies
                    // the requester and shows the cover; the ERROR state survives there because
                    // onCompletion only overwrites PLAYING.
                    playingVideo = false;
                    showCover();
                    playState = STATE_MEDIAPLAYER_ERROR;
                    return false;
                }
            });

            player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                    // The cover stays up until the first frame renders and is hidden then;
                    // buffering end also marks the state PLAYING.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END ||
                        what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        playState = STATE_MEDIAPLAYER_PLAYING;
                        hideCover();
                    }
                    return false;
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Only PLAYING becomes COMPLETED, so an error state stays visible to
                    // isPlayerReady; either way a later start() rebuilds the player.
                    if (playState == STATE_MEDIAPLAYER_PLAYING) {
                        playState = STATE_MEDIAPLAYER_PLAYBACK_COMPLETED;
                    }

                    playingVideo = false;
                    if (completionListener != null) {
                        completionListener.requestPlayback();
                    }

                    showCover();
                }
            });

            //准备播放
            player.prepareAsync();

            // The field is assigned only after prepareAsync succeeds, so a failure above leaves
            // mediaPlayer null because releasePlayer already cleared it.
            mediaPlayer = player;
            playState = STATE_MEDIAPLAYER_PREPARED;
        } catch (Exception e) {
            Log.d(TAG, "setupMediaPlayer error", e);
            reportError("prepareMediaPlayer", e);
            // A failure clears the play intent, releases player and surface, and brings the cover
            // back.
            resetState();
        }
    }

    private final static String TAG = "HotelListVideoView";

    //修改视频容器宽高
    private void applyVideoScale() {
        MediaPlayer player = mediaPlayer;
        TextureView video = textureView;
        if (player == null || video == null) {
            return;
        }

        float videoWidth = player.getVideoWidth();
        float videoHeight = player.getVideoHeight();
        float viewWidth = video.getWidth();
        float viewHeight = video.getHeight();

        // FIT_START keeps the TextureView width and derives its height from the video aspect
        // ratio, anchored at the start; a 1080 px wide view and a 1920x1080 video give height 607.
        if (scaleType == ImageView.ScaleType.FIT_START) {
            FrameLayout.LayoutParams params = (LayoutParams) video.getLayoutParams();
            params.height = (int) (viewWidth * videoHeight / videoWidth);
            params.gravity = Gravity.START;
            video.setLayoutParams(params);
            return;
        }

        // CENTER_INSIDE sizes the TextureView to fit this frame: if the frame is relatively taller
        // than the video, width fills and height follows the ratio, else height fills. A 1000x1000
        // frame and a 1920x1080 video give 1.0 > 0.5625, so width 1000 and height 562.
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            float realViewWidth = getWidth();
            float realViewHeight = getHeight();
            LayoutParams params = (LayoutParams) video.getLayoutParams();
            float withScale = realViewHeight / realViewWidth;
            float videoScale = videoHeight / videoWidth;
            int height;
            int width;
            if (withScale > videoScale) {
                height = (int) (realViewWidth * videoHeight / videoWidth);
                width = getWidth();
            } else {
                height = getHeight();
                width = (int) (realViewHeight * videoWidth / videoHeight);
            }

            // Params are reassigned only when the size changes, avoiding a needless relayout.
            if (height != params.height || width != params.width) {
                params.height = height;
                params.width = width;
                video.setLayoutParams(params);
            }
            return;
        }

        // Default CENTER_CROP: TextureView stretches the video to its own bounds, so these factors
        // undo the stretch on one axis, and the normalisation below leaves the smaller factor at 1
        // so the picture overfills and is cropped around the centre. Equal sizes keep 1 and 1.
        float scaleX = 1.0f, scaleY = 1.0f;
        if (videoWidth > viewWidth && videoHeight > viewHeight) {
            scaleY = videoHeight / viewHeight;
            scaleX = videoWidth / viewWidth;
        } else if (videoWidth < viewWidth && videoHeight < viewHeight) {
            scaleY = viewWidth / videoWidth;
            scaleX = viewHeight / videoHeight;
        } else if (viewWidth > videoWidth) {
            scaleY = (viewWidth / videoWidth) / (viewHeight / videoHeight);
        } else if (viewHeight > videoHeight) {
            scaleX = (viewHeight / videoHeight) / (viewWidth / videoWidth);
        }

        // 中心缩放
        float pivotPointX = viewWidth / 2;
        float pivotPointY = viewHeight / 2;
        if (scaleX <= 0 || scaleY <= 0) {
            return;
        }

        // A 1000x1000 view with a 1920x1080 video gives scaleX 1.92 and scaleY 1.08; multiplying
        // both by 1/1.08 yields about 1.78 and 1, widening the frame to 16:9 and cutting its
        // sides.
        float minScale = scaleX < scaleY ? 1.0f / scaleX : 1.0f / scaleY;
        // 等比例缩放
        scaleX = scaleX * minScale;
        scaleY = scaleY * minScale;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY);
        video.setTransform(matrix);
    }
    /**
     * Resets, releases and clears the field, returning the state to NONE; if that throws, field
     * and state stay as they were. The surface is released separately either way.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                playState = STATE_NONE;
            } catch (Exception e) {
                Log.d(TAG, "release ", e);
                reportError("release", e);
            }
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
    }

    private boolean isPlayerUnavailable() {
        return mediaPlayer == null || textureView == null;
    }

    /**
     * Shared cleanup for setup failures and surface destruction.
     */
    private void resetState() {
        playingVideo = false;
        releasePlayer();
        showCover();
    }

    /**
     * Emits one count of the o_hotel_mediaplayer_error metric with the failing step as key and the
     * exception message as value; an empty step name or a null exception sends nothing.
     */
    private void reportError(String method, Exception e) {
        if (StringUtil.isEmpty(method) || e == null) {
            return;
        }

        Map<String, Object> reserverLogValue = new HashMap<>();
        reserverLogValue.put("hotel list video " + method, e.getMessage());
        UBTLogUtil.logMetric("o_hotel_mediaplayer_error", 1.0, reserverLogValue);
    }


    /**
     * setupMediaPlayer reads the texture through getSurfaceTexture, so start() only succeeds once
     * onSurfaceTextureAvailable has fired.
     */
    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // Availability does not start playback; it only resets the state while the view is not
            // GONE, and the caller must still call start().
            if (getVisibility() == View.GONE) {
                return;
            }

            playState = STATE_NONE;
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // stop() and releasePlayer() overwrite this when a player exists.
            playState = STATE_MEDIAPLAYER_RELEASED;
            // stop() shows the cover and clears the intent, resetState releases player and
            // surface, and clearing scaled makes the next prepared player recompute its scaling.
            stop();
            resetState();
            scaled = false;
            // Returning true tells TextureView to release the SurfaceTexture, after the Surface
            // wrapping it was released above.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

        }
    };
}
