/*
 * Lets a handler inspect a response entity and an error code and rewrite the entity's state, code
 * and message.
 */
package ctrip.android.hotel.sender.errorhandles;

import ctrip.business.BusinessResponseEntity;

/**
 * 错误处理
 */
public interface IErrorHandler {
	public void handleErrorCode(BusinessResponseEntity responseEntity,int errorCode);
}
