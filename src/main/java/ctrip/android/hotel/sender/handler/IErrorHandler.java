package ctrip.android.hotel.sender.handler;

import ctrip.business.BusinessResponseEntity;

/**
 * Tip:错误处理
 */
public interface IErrorHandler {

    /**
     * Tip:错误信息处理
     */
    void handleErrorCode(BusinessResponseEntity businessResponseEntity, int errorCode);
}
