// Stand-in for the app's ctrip.viewcache.home.HomeCacheBean (not available here): the data of the
// app's home page, kept while the app runs; setting lastUserSummaryRefreshTime to 0 makes the home
// page load the user's summary again.
package ctrip.viewcache.home;

import ctrip.android.basebusiness.pagedata.CacheBean;

public class HomeCacheBean extends CacheBean {

    private static HomeCacheBean instance;

    /** when the user's summary was last loaded, in milliseconds; 0 asks for a new load */
    public long lastUserSummaryRefreshTime;

    public static synchronized HomeCacheBean getInstance() {
        if (instance == null) {
            instance = new HomeCacheBean();
        }
        return instance;
    }
}
