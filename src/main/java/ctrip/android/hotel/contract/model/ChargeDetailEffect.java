/*
 * Holds the display-effect counterpart of a charge-detail block: a list of per-group effect
 * entries plus one effect entry for the totals bar, each field mapped to a JSON key and a protobuf
 * tag.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class ChargeDetailEffect extends CtripBusinessBean implements Cloneable {
    /*
     * 收费小计列表
     */
    @JSONField(name = "ChargeDetailGroup")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<ChargeDetailGroupEffect> chargeDetailGroup =new ArrayList<ChargeDetailGroupEffect>();  
	/*
     * 总计信息栏
     */
    @JSONField(name = "ChargeInfoBar")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ChargeInfoBarEffect chargeInfoBar =new ChargeInfoBarEffect();  
	/**
	 * Both fields are built eagerly, so a new instance has an empty group list and a non-null info
	 * bar before any data is assigned.
	 */
	public ChargeDetailEffect(){
		// Assigns an empty string to the realServiceCode field inherited from CtripBusinessBean;
		// every model in these files does the same in its constructor.
		realServiceCode="";
	}

}
