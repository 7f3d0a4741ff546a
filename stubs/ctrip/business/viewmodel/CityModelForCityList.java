// Stand-in for the app's ctrip.business.viewmodel.CityModelForCityList (not available here): one
// entry of a city list: the city and how the list shows it.
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.citylist.CityModel;

public class CityModelForCityList extends ViewModel {
    public CityModel cityModel = new CityModel();
    /** true when the entry is the city found by locating the user */
    public boolean isFromPositionLocation = false;
    /** the tab of the city list the city was chosen from */
    public int selectTab = 0;

    /** a copy with its own copy of the city, so a change to one entry's city leaves the other's */
    @Override
    public CityModelForCityList clone() {
        CityModelForCityList copy = (CityModelForCityList) super.clone();
        if (cityModel != null) {
            copy.cityModel = cityModel.clone();
        }
        return copy;
    }
}
