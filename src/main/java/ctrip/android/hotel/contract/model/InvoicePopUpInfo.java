/*
 * Describes the invoice-change pop-up that InvoiceInformation carries under its tag 62. It has six
 * optional protobuf STRING fields, each starting as "" and decoded by tag number.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 发票变更弹层信息
 */
public class InvoicePopUpInfo extends CtripBusinessBean
		implements Cloneable {

	/**
	 * Field initializers have run before this body, which only sets the inherited realServiceCode.
	 * The type field is a free string, not an enum, so any value the decoder gets is kept as is.
	 */
	public InvoicePopUpInfo() {
		super.realServiceCode = "";
	}

	/**
	 * 1：title
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String title = "";

	/**
	 * 2：color
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String color = "";

	/**
	 * 3：desc
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String desc = "";

	/**
	 * 4：icon
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String icon = "";

	/**
	 * 5：pic
	 */
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String pic = "";

	/**
	 * 6：type
	 */
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String type = "";
}
