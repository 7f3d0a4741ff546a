/*
 * Describes one group in a city list: a show type from the SHOW_TYPE constants, the group's
 * cities, and layout numbers such as topShowNum, maxNum and columNum with their defaults.
 */
package ctrip.android.hotel.viewmodel.citylist;

import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelGroupCity {
    public static final int GROUP_NUM = 7;
    public static final int SHOW_TYPE_ALLCITY = 6;
    public static final int SHOW_TYPE_CURRENT = 1;
    public static final int SHOW_TYPE_GROUPINDEX = 7;
    public static final int SHOW_TYPE_HISTORY = 4;
    public static final int SHOW_TYPE_HOTCITY = 5;
    public static final int SHOW_TYPE_RECOMMAND = 2;
    public String groupName;
    public String indexName;
    public boolean isShowGroupName;
    public List<HotelModelForCityList> groupList = new ArrayList();
    public int topShowNum = 0;
    public int maxNum = 18;
    public int showType = 0;
    public int columNum = 3;
    public int moreIndex = 0;

    public HotelGroupCity(int showType) {
        this.showType = showType;
    }

    /**
     * For showType 6, SHOW_TYPE_ALLCITY, the count is groupList.size(); every other type counts as
     * 1 whatever its list holds. So a type-5 group of 10 cities returns 1, a type-6 group of 4
     * returns 4, and an empty type-6 group returns 0.
     */
    public int getCount() {
        if (ASMUtils.getInterface("17e2bc696440e4d829d271a0591412ae", 1) != null) {
            return ((Integer) ASMUtils.getInterface("17e2bc696440e4d829d271a0591412ae", 1).accessFunc(1, new Object[0], this)).intValue();
        }
        int i = 1;
        if (this.showType == 6) {
            i = this.groupList.size();
        }
        return i;
    }
}
