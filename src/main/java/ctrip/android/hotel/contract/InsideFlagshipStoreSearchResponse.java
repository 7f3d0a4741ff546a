/*
 * Reply bean for InsideFlagshipStoreSearchRequest, sharing its service code. It holds a response
 * head, a resultCode and message, a repeated list of XRecommendModule, a nested HotelMeetings
 * message and a goImg string. Tags 3, 4 and 6–13 are unused.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelMeetings;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.XRecommendModule;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class InsideFlagshipStoreSearchResponse extends CtripBusinessBean implements Cloneable{
	public InsideFlagshipStoreSearchResponse(){
		super.realServiceCode = "15004403";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public ResponseHead head = new ResponseHead();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 1
	)
	
	public int resultCode = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 2
	)
	
	public String resultMessage = "";
	
	/**
	 * Repeated message field at tag 5 that starts as an empty ArrayList; the field name is used as
	 * spelled.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.REPEATED,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 5
	)
	
	public ArrayList<XRecommendModule> xRecommendMoudles = new ArrayList<>();
	
	/**
	 * Starts as a new HotelMeetings object rather than null, so reading its fields on a fresh
	 * instance does not throw.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 14
	)
	
	public HotelMeetings meeting = new HotelMeetings();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 15
	)
	
	public String goImg = "";
	
}
