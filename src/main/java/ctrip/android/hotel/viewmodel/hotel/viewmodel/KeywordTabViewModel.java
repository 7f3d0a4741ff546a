/*
 * Describes one keyword tab with its type, name, id, root type and city, all defaulting to empty,
 * zero or false values.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class KeywordTabViewModel extends ViewModel
{
    public String currentTabType;
    public String currentTabName;
    public String currentTabId;
    public boolean hasNextTab;
    public String rootTabType;
    public int cityId;
    public boolean isOverseasCity;
    
    public KeywordTabViewModel() {
        this.currentTabType = "";
        this.currentTabName = "";
        this.currentTabId = "";
        this.hasNextTab = false;
        this.rootTabType = "";
        this.cityId = 0;
        this.isOverseasCity = false;
    }
    
    @Override
    public String toString() {
        // String conversion of this object yields only the tab name.
        return this.currentTabName;
    }
}
