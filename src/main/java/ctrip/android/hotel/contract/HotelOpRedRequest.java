/*
 * Defines the request message for service code 17301001 as a bean whose public fields are each
 * bound by annotation to a protocol-buffer tag, wire type and label. The constructor fills every
 * field with a non-null default and then sets the service code. A caller builds one, overwrites
 * only the fields it needs and passes the object on. HotelOpRedResponse sets the same code, which
 * pairs the two.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOpRedRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * head uses tag 255, kept apart from the body fields, which run 1 through 21 with no gaps; a
	 * new field needs a tag not already used here.
	 */
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head;

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int serviceVersion;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String opRedUID;

	@ProtoBufferField(tag = 3, type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderId;

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String chatTitle;

	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String nickName;

	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String avatar;

	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelExtend;

	@ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean noNeedToBindOp;

	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String actionCode;

	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bu;

	@ProtoBufferField(tag = 11, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean startWhenNoSession;

	@ProtoBufferField(tag = 12, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isAddToAllocateQueue;

	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String sceneType;

	/**
	 * value and question are nested messages, not scalars, so their contents are set on the
	 * objects the constructor creates or by assigning replacements.
	 */
	@ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public OpRedUserValue value;

	@ProtoBufferField(tag = 15, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelBasicItemSetting question;

	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String sOATrace;

	@ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
	public String groupId;

	@ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelId;

	@ProtoBufferField(tag = 19, type = Datatype.INT64, label = Label.OPTIONAL)
	public long sessionId;

	@ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
	public String chatSceneJson;

	@ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.OPTIONAL)
	public String testtttttt;

	/**
	 * Every field gets a default: numbers 0, booleans false, strings empty and message fields
	 * fresh instances, so none is null right after construction, and reading value or question
	 * needs no null check until a caller assigns null.
	 */
	public HotelOpRedRequest() {
		head = new RequestHead();
        serviceVersion = 0;
        opRedUID = "";
        orderId = 0;
        chatTitle = "";
        nickName = "";
        avatar = "";
        hotelExtend = "";
        noNeedToBindOp = false;
        actionCode = "";
        bu = "";
        startWhenNoSession = false;
        isAddToAllocateQueue = false;
        sceneType = "";
        value = new OpRedUserValue();
        question = new HotelBasicItemSetting();
        sOATrace = "";
        groupId = "";
        hotelId = 0;
        sessionId = 0;
        chatSceneJson = "";
        testtttttt = "";
		// The service code is set last, on the inherited field, and matches the value
		// HotelOpRedResponse uses.
		super.realServiceCode = "17301001";
	}
}
