/*
 * Sends a sign-in request for an order. It combines the order id, stay dates and hotel coordinates
 * from the order detail cache with the user's current coordinate. On success it stores the
 * response's two messages in public fields for the caller, and when the result is 200 it marks the
 * order as no longer able to sign in.
 */
package ctrip.android.hotel.sender.segmentLoad.order.detail;

import ctrip.android.hotel.model.HotelSignInRequest;
import ctrip.android.hotel.model.HotelSignInResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;

public class HotelSignInSenderTask extends HotelSenderTask {

    private HotelOrderDetailCacheBean mCacheBean;
    /**
     * The user's current position, sent as the sign-in location.
     */
    private CTCoordinate2D mCoordinate;

    /**
     * Both result fields are filled from the response on every success, whatever the result code.
     */
    public String mResultTitle;
    public String mResultMessage;
    public HotelSignInSenderTask(HotelOrderDetailCacheBean cacheBean, CTCoordinate2D coordinate2D) {
        this.mCacheBean = cacheBean;
        this.mCoordinate = coordinate2D;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelSignInRequest request = new HotelSignInRequest();
        request.orderId = mCacheBean.orderInfoViewModel.orderID;
        request.checkInDate = mCacheBean.orderInfoViewModel.checkInDate;
        request.checkOutDate = mCacheBean.orderInfoViewModel.checkOutDate;
        // Passes the order's stored hotel coordinate list by reference to the request.
        request.hotelCoordinateList = mCacheBean.orderInfoViewModel.coordinateItemList;
        BasicCoordinate coordinate = new BasicCoordinate();
        // Longitude and latitude are sent as their decimal string forms.
        coordinate.longitude = String.valueOf(mCoordinate.longitude);
        coordinate.latitude = String.valueOf(mCoordinate.latitude);
        // A NormalHotel order marks the user coordinate as GD; any other data type marks it as GG.
        coordinate.coordinateEType = mCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel
                ? BasicCoordinateTypeEnum.GD : BasicCoordinateTypeEnum.GG;
        request.userCoordinateModel = coordinate;
        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return null;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        super.onSenderSuccess(requestBean, responseBean);
        HotelSignInResponse response = (HotelSignInResponse) responseBean;
        mResultTitle = response.resultMessage;
        mResultMessage = response.resultDisplayMessage;
        if (response.result == 200) {
             // Only a 200 result turns off isCanSignIn; other results leave the order's sign-in
             // state as it was.
             mCacheBean.orderStateViewModel.isCanSignIn = false;

        }
    }

    @Override
    public void reset() {

    }


}
