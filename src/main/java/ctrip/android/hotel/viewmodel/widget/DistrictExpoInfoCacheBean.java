/*
 * Holds expo-info state as one lazily created shared instance: cached expo lists keyed by string,
 * the currently selected list, and a selected URL.
 */
package ctrip.android.hotel.viewmodel.widget;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.DistrictExpoInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class DistrictExpoInfoCacheBean extends PageCacheBean {

    private DistrictExpoInfoCacheBean() {}

    public static DistrictExpoInfoCacheBean cacheBean = null;

    /**
     * Creates the instance on the first call and returns the same one afterwards; the private
     * constructor stops other classes making more.
     */
    public static DistrictExpoInfoCacheBean getInstance() {
        if (cacheBean == null) {
            cacheBean = new DistrictExpoInfoCacheBean();
        }
        return cacheBean;
    }

    public HashMap<String, ArrayList<DistrictExpoInfoViewModel>> cacheExpoInfoMap = new HashMap<>();

    public ArrayList<DistrictExpoInfoViewModel> selectedExpoInfoList = new ArrayList<>();

    public String selectedExpoInfoURL = "";

}
