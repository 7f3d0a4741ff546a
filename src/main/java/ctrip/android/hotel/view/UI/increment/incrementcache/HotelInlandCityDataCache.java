/*
 * Domestic city cache: a singleton HotelBaseCityDataCache whose source lists come from
 * HotelCityDataProvider. Each call copies the provider's current list into a CopyOnWriteArrayList
 * before use. The base-class searches and callers therefore work on a snapshot, which a later
 * parseJson that replaces the stored list does not change. The hot and non-hot lists split that
 * snapshot by isHot.
 */
package ctrip.android.hotel.view.UI.increment.incrementcache;

import ctrip.android.hotel.view.UI.increment.dataprovider.HotelCityDataProvider;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 国内数据缓存
 *
 */
public class HotelInlandCityDataCache extends HotelBaseCityDataCache {
    private static HotelInlandCityDataCache instance;

    private HotelInlandCityDataCache() {

    }

    public synchronized static HotelInlandCityDataCache getInstance() {
        if (instance == null) {
            instance = new HotelInlandCityDataCache();
        }
        return instance;
    }

    /**
     * Returns a copy of the provider list, or a new empty ArrayList when the provider has no
     * cities.
     */
    @Override
    public List<HotelCityDataModel> getSourceCities() {
        List<HotelCityDataModel> cities = new ArrayList<>();
        List<HotelCityDataModel> temp = HotelCityDataProvider.getInstance().getHotelCityList();
        if (temp != null && temp.size() > 0) {
            cities = new CopyOnWriteArrayList<>(temp);
        }
        return cities;
    }

    /**
     * Returns the timeZone of the first entry with this city's ID whose timeZone is not 0, or -1
     * when none has one. It reads the provider's list directly rather than a copy.
     */
    public int getTimeZone(HotelCity currentCity) {
        List<HotelCityDataModel> allHotelCityList = HotelCityDataProvider.getInstance().getHotelCityList();
        int timezone = -1;
        for (HotelCityDataModel model : allHotelCityList) {
            if (model.cityID == currentCity.cityID) {
                if (model.timeZone != 0) {
                    timezone = model.timeZone;
                    break;
                }
            }
        }

        return timezone;
    }

    @Override
    public List<HotelCityDataModel> getHotCities() {
        List<HotelCityDataModel> cityAll = new CopyOnWriteArrayList<>(HotelCityDataProvider.getInstance().getHotelCityList());
        List<HotelCityDataModel> cityList = new ArrayList<HotelCityDataModel>();
        for (HotelCityDataModel tmp : cityAll) {
            if (tmp.isHot) {
                cityList.add(tmp);
            }
        }
        return cityList;
    }

    @Override
    public List<HotelCityDataModel> getNotHotCities() {
        List<HotelCityDataModel> cityAll = new CopyOnWriteArrayList<>(HotelCityDataProvider
                .getInstance().getHotelCityList());
        List<HotelCityDataModel> cityList = new ArrayList<HotelCityDataModel>();
        for (HotelCityDataModel tmp : cityAll) {
            if (!tmp.isHot) {
                cityList.add(tmp);
            }
        }
        return cityList;
    }
}
