/*
 * Defines list-page activity flags, each holding a code, a short display label and an int value
 * that is a single bit, so several flags can be combined into one mask and tested with bitwise
 * AND. Each getter, the setter and toString first ask ASMUtils for a handler under this class's
 * key and a per-method index. When one exists, the call goes to that handler and the local body is
 * skipped.
 */
package ctrip.android.hotel.view.common.constant;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.enumclass.IEnum;

/**
 * 列表页活动标示的枚举
 */
public enum HotelListV2FlagEnum implements IEnum {

    /**
     * NULL holds -1, which has every bit set, so ANDing it with any nonzero flag gives a nonzero
     * result.
     */
    NULL("NULL","NULL",-1),
    Discount("Discount",  "返",  1 << 0),
    Card("Card" , "券",  1 << 1),
    Vouchers("Vouchers" , "券",  1 << 2),
    Coupon("Coupon" , "券",  1 << 3),
    Reduce("Reduce",  "立减",  1 << 4),
    FullRoom("FullRoom", "满房",  1 << 5),
    NewOpen("NewOpen", "新开业",  1 << 6),
    Gift("Gift" , "礼",    1 << 7),
    Promote("Promote", "促",    1 << 8),
    Privilege("Privilege" , "优惠券",    1 << 9 ),
    RelateGroupon("RelateGroupon" , "团",    1 << 10 ),
    /**
     * Fav is 1 << 12 = 4096; no constant uses bit 11 (2048).
     */
    Fav("Fav" , "收藏",    1 << 12 );

    private String code;

    private String shortText;

    private int flagValue;

    private HotelListV2FlagEnum(String code, String shortText, int value){
        this.code = code;
        this.shortText = shortText;
        this.flagValue = value;
    }

    /**
     * Each enum constant is a single shared instance, so this changes the value every user of that
     * constant sees.
     */
    public void setValue(int value) {
        if (ASMUtils.getInterface("61f2f8e420c2df8fb942fbc1669cc42f", 3) != null) {
            ASMUtils.getInterface("61f2f8e420c2df8fb942fbc1669cc42f", 3)
                    .accessFunc(3, new Object[]{new Integer(value)}, this);
            return;
        }
        this.flagValue = value;
    }

    @Override
    public String toString(){
        if (ASMUtils.getInterface("61f2f8e420c2df8fb942fbc1669cc42f", 4) != null) {
            return (String) ASMUtils.getInterface("61f2f8e420c2df8fb942fbc1669cc42f", 4)
                    .accessFunc(4, new Object[0], this);
        }
        return flagValue + "_" + code + "_" + shortText;
    }

    public int getValue() {
        if (ASMUtils.getInterface("61f2f8e420c2df8fb942fbc1669cc42f", 5) != null) {
            return (Integer) ASMUtils.getInterface("61f2f8e420c2df8fb942fbc1669cc42f", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return flagValue;
    }
}
