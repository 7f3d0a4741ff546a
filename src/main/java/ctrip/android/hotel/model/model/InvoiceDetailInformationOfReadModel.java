/*
 * Holds an invoice's delivery details: type name, fee, post type, post payment type and a
 * reference order. It is mapped by SerializeField index and protobuf tag, each tag one above its
 * index.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class InvoiceDetailInformationOfReadModel extends CtripBusinessBean
		implements Cloneable {

	public InvoiceDetailInformationOfReadModel() {
		super.realServiceCode = "15020104";
	}

	@SerializeField(index = 0, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String deliveryTypeName = "";

	@SerializeField(index = 1, require = true, type = SerializeType.Price)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 2, type = ProtoBufferField.Datatype.Price)
	public PriceType deliveryFee = new PriceType();

	/**
	 * Format codes are 10000 for surface mail, 1 for EMS and 2 for a courier; the default 0 is
	 * none of them.
	 */
	@SerializeField(index = 2, require = true, type = SerializeType.Int10, format = "10000=平邮;1=EMS ;2=顺丰")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int postType = 0;

	/**
	 * Codes are 10000 free, 1 charged, 2 points, 3 pay on delivery and 4 bundled.
	 */
	@SerializeField(index = 3, require = true, type = SerializeType.Int10, format = "10000=免费;1=收费;2=积分;3=到付;4=捆绑")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int postPayType = 0;

	/**
	 * The only 64-bit field here: Int20 in the indexed mapping, INT64 in protobuf, held in a long;
	 * optional, default 0.
	 */
	@SerializeField(index = 4, require = false, type = SerializeType.Int20)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 5, type = ProtoBufferField.Datatype.INT64)
	public long referenceOrderID = 0;

}
