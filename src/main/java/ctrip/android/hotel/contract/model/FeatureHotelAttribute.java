/*
 * Holds a hotel's feature flag, feature type and service bitmap in a bean the framework can encode
 * two ways. Each field carries both a protobuf tag and a SerializeField index. The constructor
 * fixes the inherited service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FeatureHotelAttribute extends CtripBusinessBean implements
		Cloneable {

	public FeatureHotelAttribute() {
		super.realServiceCode = "15100202";
	}

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)
	@SerializeField(index = 0, length = 0, serverType = "", type = SerializeType.Boolean, require = true, format = "")
	public boolean isFeatureHotel = false;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	@SerializeField(index = 1, length = 0, serverType = "", type = SerializeType.Int4, require = true, format = "")
	public int featureHotelType = 0;

	/**
	 * Protobuf tag 3 pairs with SerializeField index 2, so each index here is one below its tag.
	 * The serialize type is Int10, while featureHotelType uses Int4, although both are int32 on
	 * the protobuf side.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	@SerializeField(index = 2, length = 0, serverType = "", type = SerializeType.Int10, require = true, format = "")
	public int serviceBitmap = 0;

}
