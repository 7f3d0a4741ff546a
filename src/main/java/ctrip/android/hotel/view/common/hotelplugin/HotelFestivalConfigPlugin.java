/*
 * getInstance creates the single instance on first use under a class lock, with a second null
 * check. It and the instance field are the only declared members.
 */
package ctrip.android.hotel.view.common.hotelplugin;

public class HotelFestivalConfigPlugin {

    private static HotelFestivalConfigPlugin instance;

    public static HotelFestivalConfigPlugin getInstance() {
        if (instance == null) {
            synchronized (HotelFestivalConfigPlugin.class) {
                if (instance == null) {
                    instance = new HotelFestivalConfigPlugin();
                }
            }
        }
        return instance;
    }
}
