package ctrip.android.hotel.view.UI.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ctrip.foundation.crouter.CTRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
