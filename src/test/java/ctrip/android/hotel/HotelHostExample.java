package ctrip.android.hotel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.bus.Bus;
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.route.plugin.flutter.HotelFlutterCommonPlugin;
import ctrip.android.reactnative.manager.CRNPluginManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Host example, not a test: it does what the rest of the app did with this module. Another module
 * calls HotelBusObject's jobs through the bus and opens the module's pages through its URLs; a React
 * Native page calls the hotel plugin (CRNHotelPlugin) by function name, and a Flutter page calls
 * HotelFlutterCommonPlugin's methods by name. Each call's result, or the screen that it opens, is
 * printed. Run it with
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

        // a React Native page's calls of the hotel plugin, which the bus object registered when
        // the bundle loaded: function name and {"param": {...}}, the answer through the callback
        rn("getCheckInOutDate", new WritableNativeMap());
        WritableNativeArray levels = new WritableNativeArray();
        for (int level : new int[]{5, 4, 5, 4}) {
            levels.pushInt(level);
        }
        WritableNativeMap rating = new WritableNativeMap();
        rating.putInt("hotelId", 1001);
        rating.putString("orderId", "30001001");
        rating.putArray("hotelLevel", levels);
        rating.putString("labelSelect", "1");
        rn("submitComment", rating);
        rn("commentHotel", rating);
        rn("someOtherFunction", new WritableNativeMap());

        // a Flutter page's calls of the hotel's common plugin: method name and its JSON arguments,
        // the answer through the method channel's result
        HotelFlutterCommonPlugin flutterPlugin = new HotelFlutterCommonPlugin();
        FlutterEngine engine = new FlutterEngine(host);
        flutter(flutterPlugin, engine, "getCityInfo", null);
        flutter(flutterPlugin, engine, "getCityInfoForDB", null);
        flutter(flutterPlugin, engine, "getPackageInfo", null);
        flutter(flutterPlugin, engine, "getMobileConfig", "{\"module\":\"HotelDataConfig\",\"key\":\"font_change\"}");
        flutter(flutterPlugin, engine, "getABResult", "{\"code\":\"\"}");
        flutter(flutterPlugin, engine, "openURL", "{\"url\":\"ctrip://wireless/hotel_inland_list?cityId=2\"}");
        flutter(flutterPlugin, engine, "gotoPay", "{\"payInfo\":\"{\\\"orderId\\\":4005,\\\"amount\\\":688}\"}");
        flutter(flutterPlugin, engine, "jumpToHotelSetting", null);
        flutter(flutterPlugin, engine, "clearRoomPreload", null);
    }

    private void rn(String function, WritableNativeMap param) {
        WritableNativeMap call = new WritableNativeMap();
        call.putMap("param", param);
        final List<String> answers = new ArrayList<>();
        boolean found = CRNPluginManager.get().callFunction(host, "Hotel", function, call, new Callback() {
            @Override
            public void invoke(Object... args) {
                for (Object arg : args) {
                    answers.add(arg instanceof String ? '"' + (String) arg + '"' : String.valueOf(arg));
                }
            }
        });
        // an answer from the server comes back on the main thread once the request is done
        for (int i = 0; i < 100 && found && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        String opened = opened();
        System.out.println("RN Hotel." + function + " -> " + (found ? answers.isEmpty() ? "no answer" : String.join(", ", answers) : "no such function") + opened);
    }

    /** what the Flutter host does with a page's call: runs the plugin's method of that name */
    private void flutter(CTBaseFlutterPlugin plugin, FlutterEngine engine, String method, String arguments) {
        final List<String> answers = new ArrayList<>();
        boolean found = false;
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                answers.add(value instanceof String ? '"' + (String) value + '"' : String.valueOf(value));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add("error " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                answers.add("not implemented");
            }
        };
        try {
            for (Method candidate : plugin.getClass().getMethods()) {
                if (candidate.getName().equals(method) && candidate.isAnnotationPresent(CTFlutterPluginMethod.class)) {
                    found = true;
                    candidate.invoke(plugin, host, engine, arguments == null ? null : new JSONObject(arguments), result);
                }
            }
        } catch (Exception e) {
            answers.add("failed: " + e);
        }
        String opened = opened();
        System.out.println("Flutter " + plugin.getPluginName() + "." + method + " -> " + (!found ? "no such method" : answers.isEmpty() ? "no answer" : String.join(", ", answers)) + opened);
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
