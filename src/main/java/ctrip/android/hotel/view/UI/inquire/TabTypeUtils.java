package ctrip.android.hotel.view.UI.inquire;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.foundation.util.StringUtil;

/**
 * The inquire page's tab type, with the numbering of HotelInquireTabManager: 0 is inland, 1 is
 * oversea and 2 is inn. The page keeps it in HotelInquireMainCacheBean.tabType, and the last one
 * used is stored under "hotel_inquire_country_type" (see HotelInquireUtils.saveHotelInquireRecordType).
 */
public class TabTypeUtils {
    public static final int TAB_TYPE_INLAND = 0;
    public static final int TAB_TYPE_OVERSEA = 1;
    public static final int TAB_TYPE_INN = 2;

    public static int getTabType(HotelInquireMainCacheBean cacheBean) {
        if (cacheBean == null) {
            return TAB_TYPE_INLAND;
        }
        return cacheBean.tabType;
    }

    /**
     * The tab type last stored, inland when none was.
     */
    public static int getTabType(CTStorage storage) {
        if (storage == null) {
            return TAB_TYPE_INLAND;
        }
        return StringUtil.toInt(storage.get("hotel", "hotel_inquire_country_type", "0"));
    }

    public static boolean isInlandTabType(int tabType) {
        return tabType == TAB_TYPE_INLAND;
    }

    public static boolean isOverseaTabType(int tabType) {
        return tabType == TAB_TYPE_OVERSEA;
    }

    public static boolean isInnTabType(int tabType) {
        return tabType == TAB_TYPE_INN;
    }

    /**
     * Sets the bean's tab type from the inn flag and the city's region (inn wins) and stores it as
     * the last one used.
     */
    public static void saveOrUpdateTabType(HotelInquireMainCacheBean cacheBean, boolean isInn, boolean isOversea) {
        int tabType = isInn ? TAB_TYPE_INN : (isOversea ? TAB_TYPE_OVERSEA : TAB_TYPE_INLAND);
        if (cacheBean != null) {
            cacheBean.tabType = tabType;
        }
        HotelInquireUtils.saveHotelInquireRecordType(tabType);
    }
}
