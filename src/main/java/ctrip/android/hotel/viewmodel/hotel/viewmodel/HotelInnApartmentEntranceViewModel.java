/*
 * Decides whether to show an inn or an apartment entrance for a city. It uses two experiment
 * results fetched when the object is created, plus entrance settings parsed from JSON.
 * parseFromJson fills the inn settings from "innInfo" and the apartment settings from "apartInfo".
 * A missing section keeps a default model that has no cities, so that entrance never displays. The
 * lookup methods then ask each model's shouldDisplay, and the inn always wins when both qualify.
 * The entrance model also fills the title and URL templates with the city's values.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.citylist.CityModel;
import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelInnApartmentEntranceViewModel {
    private InnOrApartmentEntranceModel mInnEntranceModel;
    private InnOrApartmentEntranceModel mApartmentEntranceModel;

    /**
     * Experiment results are read once in the constructor and reused for every display check.
     */
    private CtripABTestingManager.CtripABTestResultModel mInnABTestingResultModel;
    private CtripABTestingManager.CtripABTestResultModel mApartmentABTestingResultModel;

    public HotelInnApartmentEntranceViewModel() {
        mInnEntranceModel = new InnOrApartmentEntranceModel();
        mApartmentEntranceModel = new InnOrApartmentEntranceModel();

        mInnABTestingResultModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode("150915_hod_KZRK", null);
        mApartmentABTestingResultModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode("150915_hod_GYRK", null);
    }

    /**
     * Malformed JSON is caught and printed, and a model with default entrances is returned, so
     * callers never get null. Entrances parsed from JSON get their type set here; default
     * entrances keep type 0.
     */
    public static HotelInnApartmentEntranceViewModel parseFromJson(String jsonString) {
        HotelInnApartmentEntranceViewModel model = new HotelInnApartmentEntranceViewModel();
        try {
            JSONObject root = new JSONObject(jsonString);
            JSONObject innJson = root.optJSONObject("innInfo");
            if (innJson != null) {
                model.mInnEntranceModel = InnOrApartmentEntranceModel.parseFromJson(innJson);
                model.mInnEntranceModel.type = InnOrApartmentEntranceModel.TYPE_INN;
            }
            JSONObject apartmentJson = root.optJSONObject("apartInfo");
            if (apartmentJson != null) {
                model.mApartmentEntranceModel = InnOrApartmentEntranceModel.parseFromJson(apartmentJson);
                model.mApartmentEntranceModel.type = InnOrApartmentEntranceModel.TYPE_APARTMENT;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Checks only the inn entrance and passes a null date, so the stay-length rule is skipped.
     */
    public InnOrApartmentEntranceModel getInnEntranceModelByCity(CityModel cityModel) {
        if (mInnEntranceModel.shouldDisplay(cityModel, null, mInnABTestingResultModel)) {
            return mInnEntranceModel;
        }
        return null;
    }

    /**
     * Inn is checked before apartment; the apartment entrance appears only when the inn fails its
     * checks.
     */
    public InnOrApartmentEntranceModel getEntranceModelByCity(CityModel cityModel, HotelDateViewModel date) {
        if (mInnEntranceModel.shouldDisplay(cityModel, date, mInnABTestingResultModel)) {
            return mInnEntranceModel;
        } else if (mApartmentEntranceModel.shouldDisplay(cityModel, date, mApartmentABTestingResultModel)) {
            return mApartmentEntranceModel;
        }
        return null;
    }

    public static class InnOrApartmentEntranceModel {
        public static final int TYPE_INN = 1;
        public static final int TYPE_APARTMENT = 2;

        public int type;

        private HashSet<Integer> cityIDs;
        private int delayDay;
        private String url;
        private String title;
        public String description;
        public String mainDesc;

        public InnOrApartmentEntranceModel() {
            cityIDs = new HashSet<>();
            delayDay = 0;
            url = "";
            title = "";
            description = "";
            mainDesc = "";
        }

        /**
         * All three conditions must hold: the experiment version is "B" (ignoring case), the
         * city's ID is in cityIDs, and, when a date is given, the stay length is at least
         * delayDay. A null experiment result always hides the entrance.
         */
        public boolean shouldDisplay(CityModel cityModel,
                                     HotelDateViewModel date,
                                     CtripABTestingManager.CtripABTestResultModel abTestingResultModel) {
            if (abTestingResultModel == null
                    || !"B".equalsIgnoreCase(abTestingResultModel.expVersion)) {
                return false;
            }
            int cityID = cityModel.cityID;
            if (!cityIDs.contains(cityID)) {
                return false;
            }
            if (date != null){
                // For example, with delayDay 3, a day count of 2 returns false and a day count of
                // 3 passes.
                int limitDay = HotelUtil.getDayCount(date.checkInDate, date.checkOutDate, date.isTodayBeforeDawn);
                if (limitDay < delayDay) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Replaces every "{0}" in the title with the city name.
         */
        public String getTitle(CityModel cityModel) {
            return title.replace("{0}", cityModel.cityName);
        }

        /**
         * Fills the URL template: "{0}" becomes the city ID, "{1}" the district ID and "{2}" the
         * city name, each replacing every occurrence.
         */
        public String getUrl(CityModel cityModel) {
            return url
                    .replace("{0}", String.valueOf(cityModel.cityID))
                    .replace("{1}", String.valueOf(cityModel.districtID))
                    .replace("{2}", cityModel.cityName);
        }

        static InnOrApartmentEntranceModel parseFromJson(JSONObject data) {
            InnOrApartmentEntranceModel model = new InnOrApartmentEntranceModel();
            // A missing cityIds array leaves no cities. IDs of 0 are skipped, and so are non-numeric
            // entries, which optInt turns into 0.
            JSONArray jsonArray = data.optJSONArray("cityIds");
            for (int i = 0, length = jsonArray == null ? 0 : jsonArray.length(); i < length; i++) {
                int id = jsonArray.optInt(i);
                if (id != 0) {
                    model.cityIDs.add(id);
                }
            }
            // optInt gives 0 for a missing delayDay, so the stay-length check passes any
            // non-negative day count. optString gives "" for missing text fields.
            model.delayDay = data.optInt("delayDay");
            model.url = data.optString("url");
            model.title = data.optString("title");
            model.description = data.optString("desc");
            model.mainDesc = data.optString("mainDesc");

            return model;
        }
    }
}
