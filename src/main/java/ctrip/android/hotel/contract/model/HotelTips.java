/*
 * Groups tips for display: a title, three integer fields and a repeated list of HotelSubTips
 * messages, each defaulting to empty or zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelTips extends CtripBusinessBean implements Cloneable{
	//客户端展示所需：title
	 @ProtoBufferField(tag=1,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String title  = "";
	 @ProtoBufferField(tag=2,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int application  = 0;
	 @ProtoBufferField(tag=3,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int category  = 0;
	 @ProtoBufferField(tag=4,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int object  = 0;
	 /**
	  * subs starts as an empty list, not null, so callers can iterate it before any data arrives.
	  */
	 @ProtoBufferField(tag=5,type = Datatype.MESSAGE, label = Label.REPEATED)
	 public ArrayList<HotelSubTips> subs  = new ArrayList<HotelSubTips>();
  
	public HotelTips() {
		// Sets the inherited service code to an empty string.
		super.realServiceCode = "";
	}
	 
}
