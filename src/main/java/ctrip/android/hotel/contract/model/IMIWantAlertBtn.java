/*
 * Holds one button as a title string and an integer action code under tags 1 and 2; lists of it
 * appear in both IMIWantAlertInfo and IMIWantSubScribeInfo.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IMIWantAlertBtn extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title="";
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int action=0;

	
	public IMIWantAlertBtn(){
	   super.realServiceCode = "";   	
	}
}
