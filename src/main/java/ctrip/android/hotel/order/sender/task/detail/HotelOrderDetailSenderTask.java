package ctrip.android.hotel.order.sender.task.detail;

import ctrip.android.hotel.contract.HotelOrderHurryRequest;
import ctrip.android.hotel.model.HotelOrderHurryResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

/**
 * Hurries the cashback and/or the release of the guarantee hold of one order. The action type is
 * the request's hurry type: 1 cashback, 2 guarantee hold, 3 both. result holds the response once
 * the request has succeeded, and is null before.
 */
public class HotelOrderDetailSenderTask extends HotelSenderTask {

    public HotelOrderHurryResponse result;
    private String roomNumbers;
    private int actionType;
    private long orderId;

    public HotelOrderDetailSenderTask(String roomNumbers, int actionType, long orderId) {
        this.roomNumbers = roomNumbers;
        this.actionType = actionType;
        this.orderId = orderId;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelOrderHurryRequest request = new HotelOrderHurryRequest();
        request.orderId = orderId;
        request.roomNo = roomNumbers == null ? "" : roomNumbers;
        request.hurryType = actionType;
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        if (response instanceof HotelOrderHurryResponse) {
            result = (HotelOrderHurryResponse) response;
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
