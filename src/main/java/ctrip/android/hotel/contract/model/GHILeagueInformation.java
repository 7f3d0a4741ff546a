/*
 * Holds whether a league entry may be displayed, along with its URL. The fields are annotated for
 * both protobuf and the SerializeField encoder, and the constructor fixes the class's own service
 * code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GHILeagueInformation extends CtripBusinessBean implements
		Cloneable {

	public GHILeagueInformation() {
		super.realServiceCode = "15100102";
	}

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)
	@SerializeField(index = 0, length = 0, serverType = "", type = SerializeType.Boolean, require = true, format = "")
	public boolean isAllowDisplay = false;

	/**
	 * The URL is typed Dynamic for the SerializeField encoder, while the flag is Boolean. As in
	 * FeatureHotelAttribute, each index is one below its protobuf tag.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	@SerializeField(index = 1, length = 0, serverType = "", type = SerializeType.Dynamic, require = true, format = "")
	public String leagueUrl = "";

}
