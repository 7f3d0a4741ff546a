/*
 * Wraps a single repeated protobuf string field, a list of filter IDs that starts empty, so the
 * whole set can be nested or sent as one message.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class FilterUnionSet extends CtripBusinessBean implements Cloneable {
	public FilterUnionSet() {
		super.realServiceCode = "";
	}

	@ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.STRING)
	public ArrayList<String> filterIdList = new ArrayList<String>();

}
