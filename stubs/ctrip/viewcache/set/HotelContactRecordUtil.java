// Stand-in for the app's ctrip.viewcache.set.HotelContactRecordUtil (not available here): the
// contact a user last entered when booking a hotel, as ContactRecordUtil keeps it under "hotel".
package ctrip.viewcache.set;

public class HotelContactRecordUtil extends ContactRecordUtil {

    private static HotelContactRecordUtil instance;

    private HotelContactRecordUtil() {
        super("hotel");
    }

    public static synchronized HotelContactRecordUtil getInstance() {
        if (instance == null) {
            instance = new HotelContactRecordUtil();
        }
        return instance;
    }
}
