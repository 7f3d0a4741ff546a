package ctrip.android.hotel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Host example, not a test: it does what the rest of the app did with this module. Another module
 * calls HotelBusObject's jobs through the bus and opens the module's pages through its URLs; each
 * call's result, or the screen that it opens, is printed. Run it with
 * `mvn -B -q test -Dtest=HotelHostExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelHostExample {

    private Activity host;

    @Test
    public void run() {
        host = Robolectric.buildActivity(Activity.class).setup().get();

        // data jobs: class lookups, search state, cities
        data("hotel/inquire_action");
        data("hotel/list_get_class_action");
        data("hotel/get_list_map_class");
        data("hotel/getCheckDate");
        data("hotel/getRoomPersonCount");
        data("hotel/get_city_list", "0");

        // the hotel home job, and URL jobs the way another module sends them
        data("hotel/home_page_to_hotel_action", "0");
        data("hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_inquire"));
        data("hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_list?cityId=2"));
        data("hotel/handleURL", Uri.parse("ctrip://wireless/hotel_list_map?cityId=2"));

        // routes called on the URL handler directly
        route("ctrip://wireless/hotel_oversea_inquire");
        route("ctrip://wireless/hotel_nearlist");
        route("ctrip://wireless/hotel_unknown_page");
    }

    private void data(String job, Object... parameters) {
        Object result = Bus.callData(host, job, parameters);
        System.out.println(job + " -> " + describe(result) + opened());
    }

    private void route(String url) {
        boolean handled = HotelUrlHandler.handleURLSchema(host, Uri.parse(url));
        System.out.println(url + " -> handled: " + handled + opened());
    }

    private static String describe(Object result) {
        if (result instanceof Object[]) {
            return java.util.Arrays.toString((Object[]) result);
        }
        return String.valueOf(result);
    }

    /** the screen that the call started, if any */
    private String opened() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        return started == null || started.getComponent() == null ? "" : ", opens " + started.getComponent().getClassName();
    }
}
