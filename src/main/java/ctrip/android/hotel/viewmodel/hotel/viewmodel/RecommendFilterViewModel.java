/*
 * Holds a recommended filter group: its title, whether it is enabled, and its filter items, with
 * the list starting empty.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class RecommendFilterViewModel extends ViewModel {
    public String title = "";
    public boolean isEnable;
    public ArrayList<HotelCommonFilterItem> recommendFilterItemList = new ArrayList<>();
}
