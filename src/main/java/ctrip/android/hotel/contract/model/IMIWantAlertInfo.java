/*
 * Groups an alert's content text with its list of IMIWantAlertBtn buttons; a module action holds
 * it as alertInfo.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class IMIWantAlertInfo extends CtripBusinessBean implements Cloneable {

	/**
	 * The button list is a repeated message field that starts empty, so a new alert has no
	 * buttons.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<IMIWantAlertBtn> btnList=new ArrayList<IMIWantAlertBtn>();
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content="";

	
	public IMIWantAlertInfo(){
	   super.realServiceCode = "";   	
	}
}
