/*
 * Holds a pre-title string and an ordered list of IncludeSection entries, each an ID with a title.
 * The list is a repeated message field under tag 2 and starts empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 默认包含.
 */
public class IncludeDescription extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String preTitle="";
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<IncludeSection> sections=new ArrayList<IncludeSection>();

	
	public IncludeDescription(){
	   super.realServiceCode = "";   	
	}
}
