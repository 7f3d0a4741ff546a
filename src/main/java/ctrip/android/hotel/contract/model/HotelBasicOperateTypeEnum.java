package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.IEnum;

/**
 * What a request does to a stored item.
 */
public enum HotelBasicOperateTypeEnum implements IEnum {
    NULL(-1),
    Add(1),
    Update(2),
    Delete(3);

    private final int value;

    HotelBasicOperateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
