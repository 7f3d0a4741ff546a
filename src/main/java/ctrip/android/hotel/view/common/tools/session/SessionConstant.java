package ctrip.android.hotel.view.common.tools.session;

/**
 * Session中存储属性对象的key常量
 */

public class SessionConstant {

    /**
     * session存储key常量
     */
    public static class SessionKey {
        /**
         * 详情页实体
         */
        public static final String KEY_ROOM_INFO_MODEL = "key_room_info_model";

        /**
         * 输入信息实体
         */
        public static final String KEY_VALIDATION_INFO_MODEL = "key_validationInfomationModel";

        /**
         * 订单填写页实体
         */
        public static final String KEY_ORDER_CACHE_BEAN = "key_hotel_order_cache_bean";
        /**
         * 订单详情实体
         */
        public static final String KEY_ORDER_DETAIL_CACHE_BEAN = "key_order_detail_cache_bean";
        /**
         * 优惠券实体
         */
        public static final String KEY_COUPONS_CACHE_BEAN = "Key_coupons_cache_bean";
    }
}
