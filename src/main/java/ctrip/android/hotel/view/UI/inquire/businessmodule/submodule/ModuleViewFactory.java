/*
 * Single-method contract for building a module's View from a Context.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.submodule;

import android.content.Context;
import android.view.View;

public interface ModuleViewFactory<T extends ModuleLifecycle> {
  View createView(Context context);
}
