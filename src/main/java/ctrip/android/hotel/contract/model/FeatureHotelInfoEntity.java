/*
 * Carries the feature flag and feature type under the same protobuf tags 1 and 2 as
 * FeatureHotelAttribute, but without its service bitmap or SerializeField metadata, so only the
 * protobuf path sees these fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FeatureHotelInfoEntity extends CtripBusinessBean implements
		Cloneable {

	public FeatureHotelInfoEntity() {
		super.realServiceCode = "";
	}

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)
	public boolean isFeatureHotel = false;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int featureHotelType = 0;

}
