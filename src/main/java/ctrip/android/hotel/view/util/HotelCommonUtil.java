package ctrip.android.hotel.view.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.ArrayList;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.hotel.model.model.HotelVendorMemberInformationModel;
import ctrip.android.hotel.model.model.RoomDisplayCountInfoModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

/**
 * Small helpers shared by the senders and pages: texts, room counts, H5 pages and the partner
 * hotel group's member sale.
 */
public class HotelCommonUtil {

    /**
     * The vendor code of the partner hotel group whose members get the partner sale.
     */
    private static final String PARTNER_VENDOR_CODE = "huazhu";
    /**
     * The mobile config category with the partner switches: "switch", "saleSupported", "blocked"
     * and "userFlag", each on when it is "1".
     */
    private static final String PARTNER_CONFIG_CATEGORY = "HotelPartnerConfig";
    private static final String VENDOR_MEMBER_PREFS = "hotel_vendor_member_info";

    public static String getString(int resId) {
        return CtripBaseApplication.getInstance().getResources().getString(resId);
    }

    /**
     * The count of the wanted display type: type 2 (inventory) when isDisplayInvertoryCount is
     * set, type 1 otherwise. The first entry of that type wins; 0 when there is none.
     */
    public static int getRoomDisplayCount(ArrayList<RoomDisplayCountInfoModel> displayList, boolean isDisplayInvertoryCount) {
        if (displayList == null) {
            return 0;
        }
        int wantedType = isDisplayInvertoryCount ? 2 : 1;
        for (RoomDisplayCountInfoModel info : displayList) {
            if (info != null && info.dispalyType == wantedType) {
                return info.dispalyValue;
            }
        }
        return 0;
    }

    /**
     * The number of rooms a room list shows before it is unfolded; see getRoomDisplayCount.
     */
    public static int getDefaultRoomShowCount(ArrayList<RoomDisplayCountInfoModel> displayList, boolean isDisplayInvertoryCount) {
        return getRoomDisplayCount(displayList, isDisplayInvertoryCount);
    }

    /**
     * Opens the H5 page of the given type for the bean. Nothing opens when the bean gives no URL.
     */
    public static void goToH5Page(Activity activity, CacheBean bean, H5HotelURL.eH5HotelURLType type) {
        String url = H5HotelURL.getUrlByType(type.ordinal(), bean);
        HotelUtils.goToH5Page(activity, url, "", "", false);
    }

    /**
     * Opens the page of the hotel's address entry (the URL its service tag gives) in the H5
     * container.
     */
    public static void openAddress(Context context, String url) {
        HotelUtils.goHotelH5Page(context, url);
    }

    public static boolean isPartnerSwitchOn() {
        return isPartnerConfigOn("switch");
    }

    public static boolean isPartnerSaleSupported() {
        return isPartnerConfigOn("saleSupported");
    }

    public static boolean isPartnerBlocked() {
        return isPartnerConfigOn("blocked");
    }

    public static boolean isUserFlagEnabled() {
        return isPartnerConfigOn("userFlag");
    }

    /**
     * The partner group's member info saved from the last order, or an empty one for the partner
     * when none is saved.
     */
    public static HotelVendorMemberInformationModel getPartnerMemberInfo() {
        String json = getVendorMemberPrefs().getString(PARTNER_VENDOR_CODE, "");
        if (!StringUtil.emptyOrNull(json)) {
            try {
                HotelVendorMemberInformationModel model = JSON.parseObject(json, HotelVendorMemberInformationModel.class);
                if (model != null) {
                    return model;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HotelVendorMemberInformationModel model = new HotelVendorMemberInformationModel();
        model.vendorCode = PARTNER_VENDOR_CODE;
        return model;
    }

    /**
     * Keeps the member info under its vendor code, replacing what was kept for that vendor. Info
     * without a vendor code is not kept.
     */
    public static void saveVendorMemberInfo(HotelVendorMemberInformationModel model) {
        if (model == null || StringUtil.emptyOrNull(model.vendorCode)) {
            return;
        }
        getVendorMemberPrefs().edit().putString(model.vendorCode.toLowerCase(), JSON.toJSONString(model)).apply();
    }

    private static SharedPreferences getVendorMemberPrefs() {
        return CtripBaseApplication.getInstance().getSharedPreferences(VENDOR_MEMBER_PREFS, Context.MODE_PRIVATE);
    }

    private static boolean isPartnerConfigOn(String key) {
        CtripMobileConfigManager.CtripMobileConfigModel config = CtripMobileConfigManager.getMobileConfigModelByCategory(PARTNER_CONFIG_CATEGORY);
        JSONObject json = config != null ? config.configJSON() : null;
        return json != null && "1".equals(json.optString(key, "0"));
    }
}
