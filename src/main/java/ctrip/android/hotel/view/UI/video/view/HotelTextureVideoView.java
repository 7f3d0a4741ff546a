/*
 * Plays one video in a FrameLayout: a TextureView renders the frames and a cover ImageView stacked
 * above it shows a poster until playback starts or after it stops. playVideo stores the options
 * and URL, may start a download of the file into a disk cache when on Wi-Fi, and loads the cover.
 * When the surface becomes available, a MediaPlayer is created and bound to it, and a MSG_PLAY
 * message is queued with the configured delay to a private HandlerThread. That thread's
 * handleMessage calls play, which picks the cached file if it exists or else the URL, and prepares
 * asynchronously; onPrepared starts playback and hides the cover. Cover changes and most listener
 * calls are posted to mainHandler. An optional polling thread reports progress and enforces a
 * loopStart/loopEnd window, and host activity lifecycle calls pause, resume and finally tear
 * everything down.
 */
package ctrip.android.hotel.view.UI.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.storage.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.view.UI.list.BaseActivity;
import ctrip.android.hotel.view.UI.list.BaseActvityLifeCycleListener;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * The view registers itself as the listener for the player, the texture, the play-thread handler
 * and the host activity, so its callbacks arrive on different threads. The MediaPlayer is built in
 * onSurfaceTextureAvailable, which TextureView calls on the UI thread. play and stop run on the
 * play thread when reached through messages. Fields shared across these threads, such as
 * mediaPlayer and destroyed, are volatile.
 */
public class HotelTextureVideoView extends FrameLayout implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, Handler.Callback, TextureView.SurfaceTextureListener,
        BaseActvityLifeCycleListener {

    /**
     * The two codes handled by handleMessage on the play thread; sendPlayMessage and
     * removeVideoMessages clear both before a new one is queued.
     */
    public static final int MSG_PLAY = 1;
    public static final int MSG_STOP = 2;
    /**
     * 日志标签
     */
    private String TAG = HotelTextureVideoView.class.getSimpleName();

    /**
     * 日志开关
     */
    private boolean debug = true;
    /*
     视频播放器
     */
    private volatile MediaPlayer mediaPlayer;

    /**
     * 渲染视频的纹理
     */
    private TextureView textureView;

    /**
     * 当前纹理对应的Surface
     */
    private Surface videoSurface;

    /*
     视频宽
     */
    private int videoWidth;

    /*
     视频高
     */
    private int videoHeight;

    /*
     * 视频播放源：11：sd卡；12：网络
     */
    private int sourceType;

    /**
     * 视频封面展示
     */
    private ImageView imageView;

    /**
     * 渲染子线程Handler
     */
    private Handler videoHandler;

    /**
     * 渲染主线程Handler
     */
    private Handler mainHandler;

    /**
     * 当Surface准备ok后是否可以开始播放
     */
    private boolean canAutoPlayWhenSurfaceReady;

    /**
     * 视频地址
     */
    private String videoUrl;

    /**
     * 本地缓存文件路径
     */
    private String cacheFilePath;


    private String defaultVideoUrl = "https://video.example/videos/sample.mp4";

    /**
     * 当前视频状态
     */
    private VideoState videoState;

    /**
     * 视频播放进度监听
     */
    private ProgressListener progressListener;

    /**
     * 视频播放状态监听
     */
    private OnVideoPlayingListener playingListener;
    /**
     * 宿主页面是否已销毁
     */
    private volatile boolean destroyed;
    /**
     * 配置参数
     */
    private TextureVideoViewOptions options;
    /**
     * 渲染线程
     */
    private final HandlerThread playThread = new HandlerThread("VideoPlayThread");
    /**
     * 播放进度回调线程
     */
    private PlayProgressThread progressThread;

    /**
     * 循环播放时间点
     */
    private int loopStart;
    /**
     * Loop window in milliseconds. A loopEnd of 0 or below turns the window off, and it is checked
     * only while a progress listener keeps PlayProgressThread running.
     */
    private int loopEnd;

    /**
     * Every constructor ends in initViews, so each instance starts its own play thread at
     * construction, which runs until onBaseActvityDestroyed quits its looper.
     */
    public HotelTextureVideoView(Context context) {
        super(context);
        initViews();
    }

    public HotelTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HotelTextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // If ASMUtils returns a replacement for this key and index, it handles the message and its
        // result is returned, so the switch below does not run; every method here with this check
        // behaves the same way.
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 1) != null) {
            return (boolean) ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 1).accessFunc(1, new Object[]{msg}, this);
        }

        // Codes other than MSG_PLAY and MSG_STOP fall through and the message is still reported as
        // handled.
        switch (msg.what) {
            case MSG_PLAY:
                play();
                break;
            case MSG_STOP:
                stop();
                break;
        }
        return true;
    }

    /**
     * 播放视频
     *
     * @param url 视频地址
     */
    public void playVideo(String url, TextureVideoViewOptions options, OnVideoPlayingListener playingListener) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 2) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 2).accessFunc(2, new Object[]{url, options, playingListener}, this);
            return;
        }

        // Options must be stored before setUrl, because setUrl reads isCacheOnDisk; a null options
        // argument is replaced with the defaults. Nothing here starts playback: that waits for the
        // surface callback or playVideoWhenSurfaceReady.
        this.playingListener = playingListener;
        this.options = options;
        ensureOptions();
        //设置云端地址并开始下载
        setUrl(url);
        //加载封面
        loadCover();
    }

    /**
     * 某些视频需要在某一时间段循环播放
     *
     * @param loopStart 循环播放开始位置（单位毫秒）
     * @param loopEnd   循环播放结束位置（单位毫秒）
     */
    public void setLoopPlayingTimePoint(int loopStart, int loopEnd) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 3) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 3).accessFunc(3, new Object[]{loopStart, loopEnd}, this);
            return;
        }

        // Stored only; PlayProgressThread compares them with the player's current position on each
        // tick.
        this.loopStart = loopStart;
        this.loopEnd = loopEnd;
    }

    /**
     * 当VideoView显示宿主Activity时绑定某些生命周期
     */
    public void bindBaseActivityLifeCycleListener(BaseActivity baseActivity) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 4) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 4).accessFunc(4, new Object[]{baseActivity}, this);
            return;
        }

        // A null host is ignored; once registered, the host's pause, resume and destroy reach this
        // view's lifecycle methods.
        if (baseActivity != null) {
            baseActivity.bindLifeCycleListener(this);
        }
    }

    /**
     * 按配置的延时发送播放消息
     */
    public void playVideoWhenSurfaceReady() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 5) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 5).accessFunc(5, new Object[]{}, this);
            return;
        }

        // ensureOptions runs first because this can be called before playVideo. With a delay of
        // 500, any queued play or stop is dropped and play runs on the play thread 500 ms later.
        // If the player is still null then, because the surface is not yet available, or the URL
        // is empty, the message has no effect.
        ensureOptions();
        sendPlayMessage(MSG_PLAY, options.getVideoDelayPlayTime());
    }

    /**
     * 设置 在Surface可用时自动播放开关
     *
     * @param canAutoPlayWhenSurfaceReady 默认false
     */
    public void setCanAutoPlayWhenSurfaceReady(boolean canAutoPlayWhenSurfaceReady) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 6) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 6).accessFunc(6, new Object[]{new Byte(canAutoPlayWhenSurfaceReady ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // Read in onSurfaceTextureAvailable and onPrepared, where it is ORed with
        // options.isAutoPlay. It only matters when autoPlay is false, and only if it is set before
        // those callbacks run.
        this.canAutoPlayWhenSurfaceReady = canAutoPlayWhenSurfaceReady;
    }


    /**
     * 设置视频播放进度监听
     */
    public void setVideoPlayingProgressListener(ProgressListener progressListener) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 7) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 7).accessFunc(7, new Object[]{progressListener}, this);
            return;
        }

        // A thread is created only on the first call. Later calls just replace the listener that
        // the running loop reads; passing null ends that loop at its next check.
        this.progressListener = progressListener;
        if (progressThread == null) {
            progressThread = new PlayProgressThread();
            progressThread.start();
        }
    }

    /**
     * 只展示视频封面图
     *
     * @param videoUrl 封面图地址
     */
    public void onlyShowVideoThumbnail(String videoUrl) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 8) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 8).accessFunc(8, new Object[]{videoUrl}, this);
            return;
        }

        // The argument is used as an image address for the cover. The image is loaded with memory
        // and disk caching, and this does not touch the player.
        if (imageView.getVisibility() != View.VISIBLE) {
            imageView.setVisibility(View.VISIBLE);
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true);
        DisplayImageOptions options = builder.build();
        CtripImageLoader.getInstance().displayImage(videoUrl, imageView, options);
    }

    /**
     * 初始化纹理视图、封面图和渲染线程
     */
    private void initViews() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 9) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 9).accessFunc(9, new Object[]{}, this);
            return;
        }

        // The texture view is added first and the cover second, so the cover draws above the
        // video; both fill this layout.
        textureView = new TextureView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(textureView, params);
        imageView = new ImageView(getContext());
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//centerCrop
        addView(imageView, params2);
        textureView.setSurfaceTextureListener(this);
        // The thread must run before getLooper, which waits until the looper exists. videoHandler
        // then delivers MSG_PLAY and MSG_STOP to handleMessage on that thread.
        playThread.start();
        videoHandler = new Handler(playThread.getLooper(), this);
        // A Handler built without a looper binds to the looper of the constructing thread,
        // normally the UI thread, which is where posted cover and listener updates run.
        mainHandler = new Handler();
    }

    /**
     * 配置本地视频地址和云端视频资源
     */
    private void setUrl(String videoUrl) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 10) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 10).accessFunc(10, new Object[]{videoUrl}, this);
            return;
        }

        if (debug) {
            Log.d(TAG, "setUrl:" + videoUrl);
        }

        this.videoUrl = videoUrl;

        // The cache path is the external dir plus CTHOTEL/cache/ plus the MD5 of the URL bytes
        // plus .mp4, so the same URL always maps to the same file. videoUrl must not be null,
        // since getBytes is called on it.
        cacheFilePath = String.format("%s/CTHOTEL/cache/%s.mp4", FileUtil.getExternalDir(), StringUtil.getMD5(videoUrl.getBytes()));

        if (FileUtil.isFileExist(cacheFilePath) && debug) {
            Log.d(TAG, "setUrl:SDCard 已有:" + cacheFilePath);
        }
        // A download starts only when disk caching is on, the file is not yet cached and the
        // device is on Wi-Fi. Otherwise play streams from the URL.
        if (options.isCacheOnDisk() && !FileUtil.isFileExist(cacheFilePath) && HotelUtils.isWifi(getContext())) {
            downloadVideo(videoUrl);
        }
    }

    /**
     * 开始播放
     */
    public void play() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 11) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 11).accessFunc(11, new Object[]{}, this);
            return;
        }

        // Without a player, which exists only after the surface is available, or without a URL,
        // there is nothing to play.
        if (mediaPlayer == null || StringUtil.emptyOrNull(videoUrl)) {
            return;
        }

        try {
            // 设置视频静音，然后开始播放
            if (options.isMutePlaying()) {
                mediaPlayer.setVolume(0f, 0f);
            }
            //当设置为true时，在视频播放的过程中默认屏幕会一直保持高亮不灭
            mediaPlayer.setScreenOnWhilePlaying(true);
            // reset puts the player back to idle so setDataSource is accepted even after an
            // earlier prepare or start; setDataSource throws when the player is in other states.
            mediaPlayer.reset();
            String currentSource = "";
            // The cached file is chosen only if it exists at this moment. A download finishing
            // later affects only the next call to play.
            if (FileUtil.isFileExist(cacheFilePath)) {
                currentSource = cacheFilePath;
                sourceType = 11;
            } else {
                currentSource = videoUrl;
                sourceType = 12;
            }
            Log.d(TAG, "play:currentSource:" + currentSource);
            mediaPlayer.setDataSource(getContext(), Uri.parse(currentSource));
            // prepareAsync returns at once; playback continues in onPrepared when preparation
            // ends.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (debug)
                Log.e(TAG, "play Exception!!!");
            e.printStackTrace();
            // play may run on the play thread, so showing the cover and reporting the error are
            // posted to the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("6bc04df56ae33903673a46fc7813c9fa", 1) != null) {
                        ASMUtils.getInterface("6bc04df56ae33903673a46fc7813c9fa", 1).accessFunc(1, new Object[]{}, this);
                        return;
                    }

                    imageView.setVisibility(View.VISIBLE);
                    if (playingListener != null)
                        playingListener.onError();
                }
            });
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 12) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 12).accessFunc(12, new Object[]{}, this);
            return;
        }

        if (mediaPlayer == null || StringUtil.emptyOrNull(videoUrl)) {
            return;
        }

        try {
            mediaPlayer.pause();
            // videoState is only written in this view, by pause, rePlay and onPrepared.
            videoState = VideoState.pause;

            if (debug)
                Log.d(TAG, "暂停播放");
            // The cover goes back over the last frame on the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("3f582f131d1655dfb4a2e621d1715367", 1) != null) {
                        ASMUtils.getInterface("3f582f131d1655dfb4a2e621d1715367", 1).accessFunc(1, new Object[]{}, this);
                        return;
                    }

                    imageView.setVisibility(View.VISIBLE);
                }

            });
            // Unlike onStop and onError, onPause is called directly on the caller's thread, which
            // is PlayProgressThread when the loop window triggers the pause.
            if (playingListener != null)
                playingListener.onPause();
        } catch (Exception e) {
            if (debug)
                Log.e(TAG, "pause Exception!!!");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("2df124068fcafd35e1ce82d8c7f5a2c4", 1) != null) {
                        ASMUtils.getInterface("2df124068fcafd35e1ce82d8c7f5a2c4", 1).accessFunc(1, new Object[]{}, this);
                        return;
                    }

                    imageView.setVisibility(View.VISIBLE);
                    if (playingListener != null)
                        playingListener.onError();
                }
            });
        }
    }

    /**
     * 定位到某一时间点播放
     */
    public void seekTo(int msec) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 13) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 13).accessFunc(13, new Object[]{msec}, this);
            return;
        }

        if (mediaPlayer == null || StringUtil.emptyOrNull(videoUrl)) {
            return;
        }

        try {
            Log.e("hj", "seekTo msec " + msec);
            // The seek completes asynchronously. onSeekComplete, registered in onPrepared, then
            // calls rePlay, so any seek resumes playback, even from a paused state.
            mediaPlayer.seekTo(msec);
        } catch (Exception e) {
            if (debug)
                Log.e(TAG, "seekTo Exception!!!");
        }
    }


    /**
     * 重新播放
     */
    public void rePlay() {

        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 14) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 14).accessFunc(14, new Object[]{}, this);
            return;
        }

        if (mediaPlayer == null || StringUtil.emptyOrNull(videoUrl)) {
            return;
        }

        try {
            // start is called with no reset or prepare, so this only resumes a player that is
            // already prepared or paused. Any other state throws and ends in the catch below.
            mediaPlayer.start();
            videoState = VideoState.playing;
            if (debug)
                Log.d("hj", "重新播放");
            if (playingListener != null)
                playingListener.onRestart();
        } catch (Exception e) {
            if (debug)
                Log.e("hj", "rePlay Exception!!!");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("e40d2de803c43cdb2b4d130a39a2c874", 1) != null) {
                        ASMUtils.getInterface("e40d2de803c43cdb2b4d130a39a2c874", 1).accessFunc(1, new Object[]{}, this);
                        return;
                    }

                    imageView.setVisibility(View.VISIBLE);
                    if (playingListener != null)
                        playingListener.onError();
                }
            });
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 15) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 15).accessFunc(15, new Object[]{}, this);
            return;
        }

        // Pending messages are cleared first, so a queued delayed play or stop cannot fire after
        // this call.
        removeVideoMessages();
        if (mediaPlayer == null) {
            return;
        }
        // With no URL, the player is released without stop and without any listener callback.
        if (StringUtil.emptyOrNull(videoUrl)) {
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }

        //停止播放并释放播放器
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            // With the field cleared, play, pause, seekTo and rePlay return early until
            // onSurfaceTextureAvailable builds a new player.
            mediaPlayer = null;
            if (debug)
                Log.d(TAG, "停止播放，释放资源");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("c02958bdc44b5b8c1b97008a01d066f4", 1) != null) {
                        ASMUtils.getInterface("c02958bdc44b5b8c1b97008a01d066f4", 1).accessFunc(1, new Object[]{}, this);
                        return;
                    }

                    if (playingListener != null)
                        playingListener.onStop();
                }
            });
        } catch (Exception e) {
            if (debug)
                Log.e(TAG, "stop Exception!!!");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("e162f63b61a79ff461a0f28cd2eccc53", 1) != null) {
                        ASMUtils.getInterface("e162f63b61a79ff461a0f28cd2eccc53", 1).accessFunc(1, new Object[]{}, this);
                        return;
                    }

                    imageView.setVisibility(View.VISIBLE);
                    if (playingListener != null)
                        playingListener.onError();
                }
            });
        }
    }

    /**
     * 静音播放
     */
    public void mute() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 16) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 16).accessFunc(16, new Object[]{}, this);
            return;
        }

        if (mediaPlayer == null) {
            return;
        }

        mediaPlayer.setVolume(0f, 0f);
    }

    /**
     * 取消静音
     */
    public void unMute() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 17) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 17).accessFunc(17, new Object[]{}, this);
            return;
        }

        if (mediaPlayer == null) {
            return;
        }

        mediaPlayer.setVolume(1f, 1f);
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 18) != null) {
            return (boolean) ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 18).accessFunc(18, new Object[]{}, this);
        }

        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 准备播放
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 19) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 19).accessFunc(19, new Object[]{player}, this);
            return;
        }

        // The seek listener is attached here rather than when the player is created, so seek
        // completions reach rePlay only after a first prepare.
        ensureOptions();
        mediaPlayer.setOnSeekCompleteListener(this);
        // Without autoplay or the surface flag, the player stays prepared but idle until rePlay
        // starts it.
        if (options.isAutoPlay() || canAutoPlayWhenSurfaceReady) {
            //开始播放
            mediaPlayer.setLooping(options.isLooping());
            mediaPlayer.start();
            videoState = VideoState.playing;

            if (debug)
                Log.d(TAG, "onPrepared::开始播放：" + videoUrl);
            // The cover is hidden and onStart is reported on the main thread, after start has been
            // called.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("429927e56f8080b1bec69d1d84d7e1ac", 1) != null) {
                        ASMUtils.getInterface("429927e56f8080b1bec69d1d84d7e1ac", 1).accessFunc(1, new Object[]{}, this);
                        return;
                    }

                    if (playingListener != null)
                        playingListener.onStart();

                    if (imageView != null && imageView.getVisibility() == View.VISIBLE)
                        imageView.setVisibility(View.GONE);
                }
            });
        } else {
            if (debug)
                Log.d(TAG, "onPrepared 播放开关关闭");
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, final int extra) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 20) != null) {
            return (boolean) ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 20).accessFunc(20, new Object[]{mp, what, extra}, this);
        }

        if (debug)
            Log.e(TAG, "onError!!!");
        // The cover comes back and the error is reported on the main thread; the player itself is
        // not reset or released here.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("1f19dc7e450ae2de49b3ef8fd9719551", 1) != null) {
                    ASMUtils.getInterface("1f19dc7e450ae2de49b3ef8fd9719551", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }

                imageView.setVisibility(View.VISIBLE);
                if (playingListener != null)
                    playingListener.onError();
            }
        });
        // Returning false tells MediaPlayer the error was not handled, so it goes on to its
        // completion callback; this view does not register one.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 21) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 21).accessFunc(21, new Object[]{mp, percent}, this);
            return;
        }

        if (debug)
            Log.d(TAG, "onBufferingUpdate：" + percent);
        //当前缓冲大于0时取消封面显示
        if (percent > 0 && isPlaying()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("1554ff1d6a20a419ea4a401e42fb850e", 1) != null) {
                        ASMUtils.getInterface("1554ff1d6a20a419ea4a401e42fb850e", 1).accessFunc(1, new Object[]{}, this);
                        return;
                    }

                    if (imageView != null && imageView.getVisibility() == View.VISIBLE)
                        imageView.setVisibility(View.GONE);

                }
            });
        }
    }

    /**
     * 视频尺寸变化
     *
     * @param width  视频宽
     * @param height 视频高
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 22) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 22).accessFunc(22, new Object[]{mp, width, height}, this);
            return;
        }

        //视频宽和高
        videoHeight = mediaPlayer.getVideoHeight();
        videoWidth = mediaPlayer.getVideoWidth();
        //调整纹理宽和高
        updateTextureViewSize();
        //将视频宽高回调给使用者
        if (playingListener != null)
            playingListener.onVideoSizeChanged(videoWidth, videoHeight);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 23) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 23).accessFunc(23, new Object[]{surfaceTexture, width, height}, this);
            return;
        }

        Log.e(TAG, "onSurfaceTextureAvailable");
        // The player is created once and reused whenever the texture is recreated; only the
        // Surface wrapper is replaced each time.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
        }

        try {
            // Each new SurfaceTexture gets a fresh Surface; the previous one was released in
            // onSurfaceTextureDestroyed.
            videoSurface = new Surface(surfaceTexture);
            //设置渲染surface
            mediaPlayer.setSurface(videoSurface);

            ensureOptions();

            // The same autoplay test as in onPrepared. The play message goes through the play
            // thread so prepareAsync setup runs off the UI thread.
            if (options.isAutoPlay() || canAutoPlayWhenSurfaceReady) {
                //按配置的延时开始播放视频
                sendPlayMessage(MSG_PLAY, options.getVideoDelayPlayTime());
            } else {
                if (debug)
                    Log.d(TAG, "TextureAvailable 播放开关关闭");
            }
        } catch (Exception e) {
            if (debug)
                Log.e(TAG, "onSurfaceTextureAvailable Exception!!!");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("32b3af12c1ad93430774679d6aff820c", 1) != null) {
                        ASMUtils.getInterface("32b3af12c1ad93430774679d6aff820c", 1).accessFunc(1, new Object[]{}, this);
                        return;
                    }

                    imageView.setVisibility(View.VISIBLE);
                    if (playingListener != null)
                        playingListener.onError();
                }
            });
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 24) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 24).accessFunc(24, new Object[]{surface, width, height}, this);
            return;
        }

        // The view size changed, so the crop or fit matrix is recomputed from the stored video
        // size.
        updateTextureViewSize();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 25) != null) {
            return (boolean) ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 25).accessFunc(25, new Object[]{surface}, this);
        }

        Log.e(TAG, "onSurfaceTextureDestroyed");
        // onStop is reported even though the player is not stopped or released here; it keeps its
        // prepared state for the next surface.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("7f0cfb53486f6c4cecd2c432501a9880", 1) != null) {
                    ASMUtils.getInterface("7f0cfb53486f6c4cecd2c432501a9880", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }

                if (playingListener != null)
                    playingListener.onStop();
            }
        });
        if (videoSurface != null) {
            if (mediaPlayer != null) {
                // The player is detached from the surface before the surface is released, so it
                // never renders into a released surface.
                mediaPlayer.setSurface(null);
            }
            videoSurface.release();
            videoSurface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 26) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 26).accessFunc(26, new Object[]{surface}, this);
            return;
        }

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 27) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 27).accessFunc(27, new Object[]{mp}, this);
            return;
        }

        // Every finished seek, whether from seekTo or from the loop window in PlayProgressThread,
        // resumes playback through rePlay.
        rePlay();
    }

    /**
     * 更新纹理显示尺寸
     */
    public void updateTextureViewSize() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 28) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 28).accessFunc(28, new Object[]{}, this);
            return;
        }

        ensureOptions();
        // A scale type of 2 fits the whole video inside the view, 1 crops it to fill the view, and
        // any other value leaves the current transform unchanged. The default options use 1.
        int scaleTyle = options.getVideoScaleType();
        if (scaleTyle == 2) {
            //居中
            applyFitTransform();
        } else if (scaleTyle == 1) {
            //按比例铺满
            applyCropTransform();
        }
    }

    @Override
    public void onBaseActvityCreated() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 29) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 29).accessFunc(29, new Object[]{}, this);
            return;
        }

    }

    @Override
    public void onBaseActvityResumed(Activity current) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 30) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 30).accessFunc(30, new Object[]{}, this);
            return;
        }

        // Resuming the host resumes playback with start; this does nothing if the player was
        // released or never prepared.
        rePlay();
    }

    @Override
    public void onBaseActvityPaused(Activity current) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 31) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 31).accessFunc(31, new Object[]{}, this);
            return;
        }

        pause();
    }

    @Override
    public void onBaseActvityDestroyed() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 32) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 32).accessFunc(32, new Object[]{}, this);
            return;
        }

        // Teardown order: drop queued messages, stop and release the player, then set destroyed so
        // the progress loop exits at its next check. Then clear both handlers' posted work and
        // quit the play thread's looper, after which videoHandler can no longer deliver messages.
        removeVideoMessages();
        stop();
        destroyed = true;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        if (videoHandler != null) {
            videoHandler.removeCallbacksAndMessages(null);
        }

        //销毁渲染线程
        if (playThread != null && playThread.getLooper() != null) {
            playThread.getLooper().quit();
        }
    }

    /**
     * 确保options对象初始化不为空
     */
    private void ensureOptions() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 33) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 33).accessFunc(33, new Object[]{}, this);
            return;
        }

        // Lazily falls back to the defaults, so any method can read options without a null check.
        if (options == null) {
            options = getDefaultVideoViewOptions();
        }
    }

    /**
     * 加载封面
     */
    private void loadCover() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 34) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 34).accessFunc(34, new Object[]{}, this);
            return;
        }

        ensureOptions();
        String imageUri = options.getVideoResForLoadingUri();
        int imageResId = options.getVideoResForLoadingId();
        // With neither an image URI nor a positive resource id, the cover keeps whatever it showed
        // before.
        if (StringUtil.emptyOrNull(imageUri) && imageResId <= 0) {
            //不需要加载封面图
            return;
        }

        // When both are set, the URI wins over the resource id.
        if (!StringUtil.emptyOrNull(imageUri)) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true).cacheOnDisk(true);
            DisplayImageOptions options = builder.build();
            CtripImageLoader.getInstance().displayImage(imageUri, imageView, options);
        } else if (imageResId > 0) {
            imageView.setImageResource(imageResId);
        }
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * 清除渲染线程消息
     */
    private void removeVideoMessages() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 35) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 35).accessFunc(35, new Object[]{}, this);
            return;
        }

        // Only the two message codes are removed; runnables posted to this handler stay queued.
        videoHandler.removeMessages(MSG_STOP);
        videoHandler.removeMessages(MSG_PLAY);
    }

    /**
     * 按比例铺满控件显示
     */
    private void applyCropTransform() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 36) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 36).accessFunc(36, new Object[]{}, this);
            return;
        }

        // 获取需要的缩放比例
        float scaleX = this.getWidth() / (float) videoWidth;
        float scaleY = this.getHeight() / (float) videoHeight;

        Matrix matrix = new Matrix();
        float scale = Math.max(scaleX, scaleY);

        // 设置TextureView的平移
        matrix.preTranslate((this.getWidth() - videoWidth) / 2, (this.getHeight() - videoHeight) / 2);

        // 设置TextureView的缩放比例
        matrix.preScale(videoWidth / (float) this.getWidth(), videoHeight / (float) this.getHeight());
        matrix.postScale(scale, scale, this.getWidth() / 2, this.getHeight() / 2);
        textureView.setTransform(matrix);
        postInvalidate();
    }

    /**
     * 按比例居中显示
     */
    private void applyFitTransform() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 37) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 37).accessFunc(37, new Object[]{}, this);
            return;
        }

        // Same mapping as the crop transform, but with the smaller factor. For a 1080x1920 view
        // and a 1920x1080 video, scaleX is 0.5625 and scaleY is 1.78. The video is drawn at
        // 1080x607.5, centered, with empty bands above and below.
        float scaleX = this.getWidth() / (float) videoWidth;
        float scaleY = this.getHeight() / (float) videoHeight;

        Matrix matrix = new Matrix();

        // 设置TextureView的平移
        matrix.preTranslate((this.getWidth() - videoWidth) / 2, (this.getHeight() - videoHeight) / 2);

        // 设置TextureView的缩放比例
        matrix.preScale(videoWidth / (float) this.getWidth(), videoHeight / (float) this.getHeight());

        // scaleX equal to scaleY means the aspect ratios match, and either factor fills the view
        // exactly.
        if (scaleX >= scaleY) {
            matrix.postScale(scaleY, scaleY, this.getWidth() / 2, this.getHeight() / 2);
        } else {
            matrix.postScale(scaleX, scaleX, this.getWidth() / 2, this.getHeight() / 2);
        }
        textureView.setTransform(matrix);
        postInvalidate();
    }

    /**
     * 视频下载
     */
    private void downloadVideo(String videoUrl) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 38) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 38).accessFunc(38, new Object[]{videoUrl}, this);
            return;
        }

        // Only http and https addresses are downloaded; local paths and other schemes are left to
        // play as given.
        if (StringUtil.emptyOrNull(videoUrl)) {
            return;
        }
        if (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://")) {
            return;
        }
        if (debug)
            Log.d(TAG, "downloadVideo:开始下载:" + this.videoUrl);
        // The target path is captured now, so a later setUrl changing cacheFilePath does not
        // redirect this download.
        final String targetFilePath = cacheFilePath;
        // The temporary file name uses the same MD5 key as the cache file, so each URL has its own
        // temporary file.
        final String tempFileKey = StringUtil.getMD5(videoUrl.getBytes());
        // The request times out after 120 * 1000 = 120000 ms, two minutes. A failure writes
        // nothing, and play keeps streaming from the URL.
        CtripHTTPClientV2.getInstance().asyncGetWithTimeout(videoUrl, null, new CtripHTTPCallbackV2() {
            @Override
            public void onFailure(CtripHttpFailure httpFailure) {
                if (ASMUtils.getInterface("44573956c0422cf0926f2bcc1af1cad2", 1) != null) {
                    ASMUtils.getInterface("44573956c0422cf0926f2bcc1af1cad2", 1).accessFunc(1, new Object[]{httpFailure}, this);
                    return;
                }

            }

            @Override
            public void onResponse(CtripHttpResponse httpResponse) {
                if (ASMUtils.getInterface("44573956c0422cf0926f2bcc1af1cad2", 2) != null) {
                    ASMUtils.getInterface("44573956c0422cf0926f2bcc1af1cad2", 2).accessFunc(2, new Object[]{httpResponse}, this);
                    return;
                }

                try {
                    /**
                     * 视频下载到sd卡  path:CTRIP/cache/hotelTempShortVideo_<MD5>.mp4
                     */
                    String tempDirPath = String.format("%s/CTRIP/cache/", Environment.getExternalStorageDirectory());
                    HotelIncrementFileUtils.createDirs(tempDirPath);
                    String tempFilePath = String.format("%s/CTRIP/cache/hotelTempShortVideo_%s.mp4", Environment.getExternalStorageDirectory(), tempFileKey);
                    File tempFile = HotelIncrementFileUtils.createFile(tempFilePath);
                    ResponseBody body = httpResponse.getResponse().body();
                    if (body != null) {
                        InputStream inputStream = body.byteStream();
                        if (tempFile != null) {
                            // Writes to a per-URL temporary file and renames it to the cache path
                            // only after the whole stream is written. This way play() does not see
                            // a cache file until the download has finished.
                            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(tempFile));
                            try {
                                // Copies the response in 4096-byte chunks until read returns -1 at
                                // end of stream.
                                byte[] bytes = new byte[1024 * 4];
                                int length;
                                while ((length = inputStream.read(bytes)) != -1) {
                                    outputStream.write(bytes, 0, length);
                                }
                                outputStream.flush();
                            } finally {
                                // The stream is closed even if a read or write throws; the
                                // exception then skips the rename below.
                                outputStream.close();
                            }
                        }
                        //将临时文件重命名
                        if (tempFile != null) {
                            // The rename makes the file appear at the cache path in one step, and
                            // the next play picks it up.
                            tempFile.renameTo(new File(targetFilePath));
                        }
                        if (debug)
                            Log.d(TAG, "downloadVideo:下载保存成功:" + targetFilePath);
                    }
                } catch (Exception e) {

                }
            }
        }, 120 * 1000);
    }

    /**
     * 获取默认配置参数
     */
    private TextureVideoViewOptions getDefaultVideoViewOptions() {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 39) != null) {
            return (TextureVideoViewOptions) ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 39).accessFunc(39, new Object[]{}, this);
        }

        // Defaults: cache on disk, loop the whole clip, start muted, crop to fill (scale type 1),
        // no start delay, and autoplay.
        return new Builder()
                .cacheOnDisk(true)
                .isLooping(true)
                .isMutePlaying(true)
                .videoScaleType(1)
                .delayPlayTime(0L)
                .autoPlay(true)
                .build();
    }

    /**
     * 发送开始播放消息
     */
    private void sendPlayMessage(int playMessage, long delayTime) {
        if (ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 40) != null) {
            ASMUtils.getInterface("0d979f52c40961832b9cff28c7861da3", 40).accessFunc(40, new Object[]{playMessage, delayTime}, this);
            return;
        }

        //播放前确认移除其他已发送消息
        removeVideoMessages();
        videoHandler.sendEmptyMessageDelayed(playMessage, delayTime);
    }

    /**
     * 视频播放状态
     */
    public enum VideoState {
        //初始化
        init,
        //播放
        playing,
        //暂停
        pause
    }

    /**
     * 视频播放监听
     */
    public interface OnVideoPlayingListener {
        //播放
        void onStart();

        //重新播放
        void onRestart();

        //视频正在播放
        void onPlaying();

        //暂停播放
        void onPause();

        //停止播放
        void onStop();

        //播放出错
        void onError();

        //播放尺寸变化
        void onVideoSizeChanged(int videoWidth, int videoHeight);
    }

    /**
     * 视频播放进度监听
     */
    public interface ProgressListener {
        //获取当前播放进度
        void onProgress(int progress);
    }

    /**
     * Started by setVideoPlayingProgressListener; reads the shared mediaPlayer, destroyed and
     * progressListener fields from its own thread.
     */
    class PlayProgressThread extends Thread {
        @Override
        public void run() {
            if (ASMUtils.getInterface("680b29f8be72b5bdd3ed189a1ac2873f", 1) != null) {
                ASMUtils.getInterface("680b29f8be72b5bdd3ed189a1ac2873f", 1).accessFunc(1, new Object[]{}, this);
                return;
            }

            // Polls every 100 ms and keeps running until the host is destroyed or the progress
            // listener is cleared. Exceptions are swallowed so one bad read does not end the loop.
            // When a loopEnd is set and the position passes it, the thread pauses and seeks back
            // to loopStart. onSeekComplete then calls rePlay, which starts playback again, so the
            // two together make the loop.
            while (!destroyed && progressListener != null) {
                try {
                    // A local copy of the volatile field keeps the null check and the later calls
                    // on the same object, even if stop clears the field in between.
                    MediaPlayer player = mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        int position = player.getCurrentPosition();
                        // Example: with loopStart 2000 and loopEnd 8000, a tick that reads 8050
                        // pauses the player and seeks to 2000.
                        if (loopEnd > 0 && position > loopEnd) {
                            pause();
                            player.seekTo(loopStart);
                        }
                        // The position is still reported on the tick that triggers the loop-back,
                        // so a listener can see a value just past loopEnd.
                        progressListener.onProgress(position);
                    }
                    // About ten callbacks a second, delivered on this background thread, so a
                    // listener must move any view updates to the UI thread itself.
                    sleep(100);
                } catch (Exception e) {

                }
            }
        }
    }
}
