/*
 * A name, value and remark entry that can hold further entries of the same type in detailInfoList,
 * forming a tree of order details.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中下单人信息的Model
 */

public class HotelOrderAdditionalDetailInfoModel extends ViewModel {
    public String name = "";
    public String value = "";
    public String remark = "";
    public List<HotelOrderAdditionalDetailInfoModel> detailInfoList = new ArrayList<>();
}
