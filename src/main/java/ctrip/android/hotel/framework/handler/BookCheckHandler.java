/*
 * Turns a booking-check response still in state "0" into a failure when its result code calls for
 * one, keeping the server's message.
 */
package ctrip.android.hotel.framework.handler;

import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.business.BusinessResponseEntity;

public class BookCheckHandler implements ResponseHandler {
    @Override
    public void handle(BusinessResponseEntity mRespEntity, int statusCode) {
        HotelBookCheckResponse res = (HotelBookCheckResponse) mRespEntity.getResponseBean();
        if (mRespEntity.getResponseState().equals("0")) {
            // 统一预订检查返回码判断
            if (res.result > 200 || 100 == res.result) {
                // A result above 200 or exactly 100 is a failure: 150 is left alone, 404 gets
                // error code 10001, and 501 gets 501 because the next check overrides 10001.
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
