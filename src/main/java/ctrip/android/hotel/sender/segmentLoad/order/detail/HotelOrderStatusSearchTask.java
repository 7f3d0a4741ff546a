/*
 * Queries the status of one order and keeps the latest status, status message and result message
 * for callers to read through getters. buildRequest creates a new request until a response has
 * arrived, then reuses that request and only rewrites its orderId. reset clears the order id,
 * status, result message and the stored request and response, so the next build starts fresh.
 */
package ctrip.android.hotel.sender.segmentLoad.order.detail;

import ctrip.android.hotel.model.HotelOrderStatusSearchRequest;
import ctrip.android.hotel.model.HotelOrderStatusSearchResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

public class HotelOrderStatusSearchTask extends HotelSenderTask {
    private HotelOrderStatusSearchRequest mLastRequest;
    private HotelOrderStatusSearchResponse mLastResponse;
    private long mOrderId;
    private int mOrderStatus;
    private String mMessage = "";
    private String mStatusMessage;

    public HotelOrderStatusSearchTask(long orderId) {
        mOrderId = orderId;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        // For example, the first call builds a new request; after a success, later calls return
        // the same object with orderId set again from mOrderId.
        if (mLastResponse == null) {
            mLastRequest = createRequest();
        } else {
            mLastRequest.orderId = mOrderId;
        }
        return mLastRequest;
    }

    /**
     * The base version sets only orderId; subclasses may override it to build a different request.
     */
    protected HotelOrderStatusSearchRequest createRequest() {
        HotelOrderStatusSearchRequest request = new HotelOrderStatusSearchRequest();
        request.orderId = mOrderId;
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        super.onSenderSuccess(requestBean, responseBean);
        HotelOrderStatusSearchRequest request =
                (HotelOrderStatusSearchRequest) requestBean;
        HotelOrderStatusSearchResponse response =
                (HotelOrderStatusSearchResponse) responseBean;
        // Storing the response switches buildRequest to its reuse path.
        mLastResponse = response;
        setOrderStatus(response.orderStatus);
        setStatusMessage(response.statusMessage);
        setMessage(response.resultMessage);
    }

    private void setOrderStatus(int status) {
        mOrderStatus = status;
    }

    /**
     * A null or empty message keeps the previous text, so a blank resultMessage does not wipe an
     * earlier one; the field starts as an empty string.
     */
    private void setMessage(String message) {
        if (!StringUtil.emptyOrNull(message)) {
            mMessage = message;
        }
    }

    private void setStatusMessage(String message) {
        mStatusMessage = message;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public int getOrderStatus() {
        return mOrderStatus;
    }

    public String getResultMessage() {
        return mMessage;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return mLastRequest;
    }

    /**
     * mStatusMessage is not cleared here and keeps its last value.
     */
    @Override
    public void reset() {
        mOrderId = 0;
        mOrderStatus = 0;
        mMessage = "";
        mLastRequest = null;
        mLastResponse = null;
    }
}
