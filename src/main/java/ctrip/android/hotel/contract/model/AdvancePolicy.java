/*
 * Holds an advance policy as two states side by side, an original one and a current one. Each
 * state has an integer policy type, a description and a guarantee description. An image, a text
 * for the unchecked case and a string policy type complete the set. All nine fields map to JSON
 * keys and protobuf tags 1 to 9.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class AdvancePolicy extends CtripBusinessBean implements Cloneable
{
	/**
	 * Unlike orgPolicyType and curPolicyType this one is a string, so it cannot be compared with
	 * them directly.
	 */
	@JSONField(name = "PolicyType")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String policyType = "";

	/**
	 * The Org and Cur pairs are independent fields; the class only stores both and derives nothing
	 * from them.
	 */
	@JSONField(name = "OrgPolicyType")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int orgPolicyType = 0;

	@JSONField(name = "CurPolicyType")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int curPolicyType = 0;

	@JSONField(name = "OrgPolicyDesc")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String orgPolicyDesc = "";

	@JSONField(name = "CurPolicyDesc")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String curPolicyDesc = "";

	@JSONField(name = "AdvanceImg")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String advanceImg = "";

	/**
	 * The guarantee descriptions follow the same original and current split as the policy
	 * descriptions at tags 4 and 5.
	 */
	@JSONField(name = "OrgGuaranteeDesc")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String orgGuaranteeDesc = "";

	@JSONField(name = "CurGuaranteeDesc")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
	public String curGuaranteeDesc = "";

	@JSONField(name = "UnCheckDesc")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
	public String unCheckDesc = "";


    public AdvancePolicy() {
		super.realServiceCode = "";
	}
    
}
