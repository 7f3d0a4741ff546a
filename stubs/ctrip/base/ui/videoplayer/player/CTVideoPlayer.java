// Stand-in for the app's ctrip.base.ui.videoplayer.player.CTVideoPlayer (not available here): the
// app's video player view. It shows the model's cover, the page's custom views and its buttons
// (back, play/pause, mute, full screen, function entry), and keeps the video's URL, play state,
// position and mute; it tells the model's CTVideoPlayerEvent of each state change and button tap.
// The stand-in does not decode the video: playing advances the position by the clock.
package ctrip.base.ui.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.business.imageloader.CtripImageLoader;

public class CTVideoPlayer extends FrameLayout {

    public static final String STATE_PLAYING = "1";
    public static final String STATE_PAUSED = "2";
    public static final String STATE_STOPPED = "3";
    public static final String STATE_COMPLETED = "4";
    public static final String STATE_ERROR = "8";

    private CTVideoPlayerModel model;
    private String state = STATE_STOPPED;
    private boolean mute;
    private boolean horizontal;
    private boolean playingBeforeBackground;
    /** the position when playing last started or stopped, in milliseconds */
    private long position;
    private long playingSince;

    private final ImageView cover;
    private final FrameLayout centerArea;
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final TextView backButton;
    private final TextView playButton;
    private final TextView muteButton;
    private final TextView screenButton;
    private final TextView functionEntry;
    private final TextView describeView;

    public CTVideoPlayer(Context context) {
        this(context, null);
    }

    public CTVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        cover = new ImageView(context);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        centerArea = new FrameLayout(context);
        addView(centerArea, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = button(context, "返回");
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CTVideoPlayerEvent event = event();
                if (event != null) {
                    event.onEmbedWindowBackBtnClick();
                }
            }
        });
        topBar.addView(backButton);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        playButton = button(context, "播放");
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean startPlaying = !STATE_PLAYING.equals(state);
                CTVideoPlayerEvent event = event();
                if (event != null) {
                    event.onVideoPlayerPlayOrPauseClick(startPlaying);
                }
                if (startPlaying) {
                    play();
                } else {
                    pause();
                }
            }
        });
        muteButton = button(context, "静音");
        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVolumeMute(!mute);
                CTVideoPlayerEvent event = event();
                if (event != null) {
                    event.onMuteBtnClick(mute);
                }
            }
        });
        screenButton = button(context, "全屏");
        screenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CTVideoPlayerEvent event = event();
                if (event != null) {
                    if (horizontal) {
                        event.onClickToVerticalScreen();
                    } else {
                        event.onClickToHorizontalScreen();
                    }
                }
            }
        });
        functionEntry = button(context, "");
        functionEntry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CTVideoPlayerEvent event = event();
                if (event != null) {
                    event.onFunctionButtonClick();
                }
            }
        });
        describeView = button(context, "");
        bottomBar.addView(playButton);
        bottomBar.addView(muteButton);
        bottomBar.addView(describeView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottomBar.addView(functionEntry);
        bottomBar.addView(screenButton);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showControls();
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(16, 16, 16, 16);
        return button;
    }

    /** takes the model: shows its cover and its custom views, and starts from its seek time, stopped */
    public void setPlayerParams(CTVideoPlayerModel model) {
        this.model = model;
        state = STATE_STOPPED;
        position = model == null ? 0 : Math.max(0, model.getSeekTime());
        mute = model != null && model.isMute();
        centerArea.removeAllViews();
        while (topBar.getChildCount() > 1) {
            topBar.removeViewAt(1);
        }
        while (bottomBar.getChildCount() > 5) {
            bottomBar.removeViewAt(5);
        }
        if (model != null) {
            cover.setScaleType(model.getScalingModeInEmbed() == CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_FILL
                    ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            if (!model.getCoverImageUrl().isEmpty()) {
                CtripImageLoader.getInstance().displayImage(model.getCoverImageUrl(), cover);
            }
            describeView.setText(model.getDescribeText());
            functionEntry.setText(model.getFunctionEntryText());
            CTVideoPlayerCustomBaseView custom = model.getVideoPlayerCustomView();
            if (custom != null) {
                addCustom(topBar, custom.createCustomTopView());
                addCustom(centerArea, custom.createCustomCenterView());
                addCustom(bottomBar, custom.createCustomBottomContentView());
                Drawable entryIcon = custom.createCustomEntryDrawable();
                functionEntry.setCompoundDrawablesWithIntrinsicBounds(entryIcon, null, null, null);
            }
        }
        showControls();
    }

    private static void addCustom(android.view.ViewGroup parent, View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view);
    }

    /** starts (or resumes) playing the model's video; fails ("8") without a video URL */
    public void play() {
        if (model == null || model.getVideoUrl().isEmpty()) {
            changeState(STATE_ERROR);
            return;
        }
        if (STATE_PLAYING.equals(state)) {
            return;
        }
        if (STATE_COMPLETED.equals(state)) {
            position = 0;
        }
        playingSince = SystemClock.elapsedRealtime();
        cover.setVisibility(GONE);
        changeState(STATE_PLAYING);
    }

    public void pause() {
        if (!STATE_PLAYING.equals(state)) {
            return;
        }
        position = getCurrentPosition();
        changeState(STATE_PAUSED);
    }

    /** moves the position, in milliseconds */
    public void seekToPosition(long positionMs) {
        position = Math.max(0, positionMs);
        if (STATE_PLAYING.equals(state)) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    /** the position played to, in milliseconds */
    public long getCurrentPosition() {
        if (STATE_PLAYING.equals(state)) {
            return position + (SystemClock.elapsedRealtime() - playingSince);
        }
        return position;
    }

    public void setVolumeMute(boolean mute) {
        this.mute = mute;
        muteButton.setText(mute ? "取消静音" : "静音");
    }

    /** the page went to the background: pauses, remembering whether it was playing */
    public void switchToBackgroundPause(Runnable afterPaused) {
        playingBeforeBackground = STATE_PLAYING.equals(state);
        pause();
        if (afterPaused != null) {
            afterPaused.run();
        }
    }

    /** the page came back: plays again when it was playing before it went to the background */
    public void switchToForeground(Runnable afterResumed) {
        if (playingBeforeBackground) {
            playingBeforeBackground = false;
            play();
        }
        if (afterResumed != null) {
            afterResumed.run();
        }
    }

    /** stops playing and lets go of the model */
    public void release() {
        if (STATE_PLAYING.equals(state) || STATE_PAUSED.equals(state)) {
            position = getCurrentPosition();
            changeState(STATE_STOPPED);
        }
        state = STATE_STOPPED;
        playingBeforeBackground = false;
    }

    public void showHorizontalScreenStyle() {
        horizontal = true;
        screenButton.setText("退出全屏");
    }

    public void showVerticalScreenStyle() {
        horizontal = false;
        screenButton.setText("全屏");
    }

    private void changeState(String newState) {
        state = newState;
        playButton.setText(STATE_PLAYING.equals(newState) ? "暂停" : "播放");
        CTVideoPlayerEvent event = event();
        if (event != null) {
            event.onPlayerStateChanged(newState);
        }
    }

    private CTVideoPlayerEvent event() {
        return model == null ? null : model.getCtVideoPlayerEvent();
    }

    private void showControls() {
        boolean progressOnly = model != null
                && model.getPlayerControlStyleInEmbed() == CTVideoPlayerModel.PlayerControlStyleInEmbedEnum.ONLY_PROGRESS_STYLE;
        boolean showMenu = model == null || model.isShowOperationMenuFirstIn() || !progressOnly;
        backButton.setVisibility(model != null && model.isFullScreenEmbed() ? VISIBLE : GONE);
        playButton.setVisibility(showMenu && !progressOnly ? VISIBLE : GONE);
        muteButton.setVisibility(showMenu && !progressOnly && (model == null || !model.isHideMuteBtnInEmbed()) ? VISIBLE : GONE);
        screenButton.setVisibility(showMenu && model != null && model.getWindowChangeMode() != null ? VISIBLE : GONE);
        functionEntry.setVisibility(model != null && !model.getFunctionEntryText().isEmpty() ? VISIBLE : GONE);
        setVolumeMute(mute);
    }
}
