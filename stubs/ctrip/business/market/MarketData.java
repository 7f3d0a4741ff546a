// Stand-in for the app's ctrip.business.market.MarketData (not available here): the marketing
// team's performance data. Each record goes to the user-behaviour log.
package ctrip.business.market;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

public class MarketData {
    private static final MarketData instance = new MarketData();

    public static MarketData Instance() {
        return instance;
    }

    public void logMarketPagePerformance(String business, String pageName, Map<String, ?> attributes) {
        Map<String, Object> data = new HashMap<>();
        if (attributes != null) {
            data.putAll(attributes);
        }
        data.put("business", business);
        data.put("page", pageName);
        UBTLogUtil.logDevTrace("market_page_performance", data);
    }
}
