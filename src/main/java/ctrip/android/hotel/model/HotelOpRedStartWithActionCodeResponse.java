/*
 * Holds the reply for service code 17302301. The header is at tag 255 and the payload at tags 1 to
 * 7, 10, 11 and 12, with tags 8 and 9 absent. The tags therefore do not follow field order and
 * must be kept exactly as written. opInfo is a repeated list of HotelOpInfo, while currentOpInfo
 * is a single HotelOpInfo at tag 11. The constructor gives these and every other field an empty,
 * false or zero start.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOpInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOpRedStartWithActionCodeResponse extends CtripBusinessBean implements Cloneable{
    
	@ProtoBufferField(
    		tag=255,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public ResponseHead head;

	
    
	@ProtoBufferField(
    		tag=1,
    		type=Datatype.INT32,
    		label=Label.OPTIONAL
    	)
    public int result;

	
    
	@ProtoBufferField(
    		tag=2,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String resultMessage;

	
    
	@ProtoBufferField(
    		tag=3,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String groupId;

	
    
	@ProtoBufferField(
    		tag=4,
    		type=Datatype.BOOL,
    		label=Label.OPTIONAL
    	)
    public boolean isNewSession;

	
    
	/**
	 * Repeated messages: zero or more HotelOpInfo entries, starting as an empty list rather than
	 * null.
	 */
	@ProtoBufferField(
    		tag=5,
    		type=Datatype.MESSAGE,
    		label=Label.REPEATED
    	)
    public ArrayList<HotelOpInfo> opInfo;

	
    
	@ProtoBufferField(
    		tag=6,
    		type=Datatype.INT64,
    		label=Label.OPTIONAL
    	)
    public long sessionId;

	
    
	@ProtoBufferField(
    		tag=7,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String threadId;

	
    
	/**
	 * Typed INT64 and held as a long, starting at 0.
	 */
	@ProtoBufferField(
    		tag=10,
    		type=Datatype.INT64,
    		label=Label.OPTIONAL
    	)
    public long featureFlag;

	
    
	@ProtoBufferField(
    		tag=11,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public HotelOpInfo currentOpInfo;

	
    
	/**
	 * Both booleans start false, which is also protobuf's default for an absent BOOL field.
	 */
	@ProtoBufferField(
    		tag=12,
    		type=Datatype.BOOL,
    		label=Label.OPTIONAL
    	)
    public boolean isRobotChat;

	
	public HotelOpRedStartWithActionCodeResponse()
	{
                super.realServiceCode = "17302301";

		this.head = new ResponseHead();
		this.result = 0;
		this.resultMessage = "";
		this.groupId = "";
		this.isNewSession = false;
		this.opInfo = new ArrayList<HotelOpInfo>();
		this.sessionId = 0l;
		this.threadId = "";
		this.featureFlag = 0l;
		this.currentOpInfo = new HotelOpInfo();
		this.isRobotChat = false;
	}
}
