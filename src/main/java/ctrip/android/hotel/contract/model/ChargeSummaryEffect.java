/*
 * Holds the refresh settings for one totals-bar row: the row's summary code, the prefix and suffix
 * used after recalculation, and an effect type. Entries are collected in
 * ChargeInfoBarEffect.chargeSummaryEffect.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * effectType is an INT32 defaulting to 0, which by its own comment is the loading-overlay mode, so
 * an entry without the field gets that mode rather than direct display (1).
 */
public class ChargeSummaryEffect extends CtripBusinessBean implements Cloneable {
    /*
     * 房差小项编码（0-现付房费,1-预付房费；2-保险费用;3-服务费用；4-其他费用;5-优惠券;6-计费按钮之外的补充说明）
     */
    @JSONField(name = "SummaryCode")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String summaryCode=""; 
    /*
     * 重新计算的前缀
     */
    @JSONField(name = "RefreshPrefix")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String refreshPrefix=""; 
    /*
     * 重新计算的后缀
     */
    @JSONField(name = "RefreshSuffix")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String refreshSuffix=""; 
    /*
     * 刷新的效果（0：指定时间内用loading覆盖最新计算的费用信息） ，（1：无论什么情况，直接显示出来）
     */
    @JSONField(name = "EffectType")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int effectType=0; 
	public ChargeSummaryEffect(){
		realServiceCode="";
	}

}
