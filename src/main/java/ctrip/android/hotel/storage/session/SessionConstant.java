/*
 * Holds string key constants in the nested SessionKey class. Each key is matched exactly as
 * written, so letter case, such as the leading "Key_" of the coupons key, is part of the key.
 */
package ctrip.android.hotel.storage.session;

public class SessionConstant {
    public static class SessionKey {
        public static final String KEY_VALIDATION_INFO_MODEL = "key_validationInfomationModel";
        public static final String KEY_ORDER_CACHE_BEAN = "key_hotel_order_cache_bean";
        public static final String KEY_ORDER_DETAIL_CACHE_BEAN = "key_order_detail_cache_bean";
        public static final String KEY_ROOM_INFO_MODEL = "key_room_info_model";
        public static final String KEY_COUPONS_CACHE_BEAN = "Key_coupons_cache_bean";
    }
}
