package ctrip.android.hotel.order;

import android.content.Context;

import ctrip.android.bus.BusObject;

/**
 * 酒店订单模块的BusObject，各任务均不做处理。
 */
public class HotelOrderBusObject extends BusObject {

    public HotelOrderBusObject(String objectName) {
        super(objectName);
    }

    /**
     * Every job is a no-op. Data and URL jobs return null, and async jobs never invoke the
     * callback, so a caller waiting on it gets no reply.
     */
    @Override
    public Object doDataJob(Context context, String jobname, Object... parameters) {
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String method, BusObject.AsyncCallResultListener callback, Object... netparams) {

    }

    @Override
    public Object doURLJob(Context context, String jobname) {
        return null;
    }

    @Override
    public void doAsyncURLJob(Context context, String method, BusObject.AsyncCallResultListener callback) {

    }
}
