/*
 * Holds the protobuf reply paired with InsideFlagshipStoreSearchRequest through the same
 * realServiceCode. Tags are sparse: 1, 2, 5, 14, 15 plus the head at 255. Message fields start as
 * empty instances or empty lists rather than null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelMeetings;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.model.model.XRecommendModule;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class InsideFlagshipStoreSearchResponse  extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	@ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
	public int resultCode = 0;

	@ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
	public String resultMessage = "";

	/**
	 * A repeated message tag held in an ArrayList that starts empty. The field name is used as
	 * spelled.
	 */
	@ProtoBufferField(tag = 5,label = Label.REPEATED,type = Datatype.MESSAGE)
	public ArrayList<XRecommendModule> xRecommendMoudles = new ArrayList<XRecommendModule>();

	/**
	 * Starts as an empty HotelMeetings instance, not null.
	 */
	@ProtoBufferField(tag = 14,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public HotelMeetings meeting = new HotelMeetings();

	/**
	 * A plain string at tag 15 that defaults to empty.
	 */
	@ProtoBufferField(tag = 15,label = Label.OPTIONAL,type = Datatype.STRING)
	public String goImg = "";

	
	public InsideFlagshipStoreSearchResponse() {
		this.realServiceCode = "15004403";
	}
	
}
