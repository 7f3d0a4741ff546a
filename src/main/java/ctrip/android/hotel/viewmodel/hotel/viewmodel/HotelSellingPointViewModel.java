/*
 * Plain data holder, not a ViewModel subclass, for a selling-point keyword line and its tag list.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.contract.model.HotelConfirmItemSetting;

import java.util.ArrayList;

public class HotelSellingPointViewModel {
    public int mDefaultShowCount = 0; // >2 需要放在底部
    public String mTagListDescription = ""; // 关键词

    public ArrayList<HotelConfirmItemSetting> mTagInfoList = new ArrayList<>(); // 关键词列表   默认显示前几个

}
