/*
 * Raises the response timeout to 30 seconds for four request types. applyTimeout asks
 * hasTimeoutConfig whether the entity's request bean has a simple class name in the static set,
 * and if so sets the entity's timeout interval to 30000 ms. Requests of other types keep whatever
 * interval they already had. getInstance creates one shared instance lazily.
 */
package ctrip.android.hotel.framework.service.config;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.contract.HotelRoomListRequest;
import ctrip.android.hotel.contract.HotelRoomReservationInfoRequest;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 部分request需要延长的timeout设置，配置存放于此类之中（超时时间为30s）
 */
public class TimeOutConfig {
    /**
     * 配置名称
     */
    private final String configName = "HotelServiceTimeOutConfig";

    /**
     * The constructor is public, so other code can create extra instances; they all share the same
     * static set.
     */
    public TimeOutConfig() {

    }
    /**
     * 使用set集合构建request配置
     */
    private static final Set<String> requestNames = new HashSet<>();
    static {
        // Order creation, list search, room list and reservation-info requests get the longer
        // timeout.
        requestNames.add(HotelOrderCreateRequest.class.getSimpleName());
        requestNames.add(HotelListSearchV2Request.class.getSimpleName());
        requestNames.add(HotelRoomListRequest.class.getSimpleName());
        requestNames.add(HotelRoomReservationInfoRequest.class.getSimpleName());
    }

    /**
     * 获取TimeOutConfig实例 (默认使用懒加载模式)
     */
    private static TimeOutConfig instance = null;
    public static TimeOutConfig getInstance() {
        if (instance == null) {
            instance = new TimeOutConfig();
        }

        return instance;
    }

    public boolean hasTimeoutConfig(BusinessRequestEntity entity) {
        if (entity == null) {
            // A null entity or a null request bean means no timeout change.
            return false;
        }
        CtripBusinessBean requestBean = entity.getRequestBean();
        if (requestBean == null) {
            return false;
        }
        Class<?> ualRequestClass = requestBean.getClass();
        String simpleName = ualRequestClass.getSimpleName();

        return requestNames.contains(simpleName);
    }


    public void applyTimeout(BusinessRequestEntity entity) {
        if (entity == null) {
            return;
        }

        // 1. 判断request请求 是否需要进行timeout设置
        if (hasTimeoutConfig(entity)) {
            // The 30 * 1000 below is 30000 milliseconds, the 30 seconds this config applies; the
            // log line only runs outside production.
            if (!Env.isProductEnv()) {
                HotelLogUtil.INSTANCE.e(configName, entity.getClass().getSimpleName() + "max time out is 30s.");
            }

            // 2. 设置响应超时时间
            entity.setTimeoutInterval(30 * 1000);
        }
    }
}
