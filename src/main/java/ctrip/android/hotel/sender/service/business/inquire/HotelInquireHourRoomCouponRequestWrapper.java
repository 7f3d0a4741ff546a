/*
 * Without a handler from ASMUtils.getInterface for this class's key, every method does nothing:
 * buildRequest returns null, and handle and handleFail ignore the bean.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;

/**
 * 时租房立减券请求，不构造请求也不处理结果
 */

public class HotelInquireHourRoomCouponRequestWrapper implements IHotelLightServiceRequest {

  @Override
  public CtripBusinessBean buildRequest() {
    if (ASMUtils.getInterface("53fe832db3b377158921de18ab3161e5", 1) != null) {
      return (CtripBusinessBean) ASMUtils.getInterface("53fe832db3b377158921de18ab3161e5", 1).accessFunc(1, new Object[0], this);
    }

    // Null is returned whenever no handler supplies a request.
    return null;
  }

  @Override
  public void handle(CtripBusinessBean bean) {
    if (ASMUtils.getInterface("53fe832db3b377158921de18ab3161e5", 2) != null) {
      ASMUtils.getInterface("53fe832db3b377158921de18ab3161e5", 2).accessFunc(2, new Object[]{bean}, this);
      return;
    }
  }

  @Override
  public void handleFail(CtripBusinessBean bean) {
    if (ASMUtils.getInterface("53fe832db3b377158921de18ab3161e5", 3) != null) {
      ASMUtils.getInterface("53fe832db3b377158921de18ab3161e5", 3).accessFunc(3, new Object[]{bean}, this);
      return;
    }
  }
}
