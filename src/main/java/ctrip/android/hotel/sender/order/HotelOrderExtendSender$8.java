/*
 * Callback for an order-detail request that seeds the cache bean for a new booking from an
 * existing order. On success it copies hotel, room, rate plan, city, contact, coordinate and
 * vendor member data from the response. It moves the stay so that it starts on the old order's
 * check-out date. It also merges the contact remark with the hotel descriptions from the remark
 * list. Failure leaves the bean untouched.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.model.model.HotelCustomeRemarkModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Iterator;

class HotelOrderExtendSender$8 extends SenderCallBack {
    final HotelOrderExtendSender outerSender;
    final HotelOrderExtendCacheBean cacheBean;

    HotelOrderExtendSender$8(HotelOrderExtendSender sender, HotelOrderExtendCacheBean hotelordercachebean) {
        this.outerSender = sender;
        this.cacheBean = hotelordercachebean;
    }

    @Override
    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask sendertask, int i) {
        BusinessResponseEntity businessresponseentity = sendertask.getResponseEntityArr()[i];
        HotelOrderDetailSearchResponse hotelorderdetailsearchresponse = (HotelOrderDetailSearchResponse) businessresponseentity.getResponseBean();
        cacheBean.hotelID = hotelorderdetailsearchresponse.hotelId;
        cacheBean.roomID = hotelorderdetailsearchresponse.roomID;
        // The new check-in is the old order's check-out date, and the new check-out is that same
        // date passed to getDateByStep with a step of 1.
        cacheBean.checkInDate = hotelorderdetailsearchresponse.checkOutDate;
        cacheBean.checkOutDate = DateUtil.getDateByStep(hotelorderdetailsearchresponse.checkOutDate, 1);
        // The numeric order ID is kept as its decimal string form.
        cacheBean.originalOrderID = String.valueOf(hotelorderdetailsearchresponse.orderID);
        cacheBean.cityID = hotelorderdetailsearchresponse.cityID;
        cacheBean.checkAVID = hotelorderdetailsearchresponse.checkAVID;
        cacheBean.ratePlanID = hotelorderdetailsearchresponse.ratePlanID;
        cacheBean.hotelName = hotelorderdetailsearchresponse.hotelName;
        cacheBean.roomName = hotelorderdetailsearchresponse.roomName;
        cacheBean.contactPhone = hotelorderdetailsearchresponse.contactMobilephone;
        cacheBean.contactEmail = hotelorderdetailsearchresponse.contactEmail;
        // The remark starts as the contact remark, and each non-null model with a non-empty
        // description is appended with a comma only if text exists so far. For example, "A"
        // followed by descriptions "B" and "C" gives "A,B,C".
        String s = hotelorderdetailsearchresponse.contactRemark;
        // The remark list is dereferenced directly, so it must not be null.
        for (Iterator<HotelCustomeRemarkModel> iterator = hotelorderdetailsearchresponse.remarkList.iterator(); iterator.hasNext(); ) {
            HotelCustomeRemarkModel hotelcustomeremarkmodel = iterator.next();
            if (hotelcustomeremarkmodel != null && !StringUtil.emptyOrNull(hotelcustomeremarkmodel.hotelDescription)) {
                if (!StringUtil.emptyOrNull(s))
                    s = s + ",";
                s = s + hotelcustomeremarkmodel.hotelDescription;
            }
        }
        cacheBean.specialRemark = s;
        cacheBean.countryCode = hotelorderdetailsearchresponse.countryCode;
        cacheBean.cityName = hotelorderdetailsearchresponse.cityName;
        cacheBean.coordinateItemList = hotelorderdetailsearchresponse.coordinateItemList;
        // Vendor fields are written only when the member info model is present, so otherwise
        // earlier values in the bean remain.
        if (hotelorderdetailsearchresponse.vendorMemberInfoModel != null) {
            cacheBean.vendorCode = hotelorderdetailsearchresponse.vendorMemberInfoModel.vendorCode;
            cacheBean.vendorMemberNoFromOrderDetail = hotelorderdetailsearchresponse.vendorMemberInfoModel.vendorMemberNo;
            cacheBean.vendorMemberLevelFromOrderDetail = hotelorderdetailsearchresponse.vendorMemberInfoModel.vendorMemberLevel;
        }
        // Data type 4 maps to the Sale category, and every other value maps to Normal.
        cacheBean.hotelCategoryType = hotelorderdetailsearchresponse.hotelDataType == 4 ? HotelDefine.HotelCategoryType.Sale : HotelDefine.HotelCategoryType.Normal;
        return true;
    }
}
