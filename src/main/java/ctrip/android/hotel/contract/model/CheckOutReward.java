/*
 * Wraps the caption text of a check-out reward in a single RewardCommonCaption, the same caption
 * type that CheckInReward uses.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CheckOutReward extends CtripBusinessBean implements Cloneable {
    /*
     * 文案信息
     */
    @JSONField(name = "Caption")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public RewardCommonCaption caption =new RewardCommonCaption();  
	/**
	 * The caption is created up front, so it is non-null on a new instance.
	 */
	public CheckOutReward(){
		realServiceCode="";
	}

}
