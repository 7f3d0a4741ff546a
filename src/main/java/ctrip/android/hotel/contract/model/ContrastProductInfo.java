/*
 * Describes one side of a price comparison: the actual price text, the list of ContrastItemInfo
 * items, another description and an incentive text. ContrastPriceModel holds two of these, one for
 * the package room and one for the calendar room.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * actualPriceDec is a ready-made text rather than a number, so no amount is computed here.
 */
public class ContrastProductInfo extends CtripBusinessBean implements Cloneable {
    /*
     * 实际价格文案
     */
    @JSONField(name = "ActualPriceDec")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String actualPriceDec=""; 
    /*
     * 对比项信息
     */
    @JSONField(name = "ItemInfos")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<ContrastItemInfo> itemInfos =new ArrayList<ContrastItemInfo>(); 
    /*
     * 其他描述
     */
    @JSONField(name = "OtherDesc")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String otherDesc=""; 
    /*
     * 比较激励文案
     */
    @JSONField(name = "ContrastIncentive")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String contrastIncentive=""; 
	public ContrastProductInfo(){
		realServiceCode="";
	}

}
