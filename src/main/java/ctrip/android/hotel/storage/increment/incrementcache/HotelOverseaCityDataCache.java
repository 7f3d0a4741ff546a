/*
 * Answers overseas city queries by reading the city list from HotelOverSeaDataProvider on each
 * call, with no city data held in fields of this class. Every public method first asks
 * ASMUtils.getInterface for an object under one fixed string and that method's own index. When an
 * object comes back, the method delegates to its accessFunc and returns that result instead of
 * running its own body. getTimeZone looks up one city's zone, getHotCities and getNotHotCities
 * split the list by isHot, and getSourceCities returns a copy of the whole list.
 */
package ctrip.android.hotel.storage.increment.incrementcache;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.storage.increment.dataprovider.HotelOverSeaDataProvider;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HotelOverseaCityDataCache extends HotelBaseCityDataCache {

    /**
     * Private, so the only instance comes from getInstance.
     */
    private HotelOverseaCityDataCache() { }

    /**
     * The nested holder creates the instance on first use of getInstance, and class initialization
     * makes that creation happen once.
     */
    private static class InstanceHolder {
        private static HotelOverseaCityDataCache instance = new HotelOverseaCityDataCache();
    }

    public static HotelOverseaCityDataCache getInstance() {
        if (ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 1) != null) {
            return (HotelOverseaCityDataCache) ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 1).accessFunc(1, new Object[0], null);
        }
        return InstanceHolder.instance;
    }

    /**
     * Returns -1 for a null city, a Domestic city, no cityID match, or matches whose timeZone is
     * -1; otherwise it returns the first matching entry's timeZone. Example: with entries {cityID
     * 5, timeZone -1} and {cityID 5, timeZone 8}, city 5 gives 8, because the first entry is
     * skipped.
     */
    public int getTimeZone(HotelCity city) {
        if (ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 2) != null) {
            return (int) ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 2).accessFunc(2, new Object[]{city}, this);
        }
	int i = -1;
        HotelOverSeaDataProvider provider = HotelOverSeaDataProvider.getInstance();
        // The loop iterates over a CopyOnWriteArrayList copy, so later changes to the provider's
        // list do not affect it.
        List<HotelCityDataModel> data = new CopyOnWriteArrayList<>(provider.getCityList());
        if (city == null || city.countryEnum == CityModel.CountryEnum.Domestic) return -1;
        for (HotelCityDataModel model : data) {
            if (model.cityID == city.cityID && model.timeZone != -1) {
                i = model.timeZone;
                break;
            }
        }
        return i;
    }

    @Override
    public List<HotelCityDataModel> getHotCities() {
        if (ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 3) != null) {
            return (List<HotelCityDataModel>) ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 3).accessFunc(3, new Object[0], this);
        }
        HotelOverSeaDataProvider provider = HotelOverSeaDataProvider.getInstance();
        List<HotelCityDataModel> data = new CopyOnWriteArrayList<>(provider.getCityList());



        // Keeps provider order, and getNotHotCities takes exactly the complementary entries, so
        // each snapshot entry lands in one of the two lists.
        List<HotelCityDataModel> hots = new ArrayList<>();
        for (HotelCityDataModel model : data) {
            if (model.isHot) hots.add(model);
        }
        return hots;
    }

    @Override
    public List<HotelCityDataModel> getNotHotCities() {
        if (ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 4) != null) {
            return (List<HotelCityDataModel>) ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 4).accessFunc(4, new Object[0], this);
        }
        HotelOverSeaDataProvider provider = HotelOverSeaDataProvider.getInstance();
        List<HotelCityDataModel> data = new CopyOnWriteArrayList<>(provider.getCityList());
        List<HotelCityDataModel> nots = new ArrayList<>();
        for (HotelCityDataModel model : data) {
            if (!model.isHot) nots.add(model);
        }
        return nots;
    }

    @Override
    public List<HotelCityDataModel> getSourceCities() {
        if (ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 5) != null) {
            return (List<HotelCityDataModel>) ASMUtils.getInterface("1879815e6e89d0f543d43b97c657da20", 5).accessFunc(5, new Object[0], this);
        }
        HotelOverSeaDataProvider provider = HotelOverSeaDataProvider.getInstance();
        List<HotelCityDataModel> data = provider.getCityList();
        // A null or empty provider list gives a new empty ArrayList, and otherwise a
        // CopyOnWriteArrayList copy, so callers get a new list on this path.
        return (data != null && data.size() > 0) ? new CopyOnWriteArrayList<>(data) : new ArrayList<>();
    }
}
