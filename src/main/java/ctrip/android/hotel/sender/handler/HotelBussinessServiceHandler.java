/*
 * Base for a hotel service call: a subclass supplies the request bean, and the sender reports the
 * outcome through the success and fail hooks. The default hooks accept success and reject failure.
 * Each method first asks ASMUtils for a replacement registered under its key and index, and if one
 * is found it returns that result instead of running the body.
 */
package ctrip.android.hotel.sender.handler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.util.SenderTask;
import ctrip.business.CtripBusinessBean;

public abstract class HotelBussinessServiceHandler {

    public abstract CtripBusinessBean getServiceRequest();

    public String getCheckValueMethodName() {
        if (ASMUtils.getInterface("59c68c19f590f991ea31164c54c0674f", 1) != null)
            return (String) ASMUtils.getInterface("59c68c19f590f991ea31164c54c0674f", 1).accessFunc(1, new Object[0], this);

        // The default name is the runtime subclass's fully qualified class name, so each subclass
        // gets a different value without overriding.
        return getClass().getName();
    }

    public boolean onServiceSuccess(SenderTask task, int index) {
        if (ASMUtils.getInterface("59c68c19f590f991ea31164c54c0674f", 2) != null)
            return (boolean) ASMUtils.getInterface("59c68c19f590f991ea31164c54c0674f", 2).accessFunc(2, new Object[]{task, new Integer(index)}, this);

        return true;
    }

    public boolean onServiceFail(SenderTask task, int index) {
        if (ASMUtils.getInterface("59c68c19f590f991ea31164c54c0674f", 3) != null)
            return (boolean) ASMUtils.getInterface("59c68c19f590f991ea31164c54c0674f", 3).accessFunc(3, new Object[]{task, new Integer(index)}, this);

        return false;
    }

}
