package ctrip.android.hotel.view.UI.comment;

import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.touch;
import static ctrip.android.hotel.JobTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.view.inland.gallery.HotelGalleryActivity;
import ctrip.android.hotel.view.UI.image.upload.TransportActivity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.HotelDetailActivity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.view.UI.image.HotelPhotoViewActivity;
import ctrip.android.hotel.view.common.widget.ImageListEditor;
import ctrip.android.hotel.view.inland.HotelContactSelectAcitvity;
import ctrip.android.hotel.view.inland.HotelOrderCommentActivity;
import ctrip.android.hotel.view.inland.HotelOrderCommentSuccessActivity;
import ctrip.android.hotel.view.inland.comment.HotelCommentImageBrowseActivity;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.pic.album.AlbumCore;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.foundation.crouter.CTRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reading and writing a hotel's reviews: the review URLs and the React Native review pages' photo and video jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    public void writeReviewUrlsOpenTheWriteReviewScreenAndItsReviewReachesTheServer() throws Exception {
        Intent write = null;
        for (String url : new String[]{"ctrip://wireless/hotel_inland_comment?hotelId=1001&orderId=3100000001",
                "ctrip://wireless/HotelCommentSubmit?hotelId=1001&orderId=3100000001"}) {
            assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse(url)));
            write = nextStarted(host);
            assertEquals(HotelOrderCommentActivity.class.getName(), write.getComponent().getClassName());
            assertEquals(Uri.parse(url), write.getData());
        }
        FragmentActivity page = Robolectric.buildActivity(HotelOrderCommentActivity.class, write).setup().get();
        screenOf(page);
        rateFiveStars(page);
        // no text yet: the page's own check
        touch(page, "提交");
        assertTrue(dialogTexts(page, "emptycommnet_error").contains("请填写点评内容"));
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("emptycommnet_error")).dismiss();

        // the trip purpose from the page's picker, then the text
        pickPurpose(page, 3);
        type((EditText) page.findViewById(R.id.comment_other_txt), "房间安静，早餐丰富");
        touch(page, "提交");
        screenOf(page);

        // the server stand-in's answer shows on the result page
        Intent result = nextStarted(page);
        Activity done = Robolectric.buildActivity(HotelOrderCommentSuccessActivity.class, result).setup().get();
        String screen = screenOf(done);
        assertTrue(screen, screen.contains("点评提交成功\n查看点评\n分享点评\n上传照片"));
    }

    @Test
    public void writeReviewPhotoEntryTakesPhotosThatShowWithTheReview() throws Exception {
        assertTrue(screenOf(photoFilterOf(1006)).contains("有图 1"));
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_comment?hotelId=1006&orderId=3100000001"));
        FragmentActivity page = Robolectric.buildActivity(HotelOrderCommentActivity.class, nextStarted(host)).setup().get();
        ImageListEditor photos = page.findViewById(R.id.mImageListEditor);
        for (String name : new String[]{"room.jpg", "bath.jpg"}) {
            takePhoto(page, photos, name);
        }
        assertEquals(2, photos.getImageEditors().size());
        assertTrue(photos.getImageEditors().get(1).getEditResult().getPath().endsWith("bath.jpg"));
        // each cell shows the photo taken, not a blank
        screenOf(page);
        for (View cell : photos.getImageEditors()) {
            assertEquals(PHOTO_COLOUR, JobTestSupport.drawnCentre(cell));
        }
        // the review's submit uploads the photos first, each getting its image id; the review then shows with them
        submitReview(page, "浴室很大");
        assertTrue(photos.getImageEditors().get(1).getEditResult().mImageId > 0);
        Activity list = photoFilterOf(1006);
        assertTrue(screenOf(list).contains("有图 2"));
        // its row shows its two photos
        ViewGroup written = ((View) JobTestSupport.findText(list.getWindow().getDecorView(), "浴室很大").getParent()).findViewById(R.id.comment_images);
        assertEquals(2, written.getChildCount());
        assertTrue(JobTestSupport.showsHostPicture(written.getChildAt(1)));
        JobTestSupport.shot(list, "written-review-photos");
        // the review search finds it by its words
        String found = searchedFrom(list, "浴室很大");
        assertTrue(found, found.contains("浴室很大"));
    }

    @Test
    public void writeReviewPhotoEntryTakesTheNinePhotosItOffers() throws Exception {
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_comment?hotelId=1006&orderId=3100000001"));
        FragmentActivity page = Robolectric.buildActivity(HotelOrderCommentActivity.class, nextStarted(host)).setup().get();
        ImageListEditor photos = page.findViewById(R.id.mImageListEditor);
        // the entry says 最多9张图片: the user takes nine photos, each through the add button after the last photo
        for (int i = 1; i <= 9; i++) {
            takePhoto(page, photos, "photo" + i + ".jpg");
        }
        assertEquals(9, photos.getImageEditors().size());
        assertTrue(photos.getImageEditors().get(8).getEditResult().getPath().endsWith("photo9.jpg"));
        // with nine photos the add button is gone
        assertEquals(9, photos.getChildCount());
        JobTestSupport.shot(page, "write-review-nine-photos");
    }

    @Test
    public void reviewPhotosOnTheListOpenTheBrowserAtThePhotoTouched() {
        Activity list = photoFilterOf(1003);
        ViewGroup photos = list.findViewById(R.id.comment_images);
        assertEquals(2, photos.getChildCount());
        assertTrue(JobTestSupport.showsHostPicture(photos.getChildAt(0)) && JobTestSupport.showsHostPicture(photos.getChildAt(1)));
        JobTestSupport.shot(list, "review-list-photos");
        touch(photos.getChildAt(1));
        Activity browser = Robolectric.buildActivity(HotelCommentImageBrowseActivity.class, nextStarted(list)).setup().get();
        assertTrue(screenOf(browser).contains("2/2"));
        assertTrue(JobTestSupport.showsHostPicture(browser.findViewById(R.id.image_show_flow)));
        JobTestSupport.shot(browser, "review-photo-browser");
        // Back closes the browser, over the list
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(browser.isFinishing());
        assertFalse(list.isFinishing());
    }

    @Test
    public void reviewSearchWithNoMatchSaysSo() {
        String found = searchedFrom(photoFilterOf(1003), "泳池");
        assertTrue(found, found.contains("没有找到相关点评"));
    }

    /** the review search of the review list, the words typed and 搜索 touched: what it shows */
    private static String searchedFrom(Activity list, String words) {
        touch(list, "搜索点评");
        Activity search = Robolectric.buildActivity(ctrip.android.hotel.view.inland.comment.HotelCommentSearchActivity.class, nextStarted(list)).setup().get();
        type((EditText) search.findViewById(R.id.keyword), words);
        touch(search, "搜索");
        return screenOf(search);
    }

    /** the review list of the hotel, entered from its detail, with the reviews with photos picked */
    private Activity photoFilterOf(int hotelId) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bus.callData(from, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detail?hotelId=" + hotelId));
        screenOf(from);
        Activity detail = Robolectric.buildActivity(HotelDetailActivity.class, nextStarted(from)).setup().get();
        screenOf(detail);
        touch(detail.findViewById(R.id.hotel_basic_info_comment));
        Activity list = Robolectric.buildActivity(ctrip.android.hotel.view.inland.comment.HotelCommentListActivity.class, nextStarted(detail)).setup().get();
        screenOf(list);
        touch(((ViewGroup) list.findViewById(R.id.hotel_comment_filter_tab_layout)).getChildAt(3));
        screenOf(list);
        return list;
    }

    @Test
    public void appendReviewUrlOpensTheWriteReviewScreenToAppendToTheReview() {
        // comment 5002 is the signed-in user's review of hotel 1001
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_append_comment?orderId=30001001&hotelId=1001&commitId=5002"
                + "&hotelName=%E4%B8%8A%E6%B5%B7%E5%A4%96%E6%BB%A9%E9%85%92%E5%BA%97&pageId=hotel_order_detail"));
        FragmentActivity page = Robolectric.buildActivity(HotelOrderCommentActivity.class, nextStarted(host)).setup().get();
        String screen = screenOf(page);
        assertTrue(screen, screen.contains("追加点评"));
        assertTrue(screen, screen.contains("上海外滩酒店"));
        type((EditText) page.findViewById(R.id.comment_other_txt), "补充：早餐也不错");
        touch(page, "提交");
        screenOf(page);
        Activity done = Robolectric.buildActivity(HotelOrderCommentSuccessActivity.class, nextStarted(page)).setup().get();
        assertTrue(screenOf(done).contains("点评提交成功"));
    }

    @Test
    public void reviewResultUploadsTwoPhotosAndBindsThemToTheReview() throws Exception {
        Activity done = reviewResult("ctrip://wireless/hotel_inland_comment?hotelId=1001&orderId=3100000001", "早餐丰富");
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        try {
            touch(done, "上传照片");
            Intent open = nextStarted(done);
            FragmentActivity gallery = Robolectric.buildActivity(HotelGalleryActivity.class, open).setup().get();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            touch(gallery, "选择已有照片");
            ImagePicker.getPending().pick(photoFiles("lobby.jpg", "pool.jpg"));
            screenOf(gallery);
            assertEquals(2, ((ImageListEditor) gallery.findViewById(R.id.mImageListEditor)).getResults().size());
            // the title's button sends them: the member check, the transport screen, then the bind to the review, hotel and city
            touch(gallery, "提交");
            Intent send = nextStarted(gallery);
            Activity transport = Robolectric.buildActivity(TransportActivity.class, new Intent(send)).setup().get();
            for (int i = 0; i < 200 && !transport.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(gallery).receiveResult(send, shadowOf(transport).getResultCode(), shadowOf(transport).getResultIntent());
            screenOf(gallery);
            assertTrue(dialogTexts(gallery, "image_upload_common_success_key").contains("照片上传成功"));
            touch(gallery, "确定");
            // back on the result page, the upload entry is gone
            shadowOf(done).receiveResult(open, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
            assertEquals(View.GONE, done.findViewById(R.id.hotel_order_upload_pic).getVisibility());
        } finally {
            CtripLoginManager.setUserModel(null);
        }
    }

    @Test
    public void reviewResultOffersToReviewTheOrdersLeftToReview() throws Exception {
        JobTestSupport.orderMade(host, 1001, 100111, "张三");
        Activity done = reviewResult("ctrip://wireless/hotel_inland_comment?hotelId=1001&orderId=30001001", "位置很好");
        assertEquals(View.VISIBLE, done.findViewById(R.id.hotel_order_comment_other_view).getVisibility());
        assertTrue(screenOf(done).contains("继续点评其他入住过的酒店"));
    }

    /** writes a review with the text on the write page the URL opens, and gives the result page */
    private Activity reviewResult(String url, String text) {
        Bus.callData(host, "hotel/handleURL", Uri.parse(url));
        return submitReview(Robolectric.buildActivity(HotelOrderCommentActivity.class, nextStarted(host)).setup().get(), text);
    }

    private static final int PHOTO_COLOUR = 0xFFC03030;

    /** photo files of the device (plain pictures of one colour), by name */
    private static List<String> photoFiles(String... names) throws Exception {
        List<String> photos = new ArrayList<>();
        for (String name : names) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(PHOTO_COLOUR);
            try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getPath());
        }
        return photos;
    }

    private static void takePhoto(FragmentActivity page, ImageListEditor photos, String name) throws Exception {
        touch(photos.getChildAt(photos.getChildCount() - 1));
        // the user grants the camera and storage the entry asks for, picks 拍照 in the photo menu; the camera (a stand-in) takes the photo
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]);
        ReflectionHelpers.callInstanceMethod(Activity.class, page, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        touch(page, "拍照");
        ImagePicker.getPending().pick(photoFiles(name));
    }

    /** rates, picks a trip purpose, writes the text and submits the review on the write page, and gives the result page */
    private Activity submitReview(FragmentActivity page, String text) {
        screenOf(page);
        rateFiveStars(page);
        pickPurpose(page, 1);
        type((EditText) page.findViewById(R.id.comment_other_txt), text);
        touch(page, "提交");
        screenOf(page);
        Activity done = Robolectric.buildActivity(HotelOrderCommentSuccessActivity.class, nextStarted(page)).setup().get();
        assertTrue(screenOf(done).contains("点评提交成功"));
        return done;
    }

    /** each of the four rating bars touched at its last star */
    private static void rateFiveStars(Activity page) {
        for (int id : new int[]{R.id.rating_bar1, R.id.rating_bar2, R.id.rating_bar3, R.id.rating_bar4}) {
            RatingBar bar = page.findViewById(id);
            touch(bar);
            int[] at = new int[2];
            bar.getLocationInWindow(at);
            float x = at[0] + bar.getWidth() - bar.getPaddingRight() - 2;
            float y = at[1] + bar.getHeight() / 2f;
            View window = bar.getRootView();
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(5, bar.getRating(), 0);
        }
    }

    /** the trip purpose row, and the n-th purpose of its picker */
    private static void pickPurpose(Activity page, int n) {
        touch(page.findViewById(R.id.comment_purpose_layout));
        Intent pick = nextStarted(page);
        Activity purposes = Robolectric.buildActivity(HotelContactSelectAcitvity.class, pick).setup().get();
        ListView list = (ListView) ((ViewGroup) purposes.findViewById(android.R.id.content)).getChildAt(0);
        touch(list.getChildAt(n));
        shadowOf(page).receiveResult(pick, shadowOf(purposes).getResultCode(), shadowOf(purposes).getResultIntent());
        screenOf(page);
    }

    /** the texts of the dialog the screen shows under the tag */
    private static List<String> dialogTexts(FragmentActivity page, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        JobTestSupport.collectTexts(dialog.getDialog().getWindow().getDecorView(), texts);
        return texts;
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
    public void reviewFilterWithPhotosShowsOnlyReviewsWithPhotos() {
        // the review entry of the detail the URL opens
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bus.callData(from, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detail?hotelId=1001"));
        screenOf(from);
        Activity detail = Robolectric.buildActivity(HotelDetailActivity.class, nextStarted(from)).setup().get();
        screenOf(detail);
        touch(detail.findViewById(R.id.hotel_basic_info_comment));
        Intent intent = nextStarted(detail);
        Activity list = Robolectric.buildActivity(ctrip.android.hotel.view.inland.comment.HotelCommentListActivity.class, intent).setup().get();
        String all = JobTestSupport.screenOf(list);
        assertTrue(all, all.contains("带孩子入住"));

        // the fourth type tab, reviews with photos
        ViewGroup tabs = list.findViewById(R.id.hotel_comment_filter_tab_layout);
        touch(tabs.getChildAt(3));
        String withPhotos = JobTestSupport.screenOf(list);
        assertTrue(withPhotos, withPhotos.contains("房间干净整洁"));
        assertFalse(withPhotos, withPhotos.contains("带孩子入住"));
    }
}
