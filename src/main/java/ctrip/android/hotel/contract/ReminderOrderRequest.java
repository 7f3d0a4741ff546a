/*
 * Describes the request of the order reminder service as a data object whose fields are encoded by
 * tag. The first two fields also carry SerializeField entries that give their positions, index 0
 * and 1. The constructor binds the request to the same service code as ReminderOrderResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ReminderOrderRequest extends CtripBusinessBean implements Cloneable {

	 /**
	  * This field has both a SerializeField and a ProtoBufferField description, so any change to
	  * it has to stay consistent across both annotations.
	  */
	 @SerializeField(format = "",	index = 0,	length = 4,	require = true,	serverType = "Int32",	type = SerializeType.Default) 
	 @ProtoBufferField(tag = 1,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int serviceVersion = 0;

	 @SerializeField(format = "",	index = 1,	length = 0,	require = true,	serverType = "",	type = SerializeType.Int20) 
	 @ProtoBufferField(tag = 2,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT64)
	 public long orderID = 0;

     /**
      * Tags 3 to 7 have no initializers, so on a fresh instance the strings are null and the
      * booleans are false. Code that reads these strings must allow for null, unlike the fields
      * above.
      */
     @ProtoBufferField(tag = 3,
             label = Label.OPTIONAL,
             type = Datatype.STRING)
     public String realReminderTime;
     /**
      * 商家最后一次回复的时间
      */
    @ProtoBufferField(tag = 4,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String lastReplyTime;
    /**
     * 是否已提醒
     */
    @ProtoBufferField(tag = 5,
            label = Label.OPTIONAL,
            type = Datatype.BOOL)
    public boolean isRemindered;
    /**
     * 是否海外
     */
    @ProtoBufferField(tag = 6,
            label = Label.OPTIONAL,
            type = Datatype.BOOL)
    public boolean isOversea;
    /**
     * 透传字段
     */
    @ProtoBufferField(tag = 7,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String reminderTransmisstion;

	 public ReminderOrderRequest(){
	 realServiceCode = "15003401";
	 }
}
