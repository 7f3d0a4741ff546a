/*
 * Applies the same result-code rule as the booking check to room-reservation responses still in
 * state "0", copying resultMessage into the error info.
 */
package ctrip.android.hotel.framework.handler;

import ctrip.android.hotel.contract.HotelRoomReservationInfoResponse;
import ctrip.business.BusinessResponseEntity;

public class RoomReservationHandler implements ResponseHandler {
    @Override
    public void handle(BusinessResponseEntity mRespEntity, int statusCode) {
        HotelRoomReservationInfoResponse res = (HotelRoomReservationInfoResponse) mRespEntity.getResponseBean();
        if (mRespEntity.getResponseState().equals("0")) {
            // For example, a result of 100 or 404 fails with error code 10001, while 500, 501 and
            // 503 replace that code with the result itself; 150 is left unchanged.
            if (res.result > 200 || 100 == res.result) {
                mRespEntity.setResponseState("1");
                mRespEntity.setErrorInfo(res.resultMessage);
                mRespEntity.setErrorCode(10001);
                if ( res.result == 500 || res.result == 501 || res.result == 503){
                    mRespEntity.setErrorCode(res.result);
                }
            }
        }
    }
}
