/*
 * Marks outgoing request entities that need a market-tracking flag. setServiceMarketTrack asks
 * isNeedMarketTrack, which matches the request bean's simple class name against a static set
 * holding only HotelOrderCreateRequest; on a match, the entity's flag is turned on. getsInstance
 * returns a lazily created singleton, and each method defers to an ASMUtils handler for its index
 * when one is registered.
 */
package ctrip.android.hotel.sender.service.config;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 配置获取Market参数的接口
 */
public class HotelServiceMarketTrackConfig {


    private static HotelServiceMarketTrackConfig instance = null;
    private final String tag = "HotelServiceMarketTrackConfig";

    /**
     * 需要设置MarketTrack的请求集合
     */
    private  static final Set<String> marketTrackRequestNames = new HashSet<String>();
    static {
        marketTrackRequestNames.add(HotelOrderCreateRequest.class.getSimpleName());
    }

    private HotelServiceMarketTrackConfig() {

    }

    /**
     * 获取单例对象
     */
    public static HotelServiceMarketTrackConfig getsInstance() {
        if (ASMUtils.getInterface("a58f9fe5a8c0b5f5dabe73d88e8050bc", 1) != null)
            return (HotelServiceMarketTrackConfig) ASMUtils.getInterface("a58f9fe5a8c0b5f5dabe73d88e8050bc", 1).accessFunc(1, new Object[] {}, null);
        if (instance == null) {
            instance = new HotelServiceMarketTrackConfig();
        }

        return instance;
    }

    /**
     * 是否需要设置MarketTrack
     */
    public boolean isNeedMarketTrack(BusinessRequestEntity business) {
        if (ASMUtils.getInterface("a58f9fe5a8c0b5f5dabe73d88e8050bc", 2) != null)
            return ((Boolean) ASMUtils.getInterface("a58f9fe5a8c0b5f5dabe73d88e8050bc", 2).accessFunc(2, new Object[] { business }, this)).booleanValue();
        if (business != null) {
            // A request bean that is not a CtripBusinessBean would throw ClassCastException at
            // this cast.
            CtripBusinessBean bean = (CtripBusinessBean) business.getRequestBean();
            if (bean != null) {
                String nameDesc = bean.getClass().getSimpleName();
                // Matching is by simple name, so an order-create request passes, while a list
                // search request, for example, returns false.
                if (marketTrackRequestNames.contains(nameDesc)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置MarketTrack标志
     */
    public void setServiceMarketTrack(BusinessRequestEntity business) {
        if (ASMUtils.getInterface("a58f9fe5a8c0b5f5dabe73d88e8050bc", 3) != null) {
            ASMUtils.getInterface("a58f9fe5a8c0b5f5dabe73d88e8050bc", 3).accessFunc(3, new Object[] { business }, this);
            return;
        }

        //非生产环境打印日志
        if (business != null && isNeedMarketTrack(business)) {
            // Outside production the match is logged; the message names the entity's class, not
            // the request bean's.
            if (!Env.isProductEnv() ) {
                HotelLogUtil.e(tag,  business.getClass().getSimpleName() + "is set MarketTrack.");
            }
            // Only ever sets the flag to true; entities that do not match keep whatever flag they
            // had.
            business.setMarketTrack(true);
        }
    }

}
