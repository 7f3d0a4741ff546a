/*
 * Thin wrappers over the CtripABTestingManager singleton: getVersion fetches an experiment's
 * result, passing an empty attribute map when none is given, and isOnVersion compares that
 * result's version case-insensitively with a target, so "b" matches "B".
 */
package ctrip.android.hotel.view.common.tools;

import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.abtest.CtripABTestingManager.CtripABTestResultModel;

import java.util.HashMap;
import java.util.Map;

public class ABHelper {

	public static final boolean isOnVersion(String expCode, String targetVersion, Map<String, Object> customAttributes){
		CtripABTestResultModel result = getVersion(expCode, customAttributes);
		// A missing result or version counts as not on the target version; targetVersion itself
		// must be non-null once a version exists.
		if(result != null && result.expVersion != null){
			return targetVersion.equalsIgnoreCase(result.expVersion);
		}
		return false;
	}
	
	public static final boolean isOnVersion(String expCode, String targetVersion){
		return isOnVersion(expCode,targetVersion,new HashMap<String, Object>());
	}
	public static CtripABTestResultModel getVersion(String expCode){
		return getVersion(expCode,new HashMap<String, Object>());
	}
	
	public static CtripABTestResultModel getVersion(String expCode, Map<String, Object> customAttributes){
		CtripABTestingManager manager = CtripABTestingManager.getInstance();
		return manager.getABTestResultModelByExpCode(expCode,customAttributes);
	}
}
