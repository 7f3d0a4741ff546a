/*
 * Holds the data for one review entry: hotel identity, trimmed review text, order and review ids,
 * an incentive text and an overseas flag. All nine fields are optional protobuf entries with tags
 * 1 to 9 and non-null defaults. The constructor sets realServiceCode to a fixed code rather than
 * leaving it empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT64;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

/**
 * 即时点评的数据类
 */
public class HotelAppendCommentInfo extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = OPTIONAL, tag = 1, type = INT32)
	public int hotelId = 0;// 酒店id
	@ProtoBufferField(label = OPTIONAL, tag = 2, type = STRING)
	public String hotelName = "";// 酒店名称
	@ProtoBufferField(label = OPTIONAL, tag = 3, type = STRING)
	public String title = "";// 年代
	@ProtoBufferField(label = OPTIONAL, tag = 4, type = STRING)
	public String content = "";// 原点评已经控制长度后
	@ProtoBufferField(label = OPTIONAL, tag = 5, type = STRING)
	public String writingDate = "";// 下单年月
	/**
	 * orderId is declared INT64 and so is held in a long, while hotelId and commitId are INT32
	 * ints. Each Java type must stay in step with its declared datatype.
	 */
	@ProtoBufferField(label = OPTIONAL, tag = 6, type = INT64)
	public long orderId = 0;// 订单id
	@ProtoBufferField(label = OPTIONAL, tag = 7, type = STRING)
	public String inspireContent = "";// 激励文案
	@ProtoBufferField(label = OPTIONAL, tag = 8, type = INT32)
	public int commitId = 0;// 点评id
	@ProtoBufferField(label = OPTIONAL, tag = 9, type = BOOL)
	public boolean isOverseas = false;// 是否海外点评

	public HotelAppendCommentInfo() {
		this.realServiceCode = "15901701";
	}
}
