/*
 * Lists the hotel menu entries, each with an icon URL, a jump target, a title, a login flag and an
 * action code, and lets callers check whether a tag string names one of them. The constructor
 * copies the title into tagName, so isMenuItem matches tags against the titles. Jump targets mix
 * relative script paths, full web addresses and app scheme links. The favorites entry keeps brace
 * placeholders for stay dates and guest counts, and nothing here substitutes them.
 */
package ctrip.android.hotel.view.common.constant;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 酒店菜单项的枚举
 */
public enum MenuItemEnum {
    MEMBER_RIGHT("https://static.example/wireless-app/icons/hotel_menu_vip.png",
            "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=enjoymember",
            "会员权益",
            true,
            "c_hotel_vip"),
    COUPON("https://static.example/wireless-app/icons/hotel_menu_coupons.png",
            "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=mycoupon",
            "优惠券",
            true,
            "c_hotel_coupons"),
    MY_POINTS("https://static.example/wireless-app/icons/hotel_menu_points.png",
            "https://m.example/events/pointscentery2h5?disable_webview_cache_key=1",
            "我的积分",
            true,
            "c_hotel_points"),
    MY_FAVORITES("https://static.example/wireless-app/icons/hotel_menu_collection.png",
            "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=hotelfavorites&checkIn={checkin}&checkOut={checkout}&rCount={quantity}&personCount={personCount}&childrenCount={childrenCount}",
            "我的收藏",
            true,
            "c_hotel_collection"),
    /**
     * HISTORY and MY_ORDER pass false for checkLoginIfNeed, while the four entries above pass
     * true.
     */
    HISTORY("https://static.example/wireless-app/icons/hotel_menu_history.png",
            "app://wireless/hotel_history?",
            "浏览历史",
            false,
            "c_hotel_history"),
    MY_ORDER("https://static.example/wireless-app/icons/hotel_menu_order.png",
            "/myaccount/index.html#orders/hotelorderlist",
            "我的订单",
            false,
            "c_hotel_order");

    /**
     * All fields are public and non-final, so any caller can change a constant's data for the
     * whole process.
     */
    public String iconUrl;
    public String jumpUrl;
    public String title;
    public String tagName;
    public String actionCode;
    public boolean checkLoginIfNeed;

    /**
     * The parameter order differs from the field order: the login flag comes before the action
     * code, and the first argument becomes iconUrl.
     */
    MenuItemEnum(String url, String jumpUrl, String title, boolean checkLoginIfNeed, String actionCode) {
        this.iconUrl = url;
        this.title = title;
        this.tagName = title;
        this.jumpUrl = jumpUrl;
        this.checkLoginIfNeed = checkLoginIfNeed;
        this.actionCode = actionCode;
    }

    /**
     * Scans the six constants in declaration order and returns true at the first tagName equal to
     * tag. A null tag gives false, because String.equals(null) is false and the stored titles are
     * non-null literals.
     */
    public static boolean isMenuItem(String tag) {
        if (ASMUtils.getInterface("5322c6e8749e90ba7bd6d5d4b7157c25", 3) != null) {
            return (Boolean) ASMUtils.getInterface("5322c6e8749e90ba7bd6d5d4b7157c25", 3)
                    .accessFunc(3, new Object[]{tag}, null);
        }
        MenuItemEnum[] mies = MenuItemEnum.values();
        for (MenuItemEnum mie : mies) {
            if (mie.tagName.equals(tag)) {
                return true;
            }
        }
        return false;
    }
}
