/*
 * Holds the reply to the op status request, sharing its service code: a result and message, a
 * repeated list of HotelOpInfo, an interval, one current HotelOpInfo and two session flags. The
 * list and currentOpInfo start as empty objects, so a new instance can be read without null
 * checks.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOpInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelGetOpStatusResponse extends CtripBusinessBean implements
		Cloneable {

	public HotelGetOpStatusResponse() {
		super();
		realServiceCode = "17300901";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int result;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String resultMessage = "";
	/**
	 * opInfo and currentOpInfo share a message type but sit under different tags, one repeated and
	 * one single.
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelOpInfo> opInfo = new ArrayList<HotelOpInfo>();
	/**
	 * Plain INT32 with no unit stated here; it stays 0 until assigned.
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int interval;
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public HotelOpInfo currentOpInfo = new HotelOpInfo();
	/**
	 * Both session flags have no initializer and read false until assigned.
	 */
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean isSessionOver;
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean isRobotChat;

}
