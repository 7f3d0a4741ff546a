/*
 * Hotel city list fragment whose page data is rebuilt only from the stored history cities followed
 * by the cached city list. The type code defaults to 4128 and becomes 4151 when the entity's tab
 * type is 8194. That one code selects the history rows, the city rows and the index names.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.CityListCache;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.HotelCityDbUtils;

public class CityListForHotelNoCurrent extends CityListForHotel {

    /**
     * Factory that attaches the given bundle as the fragment's arguments.
     */
    public static CityListForHotelNoCurrent newInstance(Bundle bun) {
        if (ASMUtils.getInterface("5e94b5cb97c3b91cfbddf83a81b2464e", 1) != null) {
            return (CityListForHotelNoCurrent) ASMUtils.getInterface("5e94b5cb97c3b91cfbddf83a81b2464e", 1).accessFunc(1, new Object[]{bun}, null);
        }
        final CityListForHotelNoCurrent f = new CityListForHotelNoCurrent();
        f.setArguments(bun);
        return f;
    }

    @Override
    protected void updatePageData(boolean apdapterSelf) {
        if (ASMUtils.getInterface("5e94b5cb97c3b91cfbddf83a81b2464e", 2) != null) {
            ASMUtils.getInterface("5e94b5cb97c3b91cfbddf83a81b2464e", 2).accessFunc(2, new Object[]{new Byte(apdapterSelf ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        int type = 4128;
        if (mEntity.getmTabType() == 8194)
            type = 4151;
        mHistoryData = HotelCityDbUtils.getHotelHistoryCityList(type);
        // Both lists are cleared first, so repeated updates replace the data instead of appending
        // duplicates.
        mListData.clear();
        mListData.addAll(mHistoryData);
        mListData.addAll(CityListCache.getInstance().getCityList(type));
        mIndexData.clear();
        // The history heading is added only when history rows exist, so an empty history puts no
        // extra entry at the front of the index.
        if (mHistoryData.size() > 0)
            mIndexData.add("历史");
        mIndexData.addAll(CityListCache.getInstance().getCityNames(type));
    }

}
