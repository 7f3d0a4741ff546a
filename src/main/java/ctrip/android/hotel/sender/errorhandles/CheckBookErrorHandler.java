/*
 * When the response is still in state "0", a booking-check result of 100 or above 200 becomes a
 * failure (state "1") with the server's message and error code 10001.
 */
package ctrip.android.hotel.sender.errorhandles;

import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.business.BusinessResponseEntity;

public class CheckBookErrorHandler implements IErrorHandler {

	@Override
	public void handleErrorCode(BusinessResponseEntity responseEntity,
			int errorCode) {
		HotelBookCheckResponse responseBean = ((HotelBookCheckResponse) responseEntity.getResponseBean());

		if (responseEntity.getResponseState().equals("0")) {
			if (responseBean.result > 200 || 100 == responseBean.result) {
				responseEntity.setResponseState("1");
				responseEntity.setErrorInfo(responseBean.resultMessage);
				responseEntity.setErrorCode(10001);
				// These three results replace 10001 as the error code, so result 501 ends as code
				// 501 while 300 stays 10001.
				if(responseBean.result == 500 || responseBean.result == 501 || responseBean.result == 503) {
					responseEntity.setErrorCode(responseBean.result);
				}
			}

		}
	}

}
