/*
 * Summarizes a booked stay for both annotation-driven serializers: hotel and room names, the room
 * count, check-in and check-out dates, and the combined guest names. Every field is marked
 * required on the SerializeField path, and each index equals its protobuf tag minus one. The two
 * dates are Java strings tagged SerializeType.DateTime for one path and carried as protobuf STRING
 * on the other, and the class itself does no date parsing.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *描述：订单信息模型
* @appinternalservicecode 15004301
 */
public class HotelOrderInformationModel extends CtripBusinessBean implements Cloneable{


	/**
	酒店名称
	 **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 0, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelName = "";
	/**
	 * 房型名称
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 1, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String roomName = "";
	/**
	 * 选择房间数
     **/
	@SerializeField(require = true, type = SerializeType.Int4, index = 2, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int quantity = 0;
	/**
	 * 入住日期
     **/
	@SerializeField(require = true, type = SerializeType.DateTime, index = 3, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkInDate = "";
	/**
	 * 离店日期
     **/
	@SerializeField(require = true, type = SerializeType.DateTime, index = 4, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkOutDate = "";
	/**
	 * 人名组合
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 5, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String clients = "";


	/**
	 * Sets service code 15004301. quantity stays 0 until it is filled, so a fresh instance
	 * describes zero rooms and empty names and dates.
	 */
	public HotelOrderInformationModel() {
		super.realServiceCode = "15004301";
	}
}
