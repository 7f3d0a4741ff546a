/*
 * Describes one invoice delivery mode as tagged fields 1 to 9, covering an ID, names, integer
 * codes and a charge. The nested members value and priceDetailEffect start as new objects, and the
 * constructor sets the inherited realServiceCode to the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelInvoiceDeliveryModeInformation extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int iD = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String name = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String hotelDescription = "";
	/**
	 * This is the only field in these beans typed Datatype.Price, and it holds a PriceType rather
	 * than a plain number.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.Price)
	public PriceType value = new PriceType();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int postType = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int postPayType = 0;
	/**
	 * enabled is an INT32 int, not a BOOL, so callers test it against numbers, with 0 as the
	 * default.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
	public int enabled = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String sendTypeDesp = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.MESSAGE)
	public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();

	public HotelInvoiceDeliveryModeInformation() {
		this.realServiceCode = "";
	}
}
