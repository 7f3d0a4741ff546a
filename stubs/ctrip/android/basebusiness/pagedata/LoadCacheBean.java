// Stand-in for the app's ctrip.android.basebusiness.pagedata.LoadCacheBean (not available here):
// what the app learned at start-up about its city data: how many cities the last update brought
// (-1: none to tell).
package ctrip.android.basebusiness.pagedata;

public class LoadCacheBean extends CacheBean {

    private static final LoadCacheBean instance = new LoadCacheBean();

    public int ctripCityCount = -1;
    public int overseasHotelCount = -1;

    public static LoadCacheBean getInstance() {
        return instance;
    }
}
