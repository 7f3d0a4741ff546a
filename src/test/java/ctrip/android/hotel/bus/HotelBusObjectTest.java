/*
 * Checks the hotel bus jobs that return screen classes, search state and routes, each called by
 * its path through Bus on a plain Activity rebuilt before every test. Jobs that open screens are
 * checked through the next Intent the host's shadow recorded after the main looper has run. The
 * room card test starts an asynchronous job, drives the detail screen it opens with
 * JobTestSupport's screenOf and touch, and reads the card the job answers once the room is booked.
 */
package ctrip.android.hotel.bus;

import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.list.HotelListActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
        // Class lookup jobs return the canonical class name as a string, not a Class.
        assertEquals(HotelInquireActivity.class.getCanonicalName(), Bus.callData(host, "hotel/inquire_action"));
        assertEquals(HotelListActivity.class.getCanonicalName(), Bus.callData(host, "hotel/list_get_class_action"));
    }

    @Test
    public void searchStateGivesTheStayAndTheGuests() {
        Map<?, ?> dates = (Map<?, ?>) Bus.callData(host, "hotel/getCheckDate");
        // Both dates parse to a long through their string form; check-out being later means a stay
        // of at least one night.
        assertTrue(Long.parseLong(String.valueOf(dates.get("checkOut"))) > Long.parseLong(String.valueOf(dates.get("checkIn"))));
        Map<?, ?> guests = (Map<?, ?>) Bus.callData(host, "hotel/getRoomPersonCount");
        // roomCount is compared through String.valueOf, so the check passes whether the job
        // answers an int or a string.
        assertEquals("1", String.valueOf(guests.get("roomCount")));
    }

    @Test
    public void homeJobAndUrlRoutesOpenTheirScreens() {
        // The home job itself returns null; its effect is the inquire screen it starts.
        assertNull(Bus.callData(host, "hotel/home_page_to_hotel_action", "0"));
        assertEquals(HotelInquireActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A known list route answers true and starts the list screen with ACTION_SEARCH.
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_list?cityId=2")));
        Intent list = nextStarted();
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEARCH, list.getAction());

        // An unknown page answers false.
        assertFalse((Boolean) Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_unknown_page")));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickRoomCardHandsTheChatTheRoomPickedOnTheHotelsDetail() throws Exception {
        Activity chat = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        JSONObject twinRoom = pickedRoomCard(chat, 1001, "豪华双床房");
        assertEquals("豪华双床房", twinRoom.getString("title"));
        assertEquals("上海人民广场云栖大酒店", twinRoom.getString("desc"));
        // The port is matched as any run of digits, so only the host, the path and the file name
        // are fixed.
        assertTrue(twinRoom.getString("imgUrl"), twinRoom.getString("imgUrl").matches("http://127\\.0\\.0\\.1:\\d+/hotel/1001/room_10012_1\\.jpg"));
        assertEquals("ctrip://wireless/InlandHotel?hotelId=1001", twinRoom.getString("actionParam"));
    }

    /** the card the chat gets for the room booked on the detail that the job opens, which then closes */
    private static JSONObject pickedRoomCard(Activity chat, int hotelId, String room) throws Exception {
        final List<Object> answer = new ArrayList<>();
        // The hotel id is the job's only parameter.
        Bus.asyncCallData(chat, "hotel/pick_room_card", (code, results) -> answer.addAll(Arrays.asList(code, results[0])), hotelId);
        Intent page = null;
        // Up to 20 rounds of rendering the chat and checking for a started activity, since the job
        // may start the detail only after queued work has run.
        for (int i = 0; i < 20 && page == null; i++) {
            screenOf(chat);
            page = shadowOf(chat).getNextStartedActivity();
        }
        // Builds the detail from the Intent the job started, so it carries whatever extras the job
        // set.
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, page).setup().get();
        screenOf(detail);
        touch(detail, room);
        // the room page's own 预订, not the footer's beneath it
        touch(detail, "预订", 1);
        screenOf(detail);
        // Booking closes the detail, and the job answers code "1" with the card as a JSON string.
        assertTrue(detail.isFinishing());
        assertEquals("1", answer.get(0));
        return new JSONObject((String) answer.get(1));
    }

    /**
     * Idles the main looper first, so an activity start posted there is recorded before it is
     * read.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }
}
