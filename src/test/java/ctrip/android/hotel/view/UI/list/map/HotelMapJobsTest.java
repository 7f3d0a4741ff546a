/*
 * Drives the hotel map features through the bus under Robolectric: map URLs handled by
 * hotel/handleURL, the list page's map button and the street-view job. Each test fires a bus call
 * from a plain host activity, reads the intent that call starts, and builds the next activity from
 * that intent by hand, so each flow is checked screen by screen. The two map tests check markers
 * in the process-wide HotelMapOverlayRegistry singleton and share one helper that taps a hotel
 * card, checks its detail page and backs out. tearDown calls resetStay after every test.
 */
package ctrip.android.hotel.view.UI.list.map;

import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.resetStay;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.shot;
import static ctrip.android.hotel.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport.RecordingBusObject;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.UI.inquire.HomeScreen;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.StreetScenicActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;


/** The map jobs: the list on a map, a hotel's location and route, and the street view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelMapJobsTest {

    /**
     * Plain activity rebuilt before each test; every bus job is fired from it, and the intents it
     * starts are read back from it.
     */
    private Activity host;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the host is resumed
        // before any bus call.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the stay the list job asks is kept for the next screens
        resetStay();
    }

    @Test
    public void listMapUrlLoadsTheCitysHotelsAndOpensTheMap() throws Exception {
        // handleURL answers true when it takes the URL; the query value decides which hotels load,
        // as the marker check below shows.
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_list_map?c3=17")));
        // The URL first starts a launch activity, not the map itself.
        Intent launch = nextStarted(host);
        assertEquals(HotelUrlMapLaunchActivity.class.getName(), launch.getComponent().getClassName());

        Activity launcher = Robolectric.buildActivity(HotelUrlMapLaunchActivity.class, launch).setup().get();
        Intent map = null;
        // The loop sleeps instead of idling the looper, so it waits for work done off the main
        // thread, up to 300 passes of 10 ms (about 3 seconds); if no intent comes, map stays null
        // and the next line fails.
        for (int i = 0; i < 300 && map == null; i++) {
            Thread.sleep(10);
            map = nextStarted(launcher);
        }
        assertEquals(HotelListMapActivity.class.getName(), map.getComponent().getClassName());
        // The launcher only relays, so it must be finishing once it has started the map.
        assertTrue(launcher.isFinishing());
        Activity shown = Robolectric.buildActivity(HotelListMapActivity.class, map).setup().get();
        // Hotels 1201 and 1202 must have markers, and 1001, a hotel of the other city in these
        // tests, must not.
        assertMarkersOf(new int[]{1201, 1202}, 1001);
        // a card per hotel, the first selected; a card's tap opens its hotel's detail with its rooms
        String cards = screenOf(shown);
        // The card shows the price on the line right after the hotel's name, and no hotel named
        // with 上海 may appear.
        assertTrue(cards, cards.contains("杭州武林广场漫居酒店\n¥388") && !cards.contains("上海"));
        cardOpensItsDetailWithRoomsAndBackReturns(shown, "杭州武林广场漫居酒店", 1202, "标准双床房");
    }

    @Test
    public void listMapButtonOpensTheMapWithTheListsHotels() throws Exception {
        // The list job takes a city (id 2, 上海) and a two-night stay as yyyyMMdd check-in and
        // check-out values.
        Bus.callData(host, "hotel/list_action", new JSONObject("{\"city\":{\"cityID\":2,\"cityName\":\"上海\"},\"check_in\":\"20300110\",\"check_out\":\"20300112\"}"));
        HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, nextStarted(host)).setup().get();
        HomeScreen.closeCouponLayer(list);
        // The registry is a singleton that outlives each page, so it is cleared first; the markers
        // checked below can then only come from this map.
        HotelMapOverlayRegistry.INSTANCE.clear();
        touch(list.findViewById(R.id.itv_map));
        Intent map = nextStarted(list);
        assertEquals(HotelListMapActivity.class.getName(), map.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(HotelListMapActivity.class, map).setup().get();
        // All six hotels 1001 to 1006 of city 2 must be marked, and 1101 must not.
        assertMarkersOf(new int[]{1001, 1002, 1003, 1004, 1005, 1006}, 1101);
        cardOpensItsDetailWithRoomsAndBackReturns(shown, "上海静安寺青舍酒店", 1005, "标准双床房");
    }

    /**
     * Reads each expected hotel's marker item by id and compares the id stored in its hotel info;
     * the one id not expected must give no item at all.
     */
    private static void assertMarkersOf(int[] hotels, int otherCitys) {
        for (int hotel : hotels) {
            assertEquals(hotel, HotelMapOverlayRegistry.INSTANCE.getItem(hotel).getHotelInfo().hotelBasicInfo.hotelID);
        }
        assertEquals(null, HotelMapOverlayRegistry.INSTANCE.getItem(otherCitys));
    }

    /** the card's tap opens the hotel's detail (the hotel_detail bundle), which shows its rooms; Back leaves it for the map */
    private static void cardOpensItsDetailWithRoomsAndBackReturns(Activity map, String hotel, int hotelId, String room) {
        // The card is found and touched by its hotel's name text; the tap must start the detail
        // page.
        touch(map, hotel);
        Intent page = nextStarted(map);
        assertEquals(HotelDetailActivity.class.getName(), page.getComponent().getClassName());
        // The hotel id travels as an int extra; a missing extra falls back to 0 and fails the
        // comparison.
        assertEquals(hotelId, page.getIntExtra("hotelId", 0));
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, page).setup().get();
        String screen = screenOf(detail);
        assertTrue(screen, screen.contains(hotel) && screen.contains(room));
        // The shot's name carries the hotel id, for example list-map-detail-1202.
        shot(detail, "list-map-detail-" + hotelId);
        // Back goes as a key-down straight to the detail activity; it must finish the detail while
        // the map stays open and still shows the hotel.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
        assertTrue(!map.isFinishing() && screenOf(map).contains(hotel));
    }

    @Test
    public void detailMapUrlsHandTheDetailBundleTheMapOfTheirSite() {
        // Recording bus objects registered under the detail and order bundle names capture the job
        // name and arguments that the URL handler sends each of them.
        RecordingBusObject detail = new RecordingBusObject("hotel_detail");
        Bus.register(detail);
        RecordingBusObject order = new RecordingBusObject("hotel_order");
        Bus.register(order);
        Uri inland = Uri.parse("ctrip://wireless/hotel_inland_detailmap?hotelId=1001");
        Uri overseas = Uri.parse("ctrip://wireless/hotel_overseas_detailmap?hotelId=1201");
        Uri navigation = Uri.parse("ctrip://wireless/hotel_navigation?hotelId=1001");
        assertEquals(true, Bus.callData(host, "hotel/handleURL", inland));
        assertEquals(true, Bus.callData(host, "hotel/handleURL", overseas));
        assertEquals(true, Bus.callData(host, "hotel/handleURL", navigation));

        // Only the two detail-map URLs reach the detail bundle, both as show_detail_map_new; the
        // second argument tells them apart, false for the inland URL and true for the overseas
        // one.
        assertEquals(2, detail.jobs.size());
        assertEquals("hotel_detail/show_detail_map_new", detail.jobs.get(0));
        assertEquals(inland, detail.params.get(0)[0]);
        assertEquals(false, detail.params.get(0)[1]);
        assertEquals(overseas, detail.params.get(1)[0]);
        assertEquals(true, detail.params.get(1)[1]);
        // The navigation URL goes to the order bundle instead, passing the same Uri through.
        assertEquals("hotel_order/show_navigation", order.jobs.get(0));
        assertEquals(navigation, order.params.get(0)[0]);
    }

    @Test
    public void streetViewJobShowsTheStreetPageOnWifi() {
        String street = "https://streetview.example/pano?lat=31.23&lon=121.4737";
        Bus.callData(host, "hotel/go_street_view", street);
        Intent intent = nextStarted(host);
        // The target is checked by resolving the intent through the package manager, which works
        // whether or not the intent names its component.
        ResolveInfo page = host.getPackageManager().resolveActivity(intent, 0);
        assertEquals(StreetScenicActivity.class.getName(), page.activityInfo.name);

        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made the active one before the page is created, which is
        // the case the test name describes.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity scenic = Robolectric.buildActivity(StreetScenicActivity.class, intent).setup().get();
        WebView web = findWebView(scenic.getWindow().getDecorView());
        // The shadow WebView records the last URL given to it; it must equal the address handed to
        // the job.
        assertEquals(street, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
