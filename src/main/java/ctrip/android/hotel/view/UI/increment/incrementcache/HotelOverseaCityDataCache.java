/*
 * Splits the overseas city list from HotelOverSeaDataProvider into hot and non-hot groups, returns
 * the whole list, and looks up a city's time zone. Each query reads the provider's current list at
 * call time and works on a CopyOnWriteArrayList copy, so the loop never runs over the provider's
 * own list. No state is kept here apart from the lazily created singleton.
 */
package ctrip.android.hotel.view.UI.increment.incrementcache;

import ctrip.android.hotel.view.UI.increment.dataprovider.HotelOverSeaDataProvider;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HotelOverseaCityDataCache extends HotelBaseCityDataCache {

    private HotelOverseaCityDataCache() {}

    private static HotelOverseaCityDataCache instance;

    /**
     * Being synchronized makes concurrent first calls share one instance rather than each building
     * its own.
     */
    public synchronized static HotelOverseaCityDataCache getInstance() {
        if (instance == null) {
            instance = new HotelOverseaCityDataCache();
        }
        return instance;
    }

    /**
     * Returns -1 for a null or domestic city, and when no entry with a matching cityID has a time
     * zone other than -1. Otherwise it returns the first usable one: for entries with the same ID
     * and time zones -1 then 8, the result is 8.
     */
    public int getTimeZone(HotelCity cityModel) {
        List<HotelCityDataModel> cityList = new CopyOnWriteArrayList<HotelCityDataModel>(HotelOverSeaDataProvider.getInstance().getCityList());
        if(cityModel == null || cityModel.countryEnum == CityModel.CountryEnum.Domestic){
            return -1;
        }
        for (HotelCityDataModel item : cityList) {
            if (item.cityID == cityModel.cityID && item.timeZone != -1) {
                return item.timeZone;
            }
        }
        return -1;
    }

    /**
     * 获取无序的热门城市集合
     */
    @Override
    public List<HotelCityDataModel> getHotCities() {
        // Entries with isHot set go here and all others go to getNotHotCities, so the two results
        // together hold the whole list in the provider's order.
        List<HotelCityDataModel> cityList = new CopyOnWriteArrayList<HotelCityDataModel>(HotelOverSeaDataProvider.getInstance().getCityList());
        List<HotelCityDataModel> hotCityList = new ArrayList<HotelCityDataModel>();
        for (HotelCityDataModel item : cityList) {
            if (item.isHot) {
                hotCityList.add(item);
            }
        }
        return hotCityList;
    }

    /**
     * 获取非热门城市集合
     */
    @Override
    public List<HotelCityDataModel> getNotHotCities() {
        List<HotelCityDataModel> cityList = new CopyOnWriteArrayList<HotelCityDataModel>(HotelOverSeaDataProvider.getInstance().getCityList());
        List<HotelCityDataModel> notHotCityList = new ArrayList<HotelCityDataModel>();
        for (HotelCityDataModel item : cityList) {
            if (!item.isHot) {
                notHotCityList.add(item);
            }
        }
        return notHotCityList;
    }

    /**
     * 获取所有海外城市
     */
    @Override
    public List<HotelCityDataModel> getSourceCities() {
        // A null or empty provider list gives a new empty ArrayList, so callers never get null. A
        // non-empty list gives a copy.
        List<HotelCityDataModel> cityList = HotelOverSeaDataProvider.getInstance().getCityList();
        if (cityList != null && cityList.size() > 0) {
            List<HotelCityDataModel> destList = new CopyOnWriteArrayList<>(cityList);
            return destList;
        } else {
            List<HotelCityDataModel> destList = new ArrayList<>();
            return destList;
        }
    }
}
