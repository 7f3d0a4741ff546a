/*
 * Describes a third-party review entry: a jump URL and the text shown for it. Both are optional
 * and default to empty strings rather than null. clone() is a plain super.clone() copy; both
 * fields are immutable Strings, so copies can share them without any extra step.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  15101601
 */
public class ThirdPartyCommentInformationModel extends CtripBusinessBean implements Cloneable{

	//commentUrl=跳转链接
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String commentUrl = "";

	//commentDisplayText=点评展示文案
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String commentDisplayText = "";


	public ThirdPartyCommentInformationModel() {
		super.realServiceCode = "15101601";
	}

	@Override
	public ThirdPartyCommentInformationModel clone() {
		ThirdPartyCommentInformationModel tempModel = null;
		try {
			tempModel = (ThirdPartyCommentInformationModel) super.clone();
		} catch (Exception e) {
			// Any failure in super.clone() is only logged, which leaves tempModel null as the
			// return value.
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
