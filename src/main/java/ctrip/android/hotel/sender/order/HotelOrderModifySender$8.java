/*
 * Handles a task whose response at index i may be either hotel detail or booking-check data,
 * branching on the bean's runtime type. Detail responses update the stored city time zone, the
 * hotel policies and the vendor name and links. Booking-check responses get the same invoice
 * matching, room count and cache-bean copy as the standalone booking-check callback. For every
 * bean type, including ones neither branch recognises, the person-data download for the order page
 * is started with the same task and index before true is returned.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.database.dao.CityCalendarRepository;
import ctrip.android.hotel.model.HotelBookCheckResponse;
import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonDownloader;

import java.util.Iterator;

class HotelOrderModifySender$8 extends SenderCallBack {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$8(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[i];
        if (businessResponseEntity.getResponseBean() instanceof HotelDetailSearchV2Response) {
            HotelDetailSearchV2Response hotelDetailSearchV2Response = (HotelDetailSearchV2Response) businessResponseEntity.getResponseBean();
            // A time zone of 0, or a missing basic info model, skips the write to the city
            // calendar store, so a stored zone is never overwritten with 0.
            if (!(hotelDetailSearchV2Response.hotelBasicInfoModel == null || hotelDetailSearchV2Response.hotelBasicInfoModel.timeZone == 0)) {
                CityCalendarRepository.getInstance().updateCityTimeZone(hotelDetailSearchV2Response.hotelBasicInfoModel.cityID, hotelDetailSearchV2Response.hotelBasicInfoModel.timeZone);
            }
            this.cacheBean.hotelPoliciesModel = HotelPoliciesViewModel.changeToViewModel(hotelDetailSearchV2Response);
            // The vendor code is always overwritten, even with an empty value; name and URLs are
            // derived only for a non-empty code, so with an empty code the earlier name and URLs
            // stay.
            this.cacheBean.vendorCodeForRoomList = hotelDetailSearchV2Response.hotelVendorCode;
            if (!StringUtil.emptyOrNull(this.cacheBean.vendorCodeForRoomList)) {
                this.cacheBean.vendorName = HotelUtil.getVendorName(this.cacheBean.vendorCodeForRoomList);
                this.cacheBean.vendorUrl = HotelUtil.getVendorURL(this.cacheBean.vendorCodeForRoomList);
                this.cacheBean.vendorBindingUrl = HotelUtil.getVendorBindingURL(this.cacheBean.vendorCodeForRoomList);
            }
        } else if (businessResponseEntity.getResponseBean() instanceof HotelBookCheckResponse) {
            HotelBookCheckResponse hotelBookCheckResponse = (HotelBookCheckResponse) businessResponseEntity.getResponseBean();
            // The first non-null invoice type whose remark equals invoicebody ignoring case
            // becomes the selection; with no match the earlier selection is kept.
            if (this.cacheBean.invoiceModel != null && this.cacheBean.invoiceModel.needInvoice) {
                Iterator<HotelInvoiceTypeModel> it = hotelBookCheckResponse.invoiceTypeList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        HotelInvoiceTypeModel next = it.next();
                        if (next != null && next.invoiceRemark.equalsIgnoreCase(this.cacheBean.invoiceModel.invoicebody)) {
                            this.cacheBean.selectInvoicebody = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Sets the check response's room count before the bulk copy, as the booking-check-only
            // callback does.
            this.cacheBean.roomQuantity = hotelBookCheckResponse.roomCount;
            this.sender.pushDataToCacheBeanFromResponse(this.cacheBean, hotelBookCheckResponse, true);
        }
        // Runs after either branch with the same task and index, passing false and 0L.
        PersonDownloader.getInstance().sendGetPersinDataByOrderPage(senderTask, i, false, 0L);
        return true;
    }

    /**
     * Returning false leaves the cache bean untouched and skips the person-data download.
     */
    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
