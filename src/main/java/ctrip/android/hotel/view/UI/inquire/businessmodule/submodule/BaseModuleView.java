/*
 * Base for module views that stores the ModuleHost passed at construction and a visibility flag.
 * Its createView returns null unless an ASMUtils handler is registered for it, so subclasses must
 * override it to build a real view.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.submodule;

import android.content.Context;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

public abstract class BaseModuleView implements ModuleViewFactory {

  protected boolean visible;
  protected ModuleHost host;

  public BaseModuleView(ModuleHost host) {
    this.host = host;
  }

  public void setVisible(boolean visible) {
    if (ASMUtils.getInterface("3a8fb8c9d055c89cf50da321cfa4ff78", 3) != null) {
      ASMUtils.getInterface("3a8fb8c9d055c89cf50da321cfa4ff78", 3).accessFunc(3, new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this);
      return;
    }
    // Only records the flag in the protected field for subclasses; no view is shown or hidden
    // here.
    this.visible = visible;
  }

  @Override public View createView(Context context) {
    if (ASMUtils.getInterface("3a8fb8c9d055c89cf50da321cfa4ff78", 1) != null) {
      return (View) ASMUtils.getInterface("3a8fb8c9d055c89cf50da321cfa4ff78", 1).accessFunc(1, new Object[]{context}, this);
    }

    return null;
  }
}
