package ctrip.android.hotel.view.UI.video;

import static ctrip.android.hotel.JobTestSupport.findText;
import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.media.AudioManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.view.View;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaFormat;
import android.os.Environment;
import android.view.MotionEvent;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.video.postprocess.HotelVideoPostProcessActivity;
import ctrip.android.hotel.view.UI.video.trimmer.HotelTrimmerPreviewActivity;
import ctrip.android.hotel.view.UI.video.trimmer.HotelVideoTrimmerActivity;
import ctrip.android.hotel.view.UI.video.trimmer.view.RangeSlider;
import ctrip.android.reactnative.manager.CRNPluginManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableNativeMap;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.UI.image.HotelImageEditListActvity;
import ctrip.android.hotel.view.UI.image.HotelImageSourceActivity;
import ctrip.android.hotel.view.UI.image.HotelPhotoViewActivity;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityNew;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.UI.video.record.HotelVideoRecordActivity;
import ctrip.android.hotel.view.UI.video.select.HotelVideoSelectActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The photo and video jobs: a hotel's album, its video, photo upload and video recording. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelMediaJobsTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void albumUrlOpensTheHotelsGallery() {
        // each hotel's album shows its own photos from the server: their categories, then the photos
        String album = albumOf(1001);
        assertTrue(album.contains("酒店\n住客\n全部(6)\n外观(1)\n大堂(1)\n客房(2)\n餐厅(1)\n休闲(1)"));
        assertTrue(album.endsWith("外观\n大堂\n高级大床房\n豪华双床房\n餐厅\n休闲"));
        album = albumOf(1003);
        assertTrue(album.contains("全部(7)") && album.contains("外观\n大堂\n高级大床房\n家庭房\n"));
    }

    private String albumOf(int hotelId) {
        Uri url = Uri.parse("ctrip://wireless/hotel_image_album?c1=" + hotelId);
        assertEquals(true, Bus.callData(host, "hotel/handleURL", url));
        Intent album = nextStarted(host);
        assertEquals(HotelGalleryActivityNew.class.getName(), album.getComponent().getClassName());
        return screenOf(Robolectric.buildActivity(HotelGalleryActivityNew.class, album).setup().get());
    }

    @Test
    public void photoTapWithTheDetailBeneathOpensThePhotoView() {
        // the hotel's detail, opened by its URL, stays open beneath the gallery
        FragmentActivity detailHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bus.callData(detailHost, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detail?hotelId=1001"));
        Intent detail = nextStarted(detailHost);
        for (int i = 0; i < 20 && detail == null; i++) {
            screenOf(detailHost);
            detail = nextStarted(detailHost);
        }
        ActivityController<HotelDetailActivity> beneath = Robolectric.buildActivity(HotelDetailActivity.class, detail).setup();
        try {
            Bus.callData(beneath.get(), "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_image_album?c1=1001"));
            Intent album = nextStarted(beneath.get());
            HotelGalleryActivityNew gallery = Robolectric.buildActivity(HotelGalleryActivityNew.class, album).setup().get();
            screenOf(gallery);
            assertTrue(JobTestSupport.showsHostPicture((View) findText(gallery.getWindow().getDecorView(), "大堂").getParent()));
            touch(gallery, "大堂");
            Intent photo = nextStarted(gallery);
            assertEquals(HotelPhotoViewActivity.class.getName(), photo.getComponent().getClassName());
            Activity large = Robolectric.buildActivity(HotelPhotoViewActivity.class, photo).setup().get();
            String shown = screenOf(large);
            assertTrue(shown, shown.contains("2/6\n大堂"));
            // the photo fills the middle of the screen
            assertTrue(JobTestSupport.showsHostPicture(large.getWindow().getDecorView()));
        } finally {
            beneath.destroy();
        }
    }

    @Test
    public void galleryViewBusShowsTheHotelsAlbum() {
        // target, request code, comment upload, hotel id, city id, comment id, hotel type
        Bus.callData(host, "hotel/gallery/view", null, 0, false, 1101, 1, 0, 1);
        String album = galleryScreen(nextStarted(host));
        assertTrue(album, album.contains("全部(6)\n外观(1)\n大堂(1)"));
    }

    @Test
    public void viewImageAlbumBusOpensTheGalleryOfTheIntent() {
        Intent intent = new Intent().setData(Uri.parse("ctrip://wireless/hotel_image_album?c1=1003"));
        Bus.callData(host, "hotel/hotel_view_image_album", null, 0, intent);
        String album = galleryScreen(nextStarted(host));
        assertTrue(album, album.contains("全部(7)"));
    }

    @Test
    public void albumShowsThePickedPillAndBothTopTabsReadable() {
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_image_album?c1=1003"));
        readableAlbum(nextStarted(host), "album-1003");
        Bus.callData(host, "hotel/gallery/view", null, 0, false, 1102, 1, 0, 1);
        readableAlbum(nextStarted(host), "album-1102");
    }

    /** the picked pill (全部) and the picked and unpicked top tabs show words that stand out from their ground, as white on the picked blue does */
    private static void readableAlbum(Intent album, String shot) {
        Activity gallery = Robolectric.buildActivity(HotelGalleryActivityNew.class, album).setup().get();
        String shown = screenOf(gallery);
        JobTestSupport.shot(gallery, shot);
        View screen = gallery.getWindow().getDecorView();
        TextView all = findText(screen, shown.substring(shown.indexOf("全部(")).split("\n")[0]);
        TextView hotel = findText(screen, "酒店");
        TextView guests = findText(screen, "住客");
        for (TextView words : new TextView[]{all, hotel, guests}) {
            View ground = words == all ? (View) all.getParent() : words;
            double contrast = ColorUtils.calculateContrast(words.getCurrentTextColor(), groundOf(ground));
            assertTrue(shot + " " + words.getText() + " " + contrast, contrast >= 3);
        }
        // a picked and an unpicked control stay told apart
        assertTrue(groundOf(hotel) != groundOf(guests));
        assertTrue(groundOf((View) all.getParent()) != groundOf((View) findText(screen, "外观(1)").getParent()));
    }

    /** the colour drawn at the top middle of the view, under its words */
    private static int groundOf(View view) {
        return JobTestSupport.drawnAt(view, view.getWidth() / 2, 2);
    }

    private static String galleryScreen(Intent album) {
        assertEquals(HotelGalleryActivityNew.class.getName(), album.getComponent().getClassName());
        return screenOf(Robolectric.buildActivity(HotelGalleryActivityNew.class, album).setup().get());
    }

    @Test
    public void videoUrlAsksOffWifiThenPlaysTheVideo() {
        Uri url = Uri.parse("ctrip://wireless/hotel_video_play?hotelid=1001&videourl=https%3A%2F%2Fvideo.hotel.example%2F1001.mp4");
        assertEquals(true, Bus.callData(host, "hotel/handleURL", url));
        Intent play = nextStarted(host);
        assertEquals(HotelVideoActivity.class.getName(), play.getComponent().getClassName());
        HotelVideoActivity video = Robolectric.buildActivity(HotelVideoActivity.class, play).setup().get();
        screenOf(video);
        assertNull(video.mHotelSampleVideoView.getPlayUrl());
        touch(video, "继续播放");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://video.hotel.example/1001.mp4", video.mHotelSampleVideoView.getPlayUrl());
        // the play/pause control pauses it, the close control leaves
        touch(video.findViewById(R.id.selector_play_toggle_area));
        touch(video.findViewById(R.id.selector_close_button));
        assertTrue(video.isFinishing());
    }

    @Test
    public void firstVideoOpenMutesOnTheFirstTapOfTheVolumeControl() {
        Session.getSessionInstance().removeAttribute("volumeOpenStatus");
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        try {
            Uri url = Uri.parse("ctrip://wireless/hotel_video_play?hotelid=1001&videourl=https%3A%2F%2Fvideo.hotel.example%2F1001.mp4");
            assertEquals(true, Bus.callData(host, "hotel/handleURL", url));
            HotelVideoActivity video = Robolectric.buildActivity(HotelVideoActivity.class, nextStarted(host)).setup().get();
            screenOf(video);
            touch(video, "继续播放");
            shadowOf(Looper.getMainLooper()).idle();
            // the sound is on when the video first opens, so the first tap on the volume control mutes it
            touch(video.findViewById(R.id.selector_volume_button));
            assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals(Boolean.FALSE, Session.getSessionInstance().getAttribute("volumeOpenStatus"));
        } finally {
            Session.getSessionInstance().removeAttribute("volumeOpenStatus");
            Session.getSessionInstance().removeAttribute("currentVolume");
        }
    }

    @Test
    public void photoEditListTagsThePhotosWithTheHotelsCategories() {
        ImageEditor.EditResult photo = new ImageEditor.EditResult();
        photo.setPath("/sdcard/DCIM/room.jpg");
        ArrayList<ImageEditor.EditResult> photos = new ArrayList<>();
        photos.add(photo);
        Intent intent = new Intent(host, HotelImageEditListActvity.class);
        intent.putExtra("hotelIdComment", 1001);
        intent.putExtra("cityID", 2);
        intent.putExtra("hotelDataType", 1);
        intent.putExtra("imageDataList", photos);
        Activity edit = Robolectric.buildActivity(HotelImageEditListActvity.class, intent).setup().get();
        // the tags offered for the photo are the categories the server keeps for the hotel
        assertTrue(screenOf(edit).contains("外观\n大堂\n客房\n餐厅\n休闲"));
        // the title's add button opens the photo source choice in its screen by number (0x36030043)
        touch(((ViewGroup) edit.findViewById(R.id.titleView)).getChildAt(2));
        Activity source = Robolectric.buildActivity(HotelImageSourceActivity.class, nextStarted(edit)).setup().get();
        ViewGroup container = source.findViewById(R.id.hotel_image_source_container);
        assertNotNull(container.findViewById(R.id.tv_image_source_from_carema));
    }

    @Test
    public void rnVideoJobRecordsTrimsAndUploadsAReviewVideoForTheRnPage() throws Exception {
        // the device: storage, a back camera that records
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P,
                ShadowCamcorderProfile.createProfile(1, CamcorderProfile.QUALITY_720P, 2, 2, 30, 1280, 720, 2, 3, 4, 44100, 1));
        // the phone's album: two clips the camera took, 9 and 2 seconds long, newest first as the media store lists them
        final MatrixCursor album = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
        String good = albumClip("VID_0902.mp4", 9000);
        album.addRow(new Object[]{good});
        album.addRow(new Object[]{albumClip("VID_0901.mp4", 2000)});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return album; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        Bus.callData(host, "hotel/inquire_action");
        WritableNativeMap param = new WritableNativeMap();
        param.putString("pagesrc", "comment");
        WritableNativeMap call = new WritableNativeMap();
        call.putMap("param", param);
        final List<Object> answers = new ArrayList<>();
        assertTrue(CRNPluginManager.get().callFunction(host, "Hotel", "uploadVideo", call, new Callback() {
            @Override
            public void invoke(Object... args) {
                Collections.addAll(answers, args);
            }
        }));
        Activity select = Robolectric.buildActivity(HotelVideoSelectActvity.class, nextStarted(host)).setup().get();
        assertTrue(screenOf(select).contains("从相册页选择视频\n00:09\n00:02"));
        // the 2-second clip is too short to pick: a cover lies over it, and a tap on it opens nothing
        View tooShort = (View) findText(select.getWindow().getDecorView(), "00:02").getParent();
        View cover = tooShort.findViewById(R.id.item_cover);
        assertTrue(cover.isShown() && cover.getHeight() > 0 && cover.getHeight() == tooShort.getHeight());
        touch(select, "00:02");
        assertNull(nextStarted(select));
        touch(select, "拍摄视频");
        Activity record = Robolectric.buildActivity(HotelVideoRecordActivity.class, nextStarted(select)).setup().get();
        // a press starts the recording, whose count of the seconds left goes down by four in four seconds; a press later stops
        // it (a frame asked for doesn't push the clock on meanwhile, so that the recording's ticks keep the time the test lets pass)
        Duration frameDelay = ShadowChoreographer.getFrameDelay();
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        touch(record.findViewById(R.id.press_record_view));
        int left = Integer.parseInt(((TextView) record.findViewById(R.id.video_record_times_tv)).getText().toString().replace("秒", ""));
        assertTrue(left < 15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(screenOf(record).contains((left - 4) + "秒"));
        touch(record.findViewById(R.id.press_record_view));
        ShadowChoreographer.setFrameDelay(frameDelay);
        assertEquals(HotelVideoTrimmerActivity.class.getName(), nextStarted(record).getComponent().getClassName());
        // back in the album a moment later, the user picks the 9-second clip instead
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(select, "00:09");
        Intent trim = nextStarted(select);
        assertEquals(good, trim.getStringExtra(ctrip.android.hotel.view.UI.video.helper.Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH));
        // the trimmer opens on the clip, its slider spanning the whole clip; the right end dragged in by an eighth keeps 7.875 seconds
        Activity trimmer = Robolectric.buildActivity(HotelVideoTrimmerActivity.class, trim).setup().get();
        screenOf(trimmer);
        RangeSlider range = trimmer.findViewById(R.id.range_slider);
        assertEquals(9000, range.getRightIndex() - range.getLeftIndex());
        drag(range, range.getWidth() - 2, range.getWidth() * 7 / 8 - 2);
        assertEquals(7875, range.getRightIndex() - range.getLeftIndex());
        touch(trimmer, "下一步");
        screenOf(trimmer);
        // the trimmed clip's preview hands it to post-processing, which uploads it and answers the RN page
        Activity preview = Robolectric.buildActivity(HotelTrimmerPreviewActivity.class, nextStarted(trimmer)).setup().get();
        touch(preview, "下一步");
        screenOf(Robolectric.buildActivity(HotelVideoPostProcessActivity.class, nextStarted(preview)).setup().get());
        assertEquals(1, answers.size());
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("https://pic.hotel.example/upload/video/hotelcomment/"));
    }

    @Test
    public void trimOfAClipWithNoReadableTrackSaysItFailedAndLeavesNoFile() throws Exception {
        // a 9-second clip of the album in which the device's media reading finds no track
        String clip = albumClip("VID_0903.mp4", 9000);
        ShadowMediaExtractor.reset();
        Intent trim = new Intent(host, HotelVideoTrimmerActivity.class)
                .putExtra(ctrip.android.hotel.view.UI.video.helper.Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH, clip);
        Activity trimmer = Robolectric.buildActivity(HotelVideoTrimmerActivity.class, trim).setup().get();
        screenOf(trimmer);
        RangeSlider range = trimmer.findViewById(R.id.range_slider);
        drag(range, range.getWidth() - 2, range.getWidth() * 7 / 8 - 2);
        File trimmed = new File(ctrip.android.hotel.view.UI.video.helper.Config.VIDEO_TRIM_PATH);
        int kept = trimmed.list() == null ? 0 : trimmed.list().length;
        touch(trimmer, "下一步");
        screenOf(trimmer);
        // the trim can't be made: the user is told so, the trimmer stays, and no part-written copy is left behind
        assertEquals("视频裁剪失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(trimmer));
        assertEquals(kept, trimmed.list().length);
        JobTestSupport.shot(trimmer, "trimOfAClipWithNoReadableTrack");
    }

    /** a finger's drag across the view at its middle height, from and to the given x within it */
    private static void drag(View view, int fromX, int toX) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + fromX, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, at[0] + toX, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, at[0] + toX, y, 0));
    }

    /** a clip the camera left in the album, its length as the device's media reading sees it */
    private static String albumClip(String name, int millis) throws Exception {
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[4096]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getAbsolutePath()), MediaFormat.createVideoFormat("video/avc", 1280, 720), new byte[4096]);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(clip.getPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return clip.getAbsolutePath();
    }
}
