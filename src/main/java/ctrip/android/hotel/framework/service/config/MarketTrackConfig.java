/*
 * Turns on market tracking for order-creation requests. applyMarketTrack asks isMarketTracked
 * whether the entity's request bean has a simple class name in a static set, which holds only
 * HotelOrderCreateRequest, and if so sets the entity's market-track flag. The single instance is
 * created lazily by getInstance.
 */
package ctrip.android.hotel.framework.service.config;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 需要开启营销追踪(MarketTrack)的request请求 config配置
 *
 *  当传入的接口是配置里面存在的接口，那么会设置 setMarketTrack(true)
 */
public class MarketTrackConfig {

    /**
     * 配置名称
     */
    private final String configName = "HotelServiceMarketTrackConfig";


    private MarketTrackConfig() {
    }




    /**
     * 使用set集合构建参数配置
     */
    private static final Set<String> requestNames = new HashSet<>();
    static {

        // 提交订单接口设置营销参数
        requestNames.add(HotelOrderCreateRequest.class.getSimpleName());
    }

    /**
     * 获取MarketTrackConfig实例 (默认使用懒加载模式)
     */
    private static MarketTrackConfig instance = null;
    public static MarketTrackConfig getInstance() {
        if (instance == null) {
            // The first call creates the instance; later calls reuse it.
            instance = new MarketTrackConfig();
        }
        return instance;
    }

    /**
     * 判断传入的request是否是配置里存在的request
     * @param entity 传入的 request
     * @return true 配置里存在该request
     */
    public boolean isMarketTracked(BusinessRequestEntity entity) {
        // A null entity or a missing request bean counts as not tracked.
        if (entity == null) {
            return false;
        }
        CtripBusinessBean requestBean = entity.getRequestBean();
        if (requestBean == null) {
            return false;
        }
        Class<?> ualRequestClass = requestBean.getClass();
        String simpleName = ualRequestClass.getSimpleName();

        // Matches by simple name, so any class named HotelOrderCreateRequest in another package
        // would also match.
        return requestNames.contains(simpleName);
    }

    /**
     * 对 request开启营销追踪
     * @param entity 待校验的request请求
     */
    public void applyMarketTrack(BusinessRequestEntity entity) {
        if (entity == null) {
            return;
        }

        // 1. 判断request请求 是否需要进行营销属性请求，非线上环境打印log日志
        if (isMarketTracked(entity)) {
            if (!Env.isProductEnv()) {
                // Outside the production environment the entity's class name is logged before the
                // flag is set.
                HotelLogUtil.INSTANCE.e(configName, entity.getClass().getSimpleName() + "is set MarketTrack.");
            }

            // 2. 开启营销追踪
            entity.setMarketTrack(true);
        }

    }
}
