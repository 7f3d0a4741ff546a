package ctrip.android.hotel.view.UI.comment;

import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.view.UI.image.HotelPhotoViewActivity;
import ctrip.android.hotel.view.UI.video.select.HotelVideoSelectActvity;
import ctrip.android.hotel.view.inland.HotelOrderCommentActivity;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.pic.album.AlbumCore;
import ctrip.foundation.crouter.CTRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reading and writing a hotel's reviews: the review URLs and the React Native review pages' photo and video jobs. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // the hotel bundle's first job loads it, which registers its React Native plugin
        Bus.callData(host, "hotel/inquire_action");
    }

    @Test
    public void reviewListUrlOpensTheRnCommentListForTheUrlsHotel() throws Exception {
        Uri url = Uri.parse("ctrip://wireless/hotel_inland_commentlist?c1=1001&c2=2");
        assertEquals(true, Bus.callData(host, "hotel/handleURL", url));
        Intent intent = nextStarted(host);
        assertEquals(HotelCommentListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getData());
        int before = CTRouter.getOpenedUrls().size();
        Activity list = Robolectric.buildActivity(HotelCommentListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> opened = CTRouter.getOpenedUrls();
        assertEquals(before + 1, opened.size());
        String page = URLDecoder.decode(opened.get(before), "utf-8");
        assertTrue(page, page.startsWith("/rn_hotelCommentList/main.js?CRNType=1&"));
        assertTrue(page, page.contains("CRNModuleName=CommentList"));
        assertTrue(page, page.contains("\"HotelId\":1001"));
        assertTrue(page, page.contains("\"HotelType\":2"));
        assertTrue(list.isFinishing());
    }

    // Routing only: the write-review screen stops at a numeric resource id (0x36080007, issue 13); extend it to submit a review then.
    @Test
    public void writeReviewUrlsOpenTheWriteReviewScreenWithTheUrl() {
        for (String url : new String[]{"ctrip://wireless/hotel_inland_comment?hotelId=1001&orderId=3100000001",
                "ctrip://wireless/HotelCommentSubmit?hotelId=1001&orderId=3100000001"}) {
            assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse(url)));
            Intent write = nextStarted(host);
            assertEquals(HotelOrderCommentActivity.class.getName(), write.getComponent().getClassName());
            assertEquals(Uri.parse(url), write.getData());
        }
    }

    @Test
    public void rnUploadVideoOpensTheReviewVideoPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WritableNativeMap param = new WritableNativeMap();
        param.putString("pagesrc", "comment");
        WritableNativeMap call = new WritableNativeMap();
        call.putMap("param", param);

        assertTrue(CRNPluginManager.get().callFunction(host, "Hotel", "uploadVideo", call, null));
        Intent select = nextStarted(host);
        assertEquals(HotelVideoSelectActvity.class.getName(), select.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(HotelVideoSelectActvity.class, select).setup().get();
        assertTrue(screenOf(picker).contains("啊哦，您的相册没有视频哦~"));
    }

    @Test
    public void rnUploadPicOpensTheAlbumAndHandsThePickedPhotosBack() {
        WritableNativeMap param = new WritableNativeMap();
        param.putInt("piccount", 3);
        param.putInt("hotelId", 1001);
        WritableNativeMap call = new WritableNativeMap();
        call.putMap("param", param);
        final List<Object> answers = new ArrayList<>();
        Callback callback = new Callback() {
            @Override
            public void invoke(Object... args) {
                Collections.addAll(answers, args);
            }
        };

        assertTrue(CRNPluginManager.get().callFunction(host, "Hotel", "uploadPic", call, callback));
        AlbumCore.getPending().pick(Collections.singletonList("/sdcard/DCIM/room.jpg"));
        assertEquals(1, answers.size());
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("/sdcard/DCIM/room.jpg"));
    }

    @Test
    public void rnReviewPhotoBrowserShowsTheReviewsPhotosFromTheOneClicked() {
        WritableNativeArray images = new WritableNativeArray();
        images.pushString("https://pic.hotel.example/c/1.jpg");
        images.pushString("https://pic.hotel.example/c/2.jpg");
        WritableNativeMap param = new WritableNativeMap();
        param.putArray("imageUrlList", images);
        param.putString("currentUrl", "https://pic.hotel.example/c/2.jpg");
        WritableNativeMap call = new WritableNativeMap();
        call.putMap("param", param);

        assertTrue(CRNPluginManager.get().callFunction(host, "Hotel", "commentImageVideoBrowser", call, null));
        Intent browse = nextStarted(host);
        assertEquals(HotelPhotoViewActivity.class.getName(), browse.getComponent().getClassName());
        Activity photos = Robolectric.buildActivity(HotelPhotoViewActivity.class, browse).setup().get();
        // the browser starts at the photo clicked, the second of two
        assertTrue(screenOf(photos).contains("2/2"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void reviewFilterWithPhotosShowsOnlyReviewsWithPhotos() {
        // the intent the detail page's review entry builds (HotelDetailFragment2.openCommentList)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ctrip.android.hotel.view.inland.comment.HotelCommentListActivity.class);
        intent.putExtra("hotel_id", 1001);
        intent.putExtra("hotel_name", "上海外滩酒店");
        intent.putExtra("hotel_type", HotelOrderDetailCacheBean.HotelDataType.NormalHotel);
        intent.putExtra("top_room_name", "");
        Activity list = Robolectric.buildActivity(ctrip.android.hotel.view.inland.comment.HotelCommentListActivity.class, intent).setup().get();
        String all = JobTestSupport.screenOf(list);
        assertTrue(all, all.contains("带孩子入住"));

        // the fourth type tab, reviews with photos
        ViewGroup tabs = list.findViewById(R.id.hotel_comment_filter_tab_layout);
        tabs.getChildAt(3).performClick();
        String withPhotos = JobTestSupport.screenOf(list);
        assertTrue(withPhotos, withPhotos.contains("房间干净整洁"));
        assertFalse(withPhotos, withPhotos.contains("带孩子入住"));
    }
}
