/*
 * Turns a pipe-separated string of numeric facility ids into a list of view models carrying each
 * facility's icon. parseFacilitys splits the string and walks the ids, handing each one to
 * addHotelFacilityViewModel. That method looks the id up in a static table that all callers share
 * and that is filled on the first lookup. Ids with no table entry are dropped, and the list stops
 * growing at 16 entries.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import android.support.v4.util.Pair;

import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelFacilityViewModel extends ViewModel
{
    /**
     * Static and filled lazily, so every instance and call shares one table; an empty map means it
     * has not been filled yet.
     */
    private static Map<Integer, Pair<Integer, String>> facilityInfos = new HashMap();
    public int facilityIcon;

    public HotelFacilityViewModel(int facilityIcon, String facilityName)
    {
        this.facilityIcon = facilityIcon;
    }

    // Maps a facility id to its icon resource and display name.
    private static void initFacilityInfos()
    {
        facilityInfos.put(Integer.valueOf(1), new Pair(Integer.valueOf(906297379), "wifi上网"));
        facilityInfos.put(Integer.valueOf(2), new Pair(Integer.valueOf(906297386), "停车场"));
        facilityInfos.put(Integer.valueOf(8), new Pair(Integer.valueOf(906297394), "接送服务"));
        facilityInfos.put(Integer.valueOf(13), new Pair(Integer.valueOf(906297380), "独立卫浴"));
        facilityInfos.put(Integer.valueOf(14), new Pair(Integer.valueOf(906297381), "空调/暖气"));
        facilityInfos.put(Integer.valueOf(15), new Pair(Integer.valueOf(906297382), "可带宠物"));
        facilityInfos.put(Integer.valueOf(16), new Pair(Integer.valueOf(906297383), "免费长途"));
        facilityInfos.put(Integer.valueOf(17), new Pair(Integer.valueOf(906297384), "洗衣服务"));
        // Ids 8 and 18 point at the same icon value but keep different names.
        facilityInfos.put(Integer.valueOf(18), new Pair(Integer.valueOf(906297394), "接机接站"));
        facilityInfos.put(Integer.valueOf(19), new Pair(Integer.valueOf(906297385), "全天热水"));
        facilityInfos.put(Integer.valueOf(20), new Pair(Integer.valueOf(906297387), "吹风机"));
        facilityInfos.put(Integer.valueOf(26), new Pair(Integer.valueOf(906297388), "自行车租凭"));
        facilityInfos.put(Integer.valueOf(27), new Pair(Integer.valueOf(906297389), "可烧烤"));
        facilityInfos.put(Integer.valueOf(28), new Pair(Integer.valueOf(906297390), "洗衣机"));
        facilityInfos.put(Integer.valueOf(29), new Pair(Integer.valueOf(906297391), "冰箱"));
        facilityInfos.put(Integer.valueOf(30), new Pair(Integer.valueOf(906297392), "厨房"));
        facilityInfos.put(Integer.valueOf(31), new Pair(Integer.valueOf(906297393), "微波炉"));
    }

    public static List<HotelFacilityViewModel> parseFacilitys(String facilityList)
    {
        List result = new ArrayList();
        if (StringUtil.emptyOrNull(facilityList) || StringUtil.emptyOrNull(facilityList.trim()))
            return result;
        // The pipe is escaped because split takes a regex, where a bare | would split between
        // every character.
        String[] facilityIds = facilityList.split("\\|");
        if (facilityIds == null || facilityIds.length == 0)
            return result;
        // The size check runs before each add, so at most 16 models are kept; for "1|99|2" the
        // result holds ids 1 and 2, since 99 has no entry.
        for (int index = 0; index < facilityIds.length && result.size() < 16; ++index)
            addHotelFacilityViewModel(result, facilityIds[index]);
        return result;
    }

    public static void addHotelFacilityViewModel(List<HotelFacilityViewModel> result, String facilityId)
    {
        if (!StringUtil.emptyOrNull(facilityId))
        {
            // isEmpty triggers the one-time fill, which relies on the table never being emptied
            // afterwards.
            if (facilityInfos.isEmpty())
                initFacilityInfos();
            // Ids that find no entry, including -1 passed as toInt's default, add nothing.
            Pair map = (Pair)facilityInfos.get(Integer.valueOf(StringUtil.toInt(facilityId, -1)));
            if (map != null)
                result.add(new HotelFacilityViewModel(((Integer)map.first).intValue(), (String)map.second));
        }
    }
}
