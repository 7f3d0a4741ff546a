/*
 * Carries the effect settings for one charge group: the group code, a list of per-section effects
 * and one footer effect. It is the element type of ChargeDetailEffect.chargeDetailGroup, mirroring
 * how ChargeDetailGroup holds sections and a footer.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Its documented code list adds value 6 for notes outside the charge button, which the code list
 * of ChargeDetailGroup does not include.
 */
public class ChargeDetailGroupEffect extends CtripBusinessBean implements Cloneable {
    /*
     * 收费明细分组编号（0-现付房费,1-预付房费；2-保险费用;3-服务费用；4-其他费用;5-优惠券;6-计费按钮之外的补充说明）
     */
    @JSONField(name = "GroupCode")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String groupCode=""; 
    /*
     * 明细小项效果列表
     */
    @JSONField(name = "SectionEffectList")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<PriceDetailSectionEffect> sectionEffectList =new ArrayList<PriceDetailSectionEffect>(); 
    /*
     * 分组小结栏效果
     */
    @JSONField(name = "FooterEffect")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public PriceDetailFooterEffect footerEffect =new PriceDetailFooterEffect();  
	public ChargeDetailGroupEffect(){
		realServiceCode="";
	}

}
