/*
 * Builds the sectioned city list for a picker and the side index that goes with it. For a list
 * type, it fetches a label-keyed city map over the Bus. It flattens the map into one list in which
 * each non-empty group is preceded by a header row. It then caches that list and each header's
 * position, per type, in the singleton's three SparseArrays. getCityList serves the cached list or
 * builds it, while getPosition and getIndexList only read the index stored by updateCityList for
 * that type.
 */
package ctrip.android.hotel.sender.database;

import android.util.SparseArray;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelCitySelectUtil {
    public static HotelCitySelectUtil citySelectUtil = null;
    /**
     * Flattened list per type, with header rows placed before their cities.
     */
    public SparseArray<ArrayList<HotelModelForCityList>> cacheMap;
    /**
     * Per type, a map from each header name to its position in the cached list.
     */
    public SparseArray<HashMap<String, Integer>> indexCacheMap;
    /**
     * Per type, the header names in list order; entry i is the key that getPosition looks up in
     * indexCacheMap.
     */
    public SparseArray<ArrayList<String>> indexStrCacheMap;
    /**
     * Fixed section order, with the "-1" group first and then A to Z. A map key not in this array
     * is never shown, and "-1" is shown as 热门.
     */
    private String[] indexLabels = {"-1", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static HotelCitySelectUtil getInstance() {
        if (citySelectUtil == null) {
            citySelectUtil = new HotelCitySelectUtil();
        }
        return citySelectUtil;
    }

    private HotelCitySelectUtil() {
        cacheMap = new SparseArray<>();
        indexCacheMap = new SparseArray<>();
        indexStrCacheMap = new SparseArray<>();
    }

    /**
     * Rebuilds and caches the list and index for a type. Example: a map with "-1" holding c1 and
     * c2 and "B" holding c3 gives the list [热门, c1, c2, B, c3], the map {热门=0, B=3} and the index
     * list [热门, B].
     */
    public ArrayList<HotelModelForCityList> updateCityList(int type) {
        ArrayList<HotelModelForCityList> cityListItems = new ArrayList<>();
        ArrayList<String> indexList = new ArrayList<>();
        HashMap<String, Integer> indexHashMap = new HashMap<>();
        HotelModelForCityList model = new HotelModelForCityList();

        switch (type) {
            case 4128:
                cityListItems.clear();
                HashMap<String, ArrayList<HotelModelForCityList>> all = (HashMap<String, ArrayList<HotelModelForCityList>>) Bus.callData(null, "hotel/db/get_all_hotel_city");
                // A null or empty map returns before anything is cached, so a later getCityList
                // call fetches again.
                if (all == null || all.isEmpty()) {
                    return cityListItems;
                }

                for (String label : indexLabels) {

                    ArrayList<HotelModelForCityList> cityList = all.get(label);
                    if (cityList == null || cityList.isEmpty()) {
                        continue;
                    }
                    if ("-1".equals(label)) {
                        label = "热门";
                    }
                    cityListItems.add(getLabelModel(label));
                    cityListItems.addAll(cityList);
                }
                break;
            case 4151:
                HashMap<String, ArrayList<HotelModelForCityList>> overseasHotelMap = (HashMap<String, ArrayList<HotelModelForCityList>>) Bus.callData(null, "hotel/db/get_overseas_hotel_city");
                cityListItems.clear();

                for (String label : indexLabels) {
                    // The null and empty check sits inside the loop, so a missing overseas map
                    // yields an empty list that is still cached below.
                    if (overseasHotelMap != null && overseasHotelMap.size() > 0) {
                        ArrayList<HotelModelForCityList> cityList = overseasHotelMap.get(label);
                        if (cityList == null || cityList.isEmpty()) {
                            continue;
                        }
                        if ("-1".equals(label)) {
                            label = "热门";
                        }
                        cityListItems.add(getLabelModel(label));
                        cityListItems.addAll(cityList);
                    }
                }
                break;
            case 4129:
                cityListItems.clear();
                HashMap<String, ArrayList<HotelModelForCityList>> allHotel = (HashMap<String, ArrayList<HotelModelForCityList>>) Bus.callData(null, "hotel/db/get_all_hotel_city");
                // Only null ends early here; an empty map falls through and caches an empty list.
                if (allHotel == null) {
                    return cityListItems;
                }
                for (String label : indexLabels) {
                    ArrayList<HotelModelForCityList> cityList = allHotel.get(label);
                    if (cityList == null || cityList.isEmpty()) {
                        continue;
                    }
                    if ("-1".equals(label)) {
                        label = "热门";
                    }
                    cityListItems.add(getLabelModel(label));
                    cityListItems.addAll(cityList);
                }
                break;

            case 4145:
                cityListItems.clear();
                // Reads the same Bus route as type 4129 but is cached under its own type key.
                HashMap<String, ArrayList<HotelModelForCityList>> sceneryMap = (HashMap<String, ArrayList<HotelModelForCityList>>) Bus.callData(null, "hotel/db/get_all_hotel_city");
                if (sceneryMap == null) {
                    return cityListItems;
                }
                for (String label : indexLabels) {

                    ArrayList<HotelModelForCityList> cityList = sceneryMap.get(label);
                    if (cityList == null || cityList.isEmpty()) {
                        continue;
                    }
                    if ("-1".equals(label)) {
                        label = "热门";
                    }
                    cityListItems.add(getLabelModel(label));
                    cityListItems.addAll(cityList);
                }
                break;

            default:
                break;
        }
        if (cityListItems.size() < 0) {
            return cityListItems;
        }
        // Stored even when empty, so getCityList will not refetch for this type.
        cacheMap.put(type, cityListItems);

        if (cityListItems != null && cityListItems.size() > 0) {    // 整理索引
            for (int i = 0; i < cityListItems.size(); i++) {
                HotelCity cityModel = (HotelCity) cityListItems.get(i).cityModel;

                // Only rows with cityID -1, the marker that getLabelModel sets, become index
                // entries, and i is that header's list position.
                if (cityModel != null && cityModel.cityID == -1) {
                    // Any header name containing 热门 is stored under exactly 热门. A repeated name
                    // keeps its later position in the map but appears twice in indexList.
                    if (cityModel.cityName.contains("热门")) {
                        indexHashMap.put("热门", i);
                        indexList.add("热门");
                    } else {
                        indexHashMap.put(cityModel.cityName, i);
                        indexList.add(cityModel.cityName);
                    }
                }
            }
            // When no header was found, any earlier index entries for this type are left in place.
            if (!indexHashMap.isEmpty()) {
                indexCacheMap.put(type, indexHashMap);
                indexStrCacheMap.put(type, indexList);
            }
        }

        return cityListItems;
    }

    /**
     * Returns the cached list object itself, so changes a caller makes to it also change the
     * cache.
     */
    public ArrayList<HotelModelForCityList> getCityList(int type) {
        return cacheMap.get(type) != null ? cacheMap.get(type) : updateCityList(type);
    }

    // Returns the list position of the section at the given side index, or -1
    public int getPosition(int cityType, int sideIndex) {
        if (indexCacheMap.get(cityType) == null || indexStrCacheMap.get(cityType) == null) {
            return -1;
        }
        // A side index past the end of the list yields -1.
        if (sideIndex >= indexStrCacheMap.get(cityType).size()) {
            return -1;
        }
        String letter = indexStrCacheMap.get(cityType).get(sideIndex);
        int position = -1;
        if (letter != null && letter.length() != 0) {
            if (indexCacheMap.get(cityType) == null) {
                return -1;
            }
            // Example: with the list [热门, B] and the map {热门=0, B=3}, sideIndex 1 gives "B" and
            // then position 3.
            position = (indexCacheMap.get(cityType).get(letter) == null) ? -1 : indexCacheMap.get(cityType).get(letter);
        }
        return position;
    }

    public ArrayList<String> getIndexList(int cityType) {
        // The fallback empty list is not cached, so each call returns a new one.
        return indexStrCacheMap.get(cityType) != null ? indexStrCacheMap.get(cityType) : new ArrayList<String>();
    }

    /**
     * Creates a header row whose cityName and cityName_Combine are both the label and whose cityID
     * is -1, the marker updateCityList uses to build the index.
     */
    public static HotelModelForCityList getLabelModel(String label) {
        HotelModelForCityList labelModel = new HotelModelForCityList();
        labelModel.cityModel = new HotelCity();
        labelModel.cityModel.cityName = label;
        labelModel.cityModel.cityName_Combine = label;
        labelModel.cityModel.cityID = -1;
        return labelModel;
    }

}
