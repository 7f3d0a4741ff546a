/*
 * Holds the hotel-vendor membership details for an order's detail screen. They are copied from the
 * order-detail response only when that response carries a vendor code. HotelUtil derives the
 * vendor name from that code, and the remark is looked up in the order message list by key 7.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

public class HotelOrderVendorMemberViewModel extends ViewModel {
    public String vendorCode = "";
    public String vendorName = "";
    public String vendorMemberNo = "";
    public String vendorMemberRemark = "";
    public String vendorMemberLevel = "";

    @Override
    public void clean() {
        vendorCode = "";
        vendorName = "";
        vendorMemberNo = "";
        vendorMemberRemark = "";
        vendorMemberLevel = "";
    }

    /**
     * When vendorMemberInfoModel is null or its code is empty, nothing changes. Earlier values
     * therefore stay until clean() resets all five fields to empty strings.
     */
    public void setInfoByResponse(HotelOrderDetailSearchResponse response) {
        if (response.vendorMemberInfoModel != null &&
                !StringUtil.emptyOrNull(response.vendorMemberInfoModel.vendorCode)) {
            this.vendorCode = response.vendorMemberInfoModel.vendorCode;
            this.vendorMemberNo = response.vendorMemberInfoModel.vendorMemberNo;
            this.vendorMemberLevel = response.vendorMemberInfoModel.vendorMemberLevel;
            this.vendorName = HotelUtil.getVendorName(vendorCode);
            this.vendorMemberRemark = HotelOrderBusinessSender.getRemark(response.orderMessageList, 7);
        }
    }
}
