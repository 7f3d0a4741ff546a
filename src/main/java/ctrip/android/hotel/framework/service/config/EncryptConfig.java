/*
 * Marks outgoing request entities for encryption: applyEncryption sets the entity's need-encrypted
 * flag whenever the entity carries a non-null request bean, as checked by hasRequestBean. A static
 * set of request class simple names is filled once when the class loads. The single instance is
 * created lazily by getInstance.
 */
package ctrip.android.hotel.framework.service.config;

import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.contract.HotelRoomListRequest;
import ctrip.android.hotel.contract.HotelRoomReservationInfoRequest;
import ctrip.android.hotel.contract.HotelTraceRequest;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 需要参数加密的request请求 config配置
 */
public final class EncryptConfig {

    /**
     * 配置名称
     */
    private final String configName = "HotelEncryptServiceConfig";

    private EncryptConfig() {

    }
    /**
     * 获取EncryptConfig实例 (默认使用懒加载模式)
     */
    private static EncryptConfig instance = null;
    public static EncryptConfig getInstance() {
        if (instance == null) {
            // Created on the first call; later calls return the same object.
            instance = new EncryptConfig();
        }
        return instance;
    }


    /**
     * 使用set集合构建参数配置
     */
    private static final Set<String> requestNames = new HashSet<>();
    static {
        // Entries are simple class names, so they identify classes by name only, without their
        // packages.
        requestNames.add(HotelRoomListRequest.class.getSimpleName()); // 房型列表
        requestNames.add(HotelListSearchV2Request.class.getSimpleName()); // 列表页
        requestNames.add(HotelRoomReservationInfoRequest.class.getSimpleName()); // 预订信息
        requestNames.add(HotelOrderCreateRequest.class.getSimpleName()); // 创建订单
        requestNames.add(HotelTraceRequest.class.getSimpleName()); // 埋点
        requestNames.add(HotelDetailSearchV2Request.class.getSimpleName()); // 详情
    }

    /**
     * 判断传入对象request是否带有请求对象
     * @param request 待校验的request请求
     * @return true 有
     */
    private  boolean hasRequestBean(BusinessRequestEntity request) {
        // A null entity, or one without a request bean, yields false, which leaves the encryption
        // flag untouched.
        if (request == null) {
            return false;
        }
        CtripBusinessBean requestBean = request.getRequestBean();
        if (requestBean == null) {
            return false;
        }
        Class<?> serviceRequestClass = requestBean.getClass();
        String simpleName = serviceRequestClass.getSimpleName();

        return true;
    }


    /**
     * 对 request的参数进行自动加密
     * @param entity 待校验的request请求
     */
    public void applyEncryption(BusinessRequestEntity entity) {
        if (entity == null) {
            return;
        }

        if (hasRequestBean(entity)) {
            // Only ever sets the flag to true; an entity that is already flagged stays flagged,
            // and a false value is never written.
            entity.setNeedEncrypted(true);
        }

    }
}
