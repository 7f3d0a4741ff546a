/*
 * Opens the my-hotels page through its URL and checks which hotels it lists. The bus call starts
 * the page for a result from a base-activity host; the test reads that started intent with its
 * request code and extras, builds the page from it, and then swipes through the whole list,
 * gathering the text of every screen so that rows scrolled off screen are still counted. Finally
 * it taps 返回 and expects the page to finish.
 */
package ctrip.android.hotel.view.UI.myhotel;

import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.AbsListView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.UI.list.toplist.HotelTopListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


/** My hotels: the hotels the user viewed and keeps as favorites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyHotelJobsTest {

    @Test
    public void historyUrlOpensMyHotelsListingTheHotelsViewedAndTheFavorites() {
        // The page is started for a result, so the test reads it with
        // getNextStartedActivityForResult rather than the plain started-intent helper.
        CtripBaseActivity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_history")));
        // Pending main-looper work runs first, so the start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(HotelTopListActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code and the serviceflag extra are checked as exact values; 0 is only the
        // fallback when the extra is missing.
        assertEquals(24, started.requestCode);
        assertEquals(8, started.intent.getIntExtra("serviceflag", 0));
        assertTrue(started.intent.getBooleanExtra("is_from_my_hotel", false));

        Activity myHotels = Robolectric.buildActivity(HotelTopListActivity.class, started.intent).setup().get();
        String screen = shownWhileSwiping(myHotels);
        // the hotels viewed (1003, 1201) and the favorites (1002, 1101), in every city
        for (String hotel : new String[]{"上海陆家嘴锦程酒店", "杭州西湖云栖度假酒店", "上海外滩漫居酒店", "北京王府井云栖大酒店"}) {
            assertTrue(screen, screen.contains(hotel));
        }
        // A hotel that is neither viewed nor kept must not appear.
        assertFalse(screen, screen.contains("上海人民广场云栖大酒店"));
        // 返回 leaves the page
        touch(myHotels, "返回");
        assertTrue(myHotels.isFinishing());
    }

    /** the texts the page shows while its list is swiped on down to its end */
    private static String shownWhileSwiping(Activity page) {
        AbsListView rows = page.findViewById(R.id.bottom_refresh_list);
        StringBuilder shown = new StringBuilder(screenOf(page));
        // Swipes at most 30 times, each by half the list's height, and stops as soon as the list
        // can't scroll further down; each screen's text is appended, so the result holds every row
        // that passed by.
        for (int swipes = 0; swipes < 30 && rows.canScrollVertically(1); swipes++) {
            rows.scrollListBy(rows.getHeight() / 2);
            shown.append('\n').append(screenOf(page));
        }
        // The list goes back to its first row before returning; the text already gathered doesn't
        // change.
        rows.setSelection(0);
        screenOf(page);
        return shown.toString();
    }
}
