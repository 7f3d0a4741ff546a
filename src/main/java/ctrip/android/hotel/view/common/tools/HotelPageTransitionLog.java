/*
 * Measures how long a move between hotel booking pages takes and reports it as a trace event. A
 * caller starts timing with logStartPageWithType, then calls logFinishPageWithType for the
 * destination one or more times with bit flags. A move counts only if its start page is listed in
 * allowedFromSteps as a predecessor of the destination, and it is reported once the OR of reached
 * flags equals the latest expected mask. One shared instance holds this state, so a new start
 * discards an unfinished measurement, and a report or resetLog ends it.
 */
package ctrip.android.hotel.view.common.tools;

import android.support.v4.util.ArrayMap;
import android.widget.Toast;

import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.config.CtripConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HotelPageTransitionLog {
    /**
     * Page ids used as keys in both lookup tables; INVALID marks that no destination has been
     * accepted since the last start.
     */
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_INVALID = -1;
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_HOME = 1;
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_SALELIST = 2;
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_INQUIRE = 3;
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_LIST = 4;
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_DETAIL = 5;
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_ORDER = 6;

    /**
     * Single-bit values, so several can be OR-ed into the flag arguments of logFinishPageWithType;
     * they are a separate set from the page ids, although some values match.
     */
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_SERVICE1 = 2;
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_SERVICE2 = 4;
    public static final int HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_APPEARED = 1;

    /**
     * One of these two keys is chosen in reportSwitchProcess from isOversea.
     */
    public static final String KEY_HOTEL_INLAND_PAGE_SWITCHPROCESS = "o_hotel_inland_page_switchprocess";
    public static final String KEY_HOTEL_OVERSEA_PAGE_SWITCHPROCESS = "o_hotel_oversea_page_switchprocess";

    public static final String SUB_KEY_HOME = "home";
    public static final String SUB_KEY_SALE = "sale";
    public static final String SUB_KEY_INQUIRE = "inquire";
    public static final String SUB_KEY_LIST = "list";
    public static final String SUB_KEY_DETAIL = "detail";
    public static final String SUB_KEY_ORDER = "order";

    private static HotelPageTransitionLog instance = null;
    private static boolean debugToastEnabled = false;

    // 跳转起始页面
    private int fromPageType;

    // 国内国际标志位，YES是国际，NO是国内
    private boolean isOversea;

    // 跳转开始时间
    private long startTime;

    // 管理跳转路径上必须出现出现得逻辑点
    private int reachedFlags;
    /**
     * Taken from the latest accepted finish call, while reachedFlags accumulates across calls
     * until the next start.
     */
    private int expectedFlags;

    private int toPageType;
    // flags that indicate if logging are ongoing
    private boolean isLogging;

    // store reachable page types of a page
    private ArrayMap<Integer, ArrayList<Integer>> allowedFromSteps = new ArrayMap();

    //store sub keys of steps
    private ArrayMap<Integer, String> stepNames = new ArrayMap();

    private HotelPageTransitionLog() {
        initTransitionTables();
    }

    public static HotelPageTransitionLog getInstance() {
        if (instance == null) {
            instance = new HotelPageTransitionLog();
        }
        return instance;
    }

    private void initTransitionTables() {
        // Each entry maps a destination to the pages a measured move may start from; a destination
        // with no entry, such as home (1), is never reported.
        allowedFromSteps.clear();

        ArrayList<Integer> fromSteps = null;

        // 房态验证  3 <= 1
        fromSteps = new ArrayList<Integer>();
        fromSteps.add(1);
        allowedFromSteps.put(3, fromSteps);

        // 酒店服务 2 <= 1
        fromSteps = new ArrayList<Integer>();
        fromSteps.add(1);
        allowedFromSteps.put(2, fromSteps);

        // 酒店列表 4 <= 3
        fromSteps = new ArrayList<Integer>();
        fromSteps.add(3);
        allowedFromSteps.put(4, fromSteps);

        // 酒店详情 5 <= 4、2
        fromSteps = new ArrayList<Integer>();
        fromSteps.add(4);
        fromSteps.add(2);
        allowedFromSteps.put(5, fromSteps);

        // 填写订单 6 <= 5
        fromSteps = new ArrayList<Integer>();
        fromSteps.add(5);
        allowedFromSteps.put(6, fromSteps);

        // 键值对与页面步骤show管理
        stepNames.clear();
        // Every page id from 1 to 6 has a name, so both ids that reach a report always resolve to
        // a name.
        stepNames.put(HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_HOME,SUB_KEY_HOME);
        stepNames.put(HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_SALELIST,SUB_KEY_SALE);
        stepNames.put(HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_INQUIRE,SUB_KEY_INQUIRE);
        stepNames.put(HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_LIST,SUB_KEY_LIST);
        stepNames.put(HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_DETAIL,SUB_KEY_DETAIL);
        stepNames.put(HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_ORDER,SUB_KEY_ORDER);
    }

    public void logStartPageWithType(int pageType, boolean flag) {
        isLogging = true;
        fromPageType = pageType;
        isOversea = flag;

        // Wall-clock start, so the reported interval includes all time until the flags complete.
        startTime = System.currentTimeMillis() ;

        // Clears the flags and destination left by any unfinished earlier measurement.
        reachedFlags = 0;
        expectedFlags = 0;
        toPageType = HOTEL_PAGE_TRANDITION_LOG_STEPS_PAGE_INVALID;
    }

    public void logFinishPageWithType(int toPageType, int reachedFlag, int expectedFlag) {
        if (!isLogging) {
            return;
        }

        boolean isTypeValid = false;
        ArrayList<Integer> fromSteps = allowedFromSteps.get(toPageType);
        // Destinations without an allowed-predecessor list are dropped without ending the
        // measurement.
        if (fromSteps == null || fromSteps.isEmpty()) {
            return;
        }

        for (Integer type : fromSteps) {
            if (type == fromPageType) {
                isTypeValid = true;
                break;
            }
        }

        if (!isTypeValid) {
            return;
        }

        this.toPageType = toPageType;
        this.expectedFlags = expectedFlag;
        // Example: start at inquire (3), then finish at list (4) with reached 1 and expected 3
        // gives 1, so no report; a second call with reached 2 and expected 3 gives 1|2 = 3, which
        // reports.
        this.reachedFlags = this.reachedFlags | reachedFlag;

        if (this.reachedFlags == this.expectedFlags) {
            reportSwitchProcess();
        }
    }

    public void resetLog() {
        isLogging = false;
    }

    private void reportSwitchProcess() {
        // Ends logging first, so further finish calls are ignored until the next start.
        resetLog();

        long endTimeStart = System.currentTimeMillis();
        long timeInterval = endTimeStart - startTime;

        HashMap<String, Object> map = new HashMap<String, Object>();
        // Produces values such as "from_home" and "to_inquire".
        map.put("from", String.format("from_%s", stepNames.get(fromPageType)));
        map.put("to", String.format("to_%s", stepNames.get(toPageType)));
        map.put("timeInterval", timeInterval);

        if (!isOversea) {
            CtripActionLogUtil.logTrace(KEY_HOTEL_INLAND_PAGE_SWITCHPROCESS, map);
        } else {
            CtripActionLogUtil.logTrace(KEY_HOTEL_OVERSEA_PAGE_SWITCHPROCESS,map);
        }

        // The toast appears only in the test environment and when the debug flag is set.
        if (CtripConfig.isTestEnv() && debugToastEnabled) {
            Toast.makeText(CtripBaseApplication.getInstance(), hashMapToJson(map), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Quotes each key and value in single quotes, with no escaping. For example, {from=from_home}
     * gives "{'from':'from_home'}", and entry order follows the HashMap.
     */
    public static String hashMapToJson(HashMap map) {
        String string = "{";
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            string += "'" + e.getKey() + "':";
            string += "'" + e.getValue() + "',";
        }
        // 去掉末尾的逗号（空 map 时没有逗号）
        int lastComma = string.lastIndexOf(",");
        // An empty map has no comma, so "{}" is returned.
        if (lastComma >= 0) {
            string = string.substring(0, lastComma);
        }
        string += "}";
        return string;
    }

}
