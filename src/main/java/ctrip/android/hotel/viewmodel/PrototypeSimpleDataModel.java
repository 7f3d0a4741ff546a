/*
 * A flat view model of four string fields, each starting as an empty string, that prints as its
 * dataName and copies itself through the inherited clone.
 */
package ctrip.android.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

/**
 * 仅包含基本数据类型(字符串，数字) 没有复杂结构
 *
 */

public class PrototypeSimpleDataModel extends ViewModel implements Cloneable {
	public String dataType = "";

	public String dataID = "";

	public String dataName = "";

	public String dataValue = "";

	public String toString() {
		// When ASMUtils.getInterface returns an object for this class key and method index, the
		// call goes to its accessFunc with this model as receiver, and the local body is skipped.
		if (ASMUtils.getInterface("27e653db70b64a3d0e1aecc2e322cb70", 1) != null)
			return (String) ASMUtils.getInterface("27e653db70b64a3d0e1aecc2e322cb70", 1).accessFunc(1, new Object[0], this);
		return dataName;
	}

	@Override
	public PrototypeSimpleDataModel clone() {
		if (ASMUtils.getInterface("27e653db70b64a3d0e1aecc2e322cb70", 2) != null)
			return (PrototypeSimpleDataModel) ASMUtils.getInterface("27e653db70b64a3d0e1aecc2e322cb70", 2).accessFunc(2, new Object[0], this);
		// If super.clone throws, the exception is logged and null is returned, so callers must
		// handle a null copy.
		PrototypeSimpleDataModel returnModel = null;
		try {
			returnModel = (PrototypeSimpleDataModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return returnModel;
	}

}
