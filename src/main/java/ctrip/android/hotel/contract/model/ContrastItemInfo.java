/*
 * Describes one compared item in a price comparison: content, a description, and a quantity and
 * unit description. Lists of these make up ContrastProductInfo.itemInfos.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * quantity is kept as a string, so a value such as "2" arrives as text and any arithmetic needs
 * parsing first.
 */
public class ContrastItemInfo extends CtripBusinessBean implements Cloneable {
    /*
     * 内容
     */
    @JSONField(name = "Content")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String content=""; 
    /*
     * 描述
     */
    @JSONField(name = "Desc")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String desc=""; 
    /*
     * 数量描述
     */
    @JSONField(name = "Quantity")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String quantity=""; 
    /*
     * 单位描述
     */
    @JSONField(name = "UnitDesc")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String unitDesc=""; 
	public ContrastItemInfo(){
		realServiceCode="";
	}

}
