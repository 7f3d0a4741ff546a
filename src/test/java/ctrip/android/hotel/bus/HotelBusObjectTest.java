package ctrip.android.hotel.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.list.HotelListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Another module's calls to the hotel bus object, registered by the application at start. */
@RunWith(RobolectricTestRunner.class)
public class HotelBusObjectTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void classLookupsNameTheScreens() {
        assertEquals(HotelInquireActivity.class.getCanonicalName(), Bus.callData(host, "hotel/inquire_action"));
        assertEquals(HotelListActivity.class.getCanonicalName(), Bus.callData(host, "hotel/list_get_class_action"));
    }

    @Test
    public void searchStateGivesTheStayAndTheGuests() {
        Map<?, ?> dates = (Map<?, ?>) Bus.callData(host, "hotel/getCheckDate");
        assertTrue(Long.parseLong(String.valueOf(dates.get("checkOut"))) > Long.parseLong(String.valueOf(dates.get("checkIn"))));
        Map<?, ?> guests = (Map<?, ?>) Bus.callData(host, "hotel/getRoomPersonCount");
        assertEquals("1", String.valueOf(guests.get("roomCount")));
    }

    @Test
    public void homeJobAndUrlRoutesOpenTheirScreens() {
        assertNull(Bus.callData(host, "hotel/home_page_to_hotel_action", "0"));
        assertEquals(HotelInquireActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_list?cityId=2")));
        Intent list = nextStarted();
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEARCH, list.getAction());

        assertFalse((Boolean) Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_unknown_page")));
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }
}
