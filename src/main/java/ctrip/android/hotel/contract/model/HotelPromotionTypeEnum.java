/*
 * Maps each promotion type to a numeric code; NULL and Minimum both map to -1, and Maximum to 255.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.IEnum;

public enum HotelPromotionTypeEnum implements IEnum
{
    NULL(-1),
    Minimum(-1),
    L(1), //礼券
    U(2), //储蓄卡活动
    R(3), //阶梯立减
    T(4),
    S(5),
    C(6),
    D(7),
    PrepayDiscount(8), //限时闪住
    G(9), //商旅联合会员优惠
    P(10),
    Y(11),
    GB(12), //出游基金
    RePurchase(13), //重消立减
    CDDiscount(14),//储蓄卡直减
    Maximum(255);

    private int value = -1;
    HotelPromotionTypeEnum(int value) {
        this.value = value;
    }
    
    /**
     * Changes the shared enum constant itself, so every holder of it sees the new value.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString(){
        // Returns the value followed by the name, e.g. L gives "1L".
        return value + this.name();
    }
    public int getValue(){
        return this.value;
    }
}
