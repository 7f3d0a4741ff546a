/*
 * Holds one extension entry for a combo-product guest as an id, a name and a value, all strings;
 * lists of these form ComboXProductClientInfo.extention.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Unlike the charge models, these fields carry only protobuf tags and no JSONField names.
 */
public class ComboClientExtention extends CtripBusinessBean implements Cloneable {
    /*
     * 信息ID
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String itemId=""; 
    /*
     * 信息名
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String itemName=""; 
    /*
     * 信息值
     */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String itemValue=""; 
	public ComboClientExtention(){
		realServiceCode="";
	}

}
