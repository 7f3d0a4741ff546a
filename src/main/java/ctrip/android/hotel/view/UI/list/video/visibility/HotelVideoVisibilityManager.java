/*
 * Decides which list videos should play after each scroll. onScrolled drives updateVisibleVideos,
 * which cancels queued work in VideoPlayerManager and uses findPlayingIndex to note the first
 * playing video. It then walks the items after that video and then those up to it, queueing a
 * delayed StartPlayMessage for each eligible one. Methods first ask ASMUtils.getInterface for a
 * handler with this class key and their own index; when one exists, accessFunc receives the boxed
 * arguments and the local body is skipped. After release nulls the controller, scans and queueing
 * do nothing.
 */
package ctrip.android.hotel.view.UI.list.video.visibility;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.view.UI.list.video.message.StartPlayMessage;
import ctrip.android.hotel.view.UI.list.video.player.VideoPlayerManager;
import ctrip.android.hotel.view.UI.list.video.ui.HotelListVideoView;
import ctrip.foundation.util.StringUtil;

/**
 * 视频列表可见性管理器
 */

public class HotelVideoVisibilityManager extends AbstractVideoScrollHandler {

    /**
     * Scratch rectangle filled by computeVisiblePercent and then read by isTopCut and isBottomCut,
     * so those two are meaningful only right after that fill.
     */
    private final Rect visibleRect = new Rect();

    private ChildViewProvider itemProvider;

    private VideoPlayerManager playerController = new VideoPlayerManager();

    private boolean isPlaying = false;

    /**
     * Delay given to every StartPlayMessage; it stays 0 when no configured value exists and is
     * never negative.
     */
    private long playDelayMillis = 0;
    /**
     * 构造函数
     */
    public HotelVideoVisibilityManager(ChildViewProvider itemProvider) {
        this.itemProvider = itemProvider;
        // The delay arrives as text from HotelDBUtils under a fixed id; an empty result keeps the
        // 0 default.
        String delayStr = HotelDBUtils.getRemarkSpecialOfferByID(177069);
        if (!StringUtil.isEmpty(delayStr)) {
            playDelayMillis = StringUtil.toLong(delayStr);
        }
        // Clamping stops a negative configured value from reaching StartPlayMessage.
        if (playDelayMillis < 0) {
            playDelayMillis = 0;
        }
    }

    /**
     * With no registered handler, neither this nor onDragging does anything, so only scrolling
     * itself triggers rescans.
     */
    @Override
    protected void onIdle() {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 8) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 8).accessFunc(8, new Object[0], this);
        }
    }

    @Override
    protected void onDragging() {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 9) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 9).accessFunc(9, new Object[0], this);
        }
    }

    /**
     * Every scroll change triggers a full rescan; the local body ignores dx and dy.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 1) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 1).accessFunc(1, new Object[]{new Integer(dx), new Integer(dy)}, this);
            return;
        }
        updateVisibleVideos();
    }

    private void updateVisibleVideos() {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 2) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 2).accessFunc(2, new Object[0], this);
            return;
        }
        if (itemProvider == null) {
            return;
        }
        // After release the controller is null, so scans stop here.
        if (playerController == null) {
            return;
        }
        if (playerController != null) {
            // 如果用户手指一直上下滚动，先取消掉所有的任务
            playerController.cancelAll();
        }
        // Example with 5 attached items and item 2 playing: the first range scans 3 and 4, the
        // second scans 0, 1 and 2, so videos below the playing one are queued before those above
        // it. With nothing playing, the first range is 0 to 5 and the second is empty.
        int count = itemProvider.getItemCount();
        PlaybackCandidate candidate = new PlaybackCandidate();
        // 寻找当前正在播放的视频
        findPlayingIndex(candidate, count);
        // 记录当前是否有视频在播放
        isPlaying = candidate.playingIndex != -1;
        // 计算播放 playPos到最后的视频
        updateVideoRange(candidate.playingIndex + 1, count, candidate);
        // 计算播放0到 playPos的视频
        updateVideoRange(0, candidate.playingIndex + 1, candidate);
        // playNext runs only when this pass queued a start and no playing video remains, including
        // when item 0 was just stopped for low visibility.
        if (candidate.pendingRelease && candidate.playingIndex == -1) {
            // 开始处理
            releaseVideoController();
        }
    }

    /**
     * Scans the range from startPos up to but not including endPos, clamped to the attached item
     * count; an empty or inverted range returns at once. Items without a visible video view or a
     * non-empty tag URL are skipped, and each remaining one gets its URL and the controller as
     * completion listener before the visibility check.
     */
    private void updateVideoRange(int startPos, int endPos, PlaybackCandidate candidate) {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 3) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 3).accessFunc(3, new Object[]{new Integer(startPos), new Integer(endPos), candidate}, this);
            return;
        }
        if (startPos >= endPos) {
            return;
        }
        // 如果对应的区间超出了范围，就直接使用 0 ~ itemCount的范围
        if (startPos < 0) {
            startPos = 0;
        }
        if (endPos > itemProvider.getItemCount()) {
            endPos = itemProvider.getItemCount();
        }
        for (int i = startPos; i < endPos; i++) {
            View itemView = itemProvider.getChildAt(i);
            if (itemView == null) {
                continue;
            }
            HotelListVideoView hotelVideo = itemView.findViewById(R.id.hotel_video);
            if(hotelVideo == null || hotelVideo.getVisibility() == View.GONE) {
                continue;
            }
            String url = "";
            if (hotelVideo.getTag() != null) {
                url = hotelVideo.getTag().toString();
            }
            if(StringUtil.isEmpty(url)) {
                continue;
            }
            hotelVideo.setVideoUrl(url);
            hotelVideo.setOnCompletionListener(playerController);
            int visiblePercent = computeVisiblePercent(hotelVideo);
            // Only a playing video at index 0 is stopped when under 33% visible; clearing its
            // index lets the caller reach playNext.
            if (!isVisibleEnough(visiblePercent) && candidate.playingIndex == i && i == 0) {
                hotelVideo.stop();
                candidate.playingIndex = -1;
            }
            // A start is queued for every scanned video except one at index 0 that is under 33%
            // visible; for example, item 3 at 10% is still queued.
            if (isVisibleEnough(visiblePercent) || !isVisibleEnough(visiblePercent) && i != 0) {
                // 加入一个循环顺序执行的视频列表，处理逻辑就交给了 VideoPlayerManager
                startVideo(hotelVideo);
                // Tells updateVisibleVideos that the queue is non-empty.
                candidate.pendingRelease = true;
            }
        }
    }

    /**
     * 计算 视频的可见百分比
     */
    private int computeVisiblePercent(View view) {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 4) != null) {
            return (Integer) ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 4).accessFunc(4, new Object[]{view}, this);
        }
        if (view == null) {
            return 0;
        }
        view.getLocalVisibleRect(visibleRect);
        int totalHeight = view.getHeight();
        // Height 300 with visible top 120 gives (300-120)*100/300 = 60; visible bottom 90 gives
        // 90*100/300 = 30, below the threshold. A top cut is checked before a bottom cut, an uncut
        // view yields 100, and integer division rounds down.
        int percent = 100;
        if (isTopCut()) { // smaller, > 0
            percent = (totalHeight - visibleRect.top) * 100 / totalHeight;
        } else if (isBottomCut(totalHeight)) {
            percent = visibleRect.bottom * 100 / totalHeight;
        }
        return percent;

    }

    private boolean isBottomCut(int totalHeight) {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 5) != null) {
            return (Boolean) ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 5).accessFunc(5, new Object[]{new Integer(totalHeight)}, this);
        }
        // True when the visible area ends inside the view, so its lower part is hidden.
        return visibleRect.bottom > 0 && visibleRect.bottom < totalHeight;
    }

    private boolean isTopCut() {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 6) != null) {
            return (Boolean) ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 6).accessFunc(6, new Object[0], this);
        }
        // A positive top means the view's upper part is hidden.
        return visibleRect.top > 0;
    }

    private boolean isVisibleEnough(int percentage) {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 7) != null) {
            return (Boolean) ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 7).accessFunc(7, new Object[]{new Integer(percentage)}, this);
        }
        // This 33% line both stops item 0 and withholds its queued start.
        return percentage >= 33;
    }

    private void releaseVideoController() {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 10) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 10).accessFunc(10, new Object[0], this);
            return;
        }
        if (playerController != null) {
            playerController.playNext();
        }
    }

    private void startVideo(HotelListVideoView player) {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 11) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 11).accessFunc(11, new Object[]{player}, this);
            return;
        }
        if (playerController != null) {
            // Queues a message carrying the configured delay instead of starting the view
            // directly.
            playerController.enqueue(new StartPlayMessage(player, playDelayMillis));
        }
    }

    /**
     * Records the first item whose isPlay() is true; every other item flagged by isPlayingVideo
     * has that flag cleared, while the recorded one is left untouched.
     */
    private void findPlayingIndex(PlaybackCandidate candidate, int count) {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 12) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 12).accessFunc(12, new Object[]{candidate, new Integer(count)}, this);
            return;
        }
        for (int i = 0; i < count; i++) {
            View itemView = itemProvider.getChildAt(i);
            if (itemView == null) {
                continue;
            }
            HotelListVideoView hotelVideo = itemView.findViewById(R.id.hotel_video);
            if(hotelVideo == null || hotelVideo.getVisibility() == View.GONE) {
                continue;
            }
            String url = "";
            if (hotelVideo.getTag() != null) {
                url = hotelVideo.getTag().toString();
            }
            if(StringUtil.isEmpty(url)) {
                continue;
            }
            // Exceptions from the player queries are logged and the item is skipped, so one view
            // does not end the scan.
            try {
                if (hotelVideo.isPlay() && candidate.playingIndex == -1) {//第一个正在播放的视频
                    candidate.playingIndex = i;
                } else {
                    if (hotelVideo.isPlayingVideo()) {
                        hotelVideo.setIsPlayingVideo(false);
                    }
                }
            } catch (Exception e) {
                Log.d("Calculator", "e "+e.toString());
            }

        }
    }

    /**
     * 停止视频播放
     */
    public void stopAllVideos(){
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 13) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 13).accessFunc(13, new Object[0], this);
            return;
        }
        if(itemProvider == null) {
            return;
        }
        int count = itemProvider.getItemCount();
        for (int i = 0; i < count; i++) {
            View itemView = itemProvider.getChildAt(i);
            if (itemView == null) {
                continue;
            }
            HotelListVideoView hotelVideo = itemView.findViewById(R.id.hotel_video);
            if(hotelVideo == null || hotelVideo.getVisibility() == View.GONE) {
                continue;
            }
            try {
                // Stops only the first playing video found, then leaves the loop; queued starts
                // are not cancelled here.
                if (hotelVideo.isPlay()) {
                    hotelVideo.stop();
                    break;
                }
            } catch (Exception e) {
                Log.d("Calculator", "There is exception " + e.toString());
            }
        }
    }

    /**
     * video release
     */
    public void release() {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 14) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Cancels queued starts before releasing; the null afterwards turns later scans, starts
        // and pauses into no-ops, and nothing here recreates the controller.
        if (playerController != null) {
            playerController.cancelAll();
            playerController.release();
            playerController = null;
        }
    }

    public void pause() {
        if (ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 15) != null) {
            ASMUtils.getInterface("537d9b89aaf0e5179f314bc399bddc43", 15).accessFunc(15, new Object[0], this);
            return;
        }
        //取消掉所有的任务
        if(playerController != null) {
            // Clears queued starts only; no view is stopped.
            playerController.cancelAll();
        }
    }

    /**
     * Per-scan result shared by findPlayingIndex, both updateVideoRange passes and the playNext
     * decision; -1 means no playing video.
     */
    class PlaybackCandidate {
        int playingIndex;
        boolean pendingRelease;

        public PlaybackCandidate() {
            playingIndex = -1;
            pendingRelease = false;
        }
    }

}
