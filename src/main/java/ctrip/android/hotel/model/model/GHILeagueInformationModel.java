/*
 * Holds a display flag and a URL string, both encoded through SerializeField indexes 0–1 and
 * protobuf tags 1–2. They default to false and an empty string, so nothing shows when the payload
 * omits them.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/** 雏鹰信息	 */
public class GHILeagueInformationModel extends CtripBusinessBean implements
		Cloneable {


	/**是否有雏鹰眼	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isAllowDisplay = false;
	/**返回认证列表时使用	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String leagueUrl = "";

	public GHILeagueInformationModel() {
		super();
		// Assigned after super(); "15100102" differs from the other hotel beans here.
		super.realServiceCode="15100102";
	}
	   
}
