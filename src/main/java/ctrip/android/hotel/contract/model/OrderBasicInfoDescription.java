/*
 * Holds four display strings for an order's stay dates: the check-in and check-out dates with
 * their weekday, and for each date an extra line with weather or area code. The values arrive
 * formatted as the field notes describe; the class does no date or weather formatting itself.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderBasicInfoDescription extends CtripBusinessBean implements Cloneable{
	/// <summary>
	/// 入住时,周六或周日格式:2015-08-17 周二(周日)
	/// 入住时,非周六或周日格式:2015-08-17 周二
	/// 所有信息都不可用时,返回:入住日期：
	/// </summary>
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String checkInDateWeekDesc = "";
	/// <summary>
	/// 离店时,周六或周日格式:2015-08-17 周二(周日)
	/// 离店时,非周六或周日格式:2015-08-17 周二
	/// 所有信息都不可用时,返回:离店日期：
	/// </summary>
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String checkOutDateWeekDesc = "";
	/// <summary>
	/// 入住时,有天气信息时格式：北京天气：7-13℃,多云转阵雨
	/// 入住时,无天气信息但有区号时,格式：北京区号：010
	/// 无天气信息并且无区号时,为空
	/// </summary>
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String checkInDateInfoDesc = "";
	/// <summary>
	/// 离店时,有天气信息时格式：北京天气：7-13℃,多云转阵雨
	/// 离店时,无天气信息但有区号时,格式：北京区号：010
	/// 无天气信息并且无区号时,为空
	/// </summary>
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String checkOutDateInfoDesc = "";
/**
 * All four strings start empty, which matches the noted case where the info lines have neither
 * weather nor an area code.
 */
public OrderBasicInfoDescription(){
					 this.realServiceCode = "";

		}

}
