/*
 * Turns a response still in state "0" into a failure when the passed error code exceeds 200,
 * setting state "1", code 10001 and the bean's resultMessage, read by reflection, as error info.
 */
package ctrip.android.hotel.sender.errorhandles;

import ctrip.android.hotel.sender.ReflectUtils;
import ctrip.business.BusinessResponseEntity;

import java.lang.reflect.Field;

/**
 * com错误处理，只分成一类，errorCode>200
 * 
 */
public class CommErrorHanler implements IErrorHandler {

	@Override
	public void handleErrorCode(BusinessResponseEntity responseEntity,
			int errorCode) {
		// Code 200 leaves the response as it is; 201 marks it failed.
		if (responseEntity.getResponseState().equals("0") && errorCode > 200) {

			Field commentTipInfoeld = ReflectUtils.getDeclaredField(
					responseEntity.getResponseBean(), "resultMessage");

			// Stays empty when the bean declares no resultMessage field.
			String commentTipInfo = "";
			if (commentTipInfoeld != null) {
				commentTipInfo = (String) ReflectUtils.getDeclaredFieldValue(
						responseEntity.getResponseBean(), commentTipInfoeld);
			}

			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(commentTipInfo);
		}

	}
}
