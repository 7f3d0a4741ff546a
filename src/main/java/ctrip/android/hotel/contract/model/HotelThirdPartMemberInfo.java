/*
 * Holds a guest's name in Chinese and English forms, with surname and given name each in its own
 * protobuf string field, all starting empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * cNSurName and cNName split the Chinese name at tags 1 and 2, and firstName and lastName split
 * the English name at tags 3 and 4, so the two forms can be filled independently.
 */
public class HotelThirdPartMemberInfo extends CtripBusinessBean implements Cloneable{
	//入住人中文姓
	 @ProtoBufferField(tag=1,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String cNSurName  = "";
	//入住人中文名
	 @ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String cNName  = "";
	//入住人英文名
	 @ProtoBufferField(tag=3,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String firstName  = "";
	//入住人英文姓
	 @ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String lastName  = "";
  
	public HotelThirdPartMemberInfo() {
		super.realServiceCode = "";
	}
	 
}
