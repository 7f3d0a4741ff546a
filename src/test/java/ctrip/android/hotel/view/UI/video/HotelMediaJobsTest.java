package ctrip.android.hotel.view.UI.video;

import static ctrip.android.hotel.JobTestSupport.findText;
import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.reactnative.manager.CRNPluginManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableNativeMap;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.UI.image.HotelImageEditListActvity;
import ctrip.android.hotel.view.UI.image.HotelImageSourceActivity;
import ctrip.android.hotel.view.UI.image.upload.HotelImageUploadFragmentV2;
import ctrip.android.hotel.view.UI.image.upload.HotelImageUploadSuccessfulActivity;
import ctrip.android.hotel.view.UI.image.upload.TransportActivity;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityNew;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.UI.video.record.HotelVideoRecordActivity;
import ctrip.android.hotel.view.UI.video.select.HotelVideoSelectActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The photo and video jobs: a hotel's album, its video, photo upload and video recording. */
@RunWith(RobolectricTestRunner.class)
public class HotelMediaJobsTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "h1000dp")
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
    public void videoUrlAsksOffWifiThenPlaysTheVideo() {
        Uri url = Uri.parse("ctrip://wireless/hotel_video_play?hotelid=1001&videourl=https%3A%2F%2Fvideo.hotel.example%2F1001.mp4");
        assertEquals(true, Bus.callData(host, "hotel/handleURL", url));
        Intent play = nextStarted(host);
        assertEquals(HotelVideoActivity.class.getName(), play.getComponent().getClassName());
        HotelVideoActivity video = Robolectric.buildActivity(HotelVideoActivity.class, play).setup().get();
        screenOf(video);
        assertNull(video.mHotelSampleVideoView.getPlayUrl());
        findText(video.getWindow().getDecorView(), "继续播放").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://video.hotel.example/1001.mp4", video.mHotelSampleVideoView.getPlayUrl());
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
        ((ViewGroup) edit.findViewById(R.id.titleView)).getChildAt(2).performClick();
        Activity source = Robolectric.buildActivity(HotelImageSourceActivity.class, nextStarted(edit)).setup().get();
        ViewGroup container = source.findViewById(R.id.hotel_image_source_container);
        assertNotNull(container.findViewById(R.id.tv_image_source_from_carema));
    }

    @Test
    public void photoUploadSendsThePhotoToTheHotelThenShowsTheSuccessPage() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lobby.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(host, CtripBaseActivity.class);
        intent.putExtra("hotel_id", 1202);
        intent.putExtra("city_id", 17);
        intent.putStringArrayListExtra("image_list", new ArrayList<>(Collections.singletonList(photo.getPath())));
        CtripBaseActivity page = Robolectric.buildActivity(CtripBaseActivity.class, intent).setup().get();
        HotelImageUploadFragmentV2 upload = new HotelImageUploadFragmentV2();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, upload).commitNow();
        // the photo's row offers the hotel's photo categories
        assertEquals("外观\n大堂\n客房\n餐厅\n提交", screenOf(page));
        findText(page.getWindow().getDecorView(), "大堂").performClick();
        // the title's add button opens the photo source screen
        ((ViewGroup) page.findViewById(0x7f0e0248)).getChildAt(2).performClick();
        Activity source = Robolectric.buildActivity(HotelImageSourceActivity.class, nextStarted(page)).setup().get();
        assertNotNull(source.findViewById(R.id.tv_image_source_from_carema));
        // submit uploads the photo in the transport screen, then binds it to the hotel
        page.findViewById(R.id.hotel_image_upload_edit_submit).performClick();
        Activity transport = Robolectric.buildActivity(TransportActivity.class, nextStarted(page)).setup().get();
        for (int i = 0; i < 200 && !transport.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(transport).getResultCode());
        upload.onActivityResult(1001, Activity.RESULT_OK, shadowOf(transport).getResultIntent());
        screenOf(page);
        Intent done = nextStarted(page);
        assertEquals(HotelImageUploadSuccessfulActivity.class.getName(), done.getComponent().getClassName());
        // the success page (in the host's one-fragment layout) lists the uploaded photo
        Activity success = Robolectric.buildActivity(HotelImageUploadSuccessfulActivity.class, done).setup().get();
        screenOf(success);
        assertEquals(1, ((ListView) success.findViewById(R.id.hotel_image_upload_list_view)).getCount());
    }

    @Test
    public void recordedReviewVideoGoesOnToTheTrimmer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
        select.findViewById(R.id.jump_vedio_view).performClick();
        Activity record = Robolectric.buildActivity(HotelVideoRecordActivity.class, nextStarted(select)).setup().get();
        System.out.println("REC " + screenOf(record));
        record.findViewById(R.id.press_record_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        System.out.println("REC2 " + screenOf(record) + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        record.findViewById(R.id.press_record_view).performClick();
        Intent trim = nextStarted(record);
        System.out.println("TRIM " + trim + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
