package ctrip.android.hotel.route.openurl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.JobTestSupport.RecordingBusObject;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Hotel URLs that another module opens: near hotels, sales, and the rewritten map and flight detail URLs. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouteJobsTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void nearHotelsOpenTheListAndNothingElse() {
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_nearlist")));
        Intent list = nextStarted();
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void salesOpenTheSpecialHotelsPageAndNothingElse() {
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_sale_list")));
        Intent page = nextStarted();
        assertEquals(H5Container.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra(H5Fragment.LOAD_URL).endsWith("/webapp/hotel/salehotellist"));
        assertNull(nextStarted());
    }

    @Test
    public void myTripsMapOfATokyoHotelOpensTheOverseasMap() {
        RecordingBusObject detailBundle = new RecordingBusObject("hotel_detail");
        Bus.register(detailBundle);
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detailmap?c1=1001&c2=35.68&c3=139.69&c9=MyCtrip")));
        List<Object[]> maps = detailBundle.paramsOf("hotel_detail/show_detail_map_new");
        assertEquals(1, maps.size());
        assertEquals("hotel_overseas_detailmap", ((Uri) maps.get(0)[0]).getPathSegments().get(0));
        assertEquals(true, maps.get(0)[1]);
    }

    @Test
    public void flightsHotelDetailUrlIsTakenAsTheInlandDetail() {
        Activity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_detail?c9=flight&isOversea=0&hotelId=1001&cityId=2")));
        // the detail opens once the server stand-in has answered the route's request
        Intent detail = JobTestSupport.nextStarted(host);
        for (int i = 0; i < 20 && detail == null; i++) {
            JobTestSupport.screenOf(host);
            detail = JobTestSupport.nextStarted(host);
        }
        assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        String screen = JobTestSupport.screenOf(Robolectric.buildActivity(HotelDetailActivity.class, detail).setup().get());
        assertTrue(screen, screen.contains("上海人民广场云栖大酒店"));
    }
}
