/*
 * Describes one row in the totals bar: a summary code, prefix and suffix captions, a list of
 * HotelTinyPrice amounts and a blank flag. Rows live in ChargeInfoBar.chargeSummary, and
 * ChargeSummaryEffect supplies refresh captions and an effect type under the same summary-code
 * values.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * priceList is repeated, so one row can hold several amounts; isBlank is false by default, so a
 * row counts as non-blank unless the payload sets the flag for recalculation.
 */
public class ChargeSummary extends CtripBusinessBean implements Cloneable {
    /*
     * 房差小项编码（0-现付房费,1-预付房费；2-保险费用;3-服务费用；4-其他费用;5-优惠券;6-计费按钮之外的补充说明）
     */
    @JSONField(name = "SummaryCode")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String summaryCode=""; 
    /*
     * 前缀标题，如“明日预付”
     */
    @JSONField(name = "Prefix")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String prefix=""; 
    /*
     * 后缀标题
     */
    @JSONField(name = "Suffix")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String suffix=""; 
    /*
     * 金额
     */
    @JSONField(name = "PriceList")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<HotelTinyPrice> priceList =new ArrayList<HotelTinyPrice>(); 
    /*
     * 当此模块显示空白位，用于数字重新计算时使用
     */
    @JSONField(name = "IsBlank")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
	public boolean isBlank=false; 
	public ChargeSummary(){
		realServiceCode="";
	}

}
