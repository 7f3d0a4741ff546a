/*
 * Builds and keeps sectioned hotel city lists for each business type. loadCityList fetches a map
 * from tag to cities over the data bus and walks a fixed tag order. It puts a header row before
 * each non-empty group and records the row where each header landed. The three SparseArrays are
 * keyed by the same business type: cityLists holds the flat list, cityNames holds the header names
 * in list order, and cityIndexes maps each header name to its row. getCityIndex uses the last two
 * to turn a section position into a list position.
 */
package ctrip.android.hotel.framework.db.histroyrecord.cityrecord;

import android.util.SparseArray;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;

import java.util.ArrayList;
import java.util.HashMap;

public class CityListCache {

    public static CityListCache instance;

    /**
     * Header rows (cityID -1) interleaved with the cities of each tag group.
     */
    public SparseArray<ArrayList<HotelModelForCityList>> cityLists = new SparseArray<>();

    /**
     * Header name to its row in the matching cityLists entry; written only when at least one
     * header was found.
     */
    public SparseArray<HashMap<String, Integer>> cityIndexes = new SparseArray<>();

    /**
     * Header names in list order, so entry n names the nth section.
     */
    public SparseArray<ArrayList<String>> cityNames = new SparseArray<>();

    private CityListCache(){

    }

    public static CityListCache getInstance() {
        if (instance == null) {
            instance = new CityListCache();
        }
        return instance;
    }

    /**
     * Fixes the section order: "-1" comes first and is shown under the 热门 header, then A to Z;
     * tags absent from the fetched map get no header.
     */
    private String[] cityTags = new String[]{"-1", "A", "B", "C", "D", "E"
            , "F", "G", "H", "I", "J", "K"
            , "L", "M", "N", "O", "P"
            , "Q", "R", "S", "T", "U"
            , "V", "W", "X", "Y", "Z"};

    /**
     * Rebuilds one type's list and overwrites its cached entry. Types 4128, 4129 and 4145 read the
     * same bus path and build the same sections, 4151 reads the overseas path, and other types
     * yield an empty list. Example: a map with "-1" → [X, Y] and "B" → [Z] gives [热门, X, Y, B, Z],
     * indexes {热门: 0, B: 3} and names [热门, B].
     */
    public ArrayList<HotelModelForCityList> loadCityList(int businessType) {
        ArrayList<HotelModelForCityList> cityList = new ArrayList<HotelModelForCityList>();

        // These locals shadow the fields of the same names and are copied into them only after the
        // scan below.
        ArrayList<String> cityNames = new ArrayList<String>();
        HashMap<String, Integer> cityIndexes = new HashMap<>();

        HashMap<String, ArrayList<HotelModelForCityList>> mHotelCityLists = new HashMap<String, ArrayList<HotelModelForCityList>>();
        HashMap<String, ArrayList<HotelModelForCityList>> mOverseasHotelCityLists = new HashMap<String, ArrayList<HotelModelForCityList>>();
        switch (businessType) {
            case 4128:
                cityList.clear();
                mHotelCityLists = (HashMap<String, ArrayList<HotelModelForCityList>>)
                        Bus.callData(null, "hotel/db/get_all_hotel_city");
                // This type also returns early on an empty map, before anything is cached; 4129
                // and 4145 stop early only on null.
                if (mHotelCityLists == null || mHotelCityLists.isEmpty()) {
                    return cityList;
                }
                for (String tag : cityTags) {
                    ArrayList<HotelModelForCityList> tagCityList = mHotelCityLists.get(tag);
                    if (tagCityList == null || tagCityList.isEmpty()) continue;
                    if ("-1".equals(tag)) tag = "热门";
                    HotelModelForCityList temp = createHeaderCity(tag);
                    cityList.add(temp);
                    cityList.addAll(tagCityList);
                }
                break;
            case 4129:
                mHotelCityLists = (HashMap<String, ArrayList<HotelModelForCityList>>)
                        Bus.callData(null, "hotel/db/get_all_hotel_city");
                cityList.clear();
                if (mHotelCityLists == null) {
                    return cityList;
                }
                for (String tag : cityTags) {
                    ArrayList<HotelModelForCityList> tagCityList = mHotelCityLists.get(tag);
                    if (tagCityList == null || tagCityList.isEmpty()) continue;
                    if ("-1".equals(tag)) tag = "热门";
                    HotelModelForCityList temp = createHeaderCity(tag);
                    cityList.add(temp);
                    cityList.addAll(tagCityList);
                }
                break;
            case 4151:
                mOverseasHotelCityLists = (HashMap<String, ArrayList<HotelModelForCityList>>)
                        Bus.callData(null, "hotel/db/get_overseas_hotel_city");
                cityList.clear();
                for (String tag : cityTags) {
                    // The check runs inside the loop, so a null or empty overseas map ends the
                    // loop at once and an empty list is cached.
                    if (null == mOverseasHotelCityLists || mOverseasHotelCityLists.size() <= 0) {
                        break;
                    }
                    ArrayList<HotelModelForCityList> tesArrayList = mOverseasHotelCityLists.get(tag);
                    if (tesArrayList == null || tesArrayList.isEmpty()) continue;
                    if ("-1".equals(tag)) tag = "热门";
                    HotelModelForCityList temp = createHeaderCity(tag);
                    cityList.add(temp);
                    cityList.addAll(tesArrayList);
                }
                break;
            case 4145:
                cityList.clear();
                mHotelCityLists = (HashMap<String, ArrayList<HotelModelForCityList>>)
                        Bus.callData(null, "hotel/db/get_all_hotel_city");
                if (mHotelCityLists == null) {
                    return cityList;
                }
                for (String tag : cityTags) {
                    ArrayList<HotelModelForCityList> tests = mHotelCityLists.get(tag);
                    if (tests == null || tests.isEmpty()) {
                        continue;
                    }
                    if ("-1".equals(tag)) {
                        tag = "热门";
                    }
                    HotelModelForCityList temp = createHeaderCity(tag);
                    cityList.add(temp);
                    cityList.addAll(tests);
                }
                break;
            default:
                break;
        }

        // Every path reaching here caches its list, even an empty one, so getCityList will not
        // reload that type until loadCityList runs again.
        if (cityList.size() >= 0) {
            this.cityLists.put(businessType, cityList);
            for (int i = 0; i < cityList.size(); i++) {
                HotelCity vo = (HotelCity) cityList.get(i).cityModel;
                // Rows with cityID -1 are the headers from createHeaderCity; a header whose name
                // contains 热门 is indexed under exactly that key.
                if (vo != null && vo.cityID == -1) {
                    if (vo.cityName.contains("热门")) {
                        cityIndexes.put("热门", i);
                        cityNames.add("热门");
                    } else {
                        cityIndexes.put(vo.cityName, i);
                        cityNames.add(vo.cityName);
                    }
                }
            }
            if (!cityIndexes.isEmpty()) {
                this.cityIndexes.put(businessType, cityIndexes);
                this.cityNames.put(businessType, cityNames);
            }

        }
        return cityList;
    }

    /**
     * Returns the cached instance itself, so changes a caller makes to it are seen by later
     * callers.
     */
    public ArrayList<HotelModelForCityList> getCityList(int businessType) {
        if (cityLists.get(businessType) != null) {
            return cityLists.get(businessType);
        }
        return loadCityList(businessType);
    }

    /**
     * Returns -1 when the type has no index, the position is past the last section, or the name
     * has no stored row; with the example above, selection 1 gives 3.
     */
    public int getCityIndex(int businessType, int selection) {
        if (cityIndexes.get(businessType) == null
                || cityNames.get(businessType) == null
                || selection >= cityNames.get(businessType).size()) {
            return -1;
        }
        String name = cityNames.get(businessType).get(selection);
        if (name == null || name.length() == 0
                || cityIndexes.get(businessType) == null
                || cityIndexes.get(businessType).get(name) == null) {
            return -1;
        }
        return cityIndexes.get(businessType).get(name);
    }

    /**
     * An unloaded type gets a fresh empty list that is not stored.
     */
    public ArrayList<String> getCityNames(int businessType) {
        if (cityNames.get(businessType) != null) {
            return cityNames.get(businessType);
        }
        return new ArrayList<String>();
    }

    /**
     * cityID -1 is what loadCityList uses to find header rows; both name fields hold the tag.
     */
    public static HotelModelForCityList createHeaderCity(String cityTag) {
        HotelModelForCityList temp = new HotelModelForCityList();
        {
            temp.cityModel = new HotelCity();
            temp.cityModel.cityName = cityTag;
            temp.cityModel.cityName_Combine = cityTag;
            temp.cityModel.cityID = -1;
        }
        return temp;
    }
}
