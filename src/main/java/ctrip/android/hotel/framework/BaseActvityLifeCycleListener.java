/*
 * BaseActivity calls the resumed, paused and destroyed callbacks on its bound listeners.
 */
package ctrip.android.hotel.framework;

import android.app.Activity;

public interface BaseActvityLifeCycleListener {
	void onBaseActvityCreated();
	void onBaseActvityResumed(Activity activity);
	void onBaseActvityPaused(Activity activity);
	void onBaseActvityDestroyed();
}
