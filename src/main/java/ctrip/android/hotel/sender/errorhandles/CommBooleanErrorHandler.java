/*
 * Marks a response still in state "0" as failed unless its bean's result field, read by
 * reflection, is a primitive boolean holding true. On failure the state becomes "1", the code
 * 10001 and the error info the bean's resultMessage, read the same way.
 */
package ctrip.android.hotel.sender.errorhandles;

import ctrip.android.hotel.sender.ReflectUtils;
import ctrip.business.BusinessResponseEntity;

import java.lang.reflect.Field;

/**
 * 共同boolean判断错误处理：result 不是 true 时标记为失败
 */
public class CommBooleanErrorHandler implements IErrorHandler {

	@Override
	public void handleErrorCode(BusinessResponseEntity responseEntity,
			int errorCode) {
		if (responseEntity.getResponseState().equals("0")) {
			Field commentTipInfoeld = ReflectUtils.getDeclaredField(
					responseEntity.getResponseBean(), "resultMessage");

			// Stays empty when the bean declares no resultMessage field.
			String commentTipInfo = "";
			if (commentTipInfoeld != null) {
				commentTipInfo = (String) ReflectUtils.getDeclaredFieldValue(
						responseEntity.getResponseBean(), commentTipInfoeld);
			}

			Field field = ReflectUtils.getDeclaredField(
					responseEntity.getResponseBean(), "result");
			// 判断boolean类型
			Class<?> fieldType = ReflectUtils.getDeclaredFieldType(
					responseEntity.getResponseBean(), field);
			Object result = ReflectUtils.getDeclaredFieldValue(
					responseEntity.getResponseBean(), field);

			// Parsed as (result != null && type is boolean) ? !result : true, so a false value
			// fails, and a result field of any other type, e.g. an int, always fails.
			if (result != null && fieldType == boolean.class ? !((Boolean) result) : true) {
				responseEntity.setResponseState("1");
				responseEntity.setErrorCode(10001);
				responseEntity.setErrorInfo(commentTipInfo);
			}

		}

	}
}
