/*
 * Chooses how a prepared request reaches the server, after first adjusting it. sendServer sets the
 * encryption flag from shouldEncrypt, and gives request classes named in extendedTimeoutNames a
 * timeout of 30_000. It then tries routes through Bus.callData in order: an HTTP route when
 * isHttpEnable is set, then, outside production only, a fuse route when the fuse switch reports
 * true, then a mock route. CtripBusiness.sendServer is the fallback. Each route that returns null
 * passes control to the next.
 */
package ctrip.android.hotel.sender;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.model.HotelRoomListRequest;
import ctrip.android.hotel.model.HotelRoomReservationInfoRequest;
import ctrip.android.hotel.model.HotelTraceRequest;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.CommLogUtil;
import ctrip.business.sotp.CtripBusiness;

import java.util.HashSet;
import java.util.Set;

public class HotelBusiness {

    /**
     * Public and mutable; while it is true, every call first offers the request to the
     * hotel_tool/hotel_server_http bus target.
     */
    public static boolean isHttpEnable = false;

    /**
     * Simple class names of six request types, filled once in the static block below.
     */
    private static final Set<String> simpleNames = new HashSet<>();
    /**
     * Matching is by simple class name, so two request classes with the same simple name in
     * different packages would both get the longer timeout.
     */
    private static final Set<String> extendedTimeoutNames = new HashSet<>();

    static {
        simpleNames.add(HotelRoomListRequest.class.getSimpleName());
        simpleNames.add(HotelListSearchV2Request.class.getSimpleName());
        simpleNames.add(HotelRoomReservationInfoRequest.class.getSimpleName());
        simpleNames.add(HotelOrderCreateRequest.class.getSimpleName());

        simpleNames.add(HotelTraceRequest.class.getSimpleName());
        simpleNames.add(HotelDetailSearchV2Request.class.getSimpleName());
    }

    static {
        extendedTimeoutNames.add(HotelOrderCreateRequest.class.getSimpleName());
    }

    /**
     * Sends the request through the HTTP, fuse or mock tools when available, otherwise to the server.
     *
     * @param requestEntity
     * @param responseClazz
     * @return
     */
    public static BusinessResponseEntity sendServer(BusinessRequestEntity requestEntity, Class<?> responseClazz) {
        // When ASMUtils supplies an interface for index 1, the request is handed to it and none of
        // the routing below runs.
        if (ASMUtils.getInterface("f439ade56b4c9da4de16b3c25ec85676", 1) != null) {
            return (BusinessResponseEntity) ASMUtils.getInterface("f439ade56b4c9da4de16b3c25ec85676", 1).accessFunc(1, new Object[]{requestEntity, responseClazz}, null);
        }
        // A null entity skips both adjustments but is still passed on to the routes below.
        if (requestEntity != null) {
            boolean needToEncode = shouldEncrypt(requestEntity);
            requestEntity.setNeedEncrypted(needToEncode);

            if (needsExtendedTimeout(requestEntity)) {
                // Only request beans whose simple name is in extendedTimeoutNames, here just
                // HotelOrderCreateRequest, get this value; others keep whatever timeout the entity
                // already has.
                requestEntity.setTimeoutInterval(30_000);
            }
        }
        if (isHttpEnable) {//http
            // A null answer from the bus target means no HTTP result, so the code falls through to
            // the other routes instead of returning.
            Object businessResponseObject = Bus.callData(null, "hotel_tool/hotel_server_http", new Object[]{requestEntity, responseClazz});
            BusinessResponseEntity businessResponseEntity;
            if (businessResponseObject != null) {
                businessResponseEntity = (BusinessResponseEntity) businessResponseObject;
                return businessResponseEntity;
            }
        }
        BusinessResponseEntity entity;
        // The fuse and mock routes are tried only when CommLogUtil reports a non-production
        // environment; in production, the request goes straight to CtripBusiness.sendServer.
        if (!CommLogUtil.isProductEnv()) {
            Object businessResponseObject = Bus.callData(null, "hotel_tool/hotel_fuse_open", new Object[]{new Object()});//熔断开关是否打开
            // The switch answer is cast to Boolean, and only a non-null true sends the request to
            // the fuse route.
            if (businessResponseObject != null && (Boolean) businessResponseObject) { //熔断开关打开
                //走熔断接口
                Object businessResponseEntity = Bus.callData(null, "hotel_tool/hotel_fuse_request", new Object[]{requestEntity, responseClazz});
                // If the fuse route returns null, the request still gets the mock check and then
                // the normal server.
                if (businessResponseEntity != null) {
                    entity = (BusinessResponseEntity) businessResponseEntity;
                    return entity;
                }
            }
            Object businessResponseObject1 = Bus.callData(null, "hotel_tool/HotelMockServer_send_mock", new Object[]{requestEntity, responseClazz});
            // 如果开关打开沙箱，优先走沙箱。
            if (businessResponseObject1 != null) {
                // A non-null mock answer replaces the real server call entirely.
                entity = (BusinessResponseEntity) businessResponseObject1;
            } else {
                entity = CtripBusiness.sendServer(requestEntity, responseClazz);
            }
        } else {
            entity = CtripBusiness.sendServer(requestEntity, responseClazz);
        }
        return entity;
    }

    /**
     * Unless delegated through ASMUtils, returns true for any entity with a non-null request bean
     * and false otherwise, so sendServer turns encryption off only when the entity or its bean is
     * missing.
     */
    private static boolean shouldEncrypt(BusinessRequestEntity entity) {
        if (ASMUtils.getInterface("f439ade56b4c9da4de16b3c25ec85676", 2) != null) {
            return (boolean) ASMUtils.getInterface("f439ade56b4c9da4de16b3c25ec85676", 2).accessFunc(2, new Object[]{entity}, null);
        }
        boolean needToEncrypt = false;
        if (entity != null) {
            CtripBusinessBean requestBean = entity.getRequestBean();
            if (requestBean != null) {
                String beanName = requestBean.getClass().getSimpleName();
                needToEncrypt = true;
            }
        }
        return needToEncrypt;
    }

    /**
     * Looks up the bean's simple class name in extendedTimeoutNames; a null entity or bean gives
     * false, and HotelOrderCreateRequest gives true.
     */
    private static boolean needsExtendedTimeout(BusinessRequestEntity entity) {
        if (ASMUtils.getInterface("f439ade56b4c9da4de16b3c25ec85676", 3) != null) {
            return (boolean) ASMUtils.getInterface("f439ade56b4c9da4de16b3c25ec85676", 3).accessFunc(3, new Object[]{entity}, null);
        }
        boolean extendTimeout = false;
        if (entity != null) {
            CtripBusinessBean requestBean = entity.getRequestBean();
            if (requestBean != null) {
                String beanName = requestBean.getClass().getSimpleName();
                extendTimeout = extendedTimeoutNames.contains(beanName);
            }
        }
        return extendTimeout;
    }
}
