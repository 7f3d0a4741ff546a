/*
 * Plays a single hotel video full-screen, with volume, barrage (scrolling comment) and booking
 * controls around it. parseIntent fills the hotel and video fields from either a launch URL or
 * Intent extras, and several Session attributes carry volume, barrage and play-count state across
 * instances. checkNetworkAndPlay then either starts HotelSampleVideoView or shows a cover image
 * with HotelVideoNoWifiFragment. The player's callbacks (onPrepared, onCompletion, onError,
 * onVideoSizeChange) drive the seek bar through progressUpdater, lay out the video for the current
 * orientation and start or pause the barrage. Clicks either act directly or post messages 512, 513
 * and 514 to PlayerHandler, which shows controls, hides them or toggles play.
 */
package ctrip.android.hotel.view.UI.video;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.hotel.dispatch.url.HotelUrlHandler;
import ctrip.android.hotel.model.model.HotelImageSellerShow;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.video.player.view.Builder;
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoListener;
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoOptions;
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoView;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.HotelBarrageSwitchView;
import ctrip.android.hotel.view.common.widget.HotelSimpleBarrageView;
import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingFormatArgumentException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

/**
 * Acts as its own click, seek bar, player and barrage-switch listener, so every callback reads and
 * writes the same fields below; there is no separate controller object.
 */
public class HotelVideoActivity extends BaseActivity implements View.OnClickListener, SeekBar
        .OnSeekBarChangeListener, HotelSampleVideoListener, HotelBarrageSwitchView.OnSwitchChangedListener {
    public HotelSampleVideoView mHotelSampleVideoView;
    private AudioManager audioManager;
    private Button bookButtonPortrait;
    private RelativeLayout playerArea;
    private HotelImageSellerShow videoInfo;
    private int hotelId = 0;
    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that constructs the activity. progressUpdater, volumeUpdater and the 512/513/514 control
     * messages all go through this one handler, which lets onDestroy cancel them together.
     */
    private PlayerHandler handler = new PlayerHandler();
    /**
     * Holds "", "net_not_available", "wifi_not_available" or "media_player_error". canPlayVideo
     * reads it to choose a branch, showNoWifiFragment passes it to the fragment, and onPrepared
     * resets it to "".
     */
    private String errorStatus = "";
    private ImageView volumeIcon;
    private LinearLayout volumeButton;
    private boolean isVolumeOn = false;
    /**
     * Counts closes from portrait within the Session ("videoPlayedCount"), is incremented in
     * onClick and is logged as "svideo".
     */
    private int playedCount = 0;
    /**
     * "1" for portrait and "2" for landscape, set by updateScreenSize and onConfigurationChanged.
     * It is logged as "scr", chooses the book button in message 512 and is handed to the barrage
     * view for its top margin.
     */
    private String screenPortFlag = "";
    /**
     * "is_from_urlschame" after a URL launch, otherwise the Intent's "source" extra, which may be
     * null. onClick and updateButtonVisibility compare it with "x".equals(source), so null is
     * allowed.
     */
    private String source = "";
    /**
     * Toggled by tapping the player area; true posts message 512 (show controls) and false posts
     * message 513 (hide them).
     */
    private boolean controlsVisible = true;
    private ImageView coverImage;
    private RelativeLayout closeButton;
    private SeekBar seekBar = null;
    private ImageView playPauseIcon;
    private LinearLayout bottomPanel;
    private TextView currentTimeText;
    private RelativeLayout playerContainer;
    /**
     * Starts true because playback begins on its own. It is flipped by message 514 and the replay
     * panel, set false on completion and true again in onPrepared; updatePlayIcon shows the pause
     * icon while it is true.
     */
    private boolean isPlaying = true;
    /**
     * Length in milliseconds, taken from the player in onPrepared and used as the seek bar
     * maximum. It stays 0 until then, so formatTime and updateTitle show "00:00" before
     * preparation.
     */
    private int duration = 0;
    private ImageView moreIcon;
    private TextView titleText;
    private Button bookButtonLandscape;
    private LinearLayout playToggleArea;
    private LinearLayout rotateButton;
    private ProgressBar loadingBar;
    /**
     * Copied from videoInfo.sellerText only when that is non-empty, so it stays null otherwise.
     * updateTitle splits it on '|' to choose the title.
     */
    private String sellerText;
    /**
     * Set in onCompletion and cleared in onPrepared. While it is true, playing again goes through
     * playVideo rather than resuming, and progressUpdater stops once the position reads 0.
     */
    private boolean isCompleted = false;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, so progressUpdater does not move
     * the thumb while the user holds it.
     */
    private boolean isSeeking;
    /**
     * Last seek bar value in milliseconds. Message 514 compares it with 2000 and duration before
     * resuming the barrage.
     */
    private int currentProgress;
    /**
     * Playback position in milliseconds to resume from. It is stored by onPause,
     * onStopTrackingTouch and a pause in message 514, applied with seekTo in onPrepared, and reset
     * to 0 by onCompletion so a replay starts at the beginning.
     */
    private int savedPosition;
    /**
     * Music-stream level to restore when sound is turned back on; it is mirrored in the Session
     * attribute "currentVolume".
     */
    private int currentVolume;
    private String checkInDate;
    private String checkOutDate;
    /**
     * Parsed from the URL parameter "bdawn" and written into the booking URI as isBeforeDawn.
     */
    private int isBeforeDawn;
    private String childrenCount;
    /**
     * "PlayText" from the video-info response, or "" until that arrives. Each call to
     * HotelVideoManager.setPlayCountVisible reads it, so a late response shows up at the next
     * call.
     */
    private String playText = "";
    private boolean isOverSea = false;
    private int starLevel = 0;
    private SurfaceHolder surfaceHolder = null;
    /**
     * Video frame size in pixels, set only by onVideoSizeChange. Both stay 0 until then, and the
     * layout methods treat 0 specially.
     */
    private int videoHeight = 0;
    private int videoWidth = 0;
    /**
     * Current display size in pixels, refreshed by updateScreenSize and onConfigurationChanged
     * before any layout is computed.
     */
    public int mScreenWidth;
    public int mScreenHeight;
    /**
     * Filled only from the URL parameters "hotelDataType", "rcount" and "personCount". All three
     * feed buildBookingUri, and hotelDataType must be positive before URL launches show booking
     * buttons.
     */
    private int hotelDataType;
    private int quantity;
    private int personCount;
    private FrameLayout coverOverlay;
    private TextView playCountText;

    /** 弹幕相关 */
    private HotelSimpleBarrageView barrageView;
    private HotelBarrageSwitchView barrageSwitch;
    /**
     * True only when an Intent launch carried a non-empty "barrage_data" list. It controls whether
     * the switch and barrage view are visible and whether startBarrageIfReady does anything.
     */
    private boolean hasBarrage = false;
    private boolean barrageStarted = false;
    /**
     * Barrage texts and their ranking values, copied from the Intent and handed together to
     * barrageView.setData in initBarrage.
     */
    private ArrayList<String> barrageTexts = new ArrayList<String>();
    private ArrayList<Integer> barrageRanks = new ArrayList<Integer>();
    /**
     * From the Intent extra "is_hit_no_wifi_new_ui". When true, a non-WiFi network plays straight
     * away after a toast instead of showing the no-WiFi fragment.
     */
    private boolean isHitNoWifiNewUi = false;
    /**
     * When true, updateButtonVisibility hides both booking buttons whatever the source.
     */
    private boolean isUserModel = false;
    private ImageView orientationIcon;
    /**
     * Reset to false in initBarrage and set true by the first user drag of the seek bar. Nothing
     * shown sets it false again, so once the user has dragged, onProgressChanged no longer pauses
     * the barrage.
     */
    private boolean isUserDragging;
    private LinearLayout replayPanel;

    /**
     * Each setup step depends on the one before it. initViews must come before bindListeners, and
     * before parseIntent, which calls updatePlayIcon. initBarrage needs the hasBarrage and barrage
     * lists that parseIntent fills, and loadVideoInfo needs hotelId. checkNetworkAndPlay runs
     * last, once every view and field is ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When ASMUtils returns an interface for this class key and slot 1, the call is forwarded
        // to its accessFunc with the arguments and this, and the body in the else branch is
        // skipped. Most methods below repeat this check with their own slot number.
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",1)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",1).accessFunc(1,new Object[]{savedInstanceState},this);}else{
        // Window features and flags are set before super.onCreate and setContentView, because
        // Android rejects requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_video_landscape);
        initViews();
        bindListeners();
        parseIntent();
        initVolume();
        initBarrage();
        loadVideoInfo();
        checkNetworkAndPlay();
        }
    }

    /**
     * Fetches the play-count text for the hotel with an asynchronous request built from hotelId,
     * starLevel and isOverSea. It does nothing when no video info was parsed or hotelId is not
     * positive, for example on an Intent launch with no "hotel_id" extra, which leaves hotelId at
     * 0.
     */
    private void loadVideoInfo() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",2)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",2).accessFunc(2,new Object[0],this);}else{
        if(videoInfo == null || hotelId <= 0)
        {
            return;
        }
        // The callback arrives after onCreate has returned, by which time playVideo may already
        // have used the empty playText.
        SOAHTTPHelperV2.getInstance().sendRequest(new GetHotelVideoInfo(hotelId, starLevel, isOverSea), new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            public void onSuccess(JSONObject jsonObject) {
                handleVideoInfo(jsonObject);
            }

            // A failed request only runs the dispatch check, so playText keeps its previous value.
            public void onFailed(BaseHTTPRequest request, Exception error) {
                if(ASMUtils.getInterface("bfe74c05ed13d5e65bc1c3f63460a978",1)!=null){ASMUtils.getInterface("bfe74c05ed13d5e65bc1c3f63460a978",1).accessFunc(1,new Object[]{request, error},this);}
            }

            public void handleVideoInfo(JSONObject jsonObject) {
                if(ASMUtils.getInterface("bfe74c05ed13d5e65bc1c3f63460a978",2)!=null){ASMUtils.getInterface("bfe74c05ed13d5e65bc1c3f63460a978",2).accessFunc(2,new Object[]{jsonObject},this);}else{
                if(jsonObject != null) {
                    playText = jsonObject.getString("PlayText");
                }
                }
            }
        });
        }
    }

    /**
     * On the first video in the Session (no "volumeOpenStatus" stored), sound counts as on: the
     * current music level is re-applied unchanged and saved as "currentVolume". Later videos take
     * the on/off choice saved by the volume button, and updateVolumeIcon restores the saved level
     * when that choice is on.
     */
    private void initVolume() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",3)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",3).accessFunc(3,new Object[0],this);}else{
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        Object volumeOpenStatus = Session.getSessionInstance().getAttribute("volumeOpenStatus");
        if(volumeOpenStatus == null) {
            volumeIcon.setBackground(getResources().getDrawable(R.drawable.common_icon_volume_open));
            isVolumeOn = true;
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
            Session.getSessionInstance().putAttribute("currentVolume", currentVolume);
        } else {
            // onClick stores a boolean under "volumeOpenStatus", and this cast relies on that.
            boolean isOpen = (boolean) volumeOpenStatus;
            isVolumeOn = isOpen;
            updateVolumeIcon(isOpen);
        }
        }
    }

    /**
     * Restores the barrage switch from the Session attribute "barrageOpenStatus", defaulting to ON
     * and saving that default the first time. It then shows the switch and barrage view only when
     * barrage data exists, and hands the view its texts and ranks.
     */
    private void initBarrage() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",4)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",4).accessFunc(4,new Object[0],this);}else{
        if(barrageView == null) return;

        Object barrageTag = Session.getSessionInstance().getAttribute("barrageOpenStatus");
        if(barrageTag == null) {
            barrageSwitch.setValue(HotelBarrageSwitchView.ON);
            Session.getSessionInstance().putAttribute("barrageOpenStatus", true);
        } else {
            boolean isBarrageOpen;
            // A stored value that is not a Boolean throws here and is treated as OFF instead of
            // failing the screen.
            try {
                isBarrageOpen = (boolean) barrageTag;
            } catch (Exception e) {
                e.printStackTrace();
                isBarrageOpen = false;
            }
            barrageSwitch.setValue(isBarrageOpen ? HotelBarrageSwitchView.ON : HotelBarrageSwitchView.OFF);
        }

        isUserDragging = false;

        HotelUtils.setViewVisiblity(barrageSwitch, hasBarrage);
        // Picks the overseas or domestic experiment by isOverSea; whether it hits B becomes the
        // third argument to setData.
        boolean isRandom = isOverSea? HotelABTMaping.ABT_HOI_DMBD.isHitB():HotelABTMaping.ABT_HOD_BDYS.isHitB();
        if(hasBarrage) {
            barrageView.setData(barrageTexts, barrageRanks, isRandom);
            barrageView.setVisibility(View.VISIBLE);
        } else {
            barrageView.setVisibility(View.GONE);
        }
        }
    }

    /**
     * Restores the saved music level only when the sound is being turned on and a level is stored
     * in the Session. The icon changes in every case, so turning sound off leaves the stream level
     * for the caller to change.
     */
    private void updateVolumeIcon(boolean isOpen) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",5)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",5).accessFunc(5,new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)},this);}else{
        Object currentVolumeInstance = Session.getSessionInstance().getAttribute("currentVolume");
        if(currentVolumeInstance != null && isOpen) {
            currentVolume = (int) currentVolumeInstance;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
        }
        volumeIcon.setBackground(isOpen ? getResources().getDrawable(R.drawable.common_icon_volume_open)
                : getResources().getDrawable(R.drawable.common_icon_volume_close));
        }
    }

    /**
     * Runs after a hardware volume key. It reads the new music level, saves it as "currentVolume",
     * and shows the muted icon only when the level is 0. isVolumeOn is not changed here.
     */
    private void adjustVolume() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",6)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",6).accessFunc(6,new Object[0],this);}else{
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Session.getSessionInstance().putAttribute("currentVolume", currentVolume);
        updateVolumeIcon(currentVolume > 0);
        }
    }

    /**
     * Shows the fade-in overlay fragment for the current errorStatus and sellerText, and acts on
     * the choice the fragment reports back. The transaction is added to the back stack under
     * "hotel_video_no_wifi", so Back removes the fragment first. commitAllowingStateLoss lets it
     * commit even after the activity's state has been saved.
     */
    private void showNoWifiFragment() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",7)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",7).accessFunc(7,new Object[0],this);}else{
        HotelVideoNoWifiFragment noWifiFragment = HotelVideoNoWifiFragment.newInstance(errorStatus, sellerText);
        noWifiFragment.setStartPlayVideoCallBack(new HotelVideoNoWifiFragment.StartPlayVideoCallBack() {
            @Override
            public void onStartPlayVideo(String param) {
                if(ASMUtils.getInterface("eca1a97eb9d9398f2a4d87a4ab654f43",1)!=null){ASMUtils.getInterface("eca1a97eb9d9398f2a4d87a4ab654f43",1).accessFunc(1,new Object[]{param},this);}else{
                // Continuing on mobile data calls playVideo directly, which bypasses the network
                // check in canPlayVideo. Refresh re-shows the overlay and runs the whole check
                // again. A player error closes the screen.
                if("wifi_not_available".equals(param)) {
                    HotelActionLogUtil.logCode("c_continue_play");
                    playVideo();
                } else if("net_not_available".equals(param)) {
                    HotelActionLogUtil.logCode("c_refresh");
                    refreshBgAnimal();
                    checkNetworkAndPlay();
                } else if("media_player_error".equals(param)) {
                    finish();
                }
                }
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.add(R.id.video_no_wifi_container, noWifiFragment, "hotel_video_no_wifi");
        transaction.addToBackStack("hotel_video_no_wifi");
        transaction.show(noWifiFragment);
        transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Makes the dark cover overlay fully visible and fades it in from 0 to 1 over 500 ms.
     * setFillAfter keeps the final opacity once the animation ends.
     */
    public void refreshBgAnimal() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",8)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",8).accessFunc(8,new Object[0],this);}else{
        coverOverlay.setVisibility(View.VISIBLE);
        coverOverlay.setAlpha(1);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.start();
        coverOverlay.startAnimation(alphaAnimation);
        }
    }

    /**
     * Looks up every view once. Each method below that touches a view assumes this has already
     * run.
     */
    private void initViews() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",9)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",9).accessFunc(9,new Object[0],this);}else{
        playerArea = findViewById(R.id.selector_player_area);
        bookButtonPortrait = findViewById(R.id.selector_book_button_portrait);
        coverImage = findViewById(R.id.selector_cover_image);
        closeButton = findViewById(R.id.selector_close_button);
        playerContainer = findViewById(R.id.selector_player_container);
        volumeButton = findViewById(R.id.selector_volume_button);
        volumeIcon = findViewById(R.id.selector_volume_icon);
        coverOverlay = findViewById(R.id.selector_cover_overlay);
        seekBar = findViewById(R.id.selector_seek_bar);
        playPauseIcon = findViewById(R.id.selector_play_pause_icon);
        bottomPanel = findViewById(R.id.selector_bottom_panel);

        currentTimeText = findViewById(R.id.selector_current_time);
        moreIcon = findViewById(R.id.selector_more_icon);
        titleText = findViewById(R.id.selector_title);
        bookButtonLandscape = findViewById(R.id.selector_book_button_landscape);
        playToggleArea = findViewById(R.id.selector_play_toggle_area);
        rotateButton = findViewById(R.id.selector_rotate_button);
        loadingBar = findViewById(R.id.selector_loading_bar);
        playCountText = findViewById(R.id.selector_play_count);

        // 获取弹幕和开关控件
        barrageView = findViewById(R.id.simple_barrage_view);
        barrageSwitch = findViewById(R.id.barrage_switch_view);
        orientationIcon = findViewById(R.id.selector_orientation_icon);

        replayPanel = findViewById(R.id.selector_replay_panel);

        volumeButton.setBackground(HotelDrawableUtils.build_solid_66000000_r50());
        // The player view is looked up last; the other methods use it through
        // mHotelSampleVideoView, which is public.
        mHotelSampleVideoView = findViewById(R.id.selector_play_video_view);
        }
    }

    /**
     * Sends every control to onClick, which branches on the view id. The player area gets its
     * click listener later, in playVideo, so tapping it before the first playback attempt does
     * nothing.
     */
    private void bindListeners() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",10)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",10).accessFunc(10,new Object[0],this);}else{
        bookButtonPortrait.setOnClickListener(this);
        bookButtonLandscape.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        replayPanel.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
        playToggleArea.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        barrageSwitch.setOnSwitchChangedListener(this);
        }
    }

    /**
     * Traces the hotel id, size text and video URL taken from a URL launch. It reads videoInfo
     * directly, so it must run after parseIntent has created videoInfo.
     */
    private void logVideoUrl() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",11)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",11).accessFunc(11,new Object[0],this);}else{
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("hotelid", String.valueOf(hotelId));
        logMap.put("videosize", videoInfo.sellerText);
        logMap.put("videourl", videoInfo.jumpUrl);
        HotelActionLogUtil.logTrace("o_hotel_video_url", logMap);
        }
    }

    /**
     * Supports two launch paths. A URL launch fills the booking fields, size text and video URL,
     * and marks source as a URL launch. An Intent launch fills the serialized video info, hotel
     * id, market, star level and barrage data. Either path then loads the Session play count,
     * copies the size text and sets the play icon.
     */
    private void parseIntent() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",12)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",12).accessFunc(12,new Object[0],this);}else{
        Uri uri = HotelUrlHandler.getUriFormActivity(this);
        if(uri != null) {
            HashMap hashMap = CtripURLUtil.getValueMap(uri);
            videoInfo = new HotelImageSellerShow();
            // A numeric parameter replaces its field only when StringUtil.toInt does not return
            // -1. For example, hotelid=-1 leaves hotelId at 0, and so does an absent parameter if
            // toInt reports it as -1.
            if (StringUtil.toInt((String) hashMap.get("hotelid")) != -1) {
                hotelId = StringUtil.toInt((String) hashMap.get("hotelid"));
            }
            if (StringUtil.toInt((String) hashMap.get("hotelDataType")) != -1) {
                hotelDataType = StringUtil.toInt((String) hashMap.get("hotelDataType"));
            }
            if (!StringUtil.emptyOrNull((String) hashMap.get("inday"))) {
                checkInDate = (String) hashMap.get("inday");
            }
            if (!StringUtil.emptyOrNull((String) hashMap.get("outday"))) {
                checkOutDate = (String) hashMap.get("outday");
            }
            if (StringUtil.toInt((String) hashMap.get("bdawn")) != -1) {
                isBeforeDawn = StringUtil.toInt((String) hashMap.get("bdawn"));
            }
            if (StringUtil.toInt((String) hashMap.get("rcount")) != -1) {
                quantity = StringUtil.toInt((String) hashMap.get("rcount"));
            }
            if (StringUtil.toInt((String) hashMap.get("personCount")) != -1) {
                personCount = StringUtil.toInt((String) hashMap.get("personCount"));
            }
            if (!StringUtil.emptyOrNull((String) hashMap.get("childrenCount"))) {
                childrenCount = (String) hashMap.get("childrenCount");
            }
            // Missing "videosize" or "videourl" parameters become "" instead of null, so
            // logVideoUrl and the player never receive null from this path.
            videoInfo.sellerText = hashMap.get("videosize") != null ? (String) hashMap.get("videosize") : "";
            videoInfo.jumpUrl = hashMap.get("videourl") != null ? (String) hashMap.get("videourl") : "";
            logVideoUrl();
            // This marker string is what updateButtonVisibility and the booking branch of onClick
            // test for.
            source = "is_from_urlschame";
        } else {
            Intent intent = getIntent();
            // With neither a URI nor an Intent, setup stops here: videoInfo stays null, which
            // turns playVideo into a no-op, and the play count and title text are never loaded.
            if(intent == null) return;
            // This can be null when the extra is absent. playVideo checks for that, but
            // loadCoverImage reads videoInfo.firstImageUrl without a check.
            videoInfo = (HotelImageSellerShow) intent.getSerializableExtra("hotelVideo");
            hotelId = intent.getIntExtra("hotel_id", 0);
            source = intent.getStringExtra("source");
            isOverSea = intent.getBooleanExtra("is_overSea", false);
            starLevel = intent.getIntExtra("star_level", 0);
            isUserModel = intent.getBooleanExtra("is_user_model",false);

            // 获取弹幕数据
            ArrayList<String> texts = intent.getStringArrayListExtra("barrage_data");
            // barrageTexts is created with the field, so the decision rests on whether the extra
            // held any texts.
            if(!HotelUtils.isListEmpty(texts) && barrageTexts != null) {
                barrageTexts.clear();
                barrageTexts.addAll(texts);
                hasBarrage = true;
            } else {
                hasBarrage = false;
            }

            // 获取排序数据
            ArrayList<Integer> ranks = intent.getIntegerArrayListExtra("barrage_data_for_ranking");
            // An absent or empty ranking list leaves barrageRanks as it was, which is empty on a
            // fresh activity.
            if(!HotelUtils.isListEmpty(ranks)) {
                barrageRanks.clear();
                barrageRanks.addAll(ranks);
            }

            isHitNoWifiNewUi = intent.getBooleanExtra("is_hit_no_wifi_new_ui", false);
        }
        // The count survives across video screens because it lives in the Session; the cast relies
        // on onClick having stored an Integer.
        Object videoPlayedCount = Session.getSessionInstance().getAttribute("videoPlayedCount");
        if(videoPlayedCount == null) {
            playedCount = 0;
        } else {
            playedCount = (int) videoPlayedCount;
        }
        initSellerText();
        updatePlayIcon();
        }
    }

    /**
     * Leaves sellerText unchanged, null on a fresh activity, when videoInfo is missing or its text
     * is empty. updateTitle then falls back to the formatted duration.
     */
    private void initSellerText() throws NumberFormatException {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",13)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",13).accessFunc(13,new Object[0],this);}else{
        if(videoInfo != null && !StringUtil.emptyOrNull(videoInfo.sellerText)) {
            sellerText = videoInfo.sellerText;
        }
        }
    }

    /**
     * Remembers where playback was, so the next onPrepared can seek back to it.
     */
    @Override
    protected void onPause() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",14)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",14).accessFunc(14,new Object[0],this);}else{
        super.onPause();
        savedPosition = mHotelSampleVideoView.getCurrentPosition();
        }
    }

    /**
     * When super.onResume throws, the exception is swallowed and Activity's mCalled flag is forced
     * to true. That flag is what the framework checks to confirm that super.onResume was called.
     */
    @Override
    protected void onResume() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",15)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",15).accessFunc(15,new Object[0],this);}else{
        try {
            super.onResume();
        } catch (Exception e) {
            clearActivityCalled();
            e.printStackTrace();
        }
        }
    }

    /**
     * Uses reflection on android.app.Activity's private mCalled field. A missing field or denied
     * access is only printed, so the resume then goes ahead without the flag set.
     */
    private void clearActivityCalled() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",16)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",16).accessFunc(16,new Object[0],this);}else{
        try {
            Field field = Activity.class.getDeclaredField("mCalled");
            field.setAccessible(true);
            field.setBoolean(this, true);
        } catch(IllegalAccessException e) {
            e.printStackTrace();
        } catch(NoSuchFieldException e) {
            e.printStackTrace();
        }
        }
    }

    /**
     * Chooses the title from sellerText split on '|'. "1.2M|Lobby tour" shows "Lobby tour" (the
     * second part, even when there are more). A single part such as "1.2M(01:30)" that contains
     * "(" is replaced by the formatted duration, and a single part without "(" is shown as it is.
     * An empty or null sellerText also shows the duration.
     */
    private void updateTitle() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",17)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",17).accessFunc(17,new Object[0],this);}else{
        if(!StringUtil.emptyOrNull(sellerText)) {
            String[] titles = sellerText.split("\\|");
            if(titles != null) {
                if(titles.length > 1) {
                    titleText.setText(titles[1]);
                } else {
                    if(titles[0].contains("(")) {
                        titleText.setText(formatTime(duration));
                    } else {
                        titleText.setText(titles[0]);
                    }
                }
            }
        } else {
            titleText.setText(formatTime(duration));
        }
        }
    }

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour up, rounding up to whole seconds.
     * For example, 61500 ms gives 62 s, shown as "01:02", and 3725000 ms gives "1:02:05". Zero,
     * negative values and anything of 24 hours or more give "00:00".
     */
    private String formatTime(int durationCopy) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",18)!=null){return (String)ASMUtils.getInterface("284eb9793588423f824971de74400537",18).accessFunc(18,new Object[]{durationCopy},this);}else{
        if(durationCopy <= 0 || durationCopy >= 24 * 60 * 60 * 1000)
            return "00:00";
        int second = (int) Math.ceil(durationCopy / (float) 1000);
        int secondX = second % 60;
        int minute = second / 60 % 60;
        int hour = second / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        // The Formatter writes into its own StringBuilder and is closed once the string is taken,
        // so each call starts from an empty buffer.
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        String time = hour > 0 ? formatter.format("%d:%02d:%02d", hour, minute, secondX).toString() :
                formatter.format("%02d:%02d", minute, secondX).toString();
        formatter.close();
        return time;
        }
    }

    /**
     * canPlayVideo already shows the cover or starts playback itself whenever it returns false. A
     * true result with a finished video only resets the time text to "00:00" and leaves restarting
     * to the replay controls.
     */
    private void checkNetworkAndPlay() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",19)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",19).accessFunc(19,new Object[0],this);}else{
        if(!canPlayVideo()) return;
        if(isCompleted) {
            currentTimeText.setText("00:00");
        } else {
            playVideo();
        }
        }
    }

    /**
     * Shows the overlay and cover, starts an asynchronous load of the first frame image, and opens
     * the no-WiFi fragment straight away without waiting for the image.
     */
    private void loadCoverImage() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",20)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",20).accessFunc(20,new Object[0],this);}else{
        coverOverlay.setVisibility(View.VISIBLE);
        coverOverlay.setAlpha(1);
        coverImage.setVisibility(View.VISIBLE);
        CtripImageLoader.getInstance().loadBitmap(videoInfo.firstImageUrl, new ImageLoadListener() {
            public void onLoadingStarted(String url, ImageView imageView) {
                if(ASMUtils.getInterface("2082248a123d87cbcea94078e6956435",1)!=null){ASMUtils.getInterface("2082248a123d87cbcea94078e6956435",1).accessFunc(1,new Object[]{url, imageView},this);}
            }

            public void onLoadingFailed(String url, ImageView imageView, Throwable throwable) {
                if(ASMUtils.getInterface("2082248a123d87cbcea94078e6956435",2)!=null){ASMUtils.getInterface("2082248a123d87cbcea94078e6956435",2).accessFunc(2,new Object[]{url, imageView, throwable},this);}
            }

            public void onLoadingComplete(String url, ImageView imageView, Bitmap bitmap) {
                if(ASMUtils.getInterface("2082248a123d87cbcea94078e6956435",3)!=null){ASMUtils.getInterface("2082248a123d87cbcea94078e6956435",3).accessFunc(3,new Object[]{url, imageView, bitmap},this);}else{
                // A null or recycled bitmap is ignored, so the cover keeps whatever it showed
                // before.
                if(bitmap == null || bitmap.isRecycled()) return;
                ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                if(layoutParams != null) {
                    // Fixes the cover at 200 dp high and full width before the bitmap is set, and
                    // CENTER_CROP fills that box.
                    layoutParams.height = DeviceInfoUtil.getPixelFromDip(200);
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                coverImage.setImageBitmap(bitmap);
                coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        });
        showNoWifiFragment();
        }
    }

    /**
     * Checks conditions in this order: no network at all, then non-WiFi with no earlier player
     * error, then an earlier player error. Only when all three pass does it return true. Every
     * false branch handles the UI itself, either by showing the cover and fragment or, on the new
     * no-WiFi UI, by toasting and calling playVideo, so callers must not play again after false.
     */
    private boolean canPlayVideo() {
        boolean canPlay = false;
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",21)!=null){return (Boolean)ASMUtils.getInterface("284eb9793588423f824971de74400537",21).accessFunc(21,new Object[0],this);}else{
        if(!HotelUtils.isNetworkConnected(this)) {
            errorStatus = "net_not_available";
            loadCoverImage();
        } else if(!HotelUtils.isWifi(this) && !"media_player_error".equals(errorStatus)) {
            if(isHitNoWifiNewUi) {
                HotelUtils.showToast("当前非WiFi播放，请注意流量消耗", 3000);
                playVideo();
            } else {
                errorStatus = "wifi_not_available";
                loadCoverImage();
            }
        } else if(errorStatus == "media_player_error") {
            loadCoverImage();
        } else {
            canPlay = true;
        }
        return canPlay;
        }
    }

    /**
     * Volume keys post volumeUpdater instead of running it inline. It therefore runs on a later
     * pass of the loop, after this key event has returned, and super.onKeyDown keeps the normal
     * key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",22)!=null){return (Boolean)ASMUtils.getInterface("284eb9793588423f824971de74400537",22).accessFunc(22,new Object[]{keyCode, event},this);}else{
        switch(keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                handler.post(volumeUpdater);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Any what code other than -38 is treated as a player failure: the loading bar is hidden and
     * canPlayVideo runs again. With a network connection, that leads to the cover and a fragment
     * reporting "media_player_error", whose callback closes the screen. Without one, the status
     * becomes "net_not_available" instead.
     */
    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",23)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",23).accessFunc(23,new Object[]{mp, what, extra},this);}else{
        if(-38 != what) {
            errorStatus = "media_player_error";
            loadingBar.setVisibility(View.GONE);
            canPlayVideo();
        }
        }
    }

    /**
     * Records every change and marks user drags. The time text follows only programmatic updates
     * from progressUpdater, so while the user drags, the label keeps showing the last played
     * position.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",24)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",24).accessFunc(24,new Object[]{seekBar, progress, new Byte(fromUser ? (byte) 1 : (byte) 0)},this);}else{
        currentProgress = progress;

        if(fromUser) {
            isUserDragging = true;
        }

        if(!isUserDragging && progress > duration + 0 && duration > 0 && barrageView != null) {
            barrageView.pause();
        }

        if(currentTimeText != null && !fromUser) {
            currentTimeText.setText(formatTime(progress));
        }
        }
    }

    /**
     * Stops the periodic updater, so it does not move the thumb back while the user holds it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",25)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",25).accessFunc(25,new Object[]{seekBar},this);}else{
        isSeeking = true;
        handler.removeCallbacks(progressUpdater);
        }
    }

    /**
     * Seeks to where the thumb was released and saves that position, so a later onPrepared resumes
     * there. It then restarts the one-second updater.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",26)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",26).accessFunc(26,new Object[]{seekBar},this);}else{
        isSeeking = false;
        int seekProgress = seekBar.getProgress();
        mHotelSampleVideoView.seekTo(seekProgress);
        savedPosition = seekProgress;
        handler.post(progressUpdater);
        }
    }

    /**
     * Does nothing without videoInfo. Otherwise it hides the replay panel, cover and overlay and
     * shows the loading bar until onPrepared or onPlayFirstFrame hides it. It then starts the URL
     * in jumpUrl with this activity as the listener, so every player callback below comes back
     * here.
     */
    private void playVideo() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",27)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",27).accessFunc(27,new Object[0],this);}else{
        if(videoInfo != null) {
            loadingBar.setVisibility(View.VISIBLE);
            replayPanel.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            coverOverlay.setVisibility(View.GONE);
            coverOverlay.setAlpha(0);
            // Playback is cached on disk, does not loop and is not muted, and the first image is
            // shown while loading. Without looping, the end of the video reaches onCompletion and
            // the replay panel.
            HotelSampleVideoOptions hotelSampleVideoOptions = new Builder()
                    .cacheOnDisk(true)
                    .isLooping(false)
                    .isMutePlaying(false)
                    .videoResForLoadingUri(videoInfo.firstImageUrl)
                    .videoScaleType(1)
                    .build();
            mHotelSampleVideoView.addActLifeCycleListener(this);
            mHotelSampleVideoView.playVideo(videoInfo.jumpUrl, hotelSampleVideoOptions, this);
            // If setting the play count throws, the screen is treated like a player error and goes
            // through the same recovery as onError.
            try {
                HotelVideoManager.getInstance().setPlayCountVisible(playText, playCountText);
            } catch (Exception e) {
                errorStatus = "media_player_error";
                loadingBar.setVisibility(View.GONE);
                canPlayVideo();
                e.printStackTrace();
            }
            updateTitle();

            // From here on, tapping the video area toggles the controls.
            playerArea.setOnClickListener(this);
        }
        }
    }

    /**
     * Runs once the video size is known. It refreshes the screen metrics and orientation flag and
     * lays out for the current orientation, passing false so barrage items already on screen are
     * kept.
     */
    private void updateScreenSize() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",28)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",28).accessFunc(28,new Object[0],this);}else{
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenPortFlag = "1";
            setPortraitLayout(false);
        } else {
            screenPortFlag = "2";
            setLandscapeLayout(false);
        }
        }
    }

    /**
     * Fits the video inside the landscape screen. On a 2340x1080 screen (ratio about 2.17), a
     * 1920x1080 video (about 1.78) is wider than tall enough to fill the width, so it becomes
     * 1920x1080, centred, with side bars. On a 1600x1200 screen (about 1.33), it becomes 1600x900,
     * centred. With equal ratios, or with both video sizes still 0 (the ratio is then NaN), it
     * keeps full width and screen height.
     */
    private void layoutVideoView() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",29)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",29).accessFunc(29,new Object[0],this);}else{
        int height = mScreenHeight;
        float temp = mScreenWidth * 1.0f / mScreenHeight;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        mHotelSampleVideoView.setLayoutParams(params);
        float videoRatio = videoWidth * 1.0f / videoHeight;
        if (temp > videoRatio) {
            params = new RelativeLayout.LayoutParams((int) (height * videoRatio), height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mHotelSampleVideoView.setLayoutParams(params);
        }

        if (temp < videoRatio) {
            int tempHeight = (int) (mScreenWidth / videoRatio);
            params = new RelativeLayout.LayoutParams(mScreenWidth, tempHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mHotelSampleVideoView.setLayoutParams(params);
        }
        }
    }

    /**
     * Scales the video to the full screen width. For example, a 1920x1080 video on a
     * 1080-pixel-wide screen gets 1080*1080/1920 = 607 pixels of height, and the height is 0 until
     * the size is known. The portrait book button sits 90 dp above the bottom. Both book buttons
     * are hidden first, then updateButtonVisibility decides whether the portrait one returns.
     */
    private void setPortraitLayout(boolean clear) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",30)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",30).accessFunc(30,new Object[]{new Byte(clear ? (byte) 1 : (byte) 0)},this);}else{
        int height = 0;
        if (videoWidth != 0 && videoHeight != 0) {
            height = videoHeight * mScreenWidth / videoWidth;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        if(mHotelSampleVideoView != null) {
            mHotelSampleVideoView.setLayoutParams(params);
        }
        RelativeLayout.LayoutParams bookParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bookParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bookParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bookParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(90);
        HotelVideoManager.getInstance().setPlayCountVisible(playText, playCountText);
        bookButtonPortrait.setLayoutParams(bookParams);
        bookButtonLandscape.setVisibility(View.GONE);
        bookButtonPortrait.setVisibility(View.GONE);
        updateButtonVisibility(bookButtonPortrait);
        bottomPanel.setBackgroundColor(Color.TRANSPARENT);
        orientationIcon.setImageResource(R.drawable.selector_video_full_screen);
        updateBarrageLayout(clear);
        }
    }

    /** 更新弹幕布局 */
    private void updateBarrageLayout(boolean flag) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",31)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",31).accessFunc(31,new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)},this);}else{
        if(barrageView == null) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) barrageView.getLayoutParams();
        if(params != null) {
            params.width = mScreenWidth;
            int i = "2".equals(screenPortFlag) ? 0 : DeviceUtil.getPixelFromDip(50);
            params.setMargins(0, i, 0, 0);
            barrageView.setLayoutParams(params);
        }
        barrageView.setScreenWidth(mScreenWidth);
        barrageView.setScreenPortFlag(screenPortFlag);
        if(flag) barrageView.clearBarrageOnScreen();
        }
    }

    /**
     * Hides the button, then shows it again for any non-user-model launch from an Intent, or for a
     * URL launch that has a positive hotelId and hotelDataType. That is the same condition under
     * which onClick can build a booking URI.
     */
    private void updateButtonVisibility(View view) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",32)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",32).accessFunc(32,new Object[]{view},this);}else{
        view.setVisibility(View.GONE);
        if(!"is_from_urlschame".equals(source) && !isUserModel) {
            view.setVisibility(View.VISIBLE);
        } else if("is_from_urlschame".equals(source) && hotelId > 0 && hotelDataType > 0 && !isUserModel) {
            view.setVisibility(View.VISIBLE);
        }
        }
    }

    /**
     * Lays out for landscape: the video is fitted, the player container fills the parent and the
     * window stays full-screen. The portrait button and play count are hidden, the close button
     * becomes 30 dp with 15 dp margins, and the bottom panel gets a gradient background.
     */
    private void setLandscapeLayout(boolean clear) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",33)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",33).accessFunc(33,new Object[]{new Byte(clear ? (byte) 1 : (byte) 0)},this);}else{
        layoutVideoView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playerContainer.setLayoutParams(layoutParams);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bookButtonPortrait.setVisibility(View.GONE);
        playCountText.setVisibility(View.GONE);
        updateButtonVisibility(bookButtonLandscape);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip
                (30), DeviceInfoUtil.getPixelFromDip(30));
        closeParams.leftMargin = DeviceInfoUtil.getPixelFromDip(15);
        closeParams.topMargin = DeviceInfoUtil.getPixelFromDip(15);
        closeButton.setLayoutParams(closeParams);
        bottomPanel.setBackground(HotelDrawableUtils.build_solid_00000000_to_66000000_270());
        orientationIcon.setImageResource(R.drawable.selector_video_back_screen);
        updateBarrageLayout(clear);
        }
    }

    /**
     * Re-reads the display size, because width and height swap on rotation, then relays out for
     * the new orientation with true, which clears the barrage items already on screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",34)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",34).accessFunc(34,new Object[]{newConfig},this);}else{
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenPortFlag = "2";
            setLandscapeLayout(true);
        } else {
            screenPortFlag = "1";
            setPortraitLayout(true);
        }
        }
    }

    /**
     * Handles every bound control by view id, and posts the show, hide and toggle actions to
     * PlayerHandler.
     */
    @Override
    public void onClick(View v) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",35)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",35).accessFunc(35,new Object[]{v},this);}else{
        int id = v.getId();
        if(id == R.id.selector_book_button_portrait || id == R.id.selector_book_button_landscape) {
            HotelActionLogUtil.logCode("c_goto_booking");
            // Which booking route is taken depends on the source. A launch from the detail picture
            // entrance sends a "booking_from_comment" event to the detail page. A URL launch with
            // valid ids opens the built booking URI. Any other launch returns RESULT_OK with
            // click=lookUpRoom to the caller. The activity finishes in all three cases.
            if("hotel_detail_pic_entrance".equals(this.source)) {
                org.json.JSONObject message = new org.json.JSONObject();
                try {
                    message.put("actionName", "booking_from_comment");
                } catch(JSONException e) {
                    e.printStackTrace();
                }
                CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_MSG_TAG", message);
            } else if("is_from_urlschame".equals(this.source) && hotelId > 0 && hotelDataType > 0) {
                IntentHandlerUtil.handleUri(this, new Intent(Intent.ACTION_VIEW, Uri.parse(buildBookingUri())), false);

            } else {
                Intent intent = new Intent();
                intent.putExtra("click", "lookUpRoom");
                setResult(RESULT_OK, intent);
            }
            finish();

        } else if(id == R.id.selector_close_button) {
            // In landscape, the close button only rotates back to portrait. In portrait it closes
            // the screen: it increments the Session count and logs the seconds watched and the
            // percentage watched. For example, 45000 ms of 60000 ms gives viewtime 45 and viewper
            // 75, and a duration of 0 gives viewper 0 instead of dividing by zero.
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                playedCount = playedCount + 1;
                Session.getSessionInstance().putAttribute("videoPlayedCount", playedCount);
                Map<String, Object> map = new HashMap<>();
                map.put("hotel", hotelId);
                if(mHotelSampleVideoView != null) {
                    map.put("viewtime", mHotelSampleVideoView
                            .getCurrentPosition() / 1000);
                    map.put("viewper", mHotelSampleVideoView
                                               .getDuration() == 0 ? 0 : mHotelSampleVideoView
                                       .getCurrentPosition() * 100 / mHotelSampleVideoView
                                       .getDuration());
                }
                map.put("svideo", playedCount);
                map.put("scr", screenPortFlag);
                HotelActionLogUtil.logTrace("o_hotel_inland_video", map);
                HotelActionLogUtil.logCode("c_back");
                finish();
            }
        } else if(id == R.id.selector_replay_panel) {
            // After completion isPlaying is false, so this flips it to true before replaying from
            // the start.
            isPlaying = !isPlaying;
            updatePlayIcon();

            // 重置弹幕状态 - 播放或重新开始时
            resetBarrage();

            playVideo();
        } else if(id == R.id.selector_volume_button) {
            // Flips the sound state, logs it with the orientation, saves it under
            // "volumeOpenStatus" for the next video, then applies it through toggleVolume.
            isVolumeOn = !isVolumeOn;
            Map<String, Object> map = new HashMap<>(16);
            map.put("scr", screenPortFlag);
            String code = isVolumeOn ? "c_volume_open" : "c_volume_close";
            HotelActionLogUtil.logCode(code, map);
            Session.getSessionInstance().putAttribute("volumeOpenStatus", isVolumeOn);
            toggleVolume();
        } else if(id == R.id.selector_player_area) {
            controlsVisible = !controlsVisible;
            // 强制更新显示状态
            if(controlsVisible) {
                handler.obtainMessage(512).sendToTarget();
            } else {
                handler.obtainMessage(513).sendToTarget();
            }
        } else if(id == R.id.selector_play_toggle_area) {
            // 通过 handler 消息机制执行播放/暂停
            handler.obtainMessage(514).sendToTarget();
        } else if(id == R.id.selector_rotate_button) {
            // Only requests the opposite orientation; the relayout happens when
            // onConfigurationChanged delivers it.
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        }
    }

    /**
     * Rewinds the barrage to its first item and state 0, but only while the switch is ON, so a
     * replay shows the comments from the beginning.
     */
    private void resetBarrage() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",36)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",36).accessFunc(36,new Object[0],this);}else{
        if(barrageSwitch != null && barrageSwitch.getValue() == HotelBarrageSwitchView.ON && barrageView != null) {
            barrageView.setCurrentDisplayIndex(0);
            barrageView.setCurrentBarrageState(0);
        }
        }
    }

    /**
     * Builds the booking URI from the fields parsed at a URL launch. For example, hotelId 123,
     * hotelDataType 1, no dates or children, and 0, 2 and 1 for dawn, persons and quantity produce
     * the query hotelId=123&hotelDataType=1&isBeforeDawn=0&personCount=2&quantity=1. The int
     * fields default to 0, so they are included unless a negative value was parsed.
     */
    private String buildBookingUri() throws MissingFormatArgumentException {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",37)!=null){return (String)ASMUtils.getInterface("284eb9793588423f824971de74400537",37).accessFunc(37,new Object[0],this);}else{
        StringBuilder sb = new StringBuilder();
        sb.append("app://wireless/InlandHotel?");
        sb.append(String.format("hotelId=%d&", hotelId));
        sb.append(String.format("hotelDataType=%d&", hotelDataType));
        if(!StringUtil.emptyOrNull(checkInDate)) {
            sb.append(String.format("checkInDate=%s&", checkInDate));
        }

        if(!StringUtil.emptyOrNull(checkOutDate)) {
            sb.append(String.format("checkOutDate=%s&", checkOutDate));
        }

        if(isBeforeDawn >= 0) {
            sb.append(String.format("isBeforeDawn=%d&", isBeforeDawn));
        }

        if(personCount >= 0) {
            sb.append(String.format("personCount=%d&", personCount));
        }

        if(!StringUtil.emptyOrNull(childrenCount)) {
            sb.append(String.format("childrenCount=%s&", childrenCount));
        }

        if(quantity >= 0) {
            sb.append(String.format("quantity=%d", quantity));
        }

        String schema = sb.toString();
        // Only a negative quantity leaves a trailing '&', because quantity is the one parameter
        // appended without one. This strips it.
        if(!StringUtil.emptyOrNull(schema) && schema.endsWith("&")) {
            schema = schema.substring(0, schema.length() - 1);
        }

        return schema;
        }
    }

    /**
     * 弹幕开关切换
     */
    @Override
    public void onSwitchChanged(View view, int state) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",38)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",38).accessFunc(38,new Object[]{view, state},this);}else{
        if(barrageView == null) return;

        if(state == HotelBarrageSwitchView.ON) {
            HotelActionLogUtil.logCode("c_barrage_switch_open");

            Session.getSessionInstance().putAttribute("barrageOpenStatus", true);
            barrageView.show();
            barrageView.start();
        } else {
            HotelActionLogUtil.logCode("c_barrage_switch_close");

            Session.getSessionInstance().putAttribute("barrageOpenStatus", false);
            barrageView.hide();
            barrageView.pause();
        }
        }
    }

    private void updatePlayIcon() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",39)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",39).accessFunc(39,new Object[0],this);}else{
        playPauseIcon.setBackgroundResource(isPlaying ? R.drawable.common_icon_pause : R.drawable.common_icon_play);
        }
    }

    /**
     * Turning sound on restores the remembered level. Turning it off saves the current level
     * first, then sets the device music stream to 0, so the level can be restored later.
     */
    private void toggleVolume() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",40)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",40).accessFunc(40,new Object[0],this);}else{
        updateVolumeIcon(isVolumeOn);
        if(isVolumeOn) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
        } else {
            Session.getSessionInstance().putAttribute("currentVolume", currentVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
        }
        }
    }

    public String generatePageCode() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",41)!=null){return (String)ASMUtils.getInterface("284eb9793588423f824971de74400537",41).accessFunc(41,new Object[0],this);}else{
        return "hotel_video_play_view";
        }
    }

    /**
     * Posted by onKeyDown for the volume keys, so the icon and saved level follow hardware volume
     * changes.
     */
    private Runnable volumeUpdater = new Runnable() {
        @Override
        public void run() {
            adjustVolume();
        }
    };

    /**
     * Copies the player position to the seek bar and time label once a second while the user is
     * not dragging, and reschedules itself each time. It stops once the video has completed and
     * the position reads 0. onPrepared, onStopTrackingTouch and a resume in message 514 start it;
     * touch tracking, a pause and onDestroy stop it.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if(ASMUtils.getInterface("48622e6a352fe164e45737da62059e78",1)!=null){ASMUtils.getInterface("48622e6a352fe164e45737da62059e78",1).accessFunc(1,new Object[0],this);}else{
            if(mHotelSampleVideoView != null && !isSeeking) {
                if(mHotelSampleVideoView.getCurrentPosition() == 0 && isCompleted) {
                    handler.removeCallbacks(this);
                } else {
                    seekBar.setProgress(mHotelSampleVideoView.getCurrentPosition());
                    currentTimeText.setText(formatTime(mHotelSampleVideoView.getCurrentPosition
                            ()));
                    handler.postDelayed(this, 1000);
                }
            }
            }
        }
    };

    /**
     * Removes every pending callback and message, so neither progressUpdater nor the control
     * messages touch views after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",42)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",42).accessFunc(42,new Object[0],this);}else{
        super.onDestroy();

        releaseBarrage();
        handler.removeCallbacksAndMessages(null);
        }
    }

    private void releaseBarrage() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",43)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",43).accessFunc(43,new Object[0],this);}else{
        if(barrageView != null) barrageView.onDestroy();
        }
    }

    /**
     * Starts the barrage only when data exists and the switch is ON; onPrepared calls it as each
     * playback begins.
     */
    private void startBarrageIfReady() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",44)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",44).accessFunc(44,new Object[0],this);}else{
        if(barrageView == null || !hasBarrage || barrageSwitch == null) return;
        if(barrageSwitch.getValue() == HotelBarrageSwitchView.ON) {
            barrageStarted = true;
            barrageView.start();
        }
        }
    }

    /**
     * Resets the completion, play and error state and sizes the seek bar to the duration. It seeks
     * to savedPosition, which is 0 on a fresh start or after completion, and to the stored point
     * after a pause, onPause or a drag. It then starts progress updates, hides loading, starts the
     * barrage and recomputes the title now that the duration is known.
     */
    @Override
    public void onPrepared(@NotNull MediaPlayer mp, @Nullable HotelSampleVideoView view) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",45)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",45).accessFunc(45,new Object[]{mp, view},this);}else{
        isCompleted = false;
        isPlaying = true;
        errorStatus = "";
        duration = mHotelSampleVideoView.getDuration();
        seekBar.setMax(duration);
        mHotelSampleVideoView.seekTo(savedPosition);
        handler.post(progressUpdater);
        loadingBar.setVisibility(View.GONE);
        startBarrageIfReady();
        updateTitle();
        }
    }

    /**
     * Shows the replay panel and the play icon and pauses the barrage. Zeroing savedPosition makes
     * the next onPrepared start from the beginning.
     */
    @Override
    public void onCompletion(@NotNull MediaPlayer mp, @Nullable HotelSampleVideoView view) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",46)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",46).accessFunc(46,new Object[]{mp, view},this);}else{
        isPlaying = false;
        updatePlayIcon();
        isCompleted = true;
        replayPanel.setVisibility(View.VISIBLE);
        if(barrageView != null) {
            barrageView.pause();
        }
        savedPosition = 0;
        }
    }

    /**
     * The buffering and seek-complete callbacks have no body beyond the dispatch check. Loading
     * visibility is driven by playVideo, onPrepared and onPlayFirstFrame instead.
     */
    @Override
    public void onBufferingUpdate(@NotNull MediaPlayer mp, int percent) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",47)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",47).accessFunc(47,new Object[]{mp, percent},this);}
    }

    @Override
    public void onBufferingStart() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",48)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",48).accessFunc(48,new Object[0],this);}
    }

    @Override
    public void onBufferingEnd() {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",49)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",49).accessFunc(49,new Object[0],this);}
    }

    @Override
    public void onSeekComplete(@NotNull MediaPlayer mp, @Nullable HotelSampleVideoView view) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",50)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",50).accessFunc(50,new Object[]{mp, view},this);}
    }

    @Override
    public void onPlayFirstFrame(@NotNull MediaPlayer mp, @Nullable HotelSampleVideoView view) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",51)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",51).accessFunc(51,new Object[]{mp, view},this);}else{
        loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the real frame size and relays out for the current orientation, which the portrait
     * height and the landscape fit both depend on.
     */
    @Override
    public void onVideoSizeChange(@NotNull MediaPlayer mp, @Nullable HotelSampleVideoView view) {
        if(ASMUtils.getInterface("284eb9793588423f824971de74400537",52)!=null){ASMUtils.getInterface("284eb9793588423f824971de74400537",52).accessFunc(52,new Object[]{mp, view},this);}else{
        videoHeight = mp.getVideoHeight();
        videoWidth = mp.getVideoWidth();
        updateScreenSize();
        }
    }

    /**
     * Handles three control messages: 512 shows the controls, 513 hides them, and 514 toggles
     * between play and pause.
     */
    private class PlayerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(ASMUtils.getInterface("b5fef6a3956e08e9a1cea78b8dc0115b",1)!=null){ASMUtils.getInterface("b5fef6a3956e08e9a1cea78b8dc0115b",1).accessFunc(1,new Object[]{msg},this);}else{
            super.handleMessage(msg);
            switch(msg.what) {
                case 512:
                    // 根据屏幕方向显示对应的按钮：竖屏显示 bookButtonPortrait，横屏显示 bookButtonLandscape
                    if(screenPortFlag == "1") {
                        updateButtonVisibility(bookButtonPortrait);
                    } else {
                        updateButtonVisibility(bookButtonLandscape);
                    }
                    closeButton.setVisibility(View.VISIBLE);
                    volumeButton.setVisibility(View.VISIBLE);
                    bottomPanel.setVisibility(View.VISIBLE);
                    HotelVideoManager.getInstance().setPlayCountVisible(playText, playCountText);
                    break;
                case 513:
                    bookButtonPortrait.setVisibility(View.GONE);
                    bookButtonLandscape.setVisibility(View.GONE);
                    closeButton.setVisibility(View.GONE);
                    volumeButton.setVisibility(View.GONE);
                    bottomPanel.setVisibility(View.GONE);
                    playCountText.setVisibility(View.GONE);
                    break;
                case 514:
                    // Without a player view, the message is dropped before isPlaying is touched.
                    if(mHotelSampleVideoView == null) return;

                    isPlaying = !isPlaying;
                    replayPanel.setVisibility(View.GONE);
                    if(isPlaying) {
                        // A finished video cannot simply be resumed, so it is prepared again
                        // through playVideo, which starts from 0 because onCompletion cleared
                        // savedPosition.
                        if(isCompleted) {
                            resetBarrage();

                            playVideo();
                        } else {
                            mHotelSampleVideoView.start();
                            handler.post(progressUpdater);
                        }
                        playPauseIcon.setBackgroundResource(R.drawable.common_icon_pause);

                        // 弹幕已开启且视频进度大于2秒、未播放结束时，开始播放弹幕
                        if(barrageSwitch != null && barrageSwitch.getValue() == HotelBarrageSwitchView.ON &&
                                barrageView != null) {
                            // For example, at 1500 ms the barrage stays paused, while at 5000 ms
                            // of a 60000 ms video it starts.
                            if(currentProgress > 2000 && currentProgress < duration + 0) {
                                barrageView.start();
                            }
                        }
                    } else {
                        mHotelSampleVideoView.pause();
                        // The paused position is saved, so if the player is prepared again it
                        // resumes here, and the label shows that frozen time.
                        savedPosition = mHotelSampleVideoView.getCurrentPosition();
                        currentTimeText.setText(formatTime(savedPosition));
                        playPauseIcon.setBackgroundResource(R.drawable.common_icon_play);
                        handler.removeCallbacks(progressUpdater);

                        // 暂停时同时暂停弹幕
                        if(barrageView != null) {
                            barrageView.pause();
                        }
                    }
                    break;
                default:
                    break;
            }
            }
        }
    }

    /**
     * Request body for the play-count lookup; HotelDataType encodes the market as an int.
     */
    public static class GetHotelVideoInfo extends BaseHTTPRequest {
        private int HotelId;
        private int HotelStar;
        private int HotelDataType;

        public GetHotelVideoInfo(int hotelId, int star, boolean overSea) {
            this.HotelId = hotelId;
            this.HotelStar = star;
            // Overseas hotels send 2 and all others send 1.
            this.HotelDataType = overSea ? 2 : 1;
        }

        public String getPath() {
            if(ASMUtils.getInterface("ab414e6b0d7c915e15e93125c01bc466",1)!=null){return (String)ASMUtils.getInterface("ab414e6b0d7c915e15e93125c01bc466",1).accessFunc(1,new Object[0],this);}else{
            return "";
            }
        }

        /**
         * Env.isFAT() chooses between a test host with a sub-environment parameter and the
         * production host, both using the same service path.
         */
        public String getUrl() {
            if(ASMUtils.getInterface("ab414e6b0d7c915e15e93125c01bc466",2)!=null){return (String)ASMUtils.getInterface("ab414e6b0d7c915e15e93125c01bc466",2).accessFunc(2,new Object[0],this);}else{
            return Env.isFAT() ? "https://gateway.qa.example" +
                    "/restapi/soa2/12465/h5-json/getHotelVideoPlayInfo?subEnv=fat369"
                    : "https://m.travel.example/restapi/soa2/12465/h5-json/getHotelVideoPlayInfo";
            }
        }
    }
}
