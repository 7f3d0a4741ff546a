/*
 * Describes one guarantee option for a room: a guaranteeType code, arrival-time texts, a list of
 * HotelTinyPrice entries, a way code and a remark, selection and urgency flags, and ladder
 * cancellation rows. Fields are tag-bound like the other beans here and all start non-null, and
 * realServiceCode is set empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomGuranteeInformation extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int guaranteeType = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String arrivalTimeText = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String arrivalTimeAbbrText = "";
	/**
	 * earliestArrivalTime and latestArrivalTime are plain strings, so code that compares or orders
	 * them has to parse them itself.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String earliestArrivalTime = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String latestArrivalTime = "";
	@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
	public ArrayList<HotelTinyPrice> guaranteePriceList = new ArrayList<HotelTinyPrice>();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
	public int guranteeWay = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String guranteeRemark = "";
	/**
	 * isSelected and isUrgent default to false, and nothing here limits how many options in a list
	 * may be marked selected.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.BOOL)
	public boolean isSelected = false;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.BOOL)
	public boolean isUrgent = false;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
	public int ladderType = 0;
	/**
	 * Uses the same LadderCancelPolicyTableItem type as HotelRoomDataInfo's ladderCancelPolicy at
	 * tag 24, but under tag 12 here.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 12, type = Datatype.MESSAGE)
	public ArrayList<LadderCancelPolicyTableItem> ladderCancelPolicy = new ArrayList<LadderCancelPolicyTableItem>();

	public HotelRoomGuranteeInformation()
	{
		super.realServiceCode = "";
	}
}
