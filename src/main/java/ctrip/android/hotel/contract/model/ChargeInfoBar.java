/*
 * Models the totals bar: a list of ChargeSummary rows and the text and subtitle of a calculate
 * button. It is the chargeInfoBar of ChargeDetailModule, and ChargeInfoBarEffect holds its effect
 * counterpart.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class ChargeInfoBar extends CtripBusinessBean implements Cloneable {
    /*
     * 房差信息记录
     */
    @JSONField(name = "ChargeSummary")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<ChargeSummary> chargeSummary =new ArrayList<ChargeSummary>(); 
    /*
     * 计算按钮文案
     */
    @JSONField(name = "BtnText")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String btnText=""; 
    /*
     * 计算按钮副标题
     */
    @JSONField(name = "BtnSubText")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String btnSubText=""; 
	/**
	 * Text fields start as empty strings and the summary list as empty, so an unset button text
	 * reads as "" rather than null.
	 */
	public ChargeInfoBar(){
		realServiceCode="";
	}

}
