/*
 * Runs a looping video preview inside a given parent view, with a play/pause icon that toggles on
 * tap and a square progress bar whose image is a bitmap loaded from the video file. Calls must
 * come in order: setActivity before setup, because setup registers the stored activity as a
 * lifecycle listener, and setup before the rest, because setup looks up videoView, controllerImage
 * and progressBar. Until then those fields are null and the guarded methods do nothing.
 * showLoading swaps the preview for the progress bar, hiding and pausing the video, and
 * setProgress then updates the bar. Each method first defers to an ASMUtils handler for its index
 * when one exists.
 */
package ctrip.android.hotel.view.UI.video.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.view.UI.video.player.view.Builder;
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoOptions;
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoView;
import ctrip.android.hotel.view.common.widget.squareprogress.SquareProgressBar;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;

public class VideoPreviewController {
    /**
     * setup calls methods on controllerImage and progressBar without null checks, so this view
     * must contain video_controller_im and video_process_progress_view.
     */
    private View parentView;
    private ImageView controllerImage;
    /**
     * Stays null unless setActivity runs before setup, and setup passes whatever is held here to
     * addActLifeCycleListener.
     */
    private BaseActivity activity;
    private HotelSampleVideoView videoView;
    private SquareProgressBar progressBar;
    private String videoPath;

    public VideoPreviewController(View parent, String videoPath) {
        this.parentView = parent;
        this.videoPath = videoPath;
    }

    public void setup() {
        if (ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 1) != null) {
            ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 1).accessFunc(1, new Object[0], this);
            return;
        }
        videoView = (HotelSampleVideoView) parentView.findViewById(R.id.square_video_view);
        controllerImage = (ImageView) parentView.findViewById(R.id.video_controller_im);
        controllerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("3cde0b3042ab85a8afcab15cbe4156a1", 1) != null) {
                    ASMUtils.getInterface("3cde0b3042ab85a8afcab15cbe4156a1", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // videoView is null here only if the layout had no square_video_view, so the tap
                // is ignored.
                if (videoView == null) return;

                // The tap follows the player's current state: if playing, it logs c_video_pause
                // and pauses; otherwise it logs c_video_play and starts. The called methods swap
                // the icon.
                if (videoView.isPlaying()) {
                    UBTLogUtil.logDevTrace("c_video_pause", null);
                    pauseAndShowPlayIcon();
                } else {
                    UBTLogUtil.logDevTrace("c_video_play", null);
                    playAndShowPauseIcon();
                }
            }
        });
        progressBar = (SquareProgressBar) parentView.findViewById(R.id.video_process_progress_view);
        // The colour is given as a hex string, and the 2dp stroke is converted to pixels for the
        // device's density.
        progressBar.setColor("#0086F6");
        progressBar.setWidth(DeviceUtil.getPixelFromDip(2.0F));
        progressBar.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads a bitmap from the video file's URI. The started and failed callbacks only forward
        // to a handler when one exists and otherwise do nothing.
        CtripImageLoader.getInstance().loadBitmap("file://" + videoPath, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, ImageView imageView) {
                if (ASMUtils.getInterface("7e92fe8f6eb3155dd746dfa21904bc04", 1) != null) {
                    ASMUtils.getInterface("7e92fe8f6eb3155dd746dfa21904bc04", 1).accessFunc(1, new Object[]{imageUri, imageView}, this);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, ImageView imageView, Throwable e) {
                if (ASMUtils.getInterface("7e92fe8f6eb3155dd746dfa21904bc04", 2) != null) {
                    ASMUtils.getInterface("7e92fe8f6eb3155dd746dfa21904bc04", 2).accessFunc(2, new Object[]{imageUri, imageView, e}, this);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap loadedImage) {
                if (ASMUtils.getInterface("7e92fe8f6eb3155dd746dfa21904bc04", 3) != null) {
                    ASMUtils.getInterface("7e92fe8f6eb3155dd746dfa21904bc04", 3).accessFunc(3, new Object[]{imageUri, imageView, loadedImage}, this);
                    return;
                }
                // A non-null bitmap becomes the bar's image, cropped to fill by the CENTER_CROP
                // set above.
                if (loadedImage != null) {
                    progressBar.setImageDrawable(new BitmapDrawable(loadedImage));
                }
            }
        });
        // Playback loops with sound on; the scale-type value is handed to the player unchanged.
        HotelSampleVideoOptions options = new Builder()
                .isLooping(true)
                .isMutePlaying(false)
                .videoScaleType(1).build();
        // Playback starts as soon as setup runs, and the controller icon is not set here, so it
        // shows the layout's image until the first tap.
        videoView.playVideo(videoPath, options, null);
        videoView.addActLifeCycleListener(activity);

    }

    public void setActivity(BaseActivity activity) {
        if (ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 2) != null) {
            ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 2).accessFunc(2, new Object[]{activity}, this);
            return;
        }
        this.activity = activity;
    }

    public void showLoading() {
        if (ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 3) != null) {
            ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // The null check lets showLoading run before setup without failing; hideViews checks each
        // view the same way.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Hides the video and its icon and pauses playback, leaving only the progress bar visible.
        hideViews();
    }

    public void pauseVideo() {
        if (ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 7) != null) {
            ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Pauses without changing the icon, unlike pauseAndShowPlayIcon; hideViews uses it because
        // the icon is already hidden.
        if (videoView == null) return;
        videoView.pause();
    }

    public void pauseAndShowPlayIcon() {
        if (ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 8) != null) {
            ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 8).accessFunc(8, new Object[0], this);
            return;
        }
        if (videoView == null) return;
        // The isPlaying check turns a repeat call into a no-op, so the icon changes only when
        // playback actually stops, and the play icon then offers the next tap.
        if (videoView.isPlaying()) {
            videoView.pause();
            controllerImage.setImageResource(R.drawable.hotel_video_record_play_icon);
        }
    }

    public void playAndShowPauseIcon() {
        if (ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 9) != null) {
            ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 9).accessFunc(9, new Object[0], this);
            return;
        }
        if (videoView == null) return;
        // Mirrors the pause path: playback starts only when stopped, then the pause icon offers
        // the next tap.
        if (!videoView.isPlaying()) {
            videoView.start();
            controllerImage.setImageResource(R.drawable.hotel_video_record_pause_icon);
        }
    }

    private void hideViews() {
        if (ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 11) != null) {
            ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        if (controllerImage != null) {
            controllerImage.setVisibility(View.GONE);
        }
        // Pauses after hiding so the looping, unmuted video does not keep playing sound while
        // invisible.
        pauseVideo();
    }

    public void setProgress(int progress) {
        if (ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 12) != null) {
            ASMUtils.getInterface("0e73788bece7a1119b3e356edf00f656", 12).accessFunc(12, new Object[]{progress}, this);
            return;
        }
        if (progressBar != null) {
            // The value goes to the bar as given, with no clamping; before setup the call does
            // nothing.
            progressBar.setProgress(progress);
        }
    }
}
