/*
 * Rebuilds the cached city lists for business types 4128 and 4145 together, since loadCityList
 * fills both from the same bus path, and resets the shared city count to -1. Any other business
 * type is ignored.
 */
package ctrip.android.hotel.framework.db.histroyrecord.cityrecord;

import ctrip.android.basebusiness.pagedata.LoadCacheBean;

import java.util.ArrayList;

public class CityRecordManager {
    private static CityRecordManager instance;
    private ArrayList<CityRecordListener> listeners = new ArrayList<>();

    public static CityRecordManager getInstance() {
        if (instance == null) {
            instance = new CityRecordManager();
        }
        return instance;
    }

    public void invalidateCities(int businessType) {
        LoadCacheBean loadCacheBean = LoadCacheBean.getInstance();
        if(businessType == 4128 || businessType == 4145) {
            CityListCache.getInstance().loadCityList(4128);
            CityListCache.getInstance().loadCityList(4145);
            loadCacheBean.ctripCityCount = -1;
        }
    }

    /**
     * Removes the first equal listener, if any.
     */
    public void removeListener(CityRecordListener listener) {
        listeners.remove(listener);
    }

    public interface CityRecordListener {
    }
}
