/*
 * Opens hotel screens from loosely typed parameters, mostly JSON: hotel detail, hotel list, order
 * detail, an H5 special-hotels page and a price-description dialog. It also maps action names to
 * activity class names and normalises currency symbols. openHotelList is the longest path. It
 * fills an inquire cache bean from JSON and supplies default dates and an enter type. It stores
 * the bean in the session, then launches the list activity with city, coordinates and a derived
 * country value as extras. Each method first checks for a registered interface under its own index
 * and, when one is found, hands the call to it and skips its own body.
 */
package ctrip.android.hotel.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.pricedescriptiondialog.PriceDescriptionDialog;
import ctrip.android.hotel.common.pricedescriptiondialog.RequestModel;
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.SortTypeOfHotel;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelSortRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelBusNavigator {

    /**
     * Private, so the only instance is the one the holder creates.
     */
    private HotelBusNavigator() {}

    /**
     * Unless index 1 is delegated, returns the holder's instance, which the JVM creates the first
     * time InstanceHolder is accessed.
     */
    public static HotelBusNavigator getInstance() {
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 1) != null) {
            return (HotelBusNavigator) ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 1).accessFunc(1, new Object[0], null);
        }
        return InstanceHolder.INSTANCE;
    }

    /**
     * Fields are read from RobotParam through the SharedUtils JSON helpers. context is cast to
     * CtripBaseActivity without a check.
     */
    public void openHotelDetail(Activity context, Object RobotParam) throws JSONException {
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 2) != null) {
            ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 2).accessFunc(2, new Object[]{context, RobotParam}, this);
            return;
        }
        final int hotel_id = SharedUtils.readIntFromJson(RobotParam, "hotel_id");
        final String checkInDate = SharedUtils.readStringFromJson(RobotParam, "check_in");
        final String checkOutDate = SharedUtils.readStringFromJson(RobotParam, "check_out");
        final int hotelDataType = SharedUtils.readIntFromJson(RobotParam, "hotel_data_type");
        // Passes the parsed id, dates and data type. The other arguments are literals fixed for
        // this entry point.
        HotelBusinessUtils.sendHotelDetailService((CtripBaseActivity) context, null, true, hotel_id, checkInDate, checkOutDate, hotelDataType, false, false, 0);
    }

    /**
     * RobotParam is cast to JSONObject. Unless the call is delegated, the method returns null
     * after starting the activity.
     */
    public Object openHotelList(Activity context, Object RobotParam) throws JSONException {
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 3) != null) {
            return (Object) ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 3).accessFunc(3, new Object[]{context, RobotParam}, this);
        }
        HotelInquireMainCacheBean inquireMainCacheBean = new HotelInquireMainCacheBean();
        JSONObject inquireParams = (JSONObject) RobotParam;
        HotelCity city = null;
        CTCountryType countryType = CTCountryType.UNKNOWN;
        String checkInDate = "";
        String checkOutDate = "";
        String latitude = "";
        String longitude = "";
        HotelInquireMainCacheBean.HotelListEnterType enterType = null;
        String distanceInfo = "";
        // City
        if (inquireParams.has("city")) {
            JSONObject citysObject = inquireParams.getJSONObject("city");
            String city_info = citysObject.toString();
            // The city object is serialised back to text so fastjson can map it onto HotelCity.
            city = JSON.parseObject(city_info, HotelCity.class);
        }
        // Checkin Checkout
        if (inquireParams.has("check_in")) {
            checkInDate = inquireParams.getString("check_in");
        }
        if (inquireParams.has("check_out")) {
            checkOutDate = inquireParams.getString("check_out");
        }
        // Latitude Longitude
        if (inquireParams.has("latitude")) {
            latitude = inquireParams.getString("latitude");
        }
        if (inquireParams.has("longitude")) {
            longitude = inquireParams.getString("longitude");
        }
        // Sort Type
        if (inquireParams.has("sort_type")) {
            int sortType = inquireParams.getInt("sort_type");
            // This runs before dates and city are set on the bean, so applySortType sees those
            // fields as the fresh bean holds them.
            applySortType(inquireMainCacheBean, sortType);
        }
        // Country Type
        if (inquireParams.has("country_property")) {
            int value = inquireParams.getInt("country_property");
            // Values other than 0 and 1 leave the type UNKNOWN, so it is derived from location
            // further down.
            if (value == 0) {
                countryType = CTCountryType.Domestic;
            } else if (value == 1) {
                countryType = CTCountryType.OVERSEA;
            }
        }
        // Enter Type
        if (inquireParams.has("enter_type")) {
            int value = inquireParams.getInt("enter_type");
            // Values outside 0 to 4 leave enterType null, so the default chosen from the
            // coordinates stands.
            if (value == 0) {
                enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
            } else if (value == 1) {
                enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
            } else if (value == 2) {
                enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
            } else if (value == 3) {
                enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            } else if (value == 4) {
                enterType = HotelInquireMainCacheBean.HotelListEnterType.DESTINATION_CITY;
            }
        }
        // Distance Info
        if (inquireParams.has("distance_info")) {
            distanceInfo = inquireParams.getString("distance_info");
        }

        if ("".equals(checkInDate)) {
            // A missing check-in defaults to the current date. A missing check-out defaults to the
            // current date plus one Calendar.DATE.
            checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6);
        }
        if ("".equals(checkOutDate)) {
            Calendar tomorrowCalendar = DateUtil.calculateCalendar(DateUtil.getCurrentCalendar(), Calendar.DATE, 1);
            checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(tomorrowCalendar, 6);
        }
        // With both coordinates non-empty, any parsed city is replaced by an empty HotelCity and
        // the entry defaults to LANDMARK; otherwise it defaults to CITY_CENTER. For example,
        // latitude "31.2", longitude "121.4" and a city object give an empty city with LANDMARK.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            city = new HotelCity();
            inquireMainCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        } else {
            inquireMainCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }
        // An explicit enter_type from the JSON overrides either default.
        if (enterType != null) {
            inquireMainCacheBean.enterType = enterType;
        }
        inquireMainCacheBean.checkInDate = checkInDate;
        inquireMainCacheBean.checkOutDate = checkOutDate;
        // The list reads the shared stay, so the dates the job asks are written there, as a list URL's are
        if (inquireParams.has("check_in") && inquireParams.has("check_out")) {
            // Runs only when both dates came from the JSON, so defaulted dates are never written
            // to the global date cache.
            HotelGlobalDateCache.getInstance().update(inquireMainCacheBean, "列表页bus入离日期");
        }
        inquireMainCacheBean.latitude = latitude;
        inquireMainCacheBean.longitude = longitude;
        inquireMainCacheBean.cityModel = city;
        // The same city goes into both fields. The country fallback below reads the
        // cityModelForCityList copy.
        inquireMainCacheBean.cityModelForCityList.cityModel = city;

        Intent intent;
        // Without an activity, the application context builds and starts the intent, which is why
        // FLAG_ACTIVITY_NEW_TASK is added further down.
        if (context != null) {
            intent = new Intent(context, HotelListActivity.class);
        } else {
            intent = new Intent(CtripBaseApplication.getInstance(), HotelListActivity.class);
        }
        intent.putExtra("city_model", city);
        // Extra keys must match the ones the list activity reads, including "longtitude" exactly
        // as spelled.
        intent.putExtra("longtitude", longitude);
        intent.putExtra("latitude", latitude);
        // The bean travels through the session rather than the intent, and it is stored before the
        // activity starts.
        Session.getSessionInstance().putAttribute("inquire_cache_bean", inquireMainCacheBean);
        if (countryType == CTCountryType.UNKNOWN) {
            // Derive the country type from the coordinates, or from the city when there are none
            if (CTLocationUtil.isValidLocation(latitude, longitude)) {
                CTCoordinate2D ctCoordinate2D = new CTCoordinate2D(Double.parseDouble(latitude), Double.parseDouble(longitude));
                // Valid coordinates that count as neither domestic nor overseas leave the type
                // UNKNOWN, and that value is sent.
                if (HotelLocationUtils.isDemosticLocation(ctCoordinate2D)) {
                    countryType = CTCountryType.Domestic;
                } else if (HotelLocationUtils.isOverseaLocation(ctCoordinate2D)) {
                    countryType = CTCountryType.OVERSEA;
                }
            } else {
                // A null city is not counted as domestic, so it yields OVERSEA.
                if (isNotGlobalCity(inquireMainCacheBean.cityModelForCityList.cityModel)) {
                    countryType = CTCountryType.Domestic;
                } else {
                    countryType = CTCountryType.OVERSEA;
                }
            }
        }
        intent.putExtra("country_value", countryType.getValue());
        intent.putExtra("distance_info", distanceInfo);
        if (context != null) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CtripBaseApplication.getInstance().startActivity(intent);
        }
        return null;
    }

    /**
     * Marks as selected the sort node that matches an old-style sort code in the bean's filter
     * root. The code is mapped to a new sort type through OldVersionSortType, then turned into a
     * filter id and looked up in the sort group. If no node has that id, nothing is selected.
     */
    private void applySortType(HotelInquireMainCacheBean bean, int sortValue) {
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 4) != null) {
            ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 4).accessFunc(4, new Object[]{bean, new Integer(sortValue)}, this);
            return;
        }
        // Leaves the bean unchanged when it has no filter root or the root has no
        // "filter_root_sort" group.
        if (bean == null || bean.hotelCommonFilterRoot == null || bean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_sort") == null) {
            return;
        }
        // Negative sort codes are ignored.
        if (sortValue < 0) {
            return;
        }
        if (bean.hotelCommonFilterRoot == null) {
            bean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, bean.cityModel);
            bean.hotelCommonFilterRoot.setCityModel(bean.cityModel);
            bean.hotelCommonFilterRoot.setCheckInDate(bean.checkInDate);
            bean.hotelCommonFilterRoot.setCheckOutDate(bean.checkOutDate);
        }
        FilterGroup sortFilterGroup = bean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_sort");
        SortTypeOfHotel.OldVersionSortType oldVersionSortType = SortTypeOfHotel.OldVersionSortType.getEnumByInt(sortValue);
        int newSortType = SortTypeOfHotel.OldVersionSortType.SortTypeOldVersionMapping.get(oldVersionSortType);
        String sortID = HotelSortRoot.createSortFilterId(newSortType);
        FilterNode sortFilter = new FilterNode();
        sortFilter.setCharacterCode(sortID);
        // The probe node carries only the id. The lookup result is null-checked before it is
        // selected.
        sortFilter = sortFilterGroup.findNode(sortFilter, false);
        if (sortFilter != null) {
            sortFilter.requestSelect(true);
        }
    }

    /**
     * args[0] must be a JSONObject with an order_id key. A null or empty id keeps oid at 0.
     * context is cast to CtripBaseActivity.
     */
    public void openOrderDetail(Context context, Object... args) throws Exception {
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 5) != null) {
            ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 5).accessFunc(5, new Object[]{context, args}, this);
            return;
        }
        JSONObject json = (JSONObject) args[0];
        String orderId = json.getString("order_id");
        long oid = 0;
        if (!StringUtil.emptyOrNull(orderId)) {
            oid = StringUtil.toLong(orderId);
        }
        HotelOrderBusProxy.jumpToHotelOrderDetail((CtripBaseActivity)context, oid);
    }

    public void showPriceDescription(Context context, Object... args) throws Exception {
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 6) != null) {
            ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 6).accessFunc(6, new Object[]{context, args}, this);
            return;
        }
        //参数校验
        if (args != null && args.length > 0 && args[0] instanceof String && (args.length < 2 || args[1] instanceof View.OnClickListener)) {
            try {
                JSONObject dataJson = new JSONObject((String)args[0]);
                RequestModel requestModel = new RequestModel();
                // A missing title or promotionItemList throws JSONException, which is caught
                // below, so no dialog appears. The other fields fall back to empty values.
                requestModel.setPageTitle(dataJson.getString("title"));
                requestModel.setVeilText(dataJson.optString("veilDesc"));
                requestModel.setOriginalPrice(dataJson.optString("oriPrice"));
                //解析特价列表
                JSONArray promotionArray = dataJson.getJSONArray("promotionItemList");
                ArrayList<HotelRoomCouponRefunds> discountList  = new ArrayList<>();
                if (promotionArray != null && promotionArray.length() > 0) {
                    for (int i = 0; i < promotionArray.length(); i++) {
                        JSONObject item = promotionArray.getJSONObject(i);
                        HotelRoomCouponRefunds refundsModel = new HotelRoomCouponRefunds();
                        refundsModel.shortDesc = item.optString("shortDesc");
                        PriceType priceType = new PriceType();
                        // Amounts are multiplied by 100; for example, 35 becomes priceValue 3500.
                        // A missing amount gives 0.
                        priceType.priceValue = item.optLong("amount") * 100;
                        refundsModel.amount = priceType;
                        refundsModel.refundType = item.optInt("refundType");
                        refundsModel.refundName = item.optString("refundName");
                        discountList.add(refundsModel);
                    }
                }
                requestModel.setDiscountList(discountList);
                requestModel.setPricePreText(dataJson.optString("perTotalPriceDesc"));
                // RMB or CNY in any case becomes ¥, and other codes pass through unchanged.
                requestModel.setCurrency(normalizeCurrencySymbol(dataJson.optString("currency")));
                requestModel.setRoomPrice(dataJson.optString("displayPrice"));
                requestModel.setTaxText(dataJson.optString("taxDesc"));
                requestModel.setBottomBarText("酒店详情");
                //从args中获取detail点击事件
                if (args.length > 1 && (args[1] instanceof View.OnClickListener)) {
                    requestModel.setBottomBarClickListener((View.OnClickListener) args[1]);
                }
                requestModel.setCheckInDateText(dataJson.optString("subTitle"));
                requestModel.setRoomName(dataJson.optString("roomName"));
                requestModel.setEncryptedRoomId(dataJson.optString("roomID"));
                String dialogTag = PriceDescriptionDialog.class.getName();
                // context must be a FragmentActivity, since it is cast without a check.
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                PriceDescriptionDialog dialog = PriceDescriptionDialog.Companion.newInstance(requestModel);
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                // Acts as a toggle. If a fragment with this tag is already attached, it is removed
                // and the new dialog is not added. Otherwise the new dialog is placed over
                // android.R.id.content and pushed on the back stack under the tag.
                if (fragmentManager.findFragmentByTag(dialogTag) instanceof Fragment) {
                    Fragment toBeRemovedFragment = fragmentManager.findFragmentByTag(dialogTag);
                    fragmentManager.beginTransaction().remove(toBeRemovedFragment).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction()
                            .add(android.R.id.content, dialog, dialogTag)
                            .addToBackStack(dialogTag)
                            .commitAllowingStateLoss();
                }
            } catch (JSONException jsonException) {

            }
        }
    }

    //根据类型得到类名
    public String resolveActionTarget(String actionName){
        // Returns the canonical activity class name for four action names and an empty string for
        // any other. actionName must be non-null, because equals is called on it.
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 7) != null) {
            return (String) ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 7).accessFunc(7, new Object[]{actionName}, this);
        }
        if (actionName.equals("hotel/inquire_action"))
            return HotelInquireActivity.class.getCanonicalName();
        else if (actionName.equals("hotel/detail_get_class_action")){
            return HotelDetailBusProxy.obtainHotelDetailActivityClass().getCanonicalName();
        } else if (actionName.equals("hotel/list_get_class_action")) {
            return HotelListActivity.class.getCanonicalName();
        } else if (actionName.equals("hotel/order_detail_get_class_action")) {
            return HotelOrderBusProxy.obtainOrderDetailActivityClassName();
        }
        return "";
    }

    private boolean isNotGlobalCity(CityModel cityModel) {
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 8) != null) {
            return (Boolean) ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 8).accessFunc(8, new Object[]{cityModel}, this);
        }
        // True only for a non-null city whose country is not Global.
        return cityModel != null && cityModel.countryEnum != CityModel.CountryEnum.Global;
    }

    public void openSpecialHotels(Activity context){
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 9) != null) {
            ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 9).accessFunc(9, new Object[]{context}, this);
            return;
        }
        // Opens the H5 page whose URL the static URL manager holds under the "special_hotels" key.
        HotelUtils.goHotelH5Page(context, HotelStaticUrlManager.getInstance().getUrl("special_hotels"));
    }

    public String normalizeCurrencySymbol(String currency) {
        if (ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 10) != null) {
            return (String) ASMUtils.getInterface("0beffa1be769e7753fbcda6e3d68e62c", 10).accessFunc(10, new Object[]{currency}, this);
        }
        // Null or empty input yields an empty string. RMB or CNY, ignoring case, yields ¥. Any
        // other code is returned unchanged, so "usd" stays "usd".
        if (currency == null || currency.length() == 0) {
            return "";
        }
        if ("RMB".equalsIgnoreCase(currency) || "CNY".equalsIgnoreCase(currency)) {
            return "¥";
        }
        return currency;
    }

    /**
     * INSTANCE is created when this class is first loaded, which happens on the first getInstance
     * call that is not delegated.
     */
    private static class InstanceHolder {
        private static final HotelBusNavigator INSTANCE = new HotelBusNavigator();
    }
}
