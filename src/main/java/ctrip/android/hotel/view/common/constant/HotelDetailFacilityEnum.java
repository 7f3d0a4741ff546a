/*
 * Maps hotel facility kinds to integer codes, each a distinct power of two from 1 to 8192, which
 * getValue returns.
 */
package ctrip.android.hotel.view.common.constant;

import ctrip.business.enumclass.IEnum;

public enum HotelDetailFacilityEnum implements IEnum {

    /**
     * Each code uses its own bit, so several facilities fit in one int and can be tested with a
     * bitwise AND; for example 2 | 16 = 18 holds both WIFI and SWIMMING.
     */
    INTERNET(1),//免费上网/收费
    WIFI(2),//免费WiFi/收费
    PARK(4),//免费停车场/收费
    DININGHALL(8),//餐饮
    SWIMMING(16),//游泳池
    GYMNASIUM(32),//健身房
    AIRPORT_BUS(64),//机场巴士
    CONFERENCE(128),//会议
    BUS(256),
    RECEPTION24H(512),//24小时前台
    LEFT_LUGGAGE(1024),//行李寄存
    SPA(2048),//SPA
    PAY_PARKING(4096),//收费停车场
    FREE_PARKING(8192);//免费停车场
    private int value;

    HotelDetailFacilityEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
