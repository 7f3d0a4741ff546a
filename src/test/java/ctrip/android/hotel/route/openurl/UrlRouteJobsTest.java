package ctrip.android.hotel.route.openurl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.JobTestSupport.RecordingBusObject;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.promotion.livepromotion.HotelLivePromotionCalendarActivity;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Hotel URLs that another module opens: near hotels, sales, promotion calendars, and the rewritten map and flight detail URLs. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouteJobsTest {

    /**
     * A plain Activity is built fresh before each test; tests that need a CtripBaseActivity
     * declare a local host that shadows this field.
     */
    private Activity host;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is in a state to
        // start other activities.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the promotion calendar's picked stay is kept for the screens that follow
        JobTestSupport.resetStay();
    }

    private Intent nextStarted() {
        // Idling the main looper first runs any start the route posted. Each
        // getNextStartedActivity call takes one intent off the queue, so a second call that
        // returns null proves nothing else was opened.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void nearHotelsOpenTheListAndNothingElse() {
        // Bus.callData returns an Object, so it is compared with a boxed true to check that the
        // route claimed the URL.
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_nearlist")));
        Intent list = nextStarted();
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        // Null here means the URL started exactly one screen.
        assertNull(nextStarted());
    }

    @Test
    public void salesOpenTheSpecialHotelsPageAndNothingElse() {
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_sale_list")));
        Intent page = nextStarted();
        assertEquals(H5Container.class.getName(), page.getComponent().getClassName());
        // Only the path's end is checked, so the host part of the loaded URL may differ.
        assertTrue(page.getStringExtra(H5Fragment.LOAD_URL).endsWith("/webapp/hotel/salehotellist"));
        assertNull(nextStarted());
    }

    @Test
    public void myTripsMapOfATokyoHotelOpensTheOverseasMap() {
        // The recording object takes calls addressed to "hotel_detail" in place of the real
        // bundle. paramsOf later gives one argument array per call received under a function name.
        RecordingBusObject detailBundle = new RecordingBusObject("hotel_detail");
        Bus.register(detailBundle);
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detailmap?c1=1001&c2=35.68&c3=139.69&c9=MyCtrip")));
        List<Object[]> maps = detailBundle.paramsOf("hotel_detail/show_detail_map_new");
        assertEquals(1, maps.size());
        // The route rewrites the inland map URL. The first argument passed on is a Uri whose first
        // path segment must now name the overseas map, and the second argument must be true.
        assertEquals("hotel_overseas_detailmap", ((Uri) maps.get(0)[0]).getPathSegments().get(0));
        assertEquals(true, maps.get(0)[1]);
    }

    @Test
    public void flightsHotelDetailUrlIsTakenAsTheInlandDetail() {
        Activity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_detail?c9=flight&isOversea=0&hotelId=1001&cityId=2")));
        // the detail opens once the server stand-in has answered the route's request
        Intent detail = JobTestSupport.nextStarted(host);
        // Polls up to 20 rounds, with each screenOf call letting pending work run, until the
        // detail intent appears. If it never does, the next line fails with a NullPointerException
        // rather than an assertion.
        for (int i = 0; i < 20 && detail == null; i++) {
            JobTestSupport.screenOf(host);
            detail = JobTestSupport.nextStarted(host);
        }
        assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The started intent is replayed into a real HotelDetailActivity, so its rendered text can
        // be searched for the hotel's name.
        String screen = JobTestSupport.screenOf(Robolectric.buildActivity(HotelDetailActivity.class, detail).setup().get());
        assertTrue(screen, screen.contains("上海人民广场云栖大酒店"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void promotionCalendarShowsEachProductsRangeAndThePickedStayReachesTheProductsList() {
        Activity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        // The return value is not asserted here. The checks that follow rest on the list opening.
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_list?c3=2&ischimelongproduct=1&productid=7101"));
        // the product's list opens on the product's first stay, from the application once its dates are in
        JobTestSupport.screenOf(host);
        // The product's list is started from the application rather than from host, so its intent
        // is read from the application's shadow.
        Intent listed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(HotelListActivity.class, listed).setup().get();

        // 7101 sells 45 days from today, 3 nights at most: a stay a month ahead reaches the list
        Activity calendar = promotionCalendar(list, "7101");
        // The screen must start with these two lines, the calendar's own header, rather than with
        // an error.
        assertTrue(JobTestSupport.screenOf(calendar).startsWith("关闭\n请选择入住日期\n"));
        // Check-in is 29 days out and check-out 32 days out, which makes 3 nights inside 7101's
        // 45-day window.
        tapDay(calendar, 29);
        tapDay(calendar, 32);
        JobTestSupport.touch(calendar, "确定");
        assertTrue(calendar.isFinishing());
        // The list's screen is expected to begin with the two dates as month-day, one per line.
        String stay = day(29, "MM-dd") + "\n" + day(32, "MM-dd") + "\n";
        assertTrue(JobTestSupport.screenOf(list).startsWith(stay));

        // 7002 sells 30 days: a check-out on the 31st day is refused, the list keeps its stay
        calendar = promotionCalendar(list, "7002");
        assertTrue(JobTestSupport.screenOf(calendar).startsWith("关闭\n请选择入住日期\n"));
        tapDay(calendar, 29);
        // Check-out 30 days from today is the 31st day when today counts as day one, one past
        // 7002's 30 days.
        tapDay(calendar, 30);
        JobTestSupport.touch(calendar, "确定");
        // The calendar stays open after the confirm touch, because the pick was refused.
        assertFalse(calendar.isFinishing());
        assertTrue(JobTestSupport.screenOf(list).startsWith(stay));

        // an unknown product opens no calendar and says so
        assertNull(promotionCalendar(list, "9999"));
        assertEquals("该活动不存在或已结束", ShadowToast.getTextOfLatestToast());
    }

    /** opens the promotion calendar of the product by its URL; null when none opens */
    private static Activity promotionCalendar(Activity from, String productId) {
        // The route must claim the URL even for an unknown product. Only what it starts afterwards
        // tells the cases apart.
        assertEquals(true, Bus.callData(from, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_live_promotion_calendar?livepromotionid=" + productId)));
        Activity page = from;
        // the blank page loads the product's dates, the next one opens the calendar on them
        for (int step = 0; step < 4; step++) {
            Intent next = waitStarted(page);
            if (next == null) {
                return null;
            }
            page = Robolectric.buildActivity(HotelLivePromotionCalendarActivity.class, next).setup().get();
            if (next.hasExtra("key_CtripCalendarModel")) {
                return page;
            }
        }
        return null;
    }

    /** the next screen the activity started, once the server stand-in has answered; null when none */
    private static Intent waitStarted(Activity from) {
        Intent next = JobTestSupport.nextStarted(from);
        // Gives up after ten rounds, fewer than the detail test's twenty, and then returns null.
        for (int i = 0; i < 10 && next == null; i++) {
            JobTestSupport.screenOf(from);
            next = JobTestSupport.nextStarted(from);
        }
        return next;
    }

    /**
     * Today moved by fromToday days. Calendar.add rolls over month and year ends, so 2 days from a
     * month's last day lands on the next month's second day. Locale.US keeps the digits ASCII
     * whatever the device locale.
     */
    private static String day(int fromToday, String format) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat(format, Locale.US).format(day.getTime());
    }

    /** taps the calendar's day so many days from today */
    private static void tapDay(Activity calendar, int fromToday) {
        ArrayList<View> cells = new ArrayList<>();
        // Day cells are found by a content description equal to the yyyyMMdd text. If the day is
        // not on screen, cells is empty and get(0) throws IndexOutOfBoundsException.
        calendar.getWindow().getDecorView().findViewsWithText(cells, day(fromToday, "yyyyMMdd"), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        JobTestSupport.touch(cells.get(0));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void salesOpenedWithTheApplicationsContextOpenOverTheHotelListInFront() throws Exception {
        // The list action with a city JSON starts a HotelListActivity. Replaying it puts a real
        // list in front before the URL is opened.
        Bus.callData(host, "hotel/list_action", new JSONObject("{\"city\":{\"cityID\":17,\"cityName\":\"杭州\"}}"));
        Activity list = Robolectric.buildActivity(HotelListActivity.class, nextStarted()).setup().get();
        // another module opens the URL with the application's context
        assertEquals(true, Bus.callData(RuntimeEnvironment.getApplication(), "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_sale_list")));
        // The page is read from the list's started activities, so this checks that the route
        // opened it from the list in front rather than from the application it was handed.
        Intent page = JobTestSupport.nextStarted(list);
        assertEquals(H5Container.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra(H5Fragment.LOAD_URL).endsWith("/webapp/hotel/salehotellist"));
    }
}
