// Part of the stand-in for the travel company's servers (not available here): the cities, hotels,
// rooms, prices, photos, comments and coupons of hotel-data.json, and the orders made since start.
package ctrip.business.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HotelData {
    public final JSONObject root;
    /** orders made since start, by order id, in the order they were made */
    public final Map<Long, JSONObject> orders = new LinkedHashMap<>();
    /** ids of the user's favorite hotels: those of "favorites" at start, then as the user adds or removes them */
    public final Set<Integer> favoriteHotelIds = new LinkedHashSet<>();
    /** the coupons the user claimed since start, by coupon strategy id: code, start and end date */
    public final Map<Integer, JSONObject> claimedCoupons = new LinkedHashMap<>();
    /** the address of each review photo sent since start, by the image id it was given */
    public final Map<Integer, String> commentPhotoUrls = new LinkedHashMap<>();

    public HotelData(JSONObject root) {
        this.root = root;
        JSONArray favorites = root.optJSONArray("favorites");
        for (int i = 0; favorites != null && i < favorites.length(); i++) {
            JSONObject favorite = favorites.optJSONObject(i);
            favoriteHotelIds.add(favorite == null ? favorites.optInt(i) : favorite.optInt("hotelId", favorite.optInt("id")));
        }
    }

    public static HotelData load() {
        try (InputStream in = HotelData.class.getResourceAsStream("hotel-data.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new HotelData(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException("hotel-data.json can't be read", e);
        }
    }

    /** the objects of one top-level array: "cities", "hotels", "coupons" ... */
    public List<JSONObject> list(String name) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray array = root.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(array.optJSONObject(i));
        }
        return items;
    }

    /** the hotel with this id, or null */
    public JSONObject hotel(int hotelId) {
        for (JSONObject hotel : list("hotels")) {
            if (hotel.optInt("id") == hotelId) {
                return hotel;
            }
        }
        return null;
    }

    /** the city with this id, or null */
    public JSONObject city(int cityId) {
        for (JSONObject city : list("cities")) {
            if (city.optInt("id") == cityId) {
                return city;
            }
        }
        return null;
    }
}
