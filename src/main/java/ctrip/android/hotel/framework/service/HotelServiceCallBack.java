/*
 * Callbacks for SOTP sends that receive the request and response beans; a failure also receives
 * the error, and both return a boolean.
 */
package ctrip.android.hotel.framework.service;

import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;

public interface HotelServiceCallBack {
	
	public boolean senderFail(CtripBusinessBean request,CtripBusinessBean response,SOTPClient.SOTPError error);

	public boolean senderSuccess(CtripBusinessBean request,CtripBusinessBean response);

}
