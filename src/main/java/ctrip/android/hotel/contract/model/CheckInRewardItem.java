/*
 * Describes one check-in prize: its kind, prize category, free-use count, redemption rule and
 * name. The codes are plain ints, so documented values such as 10 or 20 arrive as numbers, not
 * strings.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * freeCount only applies when type is 20 according to its comment; all three ints default to 0,
 * which matches none of the documented codes, so an unset type stays distinct from a voucher (10)
 * or a room coupon (20).
 */
public class CheckInRewardItem extends CtripBusinessBean implements Cloneable {
    /*
     * 类型 10-代金券;20-房券
     */
    @JSONField(name = "Type")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int type=0; 
    /*
     * 奖品类型 10-通用;11-早餐;12-其他 后期APP端可能根据类型展示对应文案
     */
    @JSONField(name = "RewardType")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int rewardType=0; 
    /*
     * type为房券时使用.免费次数
     */
    @JSONField(name = "FreeCount")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int freeCount=0; 
    /*
     * 兑换规则
     */
    @JSONField(name = "RedeemRule")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String redeemRule=""; 
    /*
     * 奖品名称
     */
    @JSONField(name = "RewardName")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String rewardName=""; 
	public CheckInRewardItem(){
		realServiceCode="";
	}

}
