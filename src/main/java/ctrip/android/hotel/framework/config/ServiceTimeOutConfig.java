/*
 * Tells whether a result code counts as a timeout for a response type, using a static table keyed
 * by the response bean's simple class name. Book-check and room-reservation-info responses share
 * one set holding 100, and order-create responses use a set holding 0. The singleton is created on
 * the first getInstance call, and the lookup reads only the static table.
 */
package ctrip.android.hotel.framework.config;

import android.text.TextUtils;

import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.contract.HotelRoomReservationInfoResponse;
import ctrip.business.BusinessResponseEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServiceTimeOutConfig {
    private static ServiceTimeOutConfig instance = null;
    private final String configName = "HotelServiceTimeOutConfig";

    private static final Map<String, Set<Integer>> timeOutCodesByResponse = new HashMap<>();


    static {
        Set<Integer> bookCheckResponseTimeOut = new HashSet<>();
        bookCheckResponseTimeOut.add(100);
        timeOutCodesByResponse.put(HotelBookCheckResponse.class.getSimpleName(), bookCheckResponseTimeOut);

        // The same Set object is registered under both names, so adding a code to it changes the
        // result for both response types.
        timeOutCodesByResponse.put(HotelRoomReservationInfoResponse.class.getSimpleName(), bookCheckResponseTimeOut);

        Set<Integer> orderCreateResponseTimeOut = new HashSet<>();
        orderCreateResponseTimeOut.add(0);
        timeOutCodesByResponse.put(HotelOrderCreateResponse.class.getSimpleName(), orderCreateResponseTimeOut);
    }

    private ServiceTimeOutConfig() {
    }

    public static ServiceTimeOutConfig getInstance() {
        if (instance == null) {
            instance = new ServiceTimeOutConfig();
        }
        return instance;
    }

    /**
     * Returns false for a null entity, a null response bean, an empty class name or an unlisted
     * type. For example, a HotelBookCheckResponse with code 100 gives true, and the same response
     * with code 0 gives false.
     */
    public boolean isTimeOutCode(BusinessResponseEntity entity, int resultCode) {
        if (entity == null) {
            return false;
        }
        if (entity.getResponseBean() == null) {
            return false;
        }
        String name = entity.getResponseBean().getClass().getSimpleName();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        Set<Integer> timeOutSet = timeOutCodesByResponse.get(name);
        if (timeOutSet == null) {
            return false;
        }
        return timeOutSet.contains(resultCode);
    }

}
