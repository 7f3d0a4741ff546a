/*
 * Serves the process-wide city lookup backed by the list from CityDataSource. Its three list
 * accessors feed every shared search in CityQueryBase, and each call reads the source list again,
 * so results follow whatever the data source holds at that moment.
 */
package ctrip.android.hotel.framework.increment.cache;

import ctrip.android.hotel.framework.increment.citydata.CityDataSource;
import ctrip.android.hotel.framework.model.HotelCityDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CityCache extends CityQueryBase {
    private CityCache() {
    }

    /**
     * Holder idiom: the single instance is built when getInstance first touches this class, and
     * JVM class initialisation makes that happen once.
     */
    private static class InstanceHolder {
        private static CityCache instance = new CityCache();
    }

    public static CityCache getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public List<HotelCityDataModel> getAllCities() {
        List<HotelCityDataModel> result = CityDataSource.getInstance().getCityList();
        if (result != null && result.size() > 0) {
            // Callers get their own CopyOnWriteArrayList copy, so changes to the source list do
            // not show up in a list already returned; a null or empty source gives a fresh empty
            // ArrayList.
            return new CopyOnWriteArrayList<>(result);
        }
        return new ArrayList<>();
    }

    @Override
    public List<HotelCityDataModel> getHotCities() {
        // Filters a copy of the source list and keeps its order.
        List<HotelCityDataModel> cityList = new CopyOnWriteArrayList<>(CityDataSource.getInstance().getCityList());
        List<HotelCityDataModel> result = new ArrayList<>();
        for (HotelCityDataModel cityDataModel :
                cityList) {
            if (cityDataModel.isHot) {
                result.add(cityDataModel);
            }
        }
        return result;
    }

    @Override
    public List<HotelCityDataModel> getNonHotCities() {
        // Picks exactly the entries getHotCities leaves out, so the two results together cover the
        // whole list.
        List<HotelCityDataModel> cityList = new CopyOnWriteArrayList<>(CityDataSource.getInstance().getCityList());
        List<HotelCityDataModel> result = new ArrayList<>();
        for (HotelCityDataModel cityDataModel :
                cityList) {
            if (!cityDataModel.isHot) {
                result.add(cityDataModel);
            }
        }
        return result;
    }

}
