/*
 * Domestic city cache backed by the city list from the HotelCityDataProvider singleton. It
 * supplies the base class with its source, hot and non-hot lists and adds a time-zone lookup. The
 * source, hot and non-hot lists are rebuilt from the provider on every call, so the results follow
 * the provider's current data and no state is kept in this object.
 */
package ctrip.android.hotel.storage.increment.incrementcache;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.storage.increment.dataprovider.HotelCityDataProvider;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 国内城市数据缓存
 */

public class HotelInlandCityDataCache extends HotelBaseCityDataCache {

    /**
     * A private constructor leaves getInstance, through the lazily loaded InstanceHolder, as the
     * only way to obtain the single instance.
     */
    private HotelInlandCityDataCache() {
    }

    public static HotelInlandCityDataCache getInstance() {
        if (ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 1) != null) {
            return (HotelInlandCityDataCache) ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 1).accessFunc(1, new Object[0], null);
        }
        return InstanceHolder.instance;
    }

    @Override
    public List<HotelCityDataModel> getSourceCities() {
        if (ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 2) != null) {
            return (List) ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 2).accessFunc(2, new Object[0], this);
        }
        // A non-empty provider list is copied into a CopyOnWriteArrayList; a null or empty one
        // becomes a new empty ArrayList, so base lookups get a non-null list from here.
        List<HotelCityDataModel> modelList = HotelCityDataProvider.getInstance().getHotelCityList();
        List<HotelCityDataModel> newlist;
        if (modelList != null && modelList.size() > 0) {
            newlist = new CopyOnWriteArrayList<HotelCityDataModel>(modelList);
        } else {
            newlist = new ArrayList<HotelCityDataModel>();
        }
        return newlist;
    }

    /**
     * 根据城市获取时区偏移
     *
     * @param city
     * @return
     */
    public int getTimeZone(HotelCity city) {
        if (ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 3) != null) {
            return (Integer) ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 3).accessFunc(3, new Object[]{city}, this);
        }
        // Scans the provider list for the first record with the same cityID and a non-zero
        // timeZone, so zero counts as unset: for city 2 with records holding 0 then 8, it returns
        // 8. With no such record it returns -1.
        List<HotelCityDataModel> cityList = HotelCityDataProvider.getInstance().getHotelCityList();
        for (HotelCityDataModel model : cityList) {
            if (model.cityID == city.cityID && model.timeZone != 0) {
                return model.timeZone;
            }
        }
        return -1;
    }

    @Override
    public List<HotelCityDataModel> getHotCities() {
        if (ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 4) != null) {
            return (List) ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 4).accessFunc(4, new Object[0], this);
        }
        List<HotelCityDataModel> cityDataModels;
        HotelCityDataProvider preferences = HotelCityDataProvider.getInstance();
        // Snapshot copy of the provider list, then only records with isHot set are kept, in
        // provider order.
        List<HotelCityDataModel> allCities = new CopyOnWriteArrayList<>(preferences.getHotelCityList());
        cityDataModels = new ArrayList<>();

        for (HotelCityDataModel city : allCities) {
            if (city.isHot) {
                cityDataModels.add(city);
            }
        }
        return cityDataModels;
    }


    @Override
    public List<HotelCityDataModel> getNotHotCities() {
        if (ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 5) != null) {
            return (List) ASMUtils.getInterface("5886178891bda0d7537665a18263ce35", 5).accessFunc(5, new Object[0], this);
        }
        List<HotelCityDataModel> cityDataModels;
        HotelCityDataProvider preferences = HotelCityDataProvider.getInstance();
        List<HotelCityDataModel> allCities = new CopyOnWriteArrayList<>(preferences.getHotelCityList());
        cityDataModels = new ArrayList<>();

        for (HotelCityDataModel city : allCities) {
            // Complement of getHotCities: records without isHot, in provider order; together the
            // two lists partition the provider list.
            if (!city.isHot) {
                cityDataModels.add(city);
            }
        }
        return cityDataModels;
    }

    /**
     * Holder class whose static field is created on first access to the holder, which happens
     * inside getInstance.
     */
    private static class InstanceHolder {
        private static HotelInlandCityDataCache instance = new HotelInlandCityDataCache();
    }
}
