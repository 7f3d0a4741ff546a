/*
 * Maps hotel promotion types to integer codes, with NULL and Minimum at -1 and Maximum at 255
 * around the codes 1 to 14. Each accessor first asks ASMUtils for a handler under a fixed key and
 * slot number. If a handler exists, the call is forwarded to it; otherwise the enum's own value
 * field is used.
 */
package ctrip.android.hotel.model.model;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.enumclass.IEnum;

/**
 * 酒店订单促销类型
 */
public enum HotelPromotionTypeEnum implements IEnum {
    /**
     * NULL and Minimum both hold -1, so the code -1 on its own does not show which constant
     * produced it.
     */
    NULL(-1),
    Minimum(-1),
    L(1),
    U(2),
    R(3),
    T(4),
    S(5),
    C(6),
    D(7),
    PrepayDiscount(8),
    G(9),
    P(10),
    Y(11),
    GB(12),
    RePurchase(13),
    CDDiscount(14),
    Maximum(255);

    private int value;

    private HotelPromotionTypeEnum(int value) {
        this.value = value;
    }

    /**
     * Enum constants are single shared instances, so a new value here changes the code for every
     * holder of this constant.
     */
    public void setValue(int value) {
        if (ASMUtils.getInterface("baf1a6be26ba8cd8b9e8341b15f24cb1", 3) != null) {
            ASMUtils.getInterface("baf1a6be26ba8cd8b9e8341b15f24cb1", 3).accessFunc(3, new Object[]{new Integer(value)}, this);
            return;
        }
        this.value = value;
    }

    @Override
    public String toString() {
        if (ASMUtils.getInterface("baf1a6be26ba8cd8b9e8341b15f24cb1", 4) != null) {
            return (String) ASMUtils.getInterface("baf1a6be26ba8cd8b9e8341b15f24cb1", 4).accessFunc(4, new Object[0], this);
        }
        // Without a handler, the result is the code followed by the name; for example,
        // PrepayDiscount gives "8PrepayDiscount" and NULL gives "-1NULL".
        return this.value + name();
    }

    public int getValue() {
        if (ASMUtils.getInterface("baf1a6be26ba8cd8b9e8341b15f24cb1", 5) != null) {
            // The slot 5 handler's result is cast to Integer and unboxed, so any other return type
            // would throw.
            return ((Integer) ASMUtils.getInterface("baf1a6be26ba8cd8b9e8341b15f24cb1", 5).accessFunc(5, new Object[0], this)).intValue();
        }
        return this.value;
    }
}
