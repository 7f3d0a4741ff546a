/*
 * Describes one subtotal group of charges: a group code string, a short title line, an ordered
 * list of ConsumptionSection entries and a footer summary. Instances sit in the chargeDetailGroup
 * list of ChargeDetailModule, and ChargeDetailGroupEffect carries the matching effect data under
 * the same group-code scheme.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * groupCode is a string even though its documented values are digits, so comparisons must be made
 * as strings, for example "1" rather than 1.
 */
public class ChargeDetailGroup extends CtripBusinessBean implements Cloneable {
    /*
     * 收费明细分组编号（0-现付房费,1-预付房费（与现付房费不可以同时在详情中展示）；2-保险费用;3-服务费用；4-其他费用;5-优惠券;）
     */
    @JSONField(name = "GroupCode")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String groupCode=""; 
    /*
     * 收费明细分组标题，通常为一句话提醒，用于收费小计展示
     */
    @JSONField(name = "GroupTitle")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String groupTitle=""; 
    /*
     * 收费列表
     */
    @JSONField(name = "Section")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<ConsumptionSection> section =new ArrayList<ConsumptionSection>(); 
    /*
     * 分组小结栏
     */
    @JSONField(name = "Footer")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ConsumptionSectionFooter footer =new ConsumptionSectionFooter();  
	/**
	 * Sections start as an empty list and the footer as a fresh object, so code reading a new
	 * instance can iterate and dereference without null checks.
	 */
	public ChargeDetailGroup(){
		realServiceCode="";
	}

}
