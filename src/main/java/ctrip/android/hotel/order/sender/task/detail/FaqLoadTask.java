package ctrip.android.hotel.order.sender.task.detail;

import java.util.ArrayList;

import ctrip.android.hotel.contract.HotelOrderFaqListRequest;
import ctrip.android.hotel.contract.HotelOrderFaqListResponse;
import ctrip.android.hotel.contract.model.FaqListItem;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

/**
 * Loads the frequently asked questions of one order, keyed by the order's case value. faqList
 * holds the questions once the request has succeeded, and is null before.
 */
public class FaqLoadTask extends HotelSenderTask {

    public ArrayList<FaqListItem> faqList;
    /** how many questions the page shows before "more questions" (the answer's hot count; 4 when not given) */
    public int maxShowCount = 4;
    private HotelOrderDetailCacheBean cacheBean;

    public FaqLoadTask(HotelOrderDetailCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelOrderFaqListRequest request = new HotelOrderFaqListRequest();
        request.caseValue = cacheBean.caseValue == null ? "" : cacheBean.caseValue;
        request.orderID = cacheBean.orderInfoViewModel.orderID;
        request.hotelID = cacheBean.orderInfoViewModel.hotelID;
        request.hotelName = cacheBean.orderInfoViewModel.hotelName;
        request.checkInDate = cacheBean.orderInfoViewModel.checkInDate;
        request.checkOutDate = cacheBean.orderInfoViewModel.checkOutDate;
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        if (response instanceof HotelOrderFaqListResponse) {
            faqList = ((HotelOrderFaqListResponse) response).faqList;
            int hotCount = ((HotelOrderFaqListResponse) response).hotCount;
            if (hotCount > 0) {
                maxShowCount = hotCount;
            }
        }
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return null;
    }

    @Override
    public void reset() {

    }
}
