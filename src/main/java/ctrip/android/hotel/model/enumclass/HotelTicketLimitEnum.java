package ctrip.android.hotel.model.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * Who collects the tickets, with the server's codes: 1 = A (one person per ticket, several
 * collectors allowed), 2 = O (one person per order, a single collector). NULL (-1) means not set.
 */
public enum HotelTicketLimitEnum implements IEnum {

	NULL(-1),
	A(1), O(2);

	private final int value;

	HotelTicketLimitEnum(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
