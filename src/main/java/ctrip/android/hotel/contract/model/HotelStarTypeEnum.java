package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.IEnum;

/**
 * A hotel's star level, as the server numbers it.
 */
public enum HotelStarTypeEnum implements IEnum {
    NULL(-1),
    Level0(0),
    Level1(1),
    Level2(2),
    Level3(3),
    Level4(4),
    Level5(5);

    private final int value;

    HotelStarTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
