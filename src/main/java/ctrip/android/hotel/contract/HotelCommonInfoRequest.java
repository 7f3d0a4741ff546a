/*
 * Defines the request for a user's saved contacts, delivery addresses and passengers. Every public
 * field carries a protobuf tag, and the constructor gives all six fields a default before the
 * caller sets uid, the three only-default flags and fromSource.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCommonInfoRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * The shared request head sits at tag 255, well apart from the body tags 1 to 5.
	 */
	@ProtoBufferField(tag = 255, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public RequestHead head;

	public HotelCommonInfoRequest(){
		head = new RequestHead();

		// Strings start empty and the three flags start false, so a new bean asks for all saved
		// entries rather than only the defaults.
		uid = "";
		onlyNeedDefaultContacts = false;
		onlyNeedDefaultAddress = false;
		onlyNeedDefaultPassenger = false;
		fromSource = 0;
		// HotelCommonInfoResponse sets the same code, 17300302, so the request and its reply share
		// one service identifier.
		super.realServiceCode = "17300302";
	}

	/** 用户标识
	 * 
	 */
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String uid;
	/** 是否只要默认联系人
	 * 
	 */
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean onlyNeedDefaultContacts;
	/** 是否只要默认配送地址
	 * 
	 */
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean onlyNeedDefaultAddress;
	/** 是否只要默认乘客
	 * 
	 */
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean onlyNeedDefaultPassenger;
	/** 请求来源
	 * 
	 */
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int fromSource;
}
