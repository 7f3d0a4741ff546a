/*
 * Decides from the simple class name of a request's bean whether the request gets a 30-second
 * service timeout, and applies that timeout. The static block fills simpleNameSet once at class
 * load with the names of four request types. isNeedSet30sTimeOut compares the bean's simple name
 * against that set, and setTimeOut30sService calls it and sets the timeout interval when it
 * matches. Each public method first asks ASMUtils for an interface under this class's key and the
 * method's own index; when one is returned, the call goes to its accessFunc and the local body is
 * skipped.
 */
package ctrip.android.hotel.sender.service.config;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.model.HotelRoomListRequest;
import ctrip.android.hotel.model.HotelRoomReservationInfoRequest;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

import java.util.HashSet;
import java.util.Set;

public class HotelServiceTimeOutConfig {
    /**
     * Matching uses simple names only, so a bean class from any package whose simple name equals
     * one of these four also matches.
     */
    private static final Set<String> simpleNameSet = new HashSet<>();
    private static HotelServiceTimeOutConfig instance;
    private final String logTag = "HotelServiceTimeOutConfig";

    public static HotelServiceTimeOutConfig getInstance() {
        if (ASMUtils.getInterface("fe3b3a4559234921308b26ee604fe086", 1) != null) {
            return (HotelServiceTimeOutConfig) ASMUtils.getInterface("fe3b3a4559234921308b26ee604fe086", 1).accessFunc(1, new Object[]{}, null);
        }
        // Created on the first call that no ASMUtils interface answers; later calls return the
        // same object.
        if (instance == null) {
            instance = new HotelServiceTimeOutConfig();
        }
        return instance;
    }

    /**
     * 判断当前的reqEntity是否需要设置30s的服务超时
     */
    public boolean isNeedSet30sTimeOut(BusinessRequestEntity reqEntity) {
        if (ASMUtils.getInterface("fe3b3a4559234921308b26ee604fe086", 2) != null) {
            return (Boolean) ASMUtils.getInterface("fe3b3a4559234921308b26ee604fe086", 2).accessFunc(2, new Object[]{reqEntity}, this);
        }
        boolean isNeedSet30s = false;
        if (reqEntity != null) {
            //包含的30s超时的配置集合
            CtripBusinessBean bean = reqEntity.getRequestBean();
            if (bean != null) {
                // A null entity or a null bean leaves the answer false.
                isNeedSet30s = simpleNameSet.contains(bean.getClass().getSimpleName());
            }
        }

        return isNeedSet30s;
    }

    /**
     * 设置当前的reqEntity服务的超时时间为30s
     */
    public void setTimeOut30sService(BusinessRequestEntity reqEntity) {
        if (ASMUtils.getInterface("fe3b3a4559234921308b26ee604fe086", 3) != null) {
            ASMUtils.getInterface("fe3b3a4559234921308b26ee604fe086", 3).accessFunc(3, new Object[]{reqEntity}, this);
            return;
        }
        if (reqEntity != null) {
            //判断当前的接口是否需要设置
            if (isNeedSet30sTimeOut(reqEntity)) {
                // Outside the product environment the change is logged before it is applied.
                if (!Env.isProductEnv()) {
                    HotelLogUtil.e(logTag, reqEntity.getClass().getSimpleName() + "max time out is 30s.");
                }
                // 30 * 1000 = 30000, so the interval is in milliseconds and matches the 30 s in
                // the method comment.
                reqEntity.setTimeoutInterval(30 * 1000);
            }
        }
    }

    static {
        // Runs once when the class loads, so the set is filled before any method can read it.
        simpleNameSet.add(HotelOrderCreateRequest.class.getSimpleName());
        simpleNameSet.add(HotelListSearchV2Request.class.getSimpleName());
        simpleNameSet.add(HotelRoomListRequest.class.getSimpleName());
        simpleNameSet.add(HotelRoomReservationInfoRequest.class.getSimpleName());
    }
}
