/*
 * Turns an order-detail deep link into an OrderDetailConfig. parse reads the URI's query
 * parameters into a map and marks the config as coming from a URL. It then runs a fixed chain of
 * helpers; each reads its keys, writes into the same config and returns it. traceSourceFromTag
 * only logs a value and changes nothing. Any exception is logged and reported, and the partly
 * filled config is still returned.
 */
package ctrip.android.hotel.route.urlschema;

import android.content.Intent;
import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.contract.model.ValidationInfomation;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class HotelOrderDetailUrlParser implements IParser {

    /**
     * Mutable result object whose defaults stand in for anything the URL omits, such as orderID 0
     * or an empty buFrom. validateInfo is created up front so the token, time and code helpers can
     * write into it without a null check.
     */
    public static class OrderDetailConfig {
        public int fromPage = 0;
        public long orderID = 0;
        public boolean hasAnimation = false;
        public boolean isFromUrl = false;
        public boolean isOn = false;
        public boolean isExpand = false;
        public ValidationInfomation validateInfo = new ValidationInfomation();
        public String actionCode = "";
        public String featureInnType = "";
        public String passToOrderDetail = "";
        public String buFrom = "";
    }

    /**
     * Query parameter names as they appear in the URI. Lookups are exact HashMap matches, so case
     * matters; for example BuFrom must keep its capital letters.
     */
    public interface Keys {
        String KEY_ORDERID = "orderId";
        String KEY_TOKEN = "token";
        String KEY_TIME = "time";
        String KEY_CODE = "code";
        String KEY_FROMPAGE = "fromPage";
        String KEY_ACTIONCODE = "actionCode";
        String KEY_SOURCE_FROM_TAG = "source_from_tag";
        String KEY_BUFROM = "BuFrom";

    }

    @Override
    public Object parse(Uri uri, Intent intent) {
        // When ASMUtils.getInterface returns an object for this class key and index 1, the whole
        // call goes to its accessFunc with the same arguments, and that result is returned
        // instead. Every method below opens with the same guard using its own index.
        if (ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 1) != null) {
            return (Object) ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 1).accessFunc(1, new Object[]{uri, intent}, this);
        }
        // Created before the try so that a config is returned even when parsing fails.
        OrderDetailConfig orderDetailConfig = new OrderDetailConfig();
        try {
            // If this throws, the flags below are never set, so the returned config keeps
            // isFromUrl false.
            HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
            orderDetailConfig.hasAnimation = false;
            orderDetailConfig.isFromUrl = true;

            //orderID
            orderDetailConfig = parseOrderId(params, orderDetailConfig);

            //token
            orderDetailConfig = parseToken(params, orderDetailConfig);

            //EntryTime
            orderDetailConfig = parseEntryTime(params, orderDetailConfig);

            //vercode
            orderDetailConfig = parseVerCode(params, orderDetailConfig);

            //source_from_tag
            orderDetailConfig = traceSourceFromTag(params, orderDetailConfig);
            // Every helper returns the config it was given, so these reassignments keep one object
            // throughout.
            orderDetailConfig = parseFromPage(params, orderDetailConfig);
            orderDetailConfig = parseBuFrom(params, orderDetailConfig);
            orderDetailConfig = parseActionCode(params, orderDetailConfig);
        } catch (Exception e) {
            // The stack trace is logged locally and also sent as a HotelDownloadableTrace with
            // type 37000. The extend and modify parsers use 36000 and 35000 instead.
            String errorStackTrace = HotelLogUtil.getErrorStackTrace(e);
            HotelLogUtil.e("HotelSchemaParser", errorStackTrace);
            HotelDownloadableTrace hotelDownloadableTrace = new HotelDownloadableTrace();
            hotelDownloadableTrace.type = 37000;
            hotelDownloadableTrace.errorDesc = errorStackTrace;
            HotelIncrementFileUtils.senIncrementDataTraceService(hotelDownloadableTrace);
        }
        return orderDetailConfig;
    }

    private OrderDetailConfig parseOrderId(HashMap<String, String> params, OrderDetailConfig orderDetailConfig) {
        if (ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 2) != null) {
            return (OrderDetailConfig) ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 2).accessFunc(2, new Object[]{params, orderDetailConfig}, this);
        }
        // A missing orderId gives 0, and a present one is passed to StringUtil.toLong; for example
        // orderId=12345 gives 12345.
        orderDetailConfig.orderID = params.containsKey(Keys.KEY_ORDERID) ? StringUtil.toLong(params.get(Keys.KEY_ORDERID)) : 0;
        return orderDetailConfig;
    }

    private OrderDetailConfig parseToken(HashMap<String, String> params, OrderDetailConfig orderDetailConfig) {
        if (ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 3) != null) {
            return (OrderDetailConfig) ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 3).accessFunc(3, new Object[]{params, orderDetailConfig}, this);
        }
        // Token, time and code are each copied only when their key exists, so an absent key keeps
        // whatever a new ValidationInfomation holds.
        if (params.containsKey(Keys.KEY_TOKEN)) orderDetailConfig.validateInfo.token = params.get(Keys.KEY_TOKEN);
        return orderDetailConfig;
    }

    private OrderDetailConfig parseEntryTime(HashMap<String, String> params, OrderDetailConfig orderDetailConfig) {
        if (ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 4) != null) {
            return (OrderDetailConfig) ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 4).accessFunc(4, new Object[]{params, orderDetailConfig}, this);
        }
        if (params.containsKey(Keys.KEY_TIME)) orderDetailConfig.validateInfo.entryTime = params.get(Keys.KEY_TIME);
        return orderDetailConfig;
    }

    private OrderDetailConfig parseVerCode(HashMap<String, String> params, OrderDetailConfig orderDetailConfig) {
        if (ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 5) != null) {
            return (OrderDetailConfig) ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 5).accessFunc(5, new Object[]{params, orderDetailConfig}, this);
        }
        if (params.containsKey(Keys.KEY_CODE)) orderDetailConfig.validateInfo.verCode = params.get(Keys.KEY_CODE);
        return orderDetailConfig;
    }

    private OrderDetailConfig traceSourceFromTag(HashMap<String, String> params, OrderDetailConfig orderDetailConfig) {
        if (ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 6) != null) {
            return (OrderDetailConfig) ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 6).accessFunc(6, new Object[]{params, orderDetailConfig}, this);
        }
        // Logs the value under o_orderdetail_source_from_tag only when it is non-empty, and
        // returns the config untouched.
        String s = params.get(Keys.KEY_SOURCE_FROM_TAG);
        if (!StringUtil.emptyOrNull(s)) {
            SharedUtils.traceLog("o_orderdetail_source_from_tag", s);
        }
        return orderDetailConfig;
    }

    private OrderDetailConfig parseBuFrom(HashMap<String, String> params, OrderDetailConfig orderDetailConfig) {
        if (ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 7) != null) {
            return (OrderDetailConfig) ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 7).accessFunc(7, new Object[]{params, orderDetailConfig}, this);
        }
        // An empty or missing BuFrom leaves buFrom at its default empty string.
        String s = params.get(Keys.KEY_BUFROM);
        if (!StringUtil.emptyOrNull(s)) {
            orderDetailConfig.buFrom = s;
        }
        return orderDetailConfig;
    }


    private OrderDetailConfig parseFromPage(HashMap<String, String> params, OrderDetailConfig orderDetailConfig) {
        if (ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 8) != null) {
            return (OrderDetailConfig) ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 8).accessFunc(8, new Object[]{params, orderDetailConfig}, this);
        }
        // toInt is given 0 as its default, so a missing fromPage takes the 0 branch.
        int fromPage = StringUtil.toInt(params.get(Keys.KEY_FROMPAGE), 0);
        // Maps the URL value to the stored page code. 0, 1, 2, 7 and 9 keep their value and 8
        // becomes 3. Any other value becomes 0; for example fromPage=5 gives 0.
        switch (fromPage) {
            case 0:
                orderDetailConfig.fromPage = 0;
                break;
            case 1:
                orderDetailConfig.fromPage = 1;
                break;
            case 2:
                orderDetailConfig.fromPage = 2;
                break;
            case 8:
                orderDetailConfig.fromPage = 3;
                break;
            case 9:
                orderDetailConfig.fromPage = 9;
                break;
            case 7:
                orderDetailConfig.fromPage = 7;
                // Only the 7 case also calls HotelUtil.registerActivityLife.
                HotelUtil.registerActivityLife();
                break;
            default:
                orderDetailConfig.fromPage = 0;
                break;
        }

        return orderDetailConfig;
    }

    /**
     * Unlike the other helpers this one is public. An empty or missing actionCode keeps the
     * default empty string.
     */
    public OrderDetailConfig parseActionCode(HashMap<String, String> params, OrderDetailConfig orderDetailConfig) {
        if (ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 9) != null) {
            return (OrderDetailConfig) ASMUtils.getInterface("3b723d355a9b838c84811be9acba39bd", 9).accessFunc(9, new Object[]{params, orderDetailConfig}, this);
        }

        String s = params.get(Keys.KEY_ACTIONCODE);
        if (!StringUtil.emptyOrNull(s)) {
            orderDetailConfig.actionCode = s;
        }

        return orderDetailConfig;
    }
}
