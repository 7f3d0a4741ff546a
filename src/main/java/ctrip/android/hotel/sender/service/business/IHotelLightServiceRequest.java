/*
 * Contract for a lightweight service call: implementations build a request bean in buildRequest
 * and take the reply in handle or the error in handleFail.
 */
package ctrip.android.hotel.sender.service.business;

import ctrip.business.CtripBusinessBean;

public interface IHotelLightServiceRequest {

	/**
	 * build request
	 */
	CtripBusinessBean buildRequest();

	void handle(CtripBusinessBean response);

	void handleFail(CtripBusinessBean errorResponse);
}
