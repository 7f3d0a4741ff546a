/*
 * Holds a reservation notice popup: a title, two repeated string lists under tags 2 and 3, and an
 * encryptedRoomId string. Both lists start empty rather than null, so code can loop over them
 * without checks. Either list may hold duplicates or no entries at all.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ReservationNoticePop extends CtripBusinessBean implements Cloneable{

	public ReservationNoticePop(){
		super.realServiceCode = "";
	}

	/**
	 * 标题
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.STRING)
	public String title = "";
	/**
	 * 消息列表
	 */
	@ProtoBufferField( label = Label.REPEATED,tag = 2 ,type = Datatype.STRING)
	public ArrayList<String> messages = new ArrayList<String>();
	/**
	 * 提示pop
	 */
	@ProtoBufferField( label = Label.REPEATED,tag = 3 ,type = Datatype.STRING)
	public ArrayList<String> pops = new ArrayList<String>();
	/**
	 * 提示跳转roomId
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 4 ,type = Datatype.STRING)
	public String encryptedRoomId = "";
}
