package ctrip.android.hotel.view.common.hotelplugin;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import ctrip.android.bus.BusObject;
import ctrip.android.hotel.bus.HotelUrlHandler;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 该类用来接收对接国内酒店的酒店订单的各种参数变量
 * 单例模式
 */

public class HotelForFlightPlusPlugin {

    /**
     * Values copied from the flight side, keyed by PARAM names. It is a ConcurrentHashMap, which
     * rejects null values, so ids, rooms, adults and version are stored through String.valueOf,
     * and optional prices only when they are non-null.
     */
    private Map<String, Object> params;
    private static HotelForFlightPlusPlugin instance;
    private final String tag = HotelForFlightPlusPlugin.class.getSimpleName();
    /**
     * Set on every startHandleParamsFromFlight call; it receives both the validation errors and
     * the final result from feedBackParamsToFlight.
     */
    private BusObject.AsyncCallResultListener asyncResultListener;

    /**
     * While false, every int getter returns 0 and getPriceType returns null, whatever params
     * holds.
     */
    private boolean pluginModule = false;
    private boolean fromOverseaFlight = false;

    /**
     * A version greater than this selects the newer behaviour: stays of more than one night are
     * allowed, extra fields are required, and prices are displayed as given.
     */
    private static final int pluginModuleVersion = 1;
    //酒店sourceID的传递参数
    private String sourceFlight = "";

    /**
     * Keys shared by the incoming flight map and params.
     */
    public interface PARAM {
        //入住时间
        String CHECK_IN_DATE = "checkin";
        //离店时间
        String CHECK_OUT_DATE = "checkout";
        //间数
        String ROOMS = "rooms";
        //入住人数
        String ADULTS = "adults";
        //酒店ID
        String HOTEL_ID = "hotelid";
        String HOTEL_NAME = "hotelname";
        String HOTEL_IMAGE = "image";
        String HOTEL_ADDRESS = "address";
        //城市ID
        String CITY_ID = "cityid";
        //房型ID
        String ROOM_ID = "roomid";
        String ROOM_NAME = "roomname";
        // 酒店价格
        String HOTEL_PRICE = "price";
        // 初始传来的离店价------不变
        String HOTEL_PRICE_FOR_FLIGHT = "originPrice";
        //是否是海外酒店
        String HOTEL_ISOVERSEA = "isoversea";
        //列表页面报价位置
        String HOTEL_ZONE = "zone";
        //酒店优惠
        String COUPON_PRICE = "hotelCoupon";
        //机票券价格
        String FLIGHT_COUPON_PRICE = "flightCoupon";
        //机票价格
        String FLIGHT_PRICE = "flightPrice";
        //到店时间
        String HOTEL_ARRIVETIME = "arrivetime";
        //是否含早
        String HOTEL_HAS_BREAKFAT = "breakfast";
        //房型列表
        String HOTEL_ROOMLIST = "roomlist";
        //版本号
        String VERSION = "version";
    }

    private HotelForFlightPlusPlugin() {
        params = new ConcurrentHashMap();
        Log.i(tag, "this is " + tag);
    }

    public static HotelForFlightPlusPlugin getInstance() {
        if (instance == null) {
            synchronized (HotelForFlightPlusPlugin.class) {
                if (instance == null) {
                    instance = new HotelForFlightPlusPlugin();
                }
            }
        }
        return instance;
    }

    /**
     * 设置sourceid参数
     *
     * @param sourceid
     */
    public void setSourceFlight(String sourceid) {
        this.sourceFlight = sourceid;
    }

    public String getSourceFlight() {
        return sourceFlight;
    }

    public void setPluginModule(boolean pluginModuleFlag) {
        this.pluginModule = pluginModuleFlag;
    }

    public boolean isPluginModule() {
        return this.pluginModule;
    }

    public boolean isPluginModuleNew() {
        // True only in plugin mode with a stored version above 1: version "2" gives true, while
        // "1" or a missing version gives false.
        return isPluginModule() && getVersion() > pluginModuleVersion;
    }

    public void setFromOverSeaFlight(boolean fromOverseaFlight) {
        this.fromOverseaFlight = fromOverseaFlight;
    }

    public boolean isFromOverseaFlight() {
        return this.fromOverseaFlight;
    }

    public Object getValue(String name) {
        return StringUtil.emptyOrNull(name) ? null : params.get(name);
    }

    public int getVersion() {
        // Stored values are Strings from startHandleParamsFromFlight, or Integers from the
        // setters; toString lets StringUtil.toInt parse either.
        return pluginModule && getValue(PARAM.VERSION) != null ? StringUtil.toInt(params.get(PARAM.VERSION).toString()) : 0;
    }

    public int getAdults() {
        return pluginModule && getValue(PARAM.ADULTS) != null ? StringUtil.toInt(params.get(PARAM.ADULTS).toString()) : 0;
    }

    public void setAdults(int adults) {
        // Non-positive counts, and calls made outside plugin mode, leave params unchanged.
        if (pluginModule && adults > 0) {
            params.put(PARAM.ADULTS, adults);
        }
    }

    public int getHotelId() {
        return pluginModule && getValue(PARAM.HOTEL_ID) != null ? StringUtil.toInt(params.get(PARAM.HOTEL_ID).toString()) : 0;
    }

    public void setHotelId(int hotelid) {
        if (pluginModule && hotelid > 0) {
            params.put(PARAM.HOTEL_ID, hotelid);
        }
    }

    public int getRoomId() {
        Object roomId;
        // The assignment inside the condition reuses the fetched value instead of looking it up
        // twice as the other getters do.
        return pluginModule && (roomId = getValue(PARAM.ROOM_ID)) != null ? StringUtil.toInt(roomId.toString()) : 0;
    }

    public PriceType getPriceType(String name) {
        // A stored value of any other type, such as a plain number, yields null just as a missing
        // one does.
        if (pluginModule && params != null) {
            Object value = getValue(name);
            if (value == null) {
                return null;
            }
            if (value instanceof PriceType) {
                return (PriceType) value;
            }
            return null;
        }
        return null;
    }

    public long getPriceValue(PriceType mPriceType) {
        // -1 stands for "no price" in every get...PriceValue method.
        return mPriceType != null ? mPriceType.priceValue : -1;
    }

    // 酒店价格
    public PriceType getHotelPrice() {
        return getPriceType(PARAM.HOTEL_PRICE);
    }

    public long getHotelPriceValue() {
        return getPriceValue(getHotelPrice());
    }

    // 酒店优惠
    public PriceType getCouponPrice() {
        return getPriceType(PARAM.COUPON_PRICE);
    }

    public long getCouponPriceValue() {
        return getPriceValue(getCouponPrice());
    }

    // 机票优惠
    public PriceType getFlightCouponPrice() {
        return getPriceType(PARAM.FLIGHT_COUPON_PRICE);
    }

    public long getFlightCouponPriceValue() {
        return getPriceValue(getFlightCouponPrice());
    }

    // 机票价格
    public PriceType getFlightPrice() {
        return getPriceType(PARAM.FLIGHT_PRICE);
    }

    public long getFlightPriceValue() {
        return getPriceValue(getFlightPrice());
    }

    /**
     * 非新版插件时，显示与酒店价格的差价（不小于0）
     */
    public String getPriceValueForDisplay(PriceType priceValue) {
        String displayPrice = "";
        // For new-version callers the given price is shown as is.
        if (HotelForFlightPlusPlugin.getInstance().isPluginModuleNew()) {
            displayPrice = priceValue != null ? priceValue.getPriceValueForDisplay() : "";
        } else {
            PriceType mPriceType = new PriceType();
            PriceType flightPriceType = HotelForFlightPlusPlugin.getInstance().getHotelPrice();
            if (priceValue == null) {
                displayPrice = "";
            } else {
                if (flightPriceType == null) {
                    displayPrice = priceValue.getPriceValueForDisplay();
                } else {
                    // Older callers see the difference from the flight-supplied hotel price,
                    // floored at 0: 500 against 300 shows 200, and 250 against 300 shows 0. When
                    // no hotel price is stored, the given price is shown unchanged.
                    long price = priceValue.priceValue - flightPriceType.priceValue;
                    price = price > 0 ? price : 0;
                    mPriceType.priceValue = price;
                    displayPrice = mPriceType.getPriceValueForDisplay();
                }
            }
        }
        return displayPrice;
    }

    public String getRoomPriceValueForDisplay(PriceType originPrice, PriceType preferntialPrice) {
        String displayPrice = "";
        // New-version callers see originPrice as is; the subtraction below applies only to older
        // callers.
        if (HotelForFlightPlusPlugin.getInstance().isPluginModuleNew()) {
            displayPrice = originPrice != null ? originPrice.getPriceValueForDisplay() : "";
        } else {
            PriceType priceType = new PriceType();
            PriceType flightPriceType = HotelForFlightPlusPlugin.getInstance().getHotelPrice();
            Object couponPriceObj = params.get(PARAM.COUPON_PRICE);
            Object flightCouponPriceObj = params.get(PARAM.FLIGHT_COUPON_PRICE);
            PriceType couponType = new PriceType();
            // A coupon missing from params, or of another type, counts as a freshly constructed
            // PriceType's value.
            if (couponPriceObj != null && couponPriceObj instanceof PriceType) {
                couponType = (PriceType) couponPriceObj;
            }
            PriceType flightCouponType = new PriceType();
            if (flightCouponPriceObj != null && flightCouponPriceObj instanceof PriceType) {
                flightCouponType = (PriceType) flightCouponPriceObj;
            }

            PriceType hotelPrice = new PriceType();
            if (flightPriceType != null) {
                hotelPrice.priceValue = flightPriceType.priceValue - couponType.priceValue;
            }
            PriceType ctripPrice = new PriceType();
            if (originPrice != null) {
                ctripPrice.priceValue = originPrice.priceValue;
            }
            if (preferntialPrice != null) {
                ctripPrice.priceValue -= preferntialPrice.priceValue;
            }
            ctripPrice.priceValue = ctripPrice.priceValue + flightCouponType.priceValue;
            // Shows (origin − preferential + flight coupon) − (hotel price − hotel coupon),
            // floored at 0. With origin 700, preferential 80 and flight coupon 20, ctripPrice is
            // 640; with hotel price 600 and hotel coupon 50, hotelPrice is 550; so 90 is shown.
            long price = ctripPrice.priceValue - hotelPrice.priceValue;
            price = price > 0 ? price : 0;
            priceType.priceValue = price;
            displayPrice = priceType.getPriceValueForDisplay();
        }
        return displayPrice;
    }

    public void startHandleParamsFromFlight(final Context context, BusObject.AsyncCallResultListener asyncCallResultListener, Object... objects) {
        asyncResultListener = asyncCallResultListener;
        if (objects.length > 0) {
            // Plugin mode is switched on as soon as any argument arrives, before the map is
            // checked or validated.
            setPluginModule(true);

            // Only the first argument is read, and only when it is a HashMap; otherwise the method
            // ends here.
            if (objects[0] instanceof HashMap) {
                HashMap<String, Object> map = (HashMap<String, Object>) objects[0];
                Object checkinDate = null;
                Object checkoutDate = null;
                Object hotelId = null;
                Object cityId = null;
                Object hotelPrice = null;
                Object preferntialPrice = null;//酒店优惠价格
                Object flightCouponPrice = null;//机票优惠价格
                Object flightPrice = null;//机票价格
                Object roomId = null;
                Object rooms = null;
                Object adults = null;
                Object version = null;

                checkinDate = map.get(PARAM.CHECK_IN_DATE);
                checkoutDate = map.get(PARAM.CHECK_OUT_DATE);
                hotelId = map.get(PARAM.HOTEL_ID);
                cityId = map.get(PARAM.CITY_ID);
                hotelPrice = map.get(PARAM.HOTEL_PRICE);
                // The literal equals PARAM.COUPON_PRICE.
                preferntialPrice = map.get("hotelCoupon");
                flightCouponPrice = map.get(PARAM.FLIGHT_COUPON_PRICE);
                roomId = map.get(PARAM.ROOM_ID);
                flightPrice = map.get(PARAM.FLIGHT_PRICE);
                rooms = map.get(PARAM.ROOMS);
                adults = map.get(PARAM.ADULTS);
                version = map.get(PARAM.VERSION);
                boolean isversion4Flight;
                if (version != null && StringUtil.toInt(version.toString()) > pluginModuleVersion) {
                    isversion4Flight = true;
                } else {
                    isversion4Flight = false;
                }

                // When either date is missing, the day check is skipped and the checks below
                // report the missing date.
                if (checkinDate == null || checkoutDate == null || StringUtil.emptyOrNull(checkinDate.toString()) || StringUtil.emptyOrNull(checkoutDate.toString())) {
                } else {
                    Calendar dateCalArriveDate = DateUtil.getCalendarByDateStr(checkinDate.toString());
                    Calendar dateCalLeaveDate = DateUtil.getCalendarByDateStr(checkoutDate.toString());
                    int days;
                    long diff = DateUtil.compareCalendarByLevel(dateCalLeaveDate, dateCalArriveDate, 2);
                    // Divides the difference returned by DateUtil.compareCalendarByLevel by the
                    // milliseconds in a day to get the number of nights; a two-night stay gives 2,
                    // which older-version callers are refused.
                    days = (int) (diff / (24 * 60 * 60 * 1000));
                    // 从机票来的入口（非新版）的时候，最多只能住1晚
                    if (!isversion4Flight && days > 1) {
                        asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "最多只能住1晚"});
                        return;
                    }
                }
                // Only the first failing check is reported, each as state "1" with an empty map,
                // the context and a message.
                if (checkinDate == null || StringUtil.emptyOrNull(checkinDate.toString())) {
                    asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "入住日期参数为空"});
                    return;
                }
                if (checkoutDate == null || StringUtil.emptyOrNull(checkoutDate.toString())) {
                    asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "离店日期参数为空"});
                } else if (hotelId == null || StringUtil.toInt(hotelId.toString()) == 0) {
                    asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "酒店ID参数不能为0"});

                } else if (cityId == null || StringUtil.toInt(cityId.toString()) == 0) {
                    asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "城市ID参数不能为0"});

                } else if (roomId == null || StringUtil.toInt(roomId.toString()) == 0) {
                    asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "房型ID参数不能为0"});

                } else if (hotelPrice == null) {
                    asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "酒店价格参数为空"});
                } else {
                    // New-version callers must also supply the flight price, both coupons, and
                    // positive rooms and adults.
                    if (isversion4Flight) {
                        if (flightPrice == null) {
                            asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "机票价格参数为空"});
                            return;
                        }

                        if (preferntialPrice == null) {
                            asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "酒店优惠参数为空"});
                            return;
                        }
                        if (flightCouponPrice == null) {
                            asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "机票优惠参数为空"});
                            return;
                        }

                        if (rooms == null || StringUtil.toInt(rooms.toString()) <= 0) {
                            asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "间数参数为空"});
                            return;
                        }

                        if (adults == null || StringUtil.toInt(adults.toString()) <= 0) {
                            asyncResultListener.asyncCallResult("1", new Object[]{new HashMap<String, String>(), context, "人数参数为空"});
                            return;
                        }
                    }

                    // Negative ids pass the nonzero checks above but stop here, with no listener
                    // call.
                    if (StringUtil.toInt(hotelId.toString()) > 0 &&
                            StringUtil.toInt(cityId.toString()) > 0 &&
                                        StringUtil.toInt(roomId.toString()) > 0) {
                        params.put(PARAM.CHECK_IN_DATE, checkinDate);
                        params.put(PARAM.CHECK_OUT_DATE, checkoutDate);
                        params.put(PARAM.CITY_ID, String.valueOf(cityId));
                        params.put(PARAM.HOTEL_ID, String.valueOf(hotelId));
                        params.put(PARAM.ROOM_ID, String.valueOf(roomId));
                        params.put(PARAM.HOTEL_PRICE, hotelPrice);
                        if (preferntialPrice != null) {
                            params.put(PARAM.COUPON_PRICE, preferntialPrice);
                        }
                        if (flightCouponPrice != null) {
                            params.put(PARAM.FLIGHT_COUPON_PRICE, flightCouponPrice);
                        }
                        if (flightPrice != null) {
                            params.put(PARAM.FLIGHT_PRICE, flightPrice);
                        }
                        // rooms, adults and version become the text "null" when absent, since the
                        // map cannot hold null.
                        params.put(PARAM.ROOMS, String.valueOf(rooms));
                        params.put(PARAM.ADULTS, String.valueOf(adults));
                        params.put(PARAM.VERSION, String.valueOf(version));

                        String strCheckInDate = checkinDate.toString();
                        String strCheckOutDate = checkoutDate.toString();
                        int intCityId = StringUtil.toInt(cityId.toString());
                        StringBuilder sbUrl = new StringBuilder("ctrip://wireless/hotel_inland_list?");

                        // Builds the hotel list URL from check-in, check-out and city id, plus
                        // fixed c5 and c9 values.
                        sbUrl.append("c1=").append(strCheckInDate).append("&c2=").append(strCheckOutDate).append("&c3=").append(intCityId).append("&c5=").append(0).append("&c9=").append(1);//1 Flight
                        //增加间数。
                        if (isversion4Flight) {
                            // The room count is added only for new-version callers.
                            sbUrl.append("&quantity=").append(StringUtil.toInt(rooms.toString()));
                        }
                        HotelUrlHandler.handleURLSchema(context, Uri.parse(sbUrl.toString()));
                    }
                }
            }
        }
    }

    public void feedBackParamsToFlight(final Context context, Map<String, Object> paramsFromHotel) {
        try {
            // Runs only in plugin mode and switches it off first, so a second call does nothing
            // and the getters then return 0.
            if (isPluginModule()) {
                setPluginModule(false);
                if (asyncResultListener != null) {
                    // The values are cast to String; a value of another type throws, and the catch
                    // below then prints the exception without calling the listener.
                    int hotelId = StringUtil.toInt((String) paramsFromHotel.get(PARAM.HOTEL_ID));
                    int cityId = StringUtil.toInt((String) paramsFromHotel.get(PARAM.CITY_ID));
                    String strStartDate = (String) paramsFromHotel.get(PARAM.CHECK_IN_DATE);
                    String strEndDate = (String) paramsFromHotel.get(PARAM.CHECK_OUT_DATE);

                    String msg = "";
                    String state = "0";
                    // State stays "0" unless one of these checks fails; either way the hotel's map
                    // is returned to the listener together with the message.
                    if (hotelId == 0) {
                        state = "1";
                        msg = "酒店ID为0";
                    } else if (cityId == 0) {
                        state = "1";
                        msg = "城市ID为0";
                    } else if (StringUtil.emptyOrNull(strStartDate) || StringUtil.emptyOrNull(strEndDate)) {
                        state = "1";
                        msg = "日期为空";
                    }
                    asyncResultListener.asyncCallResult(state, new Object[]{paramsFromHotel, context, msg});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enablePluginModule(boolean enabled) {
        this.pluginModule = enabled;
    }
}
