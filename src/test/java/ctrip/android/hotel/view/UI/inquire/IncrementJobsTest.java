package ctrip.android.hotel.view.UI.inquire;

import static ctrip.android.hotel.view.UI.inquire.HomeScreen.searchState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.framework.increment.citydata.CityDataSource;
import ctrip.android.hotel.framework.increment.citydata.HotelOverseaCityIncrementParser;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The city data: the start's loads of the bundled cities, and the increment sync (the detect request, the package download) that fills the city caches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class IncrementJobsTest {

    @After
    public void tearDown() throws Exception {
        HomeScreen.resetKeptState();
    }

    /** the city that the bus data job gives for the id, once the sync that a route starts is done */
    private static HotelCity syncedCity(Activity host, int cityId) throws Exception {
        HotelCity city = null;
        for (int i = 0; i < 300 && (city == null || city.cityName == null || city.cityName.isEmpty()); i++) {
            Thread.sleep(10);
            HomeScreen.idle();
            city = (HotelCity) Bus.callData(host, "hotel/db/get_city_model_by_id", new JSONObject().put("city_id", cityId));
        }
        return city;
    }

    /** the very first start (the application made only now, no city kept), then a URL, before any sync is done */
    @Test
    @LazyApplication(LazyLoad.ON)
    public void firstStartByUrlShowsTheBundledCityWithItsDates() throws Exception {
        CityDataSource.getInstance().parseJson("[]");
        HotelOverseaCityIncrementParser.getInstance().parseJson("[]");
        // the start's city loads (the bundled packages unpacked) run on their own threads
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        syncedCity(host, 17);
        syncedCity(host, 228);

        String dates = "(?s).*\\d+月\\d+日\n\\d+月\\d+日.*";
        String inland = HomeScreen.texts(new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=17").home);
        assertTrue(inland, inland.contains("杭州") && inland.matches(dates));
        String oversea = HomeScreen.texts(new HomeScreen("ctrip://wireless/hotel_oversea_inquire?c3=228").home);
        assertTrue(oversea, oversea.contains("东京") && oversea.matches(dates));
        assertTrue(searchState().isOverseasHotel());
    }

    @Test
    public void routeStartsTheCitySyncThatFillsTheCityDataJob() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // once the start's bundled cities are loaded, the lists are emptied: only the sync fills them again
        syncedCity(host, 17);
        CityDataSource.getInstance().parseJson("[]");
        HotelOverseaCityIncrementParser.getInstance().parseJson("[]");
        assertTrue(HotelUrlHandler.handleURLSchema(host, Uri.parse("ctrip://wireless/hotel_inland_inquire?c3=2")));
        assertEquals("东京", syncedCity(host, 228).cityName);
        assertEquals("杭州", syncedCity(host, 17).cityName);
    }

    @Test
    public void overseaInquireUrlOpensTheHomeOnTheSyncedOverseaCity() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(HotelUrlHandler.handleURLSchema(host, Uri.parse("ctrip://wireless/hotel_inland_inquire?c3=2")));
        syncedCity(host, 228);

        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_oversea_inquire?c3=228");
        assertTrue(HomeScreen.texts(screen.home).contains("东京"));
        assertEquals(228, searchState().cityModel.cityID);
        assertTrue(searchState().isOverseasHotel());
    }
}
