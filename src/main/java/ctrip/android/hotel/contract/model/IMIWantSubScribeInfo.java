/*
 * Describes an overlay with its own button list, content, image url, title and description under
 * tags 1 to 5; a module action holds it as subscribeInfo.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 浮层按钮
 */
public class IMIWantSubScribeInfo extends CtripBusinessBean implements Cloneable {

	/**
	 * Reuses IMIWantAlertBtn as the element type, the same as IMIWantAlertInfo.btnList, so every
	 * button in both lists carries a title and an action code.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<IMIWantAlertBtn> btnList=new ArrayList<IMIWantAlertBtn>();
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content="";
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imgUrl="";
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title="";
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String desc="";

	
	public IMIWantSubScribeInfo(){
	   super.realServiceCode = "";   	
	}
}
