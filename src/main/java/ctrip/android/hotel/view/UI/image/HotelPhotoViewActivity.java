/*
 * Shows a full-screen gallery of hotel images and videos and pages in more comment images as the
 * user swipes. onCreate binds the views and registers an event-center callback. loadIntentData
 * then builds the item lists on a ThreadPool thread, from either the intent plus a Session list or
 * Session-stored comment JSON and URL lists, and hands off to showGallery, which posts to the
 * main-thread handler to initialise the GalleryView. When the user reaches a group's last item,
 * checkPreload and requestCommentPage send a page request message; the registered callback parses
 * the returned comments, appends their images to galleryItems and pageImageMap, and passes a copy
 * to the gallery. Video items get player event handlers for captions, layout, mute and
 * orientation, and the sensor listener with setOrientation keeps screen rotation and video layouts
 * in step.
 */
package ctrip.android.hotel.view.UI.image;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ctrip.apm.uiwatch.UIWatchIgnore;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.base.core.util.CommonUtil;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.model.comment.HotelCommentImageViewModel;
import ctrip.android.hotel.framework.model.comment.HotelCommentViewModel;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelCommentUtils;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.framework.utils.HotelVideoMuteUtils;
import ctrip.android.hotel.view.UI.image.gallery.HotelImageItem;
import ctrip.android.hotel.view.UI.video.view.HotelVideoPlayerCustomView;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotelPhotoPageShareEvent;
import ctrip.base.ui.gallery.Gallery;
import ctrip.base.ui.gallery.GalleryCallbackModel;
import ctrip.base.ui.gallery.GalleryView;
import ctrip.base.ui.gallery.GroupChangeListener;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.base.ui.videoplayer.player.CTVideoPlayerEvent;
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel;
import ctrip.base.ui.videoplayer.player.CTVideoPlayerSensorEvent;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video item layouts, the share button and preloading all hang off the single GalleryView bound in
 * initViews, so every method below assumes initViews has run.
 */
@UIWatchIgnore
public class HotelPhotoViewActivity extends BaseActivity {

    /**
     * Intent extra keys read in loadIntentData: the hash code is attached to share events posted
     * from this page, and the boolean decides whether the gallery shows its share button at all.
     */
    public static final String DetailPageHashCodeForShare = "DetailPageHashCodeForShare";
    public static final String ShareButton = "ShareButton";

    private ProgressBar progressBar;

    /**
     * Session attribute key for the prepared image list of the room and album sources; it is read
     * with getAttribute and left in place, while the other Session attributes used here are taken
     * with removeAttribute.
     */
    public static final String IMAGE_ITEMS = "imageItems";
    /**
     * Intent extra holding caption strings; only the video at position 0 of the initial list
     * displays them, in order and wrapping around.
     */
    public static final String CAPTION_DATA = "caption_data";
    /**
     * Intent extra with the index to open first; showGallery resets it to 0 when it is past the
     * end of imageItems.
     */
    public static final String POSITION = "position";

    /**
     * Assigned on the worker thread in loadIntentData; the video function-button handler builds
     * its own local Intent for the result instead.
     */
    private Intent intent;
    /**
     * Used both as an intent extra key and as a Session attribute key; only the two values below
     * send loadIntentData down the intent path, every other case reads the source from the
     * Session.
     */
    public static final String SOURCE = "source";
    public static final String SOURCE_HOTEL_ROOM_LIST = "HotelRoomImageList";
    /**
     * Not the same string as albumListType below: this value arrives through the intent, while
     * albumListType arrives through the Session and is the one that controls paging and duplicate
     * filtering.
     */
    public static final String SOURCE_HOTEL_AlBUM_LIST = "HotelAlbumImageList";
    private String source;
    /**
     * Set from the Session flag closePreLoadFlag on the comment path; when true checkPreload
     * returns at once, so neither the slide hint nor any page request happens.
     */
    private boolean closePreLoad;
    /**
     * Reset to true in loadIntentData, then cleared by the callback when a page brings fewer than
     * 10 comments; for the album source it starts from whether the initial comment count is a
     * multiple of 10.
     */
    private boolean hasMore;
    private boolean showShareButton;
    /**
     * When present, showGallery installs shareClickListener and each share event carries this
     * value as its target hash code.
     */
    private String detailPageHashCode;
    /**
     * Created in registerSensorEventListener and set back to null on unregister, so a second
     * registration first tears down the old one.
     */
    private CTVideoPlayerSensorEvent sensorEvent;

    /**
     * Source values that only arrive through the Session: albumListType disables duplicate
     * filtering and the slide hint and numbers pages by comment count, waterFallListType only
     * changes the preload action name.
     */
    private final String albumListType = "HotelAlbumList";
    private final String waterFallListType = "HotelWaterFallCommentList";

    /**
     * Comments loaded so far; hasComment scans it to drop repeats, and for the album source its
     * size picks the next page number. The comment path may replace this list with a freshly
     * parsed one.
     */
    private ArrayList<HotelCommentViewModel> commentList = new ArrayList<>();
    /**
     * Everything the gallery holds, initial items plus appended pages; onScrollToNextGroup indexes
     * it by group id and getNextGroupId reads its last element.
     */
    private ArrayList<ImageItem> galleryItems = new ArrayList<>();
    /**
     * Only the initial items; showGallery copies it into the gallery and notifyVideoOrientation
     * walks it, so items appended later by the callback are not in it.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Images received per page, keyed by the page index as a string; requestCommentPage skips any
     * page that already has a non-empty entry here.
     */
    private HashMap<String, ArrayList<ImageItem>> pageImageMap = new HashMap<>();
    /**
     * Latest page of images, kept in a field so the runOnUiThread runnable can reach it; the
     * runnable passes the gallery a clone.
     */
    private ArrayList<ImageItem> loadedImages;
    private ArrayList<String> captions = new ArrayList<>();
    /**
     * Index of the item to open first, set by whichever path loadIntentData takes and clamped
     * again in showGallery.
     */
    private int currentPosition;
    private GalleryView galleryView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must run before loadIntentData because the worker thread and showGallery use
        // galleryView and progressBar, and the event-center callback has to exist before any
        // preload request is sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_photo_view_layout);
        initViews();
        loadIntentData();
        registerSensorEventListener();
    }

    /**
     * Empties the shared lists on destroy; the null checks cover commentList and imageItems, which
     * the comment path reassigns to lists returned by HotelCommentUtils.
     */
    private void clearData() {
        if (commentList != null) {
            commentList.clear();
        }
        if (galleryItems != null) {
            galleryItems.clear();
        }
        if (imageItems != null) {
            imageItems.clear();
        }
        if (pageImageMap != null) {
            pageImageMap.clear();
        }
    }

    /**
     * Binds the progress bar and gallery, wires the group-change listener that drives preloading
     * and the counter text, and registers the callback that receives extra comment pages.
     */
    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.gallery_progressbar);
        galleryView = (GalleryView) findViewById(R.id.hotel_gallery_view);
        galleryView.setOnLoadMoreListener(new GroupChangeListener() {
            @Override
            public void onScrollToNextGroup(int currentGroupId, ImageItem currentImageItem, int currentItemIdInGroup) {
                // The group id doubles as an index into galleryItems, so ids at or past the list
                // size are ignored instead of throwing.
                if (currentGroupId < galleryItems.size()) {
                    if (galleryItems.get(currentGroupId).itemIdInGroup + 1 == galleryItems.get(currentGroupId).groupCount) { // 一组最后一个item
                        // Passes the last loaded item's group id as the total so checkPreload can
                        // tell how close the user is to the end of what has been loaded.
                        checkPreload(currentGroupId, galleryItems.get(currentGroupId).groupId, galleryItems.get(currentGroupId).itemIdInGroup,
                                galleryItems.get(galleryItems.size() - 1).groupId);
                    }
                    // 更新个数和描述
                    if (SOURCE_HOTEL_ROOM_LIST.equals(source)) {
                        // Room and album lists show the position across all gallery items; every
                        // other source, including the comment sources, shows the item's position
                        // within its own group and that group's count.
                        galleryView.setViewText(currentGroupId, galleryItems.size(), currentImageItem.name,
                                currentImageItem.description);
                    } else if (albumListType.equals(source)) {
                        galleryView.setViewText(currentGroupId, galleryItems.size(), currentImageItem.name,
                                currentImageItem.description);
                    } else {
                        galleryView.setViewText(currentImageItem.itemIdInGroup, currentImageItem.groupCount, currentImageItem.name,
                                currentImageItem.description);
                    }
                }
            }

            @Override
            public void onCloseGallery(int index, ImageItem image) {
                // Closing the gallery ends the activity with no exit animation, since
                // overridePendingTransition(0, 0) follows finish.
                finish();
                overridePendingTransition(0, 0);
            }
        });

        // Registered under the same id and tag that onDestroy unregisters; the pageindex in each
        // message becomes the key that requestCommentPage checks.
        CtripEventCenter.getInstance().register("HOTEL_PHOTO_VIEW_DATA_UPDATE_MSG_FROM_RN_ID",
                "HOTEL_PHOTO_VIEW_DATA_UPDATE_MSG_TAG",
                new CtripEventCenter.OnInvokeResponseCallback() {

                    @Override
                    public void invokeResponseCallback(String type, JSONObject receiveData) {
                        if (receiveData == null) {
                            return;
                        }
                        // optInt yields 0 when the key is missing, so an untagged page is stored
                        // under "0".
                        int receivePageIndex = receiveData.optInt("pageindex");
                        String commentData = receiveData.optString("allComments");
                        if (StringUtil.emptyOrNull(commentData)) {
                            return;
                        }
                        JSONArray commentDataJsonArray;
                        try {
                            commentDataJsonArray = new JSONArray(commentData);
                            ArrayList<HotelCommentViewModel> comments = HotelCommentUtils.parseHotelCommentImageViewModels(commentDataJsonArray);
                            // For example a page of 7 comments clears hasMore and stops further
                            // preloading, while a full page of 10 leaves hasMore unchanged.
                            if (CollectionUtils.isListEmpty(comments) || comments.size() < 10) {// 表明没有下一页
                                hasMore = false;
                            }
                            if (CollectionUtils.isListEmpty(comments)) {
                                return;
                            }
                            ArrayList<HotelCommentViewModel> filterComments = comments;
                            // The album source keeps every returned comment; other sources drop
                            // comments whose commentId is already in commentList.
                            if (!albumListType.equals(source)) {
                                // 过滤掉重复点评
                                filterComments = filterDuplicateComments(comments);
                            }
                            // New images get group ids continuing after the last loaded one, e.g.
                            // a last groupId of 4 makes this page start at 5; galleryItems must
                            // not be empty here.
                            ArrayList<HotelCommentImageViewModel> imageModels = HotelCommentUtils.getAllCommentImageInfoList(filterComments, getNextGroupId());
                            if (CollectionUtils.isListEmpty(imageModels)) {// 图片为空的没必要闪现到图集页
                                return;
                            }
                            // Every source appends to commentList: the album list's size is what
                            // checkPreload turns into the next album page number, and the other
                            // sources filter later duplicates against it.
                            commentList.addAll(filterComments);
                            // Converts the comment image models into gallery items, which are both
                            // appended to galleryItems and recorded per page.
                            loadedImages = HotelCommentUtils.getPhotoViewImagelist(imageModels);
                            galleryItems.addAll(loadedImages);
                            // Recording the page here is what lets requestCommentPage skip pages
                            // that have already arrived.
                            pageImageMap.put(String.valueOf(receivePageIndex), loadedImages);

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // The gallery receives a clone, a separate list object holding
                                    // the same items, not loadedImages itself.
                                    galleryView.returnRightData((List<ImageItem>) loadedImages.clone());
                                }
                            });

                        } catch (JSONException e) {
                        }
                    }
                });

    }

    /**
     * Turns 0-based group ids into 1-based counts, shows the slide hint when later groups exist,
     * and requests the next page when the user is in the last or second-to-last loaded group.
     * Example: last loaded groupId 4 gives totalGroup 5; viewing groupId 3 makes currentGroupId 4,
     * and 4 >= 4 triggers a request.
     */
    private void checkPreload(int index, int currentGroupId, int itemIdInGroup,
            int totalGroup) {

        if (closePreLoad) {
            return;
        }
        // After this increment currentGroupId is the 1-based number of the current group and
        // totalGroup the number of loaded groups.
        currentGroupId += 1;
        totalGroup += 1;

        if (currentGroupId != totalGroup) {
            // The hint needs at least two groups and shouldShowSlideHint, which shows it at most
            // once per 30 days and never for the album source.
            if (totalGroup > 1 && shouldShowSlideHint()) {
                CommonUtil.showToast("滑动查看下一条点评图片");
            }
        }

        // 判断是否为最后一组
        if (currentGroupId >= totalGroup - 1 || totalGroup == 1) {
            // hasMore was cleared by a short or empty page in the callback, so nothing more is
            // requested once the source ran out.
            if (!hasMore) {
                // 无更多数据, 不再预加载
                return;
            }
            if (albumListType.equals(source)) {
                // Album pages are counted in comments: 20 loaded comments give page 20 / 10 + 1 =
                // 3.
                requestCommentPage(commentList.size() / 10 + 1, "preLoadCommentImageList");
            } else if (waterFallListType.equals(source)) {
                // Other sources count loaded gallery items instead: 25 items give page 25 / 10 + 1
                // = 3, sent under the source-specific action name.
                requestCommentPage(galleryItems.size() / 10 + 1, "preLoadCommentWaterFallList");
            } else {
                requestCommentPage(galleryItems.size() / 10 + 1, "preLoadCommentList");
            }
        }
    }

    /**
     * Sends a request message naming the page wanted; pages whose images have already arrived
     * through the callback are skipped, while a page still awaited can be requested again.
     */
    private void requestCommentPage(int requestPageIndex, String preloadActionName) {
        //判断是否已经请求过/预加载过
        if (!CollectionUtils.isListEmpty(pageImageMap.get(String.valueOf(requestPageIndex)))) {
            return;
        }

        JSONObject sendData = new JSONObject();
        try {
            sendData.put("requestPageIndex", requestPageIndex);
        } catch (JSONException e) {
        }
        // The action name tells the receiver which list to load from; the reply is consumed by the
        // callback registered in initViews.
        CtripEventCenter.getInstance().sendMessage(preloadActionName, sendData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback of the current video when the page returns to the foreground, pairing
        // with the pause in onPause.
        galleryView.switchToForegroundPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears lists, drops the event-center callback, releases the gallery's players, then
        // stops the orientation sensor listener.
        clearData();
        CtripEventCenter.getInstance().unregister("HOTEL_PHOTO_VIEW_DATA_UPDATE_MSG_FROM_RN_ID", "HOTEL_PHOTO_VIEW_DATA_UPDATE_MSG_TAG");
        galleryView.release();
        unregisterSensorEventListener();
    }

    /**
     * Runs on a ThreadPool thread: resets paging state, fills imageItems and galleryItems from the
     * intent path or the Session path, sets hasMore for the album source, and ends with
     * showGallery, which moves the view work onto the main thread.
     */
    private void loadIntentData() {

        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                intent = getIntent();
                // Each load starts as if more pages exist, at position 0, with no gallery items
                // and no recorded pages.
                hasMore = true;
                currentPosition = 0;
                galleryItems.clear();
                pageImageMap.clear();
                if (intent != null) {
                    showShareButton = intent.getBooleanExtra(ShareButton, false);
                    detailPageHashCode = intent.getStringExtra(DetailPageHashCodeForShare);
                }
                final ArrayList<HotelImageItem> hotelImages = new ArrayList<>();
                // The intent path is taken only for the room and album image list sources; every
                // other case, including a null intent, reads its source from the Session.
                if (intent != null && (SOURCE_HOTEL_ROOM_LIST.equals(intent.getStringExtra(SOURCE))
                        || SOURCE_HOTEL_AlBUM_LIST.equals(intent.getStringExtra(SOURCE)))) {
                    source = intent.getStringExtra(SOURCE);
                    Object smsgWrapper = Session.getSessionInstance().getAttribute(IMAGE_ITEMS);
                    if (smsgWrapper != null) {
                        imageItems.clear();
                        // Every element is cast to ImageItem, so the Session list must contain
                        // only ImageItem instances; HotelImageItem elements are also collected for
                        // the description click handler in showGallery.
                        ArrayList<?> photos = (ArrayList<?>) smsgWrapper;
                        for (int i = 0; i < photos.size(); i++) {
                            Object item = photos.get(i);
                            if (item instanceof HotelImageItem) {
                                hotelImages.add((HotelImageItem) item);
                            }
                            imageItems.add((ImageItem) item);
                        }
                    }
                    //视频说明
                    ArrayList<String> data = intent.getStringArrayListExtra(CAPTION_DATA);
                    // Captions are replaced only when the extra is present; otherwise earlier ones
                    // remain.
                    if (data != null) {
                        captions.clear();
                        captions.addAll(data);
                    }

                    // Each video's model is rebuilt through its own builder with an event handler
                    // that drives captions, layout, rotation, mute and the room button.
                    for (int i = 0; i < imageItems.size(); i++) {
                        final ImageItem item = imageItems.get(i);
                        if (item.isVideo()) {
                            // The index is captured so that only the video at position 0 shows
                            // captions in onProgressChanged.
                            final int finalI = i;
                            item.videoPlayerModel = item.videoPlayerModel.mBuilder.setCtVideoPlayerEvent(new CTVideoPlayerEvent() {
                                //视频说明时间
                                private int captionIndex = 0;
                                // Progress value at which the current caption was last shown, used
                                // to space captions apart.
                                private long lastCaptionTime = 0;
                                //视频的宽高
                                private float videoWidth = 0;
                                private float videoHeight = 0;

                                private long currentProgress = 0;//当前进度
                                // Updated by the state callbacks and the play-pause click, and
                                // saved to the Session with the progress when the embedded back
                                // button is used.
                                private int videoState = 0;

                                //退出到图集
                                @Override
                                public void onEmbedWindowBackBtnClick() {
                                    super.onEmbedWindowBackBtnClick();
                                    // Stores the last state and progress in the Session before
                                    // animating the viewer closed, so whoever reads VideoState and
                                    // VideoSeekTime later gets where playback stopped.
                                    Session.getSessionInstance().putAttribute("VideoState", videoState);
                                    Session.getSessionInstance().putAttribute("VideoSeekTime", currentProgress);
                                    galleryView.closeCurrentViewAnimal();
                                }

                                //进入横屏
                                @Override
                                public void onClickToHorizontalScreen() {
                                    super.onClickToHorizontalScreen();
                                    // setOrientation also fullscreens the window and pushes the
                                    // new mode to every video in imageItems.
                                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }

                                //退出横屏
                                @Override
                                public void onClickToVerticalScreen() {
                                    super.onClickToVerticalScreen();
                                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }

                                //查看房型
                                @Override
                                public void onFunctionButtonClick() {
                                    super.onFunctionButtonClick();
                                    // A fresh Intent carrying click=lookUpRoom is returned as
                                    // RESULT_OK so the caller knows the room button closed the
                                    // page.
                                    Intent intent = new Intent();
                                    intent.putExtra("click", "lookUpRoom");
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                //视频状态
                                @Override
                                public void onPlayerStateChanged(String state) {
                                    super.onPlayerStateChanged(state);
                                    // The custom view must be a HotelVideoPlayerCustomView or this
                                    // cast throws; a null view leaves the state unhandled.
                                    HotelVideoPlayerCustomView videoView = (HotelVideoPlayerCustomView) item.videoPlayerModel.getVideoPlayerCustomView();
                                    if (videoView != null) {
                                        TextView captionView = videoView.getMCaptionView();
                                        // State "1" records videoState 1, starts the view and
                                        // shows the caption; "2" only pauses the view; "4" records
                                        // videoState 4, resets the view and the caption timing and
                                        // hides the caption; "3" clears the caption text and
                                        // timing.
                                        if ("1".equals(state)) {
                                            videoState = 1;
                                            videoView.start();
                                            if (captionView != null) {
                                                captionView.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("2".equals(state)) {
                                            videoView.pause();
                                        } else if ("4".equals(state)) {
                                            videoState = 4;
                                            videoView.reset();
                                            captionIndex = 0;
                                            lastCaptionTime = 0;
                                            if (captionView != null) {
                                                captionView.setVisibility(View.GONE);
                                            }
                                        } else if ("3".equals(state)) {
                                            // 置空下，这样等用户重播视频的时候就会重新现实。
                                            captionIndex = 0;
                                            lastCaptionTime = 0;
                                            if (captionView != null) {
                                                captionView.setText("");
                                            }
                                        }
                                    }
                                }

                                /**
                                 * 从窗口的DecorView中查找视图，没有窗口时返回null
                                 */
                                private View findViewInWindow(int viewID) {
                                    // Caption containers live in the activity window rather than
                                    // the video view, so lookups go through the decor view and
                                    // yield null when there is no window.
                                    if (getWindow() != null && getWindow().getDecorView() != null) {
                                        return getWindow().getDecorView().findViewById(viewID);
                                    }
                                    return null;
                                }

                                //视频的播放和暂停
                                @Override
                                public void onVideoPlayerPlayOrPauseClick(boolean isPlaying) {
                                    super.onVideoPlayerPlayOrPauseClick(isPlaying);
                                    // Only a pause records a state here; resuming leaves
                                    // videoState to the state callback.
                                    if (!isPlaying) {
                                        videoState = 2;
                                    }
                                }


                                @Override
                                public void onProgressChanged(long current, long duration) {
                                    super.onProgressChanged(current, duration);
                                    // Progress is kept for every video, since the back button
                                    // saves it, before the position-0 check limits caption
                                    // handling.
                                    currentProgress = current;
                                    // 视频说明
                                    if (finalI != 0) {
                                        return;
                                    }
                                    HotelVideoPlayerCustomView videoView = (HotelVideoPlayerCustomView) item.videoPlayerModel.getVideoPlayerCustomView();
                                    if (videoView == null) {
                                        return;
                                    }
                                    TextView captionView = videoView.getMCaptionView();
                                    // Captions need both the video's caption view and the window's
                                    // container; if either is missing the captions are left
                                    // untouched.
                                    FrameLayout captionContainer = (FrameLayout) findViewInWindow(R.id.hotel_detail_video_caption_container_id);
                                    if (captionView != null && captionContainer != null) {
                                        // An empty caption list hides the container instead of
                                        // showing text.
                                        if (captions.size() > 0) {
                                            // After the last caption the index wraps to 0, so
                                            // captions repeat.
                                            if (captionIndex >= captions.size()) {
                                                captionIndex = 0;
                                            }
                                            // Trace with two or more captions from index 0: at
                                            // progress 500 the first condition holds and nothing
                                            // changes; at 2100 both sides fail, so caption 0 fades
                                            // in, lastCaptionTime becomes 2100 and the index 1; at
                                            // 4700 the gap is 2600 > 2499, so caption 1 appears.
                                            // The first caption therefore waits past 1999 and
                                            // later ones past 2499.
                                            if ((current - lastCaptionTime <= 1999 || captionIndex != 0) && current - lastCaptionTime <= 2499) {
                                                if (current - lastCaptionTime > 2999) {
                                                    captionView.setAlpha(1f);
                                                    captionView.animate().alpha(0).setDuration(500).start();
                                                    lastCaptionTime = current;
                                                }
                                            } else {
                                                captionView.setText(captions.get(captionIndex));
                                                captionView.setAlpha(0);
                                                captionView.animate().alpha(1).setDuration(500).start();
                                                lastCaptionTime = current;
                                                captionIndex++;
                                            }
                                        } else {
                                            captionContainer.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onVideoSizePresent(int videoWidth, int videoHeight) {
                                    super.onVideoSizePresent(videoWidth, videoHeight);
                                    // The size is stored so onWindowModeChanged can recompute the
                                    // layout later without a fresh size event.
                                    this.videoWidth = videoWidth;
                                    this.videoHeight = videoHeight;
                                    HotelVideoPlayerCustomView videoView = (HotelVideoPlayerCustomView) item.videoPlayerModel.getVideoPlayerCustomView();
                                    if (videoView == null) {
                                        return;
                                    }
                                    TextView captionView = videoView.getMCaptionView();
                                    FrameLayout bottomContainer = videoView.getMBottomContainer();
                                    if (bottomContainer == null || captionView == null) {
                                        return;
                                    }
                                    if (captionView.getLayoutParams() == null) {
                                        return;
                                    }
                                    if (bottomContainer.getLayoutParams() == null) {
                                        return;
                                    }
                                    FrameLayout.LayoutParams bottomLayoutParams = (FrameLayout.LayoutParams) bottomContainer.getLayoutParams();
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) captionView.getLayoutParams();
                                    // Height the video takes at full screen width, e.g. a 1280x720
                                    // video on a 1080-pixel-wide screen gives 720 / 1280 * 1080 =
                                    // 607 pixels.
                                    int videoItemHeight = (int) (this.videoHeight / this.videoWidth * DeviceUtil.getScreenWidth());
                                    layoutParams.topMargin = DeviceUtil.getPixelFromDip(16f);
                                    captionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                                    // When the video fits with 120dp to spare, the bottom
                                    // container starts at half its height; taller videos pull it
                                    // up a further 80dp.
                                    if (videoItemHeight < DeviceUtil.getScreenHeight() - DeviceUtil.getPixelFromDip(120)) {
                                        bottomLayoutParams.topMargin = videoItemHeight / 2;
                                    } else {
                                        bottomLayoutParams.topMargin = videoItemHeight / 2 - DeviceUtil.getPixelFromDip(80);
                                    }
                                    captionView.setLayoutParams(layoutParams);
                                    bottomContainer.setLayoutParams(bottomLayoutParams);
                                }

                                /**
                                 * 静音
                                 * @param isMute
                                 */
                                @Override
                                public void onMuteBtnClick(boolean isMute) {
                                    super.onMuteBtnClick(isMute);
                                    // The mute choice is stored globally; the comment-submit path
                                    // reads it back when it builds its players.
                                    HotelVideoMuteUtils.INSTANCE.setVideoMuteStatus(isMute);
                                }

                                @Override
                                public void onWindowModeChanged(String windowMode) {
                                    // Re-lays out captions for the new mode; until
                                    // onVideoSizePresent has run both sizes are 0, 0 / 0 is NaN
                                    // and the int cast gives a height of 0.
                                    super.onWindowModeChanged(windowMode);
                                    HotelVideoPlayerCustomView videoView = (HotelVideoPlayerCustomView) item.videoPlayerModel.getVideoPlayerCustomView();
                                    if (videoView == null) {
                                        return;
                                    }
                                    TextView captionView = videoView.getMCaptionView();
                                    FrameLayout bottomContainer = videoView.getMBottomContainer();
                                    if (captionView == null || bottomContainer == null) {
                                        return;
                                    }
                                    if (captionView.getLayoutParams() == null) {
                                        return;
                                    }
                                    if (bottomContainer.getLayoutParams() == null) {
                                        return;
                                    }
                                    FrameLayout.LayoutParams bottomLayoutParams = (FrameLayout.LayoutParams) bottomContainer.getLayoutParams();
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) captionView.getLayoutParams();
                                    int videoItemHeight = (int) (videoHeight / videoWidth * DeviceUtil.getScreenWidth());
                                    // Portrait uses 14dip captions and landscape 20dip; both share
                                    // the same margin rule, and any other mode string reapplies
                                    // the params unchanged.
                                    if ("portrait".equals(windowMode)) {
                                        captionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                                        layoutParams.topMargin = DeviceUtil.getPixelFromDip(16f);
                                        if (videoItemHeight < DeviceUtil.getScreenHeight() - DeviceUtil.getPixelFromDip(120)) {
                                            bottomLayoutParams.topMargin = videoItemHeight / 2;
                                        } else {
                                            bottomLayoutParams.topMargin = videoItemHeight / 2 - DeviceUtil.getPixelFromDip(80);
                                        }

                                    } else if ("landscape".equals(windowMode)) {
                                        layoutParams.topMargin = DeviceUtil.getPixelFromDip(16f);
                                        captionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                                        if (videoItemHeight < DeviceUtil.getScreenHeight() - DeviceUtil.getPixelFromDip(120)) {
                                            bottomLayoutParams.topMargin = videoItemHeight / 2;
                                        } else {
                                            bottomLayoutParams.topMargin = videoItemHeight / 2 - DeviceUtil.getPixelFromDip(80);
                                        }
                                    }
                                    captionView.setLayoutParams(layoutParams);
                                    bottomContainer.setLayoutParams(bottomLayoutParams);
                                }
                            }).build();
                        }
                    }
                    // Only this path takes the starting index from the intent; the Session paths
                    // compute it from a URL or image id.
                    currentPosition = intent.getIntExtra(POSITION, 0);
                    // galleryItems starts as a copy of the initial items so later pages can be
                    // appended after them.
                    galleryItems.addAll(imageItems);
                } else {
                    // The Session path takes its source with removeAttribute, so each value is
                    // consumed once and a later open does not see it.
                    if (Session.getSessionInstance().hasAttribute(SOURCE)) {
                        source = (String) Session.getSessionInstance().removeAttribute(SOURCE);
                    }
                    String commentDetailData = "";
                    int imageId = 0;
                    String specifyImageUrl = "";
                    // Comment-submit previews come as comma-separated video and image URL lists
                    // plus the URL that was tapped.
                    if ("HotelCommentSubmit".equals(source)) {
                        String imageUrlList = "",
                                videoUrlList = "";
                        if (Session.getSessionInstance().hasAttribute("imageUrlList")) {
                            imageUrlList = (String) Session.getSessionInstance().removeAttribute("imageUrlList");
                        }
                        if (Session.getSessionInstance().hasAttribute("videoUrlList")) {
                            videoUrlList = (String) Session.getSessionInstance().removeAttribute("videoUrlList");
                        }
                        if (Session.getSessionInstance().hasAttribute("currentUrl")) {
                            specifyImageUrl = (String) Session.getSessionInstance().removeAttribute("currentUrl");
                        }
                        // Splitting an empty string yields one empty element; the isEmpty checks
                        // below skip it.
                        String imageLits[] = imageUrlList.split(",");
                        String videoLists[] = videoUrlList.split(",");
                        List<String> showList = new ArrayList<>();
                        //把视频放首位
                        for (String s : videoLists) {
                            // Videos go first in showList, so positions are counted with videos
                            // ahead of images, matching the order imageItems is filled in.
                            if (!StringUtil.isEmpty(s)) {
                                showList.add(s);
                            }
                        }
                        for (String s : imageLits) {
                            if (!StringUtil.isEmpty(s)) {
                                showList.add(s);
                            }
                        }
                        // This local shadows the field; it counts entries before the tapped URL,
                        // and an unmatched URL leaves it equal to showList.size().
                        int currentPosition = 0;
                        for (String itemString : showList) {
                            if (specifyImageUrl.equals(itemString)) {
                                break;
                            }
                            currentPosition++;
                        }
                        // The counter runs on from videos into images, so with one video and two
                        // images the items get ids 0, 1, 2 in a single group of 3.
                        int videoIndex = 0;
                        for (String s : videoLists) {
                            if (StringUtil.isEmpty(s)) {
                                continue;
                            }
                            ImageItem videoImageItem = new ImageItem();
                            videoImageItem.itemIdInGroup = videoIndex;
                            videoImageItem.groupCount = showList.size();
                            videoImageItem.groupId = 0;
                            // Submitted videos play full-screen embedded without looping, cache
                            // online, switch horizontally in immersion mode and start with the
                            // stored mute setting.
                            videoImageItem.videoPlayerModel = new CTVideoPlayerModel.Builder().setVideoUrl(s).setIsFullScreenEmbed(true).setIsNotLooping(true).setIsShowOperationMenuFirstIn(true).setCacheType(CTVideoPlayerModel.CacheTypeEnum.ONLINE_CACHE).setWindowChangeMode(CTVideoPlayerModel.WindowChangeModeEnum.TO_IMMERSION_HORIZONTAL).setIsMute(HotelVideoMuteUtils.INSTANCE.getVideoMuteStatus()).build();
                            imageItems.add(videoImageItem);
                            videoIndex++;
                        }
                        for (String s : imageLits) {
                            if (StringUtil.isEmpty(s)) {
                                continue;
                            }
                            if (s.startsWith("file:/") && !s.startsWith("file:///")) {
                                s = s.replace("file:/", "file:///");
                            }
                            ImageItem imageItem = new ImageItem();
                            imageItem.largeUrl = s;
                            imageItem.itemIdInGroup = videoIndex;
                            imageItem.groupCount = showList.size();
                            imageItem.groupId = 0;
                            imageItems.add(imageItem);
                            videoIndex++;
                        }
                        // An unmatched tapped URL gives a position equal to the item count, which
                        // is reset to 0 here.
                        HotelPhotoViewActivity.this.currentPosition = currentPosition >= imageItems.size() ? 0 : currentPosition;
                    } else {
                        if (Session.getSessionInstance().hasAttribute("commentDetailList")) {
                            // The comment path reads the comment JSON, the tapped image id and URL
                            // and the preload switch, each removed from the Session as it is
                            // taken.
                            commentDetailData = (String) Session.getSessionInstance().removeAttribute("commentDetailList");
                        }
                        if (Session.getSessionInstance().hasAttribute("imageId")) {
                            imageId = (int) Session.getSessionInstance().removeAttribute("imageId");
                        }
                        if (Session.getSessionInstance().hasAttribute("closePreLoadFlag")) {
                            closePreLoad = (boolean) Session.getSessionInstance().removeAttribute("closePreLoadFlag");
                        }
                        if (Session.getSessionInstance().hasAttribute("clickUrl")) {
                            specifyImageUrl = (String) Session.getSessionInstance().removeAttribute("clickUrl");
                        }
                        JSONArray commentDetailJsonArray;
                        // With no comment JSON the worker returns before showGallery, so the
                        // gallery stays hidden behind the progress bar.
                        if (StringUtil.emptyOrNull(commentDetailData)) {
                            return;
                        }
                        try {
                            commentDetailJsonArray = new JSONArray(commentDetailData);
                            // commentList is replaced by the parsed comments, which later pages
                            // are deduplicated against and, for albums, counted for page numbers.
                            commentList = HotelCommentUtils.parseHotelCommentImageViewModels(commentDetailJsonArray);
                            // The initial comment images start at group id 0; later pages continue
                            // from getNextGroupId.
                            ArrayList<HotelCommentImageViewModel> imageInfoList = HotelCommentUtils.getAllCommentImageInfoList(commentList, 0);
                            // The start index is found from the tapped URL and image id among the
                            // flattened images.
                            currentPosition = HotelCommentUtils.getImagePostionIndex(imageInfoList, specifyImageUrl, imageId);
                            imageItems = HotelCommentUtils.getPhotoViewImagelist(imageInfoList);
                        } catch (JSONException e) {
                        }
                    }
                    // Videos on this path get a smaller handler: close, mute and rotation only,
                    // without captions or layout changes.
                    for (int i = 0; i < imageItems.size(); i++) {
                        final ImageItem item = imageItems.get(i);
                        if (item.isVideo()) {
                            item.videoPlayerModel = item.videoPlayerModel.mBuilder.setCtVideoPlayerEvent(new CTVideoPlayerEvent() {
                                @Override
                                public void onEmbedWindowBackBtnClick() {
                                    super.onEmbedWindowBackBtnClick();
                                    galleryView.closeCurrentViewAnimal();
                                }

                                @Override
                                public void onMuteBtnClick(boolean isMute) {
                                    super.onMuteBtnClick(isMute);
                                    HotelVideoMuteUtils.INSTANCE.setVideoMuteStatus(isMute);
                                }

                                @Override
                                public void onClickToVerticalScreen() {
                                    super.onClickToVerticalScreen();
                                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }

                                @Override
                                public void onClickToHorizontalScreen() {
                                    super.onClickToHorizontalScreen();
                                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                            }).build();
                        }
                    }

                    // As on the intent path, galleryItems starts from the initial items.
                    galleryItems.addAll(imageItems);
                }
                if (albumListType.equals(source)) {
                    // A multiple of 10 is taken to mean more pages may follow, e.g. 20 comments
                    // keep hasMore true and 17 clear it.
                    hasMore = commentList.size() % 10 == 0;
                }
                // The HotelImageItem list is non-empty only on the intent path; the description
                // click handler returns early otherwise.
                showGallery(hotelImages);
            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the playing video when the activity leaves the foreground.
        galleryView.switchToBackgroundPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The gallery is told about the back press after the activity's own handling has run.
        galleryView.onBackPressd();
    }

    // 处理重力感应监听：当手机打开重力感应时，视频跟随手机切换屏幕方向
    public void registerSensorEventListener() {
        // Any earlier listener is unregistered first so only one sensor listener is active at a
        // time.
        if (sensorEvent != null) {
            unregisterSensorEventListener();
        }
        sensorEvent = new CTVideoPlayerSensorEvent();
        sensorEvent.registerSensorEventListener(HotelPhotoViewActivity.this);
        sensorEvent.setScreenOrientationListener(new CTVideoPlayerSensorEvent.ScreenOrientationListener() {
            @Override
            public void onPortrait() {
                // Sensor-driven rotation applies only while system auto-rotate is on; the players'
                // rotate buttons call setOrientation directly regardless.
                if (isAutoRotateEnabled()) {
                    HotelPhotoViewActivity.this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            @Override
            public void onHorizontal() {
                if (isAutoRotateEnabled()) {
                    HotelPhotoViewActivity.this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

            }
        });
    }

    /**
     * 系统是否开启了自动旋转
     */
    private boolean isAutoRotateEnabled() {
        // The system value 1 means auto-rotate is enabled; a missing setting counts as disabled.
        try {
            return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * Only LANDSCAPE is checked; any other value is treated as portrait, which clears the
     * fullscreen window flag.
     */
    private void setOrientation(int orientation) {
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            galleryView.onOrientationChanged(true);
            // 0 and 1 are local codes that notifyVideoOrientation turns into the strings
            // "landscape" and "portrait".
            notifyVideoOrientation(0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);/*全屏*/
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            galleryView.onOrientationChanged(false);
            notifyVideoOrientation(1);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);/*全屏*/
        }
    }

    /**
     * Rotates each video view in imageItems and replays the matching window mode to its event
     * handler, which re-lays out captions on the intent path.
     */
    private void notifyVideoOrientation(int orientation) {
        if (CollectionUtils.isListEmpty(imageItems)) {
            return;
        }
        for (int i = 0; i < imageItems.size(); i++) {
            ImageItem item = imageItems.get(i);
            if (item.isVideo()) {
                HotelVideoPlayerCustomView videoView = (HotelVideoPlayerCustomView) item.videoPlayerModel.getVideoPlayerCustomView();
                if (videoView != null) {
                    videoView.changeOretation(orientation);
                }
                // Handlers built on the comment paths do not override onWindowModeChanged, so only
                // the base class behaviour runs for them.
                if (item.videoPlayerModel != null && item.videoPlayerModel.getCtVideoPlayerEvent() != null) {
                    if (orientation == 0) {
                        item.videoPlayerModel.getCtVideoPlayerEvent().onWindowModeChanged("landscape");
                    } else {
                        item.videoPlayerModel.getCtVideoPlayerEvent().onWindowModeChanged("portrait");
                    }
                }
            }
        }
    }

    public void unregisterSensorEventListener() {
        if (sensorEvent != null) {
            sensorEvent.unregisterSensorEventListener();
            // Clearing the field lets registerSensorEventListener tell that nothing is registered.
            sensorEvent = null;
        }
    }

    /**
     * 过滤掉重复点评项。
     */
    private ArrayList<HotelCommentViewModel> filterDuplicateComments(ArrayList<HotelCommentViewModel> comments) {
        // Each comment is checked only against commentList, not against earlier comments of the
        // same batch.
        ArrayList<HotelCommentViewModel> filtered = new ArrayList<>();
        int size = comments.size();
        for (int i = 0; i < size; i++) {
            HotelCommentViewModel item = comments.get(i);
            if (!hasComment(item.commentId)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * 获取下一页列表数据的GroupId时，直接在现有对象上加1。
     */
    private int getNextGroupId() {
        // Requires galleryItems to be non-empty; with no items get(-1) throws.
        int size = galleryItems.size();
        return galleryItems.get(size - 1).groupId + 1;
    }

    /**
     * 该点评项是否已加载过
     */
    private boolean hasComment(int commentId) {
        // With nothing loaded yet no comment counts as a duplicate.
        if (CollectionUtils.isListEmpty(commentList)) {
            return false;
        }
        int size = commentList.size();
        for (int i = 0; i < size; i++) {
            if (commentList.get(i).commentId == commentId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Preference key storing the last time the slide hint was shown, as milliseconds in a string.
     */
    private final static String LAST_VIEW_TIME_KEY = "HOTEL_PHOTO_VIEW_LAST_VIEW_TIME_KEY";

    /**
     * 距上次展示超过30天，才展示滑动提示。
     */
    private boolean shouldShowSlideHint() {
        // The album source never shows the hint, and its timestamp is left untouched.
        if (albumListType.equals(source)) {
            return false;
        }
        String timeStr = HotelSharedPreferenceUtils.getInstance().getStringValue(LAST_VIEW_TIME_KEY);
        long lastTime = StringUtil.toLong(timeStr);
        long thisTime = System.currentTimeMillis();
        // 30 days is 1000L * 3600 * 24 * 30 = 2,592,000,000 ms, computed in long; a hint shown 10
        // days ago suppresses this one, while an unparsed or zero value lets it through.
        if (lastTime > 0 && (thisTime - StringUtil.toLong(timeStr)) < 1000L * 3600 * 24 * 30) { // 有上次时间，并且未超过三十天
            return false;
        }
        // The time is saved only when the hint is about to show, starting a new 30-day window.
        HotelSharedPreferenceUtils.getInstance().saveStringValue(LAST_VIEW_TIME_KEY, String.valueOf(thisTime));
        return true;
    }

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper;
     * showGallery relies on that to leave the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };

    /**
     * Posted with no delay through the handler so view setup runs on the main thread after the
     * worker finishes.
     */
    private void showGallery(final ArrayList<HotelImageItem> hotelImageItems) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Empty initial data ends the page with a toast instead of opening an empty
                // gallery.
                if (CollectionUtils.isListEmpty(imageItems)) {
                    CommonUtil.showToast("数据发生异常");
                    finish();
                    return;
                }
                GalleryView.GalleryOption option = new GalleryView.GalleryOption();
                List<ImageItem> arrayList = new ArrayList<>();
                // The gallery gets its own list, so later changes to imageItems do not alter the
                // list held in the option.
                arrayList.addAll(imageItems);
                if (currentPosition >= imageItems.size()) {
                    currentPosition = 0;
                }
                option.arrayList = arrayList;
                option.thumbView = null;
                option.position = currentPosition;
                option.buName = "hotel";
                // The share button shows only when the intent asked for it.
                option.needHideShareBtn = !showShareButton;
                // Status bar height is passed so the gallery can lay out below it.
                option.statusBarHeight = DeviceUtil.getStatusBarHeight(getApplicationContext());
                option.listener = new GalleryView.GalleryClickListener() {

                    @Override
                    public void onCalleryClick() {
                        // Tapping the gallery closes the paged view only when it is currently
                        // showing.
                        if (galleryView.isViewPagerVisiableNew()) {
                            galleryView.finishPageView();
                        }
                    }
                };
                option.descriptionClickListener = new Gallery.OnDescriptionClickListener() {

                    @Override
                    public void onDescriptionClick(GalleryCallbackModel callbackModel) {
                        if (CollectionUtils.isListEmpty(hotelImageItems)) {
                            return;
                        }
                        // currentIndex is used directly as an index into the HotelImageItem list,
                        // so out-of-range indexes are ignored.
                        if (callbackModel != null && hotelImageItems.size() > callbackModel.currentIndex) {
                            HotelImageItem item = hotelImageItems.get(callbackModel.currentIndex);
                            // Only items whose source value is 1 and that carry another URL log a
                            // trace and open that URL in an H5 page.
                            if (1 == item.getSource() && StringUtil.isNotEmpty(item.getOtherUrl())) {
                                UBTLogUtil.logDevTrace("c_picture_toTA", null);
                                HotelUtils.goHotelH5Page(HotelPhotoViewActivity.this, item.getOtherUrl());
                            }
                        }
                    }
                };
                // Without a hash code there is no page to address, so no share listener is
                // installed.
                if (!StringUtil.emptyOrNull(detailPageHashCode)) {
                    option.shareClickListener = shareClickListener;
                }
                // The gallery is made visible and the progress bar hidden only after the data is
                // in place.
                galleryView.initData(option);
                galleryView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }, 0);
    }

    /**
     * Share clicks are forwarded on the event bus as a photo page share event carrying this
     * activity and the detail page hash code.
     */
    private final Gallery.onGalleryShareClickListener shareClickListener = new Gallery.onGalleryShareClickListener() {
        @Override
        public void onShareBtnClick(ImageItem imageItem) {
            if (StringUtil.emptyOrNull(detailPageHashCode)) {
                return;
            }
            // A finishing activity posts nothing, so no share flow starts from a closing page.
            if (HotelPhotoViewActivity.this == null || HotelPhotoViewActivity.this.isFinishing()) {
                return;
            }
            final HotelPhotoPageShareEvent event = new HotelPhotoPageShareEvent();
            event.setPhotoPageContext(HotelPhotoViewActivity.this);
            event.setEventTargetContextHashCode(detailPageHashCode);
            CtripEventBus.post(event);
        }
    };
}
