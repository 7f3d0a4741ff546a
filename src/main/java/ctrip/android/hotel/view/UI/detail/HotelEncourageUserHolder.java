/*
 * Static helpers for the user-encouragement feature. getEncourageUsers builds per-hotel entries
 * from HotelEncourageCache for the current detail view model. getEncourageText filters the cached
 * encouragement lines by page, load state, country, city and date, then picks one at random.
 * showEncourageText puts that line into a TextView only when the A/B experiment returns version B.
 * The nested enums hold codes 1 and 2 for country, load state and page.
 */
package ctrip.android.hotel.view.UI.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.model.model.HotelEncourageUserInfoModel;
import ctrip.android.hotel.model.model.HotelUserEncourage;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.view.common.tools.HotelEncourageCache;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;

public class HotelEncourageUserHolder {
    /**
     * Returns null when the view model is null, when the hotel is not in the cache, or when its
     * entry is null or its count is below totalCount. Otherwise it returns one entry per cached
     * hotel id whose country type matches this hotel's, in reverse of the map's iteration order.
     * With cached ids 10, 20 and 30 of types 1, 2 and 1 and a domestic hotel, the result holds 30
     * then 10.
     */
    public static ArrayList<HotelEncourageUserInfoModel> getEncourageUsers(HotelDetailViewModel detailModel, int totalCount) {
        if (detailModel != null) {
            LinkedHashMap<Integer, HotelEncourageCache.HotelEncourageCacheEntry> cacheMap = HotelEncourageCache.getCache();
            int hotelID = detailModel.getHotelId();
            // 1 means domestic and 2 overseas, the same values that HotelDetailFragment$39 caches.
            int countryType = 1;
            if (detailModel.isOverseas()) {
                countryType = 2;
            }
            if (cacheMap != null && cacheMap.containsKey(Integer.valueOf(hotelID))) {
                HotelEncourageCache.HotelEncourageCacheEntry cacheEntry = cacheMap.get(Integer.valueOf(hotelID));
                if (cacheEntry == null || cacheEntry.count < totalCount) {
                    return null;
                }
                ArrayList<HotelEncourageUserInfoModel> encourageUsers = new ArrayList<>();
                ArrayList<Integer> ids = new ArrayList<>(cacheMap.keySet());
                Collections.reverse(ids);
                for (Integer id : ids) {
                    HotelRoomInfoViewModel roomInfoViewModel;
                    HotelEncourageUserInfoModel userInfoModel = new HotelEncourageUserInfoModel();
                    userInfoModel.hotelID = id.intValue();
                    // The quantity comes from the current hotel's room list, not from the cached
                    // hotel id, so every entry gets the same value: the first non-empty
                    // hotelRoomQuantity.
                    ArrayList<HotelRoomInfoViewModel> roomInfoViewModels = detailModel.getRoomInfoList();
                    if (roomInfoViewModels != null) {
                        Iterator it = roomInfoViewModels.iterator();
                        while (it.hasNext()) {
                            roomInfoViewModel = (HotelRoomInfoViewModel) it.next();
                            if (!StringUtil.emptyOrNull(roomInfoViewModel.hotelRoomQuantity)) {
                                userInfoModel.remainQuantity = Integer.valueOf(roomInfoViewModel.hotelRoomQuantity);
                                break;
                            }
                        }
                    }
                    // Entries whose cached country type differs are dropped only after the room
                    // scan.
                    if (countryType == cacheMap.get(id).countryType) {
                        encourageUsers.add(userInfoModel);
                    }
                }
                return encourageUsers;
            }
        }
        return null;
    }

    /**
     * Never returns null: a missing experiment result becomes an empty result model, so callers
     * can read expVersion directly.
     */
    public static CtripABTestingManager.CtripABTestResultModel getABTestResult(String ABTestCode) {
        CtripABTestingManager.CtripABTestResultModel result = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestCode, new HashMap<>());
        if (result == null) {
            return new CtripABTestingManager.CtripABTestResultModel();
        }
        return result;
    }

    // An empty id list matches everything, as does the id "-1".
    private static boolean isIdMatched(String ids, int id) {
        if (!TextUtils.isEmpty(ids)) {
            String[] idArray = ids.split("\\|");
            for (String strId : idArray) {
                if (strId.equals("-1") || strId.equals(String.valueOf(id))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // Dates are compared as yyyyMMdd numbers.
    private static boolean isWithinDateRange(HotelUserEncourage encourage) {
        // A missing start or end means no date limit.
        if (TextUtils.isEmpty(encourage.startTime) || TextUtils.isEmpty(encourage.endTime)) {
            return true;
        }
        Calendar ca = Calendar.getInstance();
        try {
            int start = Integer.parseInt(encourage.startTime);
            int end = Integer.parseInt(encourage.endTime);
            // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; MONTH is zero-based,
            // hence the +1.
            int day = ca.get(5);
            int month = ca.get(2) + 1;
            int year = ca.get(1);
            StringBuffer todaySb = new StringBuffer();
            // Padding keeps the layout fixed, so month 3 and day 5 become "03" and "05" and the
            // number ends in 0305, comparing correctly with start and end.
            todaySb.append(year).append(month < 10 ? "0" : "").append(month).append(day < 10 ? "0" : "").append(day);
            int today = Integer.parseInt(todaySb.toString());
            // Both bounds are inclusive, so a range that starts and ends today still matches.
            if (start > today || end < today) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each argument is matched against the pipe-separated id field of the same kind, e.g. cityIds
     * "2|17" matches city 17 but not city 3. An entry is kept only if all four fields and the date
     * range match.
     */
    public static String getEncourageText(int page, int load, int country, int city) {
        Iterator<HotelUserEncourage> it;
        ArrayList<HotelUserEncourage> encourages = HotelCacheableDB.instance().getUserEncourages();
        ArrayList<HotelUserEncourage> validEncourages = new ArrayList<>();
        if (!(encourages == null || encourages.isEmpty())) {
            it = encourages.iterator();
            while (it.hasNext()) {
                HotelUserEncourage encourage = (HotelUserEncourage) it.next();
                if (isIdMatched(encourage.page, page) && isIdMatched(encourage.load, load) && isIdMatched(encourage.countryType, country) && isIdMatched(encourage.cityIds, city) && isWithinDateRange(encourage)) {
                    validEncourages.add(encourage);
                }
            }
        }
        // An empty string means no encouragement applies, and showEncourageText then leaves the
        // view's text unchanged.
        if (validEncourages == null || validEncourages.isEmpty()) {
            return "";
        }
        // A new Random picks uniformly among the matches on each call, so repeated calls can show
        // different lines.
        return ((HotelUserEncourage) validEncourages.get(new Random().nextInt(validEncourages.size()))).encourage;
    }

    public static void showEncourageText(String ABTestCode, View view, int page, int load, int country, int city) {
        // The text is replaced only for experiment version B, on a non-null TextView, with a
        // non-empty line.
        if ("B".equals(getABTestResult(ABTestCode).expVersion) && view != null && (view instanceof TextView)) {
            String text = getEncourageText(page, load, country, city);
            if (!TextUtils.isEmpty(text)) {
                ((TextView) view).setText(text);
            }
        }
    }

    public enum HotelUserEncourageCountry {
        Domestic(1),
        Oversea(2);

        private int value;

        HotelUserEncourageCountry(int value) {
            this.value = value;
        }

        /**
         * Enum constants are single shared instances, so setValue changes this code for every user
         * of the constant in the process.
         */
        public void setValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HotelUserEncourageLoad {
        Loading(1),
        Loaded(2);

        private int value;

        HotelUserEncourageLoad(int value) {
            this.value = value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HotelUserEncouragePage {
        List(1),
        Detail(2);

        private int value;

        HotelUserEncouragePage(int value) {
            this.value = value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
