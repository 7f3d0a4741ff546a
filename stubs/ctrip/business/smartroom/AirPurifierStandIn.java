// Stand-in for the air purifier of a smart hotel room (no device here), which the order's React
// Native smart-room page switches and reads through the hotel_order bus jobs switch_air_quality
// and request_air_quality. It keeps the switch state it is told and reports it ({"on": ...}) to
// the page's callback; it measures nothing.
package ctrip.business.smartroom;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

public class AirPurifierStandIn {

    private static boolean on;

    /** switches the purifier on or off and reports its state */
    public static void switchTo(boolean on, Callback callback) {
        AirPurifierStandIn.on = on;
        requestQuality(callback);
    }

    /** reports the purifier's state */
    public static void requestQuality(Callback callback) {
        WritableMap state = new WritableNativeMap();
        state.putBoolean("on", on);
        callback.invoke(state);
    }
}
