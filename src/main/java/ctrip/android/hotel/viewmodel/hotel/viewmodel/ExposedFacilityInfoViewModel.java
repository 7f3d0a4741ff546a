/*
 * Carries the icon URL and title for one exposed facility, both empty by default.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class ExposedFacilityInfoViewModel extends ViewModel {
    /**
     * 图标URL
     */
    public String mIconUrl = "";
    /**
     * 标题
     */
    public String mTitle = "";

}
