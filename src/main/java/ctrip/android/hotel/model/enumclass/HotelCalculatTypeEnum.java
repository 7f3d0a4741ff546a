package ctrip.android.hotel.model.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * How a gift amount is computed, with the server's codes: 1 = Percent, 2 = Cash. NULL (-1) means
 * not set.
 */
public enum HotelCalculatTypeEnum implements IEnum {

	NULL(-1),
	Percent(1), Cash(2);

	private final int value;

	HotelCalculatTypeEnum(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
