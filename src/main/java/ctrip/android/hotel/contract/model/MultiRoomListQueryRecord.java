/*
 * Records one room query entry: two integer ids, two string ids and an integer status flag. These
 * are read from protobuf tags 1 to 5 and from capitalised JSON keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MultiRoomListQueryRecord extends CtripBusinessBean implements Cloneable
{
	@JSONField(name = "RoomID")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int roomID = 0;

	@JSONField(name = "ShadowID")
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int shadowID = 0;

	/**
	 * This id is a string while RoomID and ShadowID are ints, so the two kinds cannot be compared
	 * without conversion.
	 */
	@JSONField(name = "CheckAvID")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkAvID = "";

	@JSONField(name = "RatePlanID")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String ratePlanID = "";

	@JSONField(name = "RoomStatusFlag")
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int roomStatusFlag = 0;

    /**
     * Sets the inherited realServiceCode to an empty string.
     */
    public MultiRoomListQueryRecord()
    {
        super.realServiceCode = "";
    }

}
