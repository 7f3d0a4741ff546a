/*
 * Describes one item (id, action, title, description, icons, URL, redirect type and action text)
 * mapped only by protobuf tags 1 to 9, since no field has a SerializeField annotation; every field
 * starts at 0 or an empty string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ItemDetailModel extends CtripBusinessBean implements Cloneable{
	
	public ItemDetailModel() {
		super.realServiceCode = "15004401";
	}

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int itemId = 0;
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String itemAction = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String itemTitle = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String itemDesc = "";

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String itemIcon = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String itemUrl = "";
	
	/**
	 * A plain int with no format attribute, so the class lists no allowed codes; 0 is its default.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
	public int redirectType = 0;
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
	public String actionDesc = "";
	
	/**
	 * A second icon string beside itemIcon; nothing here chooses between the two.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
	public String itemIconV703 = "";
	
}
