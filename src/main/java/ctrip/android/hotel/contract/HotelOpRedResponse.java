/*
 * Holds the reply to the 17301001 request as annotated public fields, following the same pattern
 * as the request. It carries a status pair of result and resultMessage, session identifiers, a
 * list of entries in opInfo, a single currentOpInfo and several flags. The constructor gives every
 * field a non-null default, so code reading a partly filled reply does not meet null references.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.DefaultBack;
import ctrip.android.hotel.contract.model.HotelOpInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOpRedResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head;

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String groupId;

	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isNewSession;

	/**
	 * opInfo is the only repeated field here; it starts as an empty ArrayList, so iterating it
	 * before any data arrives yields zero entries rather than failing.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelOpInfo> opInfo;

	/**
	 * sessionId is an INT64, matching the long sessionId in the request, while groupId appears in
	 * both as a string.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.INT64, label = Label.OPTIONAL)
	public long sessionId;

	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String threadId;

	@ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isUseVoice;

	@ProtoBufferField(tag = 9, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isUseChange;

	@ProtoBufferField(tag = 10, type = Datatype.INT64, label = Label.OPTIONAL)
	public long featureFlag;

	/**
	 * currentOpInfo reuses the HotelOpInfo type of the opInfo list entries but is a separate,
	 * single field with its own tag.
	 */
	@ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelOpInfo currentOpInfo;

	@ProtoBufferField(tag = 12, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isRobotChat;

	@ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public DefaultBack defaultBack;

	@ProtoBufferField(tag = 14, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isAddToAllocateQueue;

	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String didPhone;

	@ProtoBufferField(tag = 16, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isStartByHotel;

	@ProtoBufferField(tag = 17, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean iMPlus;

	public HotelOpRedResponse() {
		head = new ResponseHead();
        result = 0;
        resultMessage = "";
        groupId = "";
        isNewSession = false;
        opInfo = new ArrayList<HotelOpInfo>();
        sessionId = 0;
        threadId = "";
        isUseVoice = false;
        isUseChange = false;
        featureFlag = 0;
        currentOpInfo = new HotelOpInfo();
        isRobotChat = false;
        defaultBack = new DefaultBack();
        isAddToAllocateQueue = false;
        didPhone = "";
        isStartByHotel = false;
        iMPlus = false;
		// Sets the same service code as HotelOpRedRequest.
		super.realServiceCode = "17301001";
	}
}
