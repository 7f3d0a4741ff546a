/*
 * Singleton registry that maps service codes to configurations, filled eagerly with the list
 * search, room price list and order create configurations. modifyRequest looks up the bean's real
 * service code and lets the matching configuration edit the request. A null request, a null bean,
 * an empty code or a code with no match passes through untouched.
 */
package ctrip.android.hotel.sender.serviceConfiguration;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

import java.util.HashMap;
import java.util.Map;

public class HotelServiceConfigManager {
    /**
     * Created when the class loads, so the registry is already filled before getInstance first
     * returns.
     */
    private static HotelServiceConfigManager instance = new HotelServiceConfigManager();
    // 注册表
    private Map<String, HotelServiceBaseConfiguration> configurations;

    private HotelServiceConfigManager() {
        configurations = new HashMap<>();
        // 注册已支持的服务列表
        registerConfiguration(new HotelListSearchConfiguration());
        registerConfiguration(new HotelRoomPriceListSearchConfiguration());
        registerConfiguration(new HotelOrderCreateConfiguration());
    }

    public static HotelServiceConfigManager getInstance() {
        if (ASMUtils.getInterface("8ca5f29138f1b567e2f882dcb5c904f9", 1) != null) {
            return (HotelServiceConfigManager) ASMUtils.getInterface("8ca5f29138f1b567e2f882dcb5c904f9", 1).accessFunc(1, new Object[0], null);
        }
        return instance;
    }

    /**
     * Entries are keyed by getServiceCode. An empty code is skipped, and a later configuration
     * with the same code replaces the earlier one.
     */
    private void registerConfiguration(HotelServiceBaseConfiguration service) {
        if (ASMUtils.getInterface("8ca5f29138f1b567e2f882dcb5c904f9", 2) != null) {
            ASMUtils.getInterface("8ca5f29138f1b567e2f882dcb5c904f9", 2).accessFunc(2, new Object[]{service}, this);
            return;
        }
        String code = service.getServiceCode();
        if (!TextUtils.isEmpty(code)) {
            configurations.put(code, service);
        }
    }

    public void modifyRequest(BusinessRequestEntity request) {
        if (ASMUtils.getInterface("8ca5f29138f1b567e2f882dcb5c904f9", 3) != null) {
            ASMUtils.getInterface("8ca5f29138f1b567e2f882dcb5c904f9", 3).accessFunc(3, new Object[]{request}, this);
            return;
        }
        if (null == request) {
            return;
        }
        CtripBusinessBean requestBean = request.getRequestBean();
        if (null == requestBean) {
            return;
        }
        // The lookup uses the real service code as it stands at call time, so a bean whose code
        // was changed earlier reaches the configuration for the changed code, or none.
        String code = requestBean.getRealServiceCode();
        if (!TextUtils.isEmpty(code)) {
            HotelServiceBaseConfiguration configuration = configurations.get(code);
            if (null != configuration) {
                configuration.modifyRequest(request);
            }
        }
    }
}
