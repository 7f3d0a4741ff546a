/*
 * Request bean for the flagship-store search: a request head at tag 255, a repeated list of
 * strings in returnData, and a masterHotelId.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class InsideFlagshipStoreSearchRequest extends CtripBusinessBean implements Cloneable{
	public InsideFlagshipStoreSearchRequest(){
		super.realServiceCode = "15004403";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public RequestHead head = new RequestHead();
	
	/**
	 * Repeated string field at tag 11; it starts as an empty list, so nothing is sent in it unless
	 * entries are added.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.REPEATED,
		type =ProtoBufferField.Datatype.STRING,
		tag = 11
	)
	
	public ArrayList<String> returnData = new ArrayList<>();
	
	/**
	 * Tags 1–10 and 12 are unused in this class, so any new field needs a tag that differs from
	 * 11, 13 and 255.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 13
	)
	
	public int masterHotelId = 0;
	
}
