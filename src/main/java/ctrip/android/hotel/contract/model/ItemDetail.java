/*
 * Describes one product item shown in a product plan as a protobuf bean: a numeric id, display
 * texts, icon addresses, a jump URL and an INT32 redirectType. Per its field comment, redirectType
 * picks H5 (1) or native (2), with 0 as the default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ItemDetail extends CtripBusinessBean implements Cloneable {
	public ItemDetail() {
		// Unlike the other beans in this package, it sets a non-empty realServiceCode, a fixed
		// string held by the base class.
		super.realServiceCode = "15004401";
	}

	/**
	 * 1：产品类型id
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int itemId = 0;

	/**
	 * 2：产品方案中展示的提示语
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String itemAction = "";

	/**
	 * 3：产品类型名称：如 商务保障卡
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String itemTitle = "";

	/**
	 * 4：产品类型描述
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String itemDesc = "";

	/**
	 * 5：产品类型的icon地址
	 */
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String itemIcon = "";

	/**
	 * 6：内部跳转URL
	 */
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String itemUrl = "";

	/**
	 * 7：跳转方式（0，1H5 2Native 默认值0）
	 */
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int redirectType = 0;

	/**
	 * actionDesc under tag 8 is a separate string from itemDesc under tag 4. Likewise itemIconV703
	 * under tag 9 is kept apart from itemIcon under tag 5.
	 */
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String actionDesc = "";

	/**
	 * 9：icon
	 */
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String itemIconV703 = "";
}
