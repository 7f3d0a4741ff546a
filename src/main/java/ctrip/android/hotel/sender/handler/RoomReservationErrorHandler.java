/*
 * Converts a HotelRoomReservationInfoResponse with state "0" into state "1" when its result is 100
 * or above 200, using resultMessage as the error info.
 */
package ctrip.android.hotel.sender.handler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelRoomReservationInfoResponse;
import ctrip.business.BusinessResponseEntity;

public class RoomReservationErrorHandler implements IErrorHandler {

    @Override
    public void handleErrorCode(BusinessResponseEntity businessResponseEntity, int errorCode) {
        if (ASMUtils.getInterface("4b728440fe59c387f27ecfb3631fdb60", 1) != null) {
            ASMUtils.getInterface("4b728440fe59c387f27ecfb3631fdb60", 1).accessFunc(1, new Object[]{businessResponseEntity, errorCode}, this);
            return;
        }

        // The cast requires the response bean to be a HotelRoomReservationInfoResponse.
        HotelRoomReservationInfoResponse modelResponse = (HotelRoomReservationInfoResponse) businessResponseEntity.getResponseBean();
        // 自定义一套错误码
        if (businessResponseEntity.getResponseState().equals("0") && (modelResponse.result > 200
                || 100 == modelResponse.result)) {
            businessResponseEntity.setResponseState("1");
            businessResponseEntity.setErrorInfo(modelResponse.resultMessage);
            // The generic 10001 is set first, then results 500, 501 and 503 replace it with
            // themselves. For example, 503 stays 503, 404 becomes 10001, and 150 never enters this
            // block.
            businessResponseEntity.setErrorCode(10001);
            // 特殊错误处理
            if (modelResponse.result == 500 || modelResponse.result == 501 || modelResponse.result == 503) {
                businessResponseEntity.setErrorCode(modelResponse.result);
            }

        }
    }
}
