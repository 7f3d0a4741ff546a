package ctrip.android.hotel.view.UI.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;

import ctrip.foundation.crouter.CTRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.util.List;

/** Reading a hotel's reviews: the review list URL's screen hands the hotel to the React Native review list. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    @Test
    public void reviewListOpensTheRnCommentListForTheUrlsHotel() throws Exception {
        // the intent the hotel_inland_commentlist route builds: the URL as its data
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelCommentListActivity.class);
        intent.setData(Uri.parse("ctrip://wireless/hotel_inland_commentlist?c1=1001&c2=2"));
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
