/*
 * Stores the last booked room with @SerializeField instead of protobuf tags. Without initializers,
 * the strings start null and price, in fen, starts at 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.handle.annotation.SerializeField;

public class LastBookedRoomInfo implements Cloneable{

	/**
	 * 房间UniCode
	 */
	@SerializeField
	public String roomUniCode;

	/**
	 * 入住时间
	 */
	@SerializeField
	public String checkInDate;

	/**
	 * 离店时间
	 */
	@SerializeField
	public String checkOutDate;

	/**
	 * 订单创建时间
	 */
	@SerializeField
	public String createTime;

	/**
	 * 订单价格（单位分）
	 */
	@SerializeField
	public long price;
}
