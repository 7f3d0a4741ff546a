/*
 * Logs debug messages tagged with the concrete subclass name, and on creation logs the
 * milliseconds elapsed since the "start_time" session attribute, when that attribute is set.
 */
package ctrip.android.hotel.view.inland.list2;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.framework.session.Session;
import ctrip.foundation.util.LogUtil;

public class BaseActivity extends CtripBaseActivityV2{
	public void logDebug(Object o) {
		LogUtil.d(getClass().getSimpleName(), String.valueOf(o));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		long time=System.currentTimeMillis();
		Long start=(Long)Session.getSessionInstance().getAttribute("start_time");
		if (start!=null) {
			logDebug("onCreate time:"+(time-start));
		}
		super.onCreate(savedInstanceState);
	}
}
