/*
 * City list fragment whose page data is the stored history cities followed by the full city list
 * for one city type. bHot is ignored, and newInstance only attaches the given bundle as arguments.
 */
package ctrip.android.hotel.view.common.view.city;

import android.os.Bundle;

import ctrip.android.hotel.sender.database.HotelCityDbUtils;
import ctrip.android.hotel.sender.database.HotelCitySelectUtil;

public class CityListForHotelNoCurrent extends CityListForHotel {

    public static CityListForHotelNoCurrent newInstance(Bundle mBundle) {

        CityListForHotelNoCurrent hotelCityListFragment = new CityListForHotelNoCurrent();
        hotelCityListFragment.setArguments(mBundle);

        return hotelCityListFragment;
    }

    @Override
    protected void updatePageData(boolean bHot) {
        int cityType;
        // The tab type picks the city type that is queried; any tab other than 8194 falls back to
        // 4128.
        if (mEntity.getmTabType() == 8194) {
            cityType = 4151;
        } else {
            cityType = 4128;
        }

        mHistoryData = HotelCityDbUtils.getHotelHistoryCityList(cityType);
        // Clearing first keeps repeated refreshes from duplicating rows; history rows come before
        // the full list.
        mListData.clear();
        mListData.addAll(mHistoryData);
        mListData.addAll(HotelCitySelectUtil.getInstance().getCityList(cityType));

        mIndexData.clear();
        // The extra index label is added only when history exists, so index entries line up with
        // the list's sections.
        if (mHistoryData.size() > 0) {
            mIndexData.add("\u5386\u53f2");
        }
        mIndexData.addAll(HotelCitySelectUtil.getInstance().getIndexList(cityType));
    }
}
