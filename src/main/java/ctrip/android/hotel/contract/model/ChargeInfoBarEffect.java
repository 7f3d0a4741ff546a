/*
 * Wraps the list of ChargeSummaryEffect entries that describe how each totals-bar row is
 * refreshed, and serves as ChargeDetailEffect.chargeInfoBar.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * The single field is repeated protobuf tag 1 and starts as an empty list.
 */
public class ChargeInfoBarEffect extends CtripBusinessBean implements Cloneable {
    /*
     * 效果展示
     */
    @JSONField(name = "ChargeSummaryEffect")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)  
	public ArrayList<ChargeSummaryEffect> chargeSummaryEffect =new ArrayList<ChargeSummaryEffect>();  
	public ChargeInfoBarEffect(){
		realServiceCode="";
	}

}
