/*
 * Parses a JSON payload into a single InnModel and answers, per city, whether its entrance should
 * be shown and with what titles, texts, image and URL. parseFromJson builds the view model and
 * fills innModel from the "innInfo" object via InnModel.fromJson. getInnEntranceModelByCity then
 * lets the model through only for city IDs in the parsed set. InnModel's getters fill "{n}"
 * placeholders in the stored templates using the city and arguments given at call time. Each
 * method first defers to ASMUtils.getInterface when that returns non-null.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.model.citylist.HotelCity;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelInnViewModel {

    /**
     * Starts as an empty InnModel, so when parsing fails or "innInfo" is absent, no city passes
     * shouldDisplay.
     */
    private InnModel innModel = new InnModel();

    public static HotelInnViewModel parseFromJson(String jsonString) {
        if (ASMUtils.getInterface("c86a07739c1af1542a5b697ab142066b", 1) != null) { return (HotelInnViewModel) ASMUtils.getInterface("c86a07739c1af1542a5b697ab142066b", 1).accessFunc(1, new Object[]{jsonString}, null); }
        HotelInnViewModel hotelInnViewModel = new HotelInnViewModel();
        // Malformed JSON is caught below, where the stack trace is printed and the view model is
        // still returned with its default InnModel, so the local path never returns null.
        try {
            JSONObject resultJson = new JSONObject(jsonString);
            JSONObject innInfoJson = resultJson.optJSONObject("innInfo");
            if (innInfoJson != null) {
                hotelInnViewModel.innModel = InnModel.fromJson(innInfoJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hotelInnViewModel;
    }

    public InnModel getInnEntranceModelByCity(HotelCity hotelCity) {
        if (ASMUtils.getInterface("c86a07739c1af1542a5b697ab142066b", 2) != null) { return (InnModel) ASMUtils.getInterface("c86a07739c1af1542a5b697ab142066b", 2).accessFunc(2, new Object[]{hotelCity}, this); }
        if (hotelCity == null) {
            return null;
        }
        // Every matching city gets the same shared InnModel instance, not a copy. For example,
        // parsed cityIds [2, 0, 17] give the set {2, 17}, so city 17 gets the model and city 5
        // gets null.
        return innModel.shouldDisplay(hotelCity.cityID) ? innModel : null;
    }

    public static class InnModel {
        /**
         * Filled only by fromJson; as a HashSet it collapses repeated IDs from the JSON into one
         * entry.
         */
        private HashSet<Integer> cityIds = new HashSet<>();
        private String urlTemplate = "";
        private String titleTemplate = "";
        public String description = "";

        private String mainTitleTemplate = "";
        public String mainDesc = "";
        public String mainImgUrl = "";

        public int type;

        public boolean shouldDisplay(int cityId) {
            if (ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 1) != null) { return (Boolean) ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 1).accessFunc(1, new Object[]{new Integer(cityId)}, this); }
            return cityIds.contains(cityId);
        }

        public String getTitle(HotelCity hotelCity) {
            if (ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 2) != null) { return (String) ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 2).accessFunc(2, new Object[]{hotelCity}, this); }
            // String.replace substitutes every "{0}" occurrence, and hotelCity must be non-null.
            return titleTemplate.replace("{0}", hotelCity.cityName);
        }

        public String getMainTitle(HotelCity hotelCity) {
            if (ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 3) != null) { return (String) ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 3).accessFunc(3, new Object[]{hotelCity}, this); }
            return mainTitleTemplate.replace("{0}", hotelCity.cityName);
        }

        public String getMainImgUrl() {
            if (ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 4) != null) { return (String) ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 4).accessFunc(4, new Object[0], this); }
            return mainImgUrl;
        }

        public String getMainDesc() {
            if (ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 5) != null) { return (String) ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 5).accessFunc(5, new Object[0], this); }
            return mainDesc;
        }

        /**
         * Fills the placeholders {0} to {4} of the URL template.
         */
        public String getUrl(HotelCity hotelCity, int price1, int price2, String star) {
            if (ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 6) != null) { return (String) ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 6).accessFunc(6, new Object[]{hotelCity, new Integer(price1), new Integer(price2), star}, this); }
            // Placeholders are replaced in order from {0} to {4}, each on the result of the
            // previous step, so text inserted earlier, such as a city name containing "{2}", is
            // itself replaced later. String.valueOf turns a null city name into "null", but star
            // is passed raw and must be non-null, as must hotelCity. For example, template
            // "c={0}&p={2}-{3}&s={4}" with city ID 2, prices 100 and 300 and star "5" gives
            // "c=2&p=100-300&s=5".
            return urlTemplate.replace("{0}", String.valueOf(hotelCity.cityID)).replace("{1}", String.valueOf(hotelCity.cityName)).replace("{2}", String.valueOf(price1)).replace("{3}", String.valueOf(price2)).replace("{4}", star);
        }

        private static InnModel fromJson(JSONObject jsonObject) throws JSONException {
            if (ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 7) != null) { return (InnModel) ASMUtils.getInterface("8995244264eefeeef05a3e86d3a5cd36", 7).accessFunc(7, new Object[]{jsonObject}, null); }
            InnModel model = new InnModel();
            JSONArray idArray = jsonObject.optJSONArray("cityIds");
            // A missing or non-array "cityIds" gives length 0 and leaves the set empty.
            int length = idArray == null ? 0 : idArray.length();
            for (int i = 0; i < length; i++) {
                // optInt gives 0 for entries that are not numbers, and the check below drops every
                // 0, so city ID 0 can never be displayed.
                int cityId = idArray.optInt(i);
                if (cityId != 0) {
                    model.cityIds.add(cityId);
                }
            }
            // optString gives an empty string for a missing key, so a missing template yields
            // empty text rather than null.
            model.urlTemplate = jsonObject.optString("url");
            model.titleTemplate = jsonObject.optString("title");
            model.description = jsonObject.optString("desc");

            model.mainTitleTemplate = jsonObject.optString("mainTitle");
            model.mainDesc = jsonObject.optString("mainDesc");
            model.mainImgUrl = jsonObject.optString("mainImgUrl");
            return model;
        }
    }
}
