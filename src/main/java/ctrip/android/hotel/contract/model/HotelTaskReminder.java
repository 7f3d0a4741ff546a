/*
 * Holds one task reminder (type, icon, button text, reminder text and a task id) as
 * protobuf-annotated fields with empty or zero defaults.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The task id is the only 64-bit field, declared INT64 and held in a long, so ids beyond the int
 * range are kept whole.
 */
public class HotelTaskReminder extends CtripBusinessBean implements Cloneable{
	//任务类型
	 @ProtoBufferField(tag=1,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String type  = "";
	//图标地址
	 @ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String iconUrl  = "";
	//按钮文字
	 @ProtoBufferField(tag=3,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String buttonText  = "";
	//任务文本
	 @ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String reminderText  = "";
	//任务ID
	 @ProtoBufferField(tag=5,type = Datatype.INT64, label = Label.OPTIONAL)
	 public long taskId  = 0;
  
	public HotelTaskReminder() {
		super.realServiceCode = "";
	}
	 
}
