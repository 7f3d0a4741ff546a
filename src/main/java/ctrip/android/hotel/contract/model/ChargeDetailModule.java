/*
 * Top-level model for the room-charge module: an enable flag, an optional title, the list of
 * charge groups and the totals bar. Data runs from here down through ChargeDetailGroup to sections
 * and footers, and through ChargeInfoBar to its ChargeSummary rows and button texts.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * isEnable defaults to false, so an unset flag reads as disabled; title defaults to an empty
 * string, the case in which its own comment says a native caption is used.
 */
public class ChargeDetailModule extends CtripBusinessBean implements Cloneable {
    /*
     * 房差模块开关
     */
    @JSONField(name = "IsEnable")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
	public boolean isEnable=false; 
    /*
     * 房差模块标题，若为空则使用native文案“房费花销”，若不为空则展示
     */
    @JSONField(name = "Title")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String title=""; 
    /*
     * 收费小计列表
     */
    @JSONField(name = "ChargeDetailGroup")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<ChargeDetailGroup> chargeDetailGroup =new ArrayList<ChargeDetailGroup>(); 
    /*
     * 总计信息栏
     */
    @JSONField(name = "ChargeInfoBar")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ChargeInfoBar chargeInfoBar =new ChargeInfoBar();  
	public ChargeDetailModule(){
		realServiceCode="";
	}

}
