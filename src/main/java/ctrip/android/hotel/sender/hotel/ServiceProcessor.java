/*
 * Declares a processor typed on a request bean and a response bean: handleRequest returns a
 * boolean for a request, and handleResponse takes a response.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.business.CtripBusinessBean;

public abstract class ServiceProcessor<Q extends CtripBusinessBean, P extends CtripBusinessBean> {

	public abstract boolean handleRequest(Q request);

	public abstract void handleResponse(P response);

}
