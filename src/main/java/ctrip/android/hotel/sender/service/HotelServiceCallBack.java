/*
 * Caller-side callback that gets the request and response beans, plus the SOTP error on failure;
 * each method returns a boolean.
 */
package ctrip.android.hotel.sender.service;

import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;

/**
 * 请求回调
 */
public interface HotelServiceCallBack {
    boolean senderSuccess(CtripBusinessBean requestBean, CtripBusinessBean responseBean);

    boolean senderFail(CtripBusinessBean requestBean, CtripBusinessBean responseBean, SOTPClient.SOTPError error);
}
