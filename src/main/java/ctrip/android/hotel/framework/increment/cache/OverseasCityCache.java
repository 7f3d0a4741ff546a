/*
 * Serves the process-wide city lookup backed by the list from HotelOverseaCityIncrementParser,
 * using the same pattern as CityCache. Its accessors supply the lists that the shared
 * CityQueryBase searches run over, and each call reads the parser's list again.
 */
package ctrip.android.hotel.framework.increment.cache;

import ctrip.android.hotel.framework.increment.citydata.HotelOverseaCityIncrementParser;
import ctrip.android.hotel.framework.model.HotelCityDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OverseasCityCache extends CityQueryBase {
    private OverseasCityCache() {
    }

    /**
     * Holder idiom: the instance is created once, when getInstance first loads this class.
     */
    private static class InstanceHolder {
        private static OverseasCityCache instance = new OverseasCityCache();
    }

    public static OverseasCityCache getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public List<HotelCityDataModel> getHotCities() {
        // Filters a copy of the parser's list, keeping its order; getNonHotCities takes the
        // complementary entries.
        List<HotelCityDataModel> cityList = new CopyOnWriteArrayList<>(HotelOverseaCityIncrementParser.getInstance().getCityList());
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
        // Keeps exactly the entries with isHot false, so this result and getHotCities together
        // cover the whole list.
        List<HotelCityDataModel> cityList = new CopyOnWriteArrayList<>(HotelOverseaCityIncrementParser.getInstance().getCityList());
        List<HotelCityDataModel> result = new ArrayList<>();
        for (HotelCityDataModel cityDataModel :
                cityList) {
            if (!cityDataModel.isHot) {
                result.add(cityDataModel);
            }
        }
        return result;
    }

    @Override
    public List<HotelCityDataModel> getAllCities() {
        // Callers get a CopyOnWriteArrayList copy that later changes to the parser's list do not
        // alter; a null or empty list gives a new empty ArrayList.
        List<HotelCityDataModel> result = HotelOverseaCityIncrementParser.getInstance().getCityList();
        if (result != null && result.size() > 0) {
            return new CopyOnWriteArrayList<>(result);
        }
        return new ArrayList<>();
    }

}
