/*
 * Gives each hotel facility a distinct single-bit flag (0x1 to 0x2000), so several facilities can
 * be ORed into one int and tested with a bitwise AND against getValue.
 */
package ctrip.android.hotel.view.constant;

import ctrip.business.enumclass.IEnum;

public enum HotelDetailFacilityEnum implements IEnum{

	INTERNET(0x1),
	WIFI(0x2),
	PARK(0x4),
	DININGHALL(0x8),
	SWIMMING(0x10),
	GYMNASIUM(0x20),
	AIRPORT_BUS(0x40),
	CONFERENCE(0x80),
	BUS(0x100),
	RECEPTION24H(0x200),
	LEFT_LUGGAGE(0x400),
	SPA(0x800),
	PAY_PARKING(0x1000),
	FREE_PARKING(0x2000);
	
	private int value = 0;     
	
	private HotelDetailFacilityEnum(int value) {    //必须是private的，否则报错
        this.value = value;
    }
	
	@Override
	public int getValue() {
		return this.value;
	}

	/**
	 * Enum constants are single shared instances, so a call here changes the flag for every user
	 * of that constant for the rest of the process.
	 */
	public void setValue(int value) {
		this.value = value;		
	}

}
