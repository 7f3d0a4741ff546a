/*
 * Groups add-on products under one integer module type. It holds them as a repeated list of
 * AddBuyProductInfo at tag 2, with JSON keys ModuleType and AddBuyProductInfos.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class AddBuyProductModuleInfo extends CtripBusinessBean implements Cloneable
{
	@JSONField(name = "ModuleType")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int moduleType = 0;

	/**
	 * An empty list, not null, stands for a module with no products.
	 */
	@JSONField(name = "AddBuyProductInfos")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<AddBuyProductInfo> addBuyProductInfos = new ArrayList<AddBuyProductInfo>();


    public AddBuyProductModuleInfo() {
		super.realServiceCode = "";
	}
    
}
