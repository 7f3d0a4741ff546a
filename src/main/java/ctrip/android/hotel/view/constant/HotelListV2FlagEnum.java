/*
 * Defines the list tags for hotel discounts and states, each with an id name, a short display
 * label and an int value. Apart from NULL, the values are distinct powers of two, so tags can be
 * combined in one int mask. The setters change the shared constant for all callers.
 */
package ctrip.android.hotel.view.constant;

import ctrip.business.enumclass.IEnum;

public enum HotelListV2FlagEnum implements IEnum {

	/**
	 * Uses -1, which is not a single bit, so NULL never matches a mask test that ANDs with a bit.
	 */
	NULL("NULL","NULL",-1),
	//优惠标签枚举
	Discount("Discount","返",1),
	Card("Card","券",2),
	Vouchers("Vouchers","券",4),
	Coupon("Coupon","券",8),
	Reduce("Reduce","立减",16),
	FullRoom("FullRoom","满房",32),
	NewOpen("NewOpen","新开业",64),
	Gift("Gift","礼",128),
	Promote("Promote","促",256),
	Privilege("Privilege","优惠券",512),
	RelateGroupon("RelateGroupon","团",1024);
	
	
	private String name;
	private String dis;
	private int value;
	
	private HotelListV2FlagEnum(final String name, final String dis, final int value) {
		this.name = name;
		this.dis = dis;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDis() {
		return dis;
	}

	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setValue(int value) {
		this.value = value;
		
	}

	/**
	 * Joins value, name and label with underscores. For example, Gift gives "128_Gift_礼". Because
	 * the setters can change the fields, the result reflects the current values, not those the
	 * constant was declared with.
	 */
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append(value+"_"+name+"_"+dis);
		return str.toString();
	}
	
	@Override
	public int getValue() {
		return this.value;
	}
}
