/*
 * Groups the caption text of a check-in reward with the list of CheckInRewardItem prizes, each
 * mapped to a JSON key and a protobuf tag.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class CheckInReward extends CtripBusinessBean implements Cloneable {
    /*
     * 文案信息
     */
    @JSONField(name = "Caption")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public RewardCommonCaption caption =new RewardCommonCaption();  
    /*
     * 奖品信息
     */
    @JSONField(name = "RewardItem")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<CheckInRewardItem> rewardItem =new ArrayList<CheckInRewardItem>(); 
	/**
	 * caption starts as a fresh RewardCommonCaption and rewardItem as an empty list, so a new
	 * instance has no null members.
	 */
	public CheckInReward(){
		realServiceCode="";
	}

}
