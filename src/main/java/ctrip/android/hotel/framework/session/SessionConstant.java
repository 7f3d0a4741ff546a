package ctrip.android.hotel.framework.session;

/**
 * 会话存储值的key
 */
public class SessionConstant {


    /**
     * 会话属性key
     */
    public static class SessionKey {


        /**
         * 订单前置数据缓存Bean
         */
        public static final String KEY_ORDER_CACHE_BEAN = "key_hotel_order_cache_bean";

        /**
         * 订单详情数据缓存Bean
         */
        public static final String KEY_ORDER_DETAIL_CACHE_BEAN = "key_order_detail_cache_bean";
        /**
         * 房间信息模型
         */
        public static final String KEY_ROOM_INFO_MODEL = "key_room_info_model";


        /**
         *  校验信息 - ValidationInfomationModel模型对象
         */
        public static final String KEY_VALIDATION_INFO_MODEL = "key_validationInfomationModel";


        /**
         * 优惠卡券CouponsCacheBean
         */
        public static final String KEY_COUPONS_CACHE_BEAN = "Key_coupons_cache_bean";
    }
}
