/*
 * Holds the reply of the satisfaction-config initialisation call. It carries a common response
 * head, an integer result with its message, and a repeated list of ModuleSatisfactionConfig
 * entries, each field bound to a protobuf tag by its annotation.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ModuleSatisfactionConfig;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

// 满意度初始化接口
public class ModuleSatisfactionConfigInitResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * The head sits at tag 255, apart from the body tags 1 to 3; the other request and response
	 * beans here put their head in the same slot.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<ModuleSatisfactionConfig> configList = new ArrayList<ModuleSatisfactionConfig>();


    /**
     * Every instance gets service code 17603601 on the inherited realServiceCode field. Field
     * initializers have already run by then, so the head and the empty list are in place too.
     */
    public ModuleSatisfactionConfigInitResponse() {
		super.realServiceCode = "17603601";
	}

}
