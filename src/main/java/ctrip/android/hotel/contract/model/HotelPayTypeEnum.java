package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.IEnum;

/**
 * How a room is paid: PP online in advance, FG at the front desk.
 */
public enum HotelPayTypeEnum implements IEnum {
    NULL(-1),
    PP(0),
    FG(1);

    private final int value;

    HotelPayTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
