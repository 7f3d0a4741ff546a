/*
 * Turns an order-page URI's query parameters into a HotelOrderPageRequest and then routes the user
 * onward. parse creates the request and one HotelRoomDataInfo, then passes both through the parse
 * helpers in a fixed order. Each helper reads its own keys and writes fields on the request, on
 * the room info, or on both. buildSelectRoomModel runs last and wraps the filled room info into
 * the request. If the user is logged out, a login screen is opened with the original URI.
 * Otherwise the request goes over the Bus and the booking page opens when that call reports true.
 */
package ctrip.android.hotel.route.urlschema;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ctrip.lib.speechrecognizer.utils.StringUtils;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.common.HotelOrderPageRequest;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.route.openurl.HotelUrlLoginActivity;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

/**
 * scheme协议页表单页
 */
public class HotelOrderSchemaParser implements IParser {
    /**
     * When ASMUtils.getInterface yields a handler for this class key and index 1, the whole call
     * is handed to it with the same arguments and its result is returned; every helper below
     * follows the same pattern with its own index.
     */
    @Override
    public Object parse(Uri uri, Intent intent) {

        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 1) != null) {
            return (Object) ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 1).accessFunc(1, new Object[]{uri, intent}, this);
        }
        HashMap<String, String> valueMap = CtripURLUtil.getValueMap(uri);
        HotelOrderPageRequest model = new HotelOrderPageRequest();
        try {
            HotelRoomDataInfo roomDataInfo = new HotelRoomDataInfo();
            // The helpers only read from valueMap and share model and roomDataInfo, so each one
            // must run before buildSelectRoomModel wraps roomDataInfo.
            parseHotelType(model, valueMap, roomDataInfo);
            parseHotelInfo(model, valueMap, roomDataInfo);
            parseCityInfo(model, valueMap, roomDataInfo);
            parseDateInfo(model, valueMap, roomDataInfo);
            parsePayType(model, valueMap, roomDataInfo);
            parseRoomInfo(model, valueMap, roomDataInfo);
            parseSourceTag(model, valueMap, roomDataInfo);
            parseTodayBeforeDawn(model, valueMap, roomDataInfo);
            parseSpecialTip(model, valueMap, roomDataInfo);
            buildSelectRoomModel(model, valueMap, roomDataInfo);

            // Logged-out users go to the login screen and the booking flow is skipped; goToLogin
            // checks the login state again itself.
            if (CtripLoginManager.isLoginOut()) {
                goToLogin(model, valueMap, roomDataInfo, uri);
            } else {
                // The filled request is handed to the bus endpoint with the current activity; only
                // a result that is a Boolean equal to true opens the page, so null or any other
                // type does nothing.
                Object object = Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_detail/make_order_modify_rn_bundle", model, true);
                boolean isInstallRNBundle = object != null && object instanceof Boolean && (boolean) object;
                if (isInstallRNBundle) {
                    // The page address is fixed; none of the parsed values appear in it, so the
                    // booking page gets its data only from the request sent over the bus.
                    String url = "/rn_hotelBooking/main.js?CRNModuleName=hotelBooking&CRNType=1&isHideNavBar=YES";
                    CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), url, "");
                }
            }
        } catch (Exception exception) {
            // Any exception from parsing or routing is logged under the HotelSchemaParser tag and
            // sent as a downloadable trace of type 36000 carrying the stack trace.
            String errorStackTrace = HotelLogUtil.getErrorStackTrace(exception);
            HotelLogUtil.e("HotelSchemaParser", errorStackTrace);
            HotelDownloadableTrace td = new HotelDownloadableTrace();
            td.type = 36000;
            td.errorDesc = errorStackTrace;
            HotelIncrementFileUtils.senIncrementDataTraceService(td);
        }
        // The request is returned even after a failure, so a caller may receive a request that is
        // only partly filled.
        return model;
    }

    /**
     * Query parameter names read by the helpers below; the last two are not parameter names but
     * values matched against the c18 source tag.
     */
    public interface Keys {
        String KEY_HOTEL_ID = "c1";
        String KEY_HOTEL_NAME = "c2";
        String KEY_CITY_ID = "c3";
        String KEY_CITY_NAME = "c4";
        String KEY_ROOM_ID = "c5";
        String KEY_ROOM_NAME = "c6";
        String KEY_CHECKIN_DATE = "c7";
        String KEY_CHECKOUT_DATE = "c8";
        String KEY_ROOM_QUANTITY = "c9";
        String KEY_PAYTYPE = "c10";
        String KEY_SUB_PAYTYPE = "c11";
        String KEY_HOTEL_TYPE = "c12";
        String KEY_SHADOW_ID = "c13";
        String KEY_TODAYBEFORE_DAWN = "c17";
        String KEY_SOURCE_TAG = "c18";
        String KEY_SPECIAL_TIP = "c19";
        String KEY_KEY_SALE_SPECAIL_DUXIANG = "tejia_tejiaduxiang";
        String KEY_SALE_SPECAIL_ROOM_TYPE = "tejia_teshufangxing";
    }

    /**
     * Copies hotel id and name unchecked; the id goes through StringUtil.toInt and the name is
     * kept as the raw string.
     */
    private void parseHotelInfo(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 2) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 2).accessFunc(2, new Object[]{model, params, info}, this);
            return;
        }
        int hotelId = StringUtil.toInt(params.get(Keys.KEY_HOTEL_ID));
        String hotelName = params.get(Keys.KEY_HOTEL_NAME);
        model.hotelID = hotelId;
        model.hotelName = hotelName;
    }


    /**
     * The c12 value is stored as hotelDataType without any range check.
     */
    private void parseHotelType(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 3) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 3).accessFunc(3, new Object[]{model, params, info}, this);
            return;
        }
        int hotelType = StringUtil.toInt(params.get(Keys.KEY_HOTEL_TYPE));
        model.hotelDataType = hotelType;
    }

    /**
     * Pay type is limited to 0 or 1, and any other number becomes 0. Sub pay type is read only
     * when pay type is not 1, limited to 1..3 and otherwise set to 1. For example, c10=5 and c11=7
     * give payType 0 and subPayType 1, while c10=1 gives payType 1 and subPayType 0 with c11
     * ignored.
     */
    private void parsePayType(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 4) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 4).accessFunc(4, new Object[]{model, params, info}, this);
            return;
        }
        int payType = StringUtil.toInt(params.get(Keys.KEY_PAYTYPE));
        HotelPayTypeEnum payTypeEnum = HotelPayTypeEnum.NULL;
        if (payType < 0 || payType > 1) {
            payType = 0;
            payTypeEnum = HotelPayTypeEnum.PP;
        } else if (payType == 0) {
            payTypeEnum = HotelPayTypeEnum.PP;
        } else if (payType == 1) {
            payTypeEnum = HotelPayTypeEnum.FG;
        }

        int subPayType = 0;
        if (1 != payType) {
            subPayType = StringUtil.toInt(params.get(Keys.KEY_SUB_PAYTYPE));
            if (subPayType < 1 || subPayType > 3) {
                subPayType = 1;
            }
        }
        // The final pay type is written both to the room info and to the request's starEType.
        info.payType = payType;
        info.subPayType = subPayType;
        model.starEType = payType;
    }

    private void parseCityInfo(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 5) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 5).accessFunc(5, new Object[]{model, params, info}, this);
            return;
        }
        int cityId = StringUtil.toInt(params.get(Keys.KEY_CITY_ID));
        String cityName = params.get(Keys.KEY_CITY_NAME);
        model.hotelCityId = cityId;
        model.cityName = cityName;

    }

    /**
     * Dates are passed on as raw strings; no format or ordering between check-in and check-out is
     * checked here.
     */
    private void parseDateInfo(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 6) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 6).accessFunc(6, new Object[]{model, params, info}, this);
            return;
        }
        String checkInDate = params.get(Keys.KEY_CHECKIN_DATE);
        String checkOutDate = params.get(Keys.KEY_CHECKOUT_DATE);
        model.checkInDate = checkInDate;
        model.checkOutDate = checkOutDate;

    }

    /**
     * Room id is floored at 0 and room quantity at 1, so c9=0 or a negative c9 gives 1 room. The
     * shadow id is converted with StringUtils.toInt, not the StringUtil.toInt used for the other
     * numbers.
     */
    private void parseRoomInfo(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 7) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 7).accessFunc(7, new Object[]{model, params, info}, this);
            return;
        }
        int roomId = StringUtil.toInt(params.get(Keys.KEY_ROOM_ID));
        if (roomId < 0) {
            roomId = 0;
        }
        String roomName = params.get(Keys.KEY_ROOM_NAME);
        int roomQuantity = StringUtil.toInt(params.get(Keys.KEY_ROOM_QUANTITY));
        if (roomQuantity < 1) {
            roomQuantity = 1;
        }
        String shadow = params.get(Keys.KEY_SHADOW_ID);
        info.roomID = roomId;
        info.roomName = roomName;
        info.shadow.shadowID = StringUtils.toInt(shadow);
        model.roomQuantity = roomQuantity;

    }

    /**
     * Runs after parsePayType and parseRoomInfo so the wrapper is built from room info that
     * already holds their values.
     */
    private void buildSelectRoomModel(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 8) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 8).accessFunc(8, new Object[]{model, params, info}, this);
            return;
        }
        HotelRoomInfoWrapper wrapper = new HotelRoomInfoWrapper(info);
        model.selectRoomModel = wrapper;

    }

    private void parseSourceTag(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 9) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 9).accessFunc(9, new Object[]{model, params, info}, this);
            return;
        }
        String sourceTag = params.get(Keys.KEY_SOURCE_TAG);
        // Category is 1 only when c18 equals one of the two special values, ignoring case; for
        // example, TEJIA_TESHUFANGXING gives 1, and a missing or empty tag gives 0.
        int hotelCategoryType = !StringUtil.emptyOrNull(sourceTag) && (sourceTag.equalsIgnoreCase(Keys.KEY_SALE_SPECAIL_ROOM_TYPE) || sourceTag.equalsIgnoreCase(Keys.KEY_KEY_SALE_SPECAIL_DUXIANG)) ? 1: 0;// 0-普通房型  1-特殊房型


        model.hotelCategoryType = hotelCategoryType;
        model.sourceTag = sourceTag;
        model.operationType = 0; //预订
    }

    private void parseTodayBeforeDawn(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 10) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 10).accessFunc(10, new Object[]{model, params, info}, this);
            return;
        }
        int beforeDawn = StringUtil.toInt(params.get(Keys.KEY_TODAYBEFORE_DAWN));
        // Only the value 1 sets the flag; any other value gives false.
        model.isTodayBeforeDawn = beforeDawn == 1 ? true : false;

    }

    private void parseSpecialTip(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 11) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 11).accessFunc(11, new Object[]{model, params, info}, this);
            return;
        }
        String specialTip = params.get(Keys.KEY_SPECIAL_TIP);

    }

    /**
     * Builds an intent for HotelUrlLoginActivity that carries the page name from
     * HotelUrlHandler.formatURIPageName under KEY_PAGE_NAME and the original URI as its data.
     * FLAG_ACTIVITY_NEW_TASK is added only when the current activity is not an
     * android.app.Activity.
     */
    private void goToLogin(HotelOrderPageRequest model, HashMap<String, String> params, HotelRoomDataInfo info, Uri uri) {
        if (ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 12) != null) {
            ASMUtils.getInterface("2e3e824d6600a334e9d3b98ea6b40279", 12).accessFunc(12, new Object[]{model, params, info, uri}, this);
            return;
        }
        if (CtripLoginManager.isLoginOut()) {
            String page = HotelUrlHandler.formatURIPageName(uri);
            Intent intent = new Intent();
            CtripBaseActivity activity = CtripBaseApplication.getInstance().getCurrentActivity();
            intent.setClass(activity, HotelUrlLoginActivity.class);
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("KEY_PAGE_NAME", page);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }


}
