/*
 * Holds the reply to the op-red detail request, sharing its service code: an integer result with
 * message, one HotelOpInfo, and a repeated list of gift models. The nested object and the list are
 * created up front, so readers of a new instance never meet null there.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOpInfo;
import ctrip.android.hotel.contract.model.HotelOpRedGiftModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelGetOpRedDetailResponse extends CtripBusinessBean implements
		Cloneable {

	public HotelGetOpRedDetailResponse() {
		super();
		realServiceCode = "17302001";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();
	/**
	 * No initializer, so result reads 0 until it is assigned.
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int result;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String resultMessage = "";
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public HotelOpInfo hotelOpInfo = new HotelOpInfo();
	/**
	 * Repeated message under tag 4 that holds zero or more gift models, in list order.
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelOpRedGiftModel> opGiftList = new ArrayList<HotelOpRedGiftModel>();

}
