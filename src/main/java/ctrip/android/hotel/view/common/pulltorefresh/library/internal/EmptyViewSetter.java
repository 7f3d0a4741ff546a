/*
 * Declares a single callback, setEmptyViewInternal, by which an implementer is handed a View.
 */
package ctrip.android.hotel.view.common.pulltorefresh.library.internal;

import android.view.View;

public interface EmptyViewSetter {
	
	void setEmptyViewInternal(View emptyView);
	
}
