/*
 * Callback that receives the response bean when a service call succeeds or fails.
 */
package ctrip.android.hotel.common.interf;

import ctrip.business.CtripBusinessBean;

public interface SendServiceCallBack {

	void sendServiceSuccess(CtripBusinessBean response);

	void sendServiceFail(CtripBusinessBean response);

}
