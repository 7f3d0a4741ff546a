/*
 * Fetches the list of order summaries through a front-page request and keeps it for the caller to
 * read. getLastRequest rebuilds the same request, and each successful response replaces the stored
 * list.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.model.HotelFrontPageRequest;
import ctrip.android.hotel.model.HotelFrontPageResponse;
import ctrip.android.hotel.model.model.OrderSummaryModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店订单列表任务模块
 */

public class HotelOrderSummarySenderTask extends HotelSenderTask {
    /**
     * Starts as an empty list, so the getter returns an empty list before any success. After a
     * success it returns whatever list the response carried.
     */
    private List<OrderSummaryModel> mOrderSummaryModelList = new ArrayList<>();
    @Override
    public CtripBusinessBean buildRequest() {
        HotelFrontPageRequest request = new HotelFrontPageRequest();
        request.serviceVersion = 1;
        request.flag = 1;
        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        HotelFrontPageResponse realResponse = (HotelFrontPageResponse) response;
        mOrderSummaryModelList = realResponse.orderSummaryList;
    }

    @Override
    public void reset() {

    }

    public List<OrderSummaryModel> getOrderSummaryModelList(){
        return mOrderSummaryModelList;
    }
}
