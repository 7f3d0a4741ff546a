/*
 * Eager singleton that maps service codes to request configs. modifyRequest reads the real service
 * code from a request's bean and lets the matching config process the request. A request with no
 * bean, an empty code or an unregistered code passes through unchanged.
 */
package ctrip.android.hotel.framework.config;

import android.text.TextUtils;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

import java.util.HashMap;
import java.util.Map;

public class HotelServiceConfigManager {

    private static HotelServiceConfigManager sInstance = new HotelServiceConfigManager();

    private Map<String, BaseServiceCodeConfig> mServiceConfigurationMap;

    private HotelServiceConfigManager() {
        mServiceConfigurationMap = new HashMap<String, BaseServiceCodeConfig>();
        // Registered in order, so a later config with the same service code replaces an earlier
        // one in the map.
        registerConfiguration(new ListSearchServiceCodeConfig());
        registerConfiguration(new RoomListServiceCodeConfig());
        registerConfiguration(new NetworkShortConnConfig());
    }


    public static HotelServiceConfigManager getInstance() {
        return sInstance;
    }

    private void registerConfiguration(BaseServiceCodeConfig serviceConfig) {
        String serviceCode = serviceConfig.getServiceCode();
        // A config whose code is empty is never registered and so never runs.
        if (!TextUtils.isEmpty(serviceCode)) {
            mServiceConfigurationMap.put(serviceCode, serviceConfig);
        }
    }

    public void modifyRequest(BusinessRequestEntity businessRequestEntity) {
        if (businessRequestEntity == null) {
            return;
        }

        CtripBusinessBean requestBean = businessRequestEntity.getRequestBean();
        if (requestBean != null) {
            String serviceCode = requestBean.getRealServiceCode();
            if (!TextUtils.isEmpty(serviceCode)) {
                BaseServiceCodeConfig serviceConfig = mServiceConfigurationMap.get(serviceCode);
                if (serviceConfig != null) {
                    serviceConfig.process(businessRequestEntity);
                }
            }
        }
    }
}
