/*
 * Exposes the core search part of the inquire page as an auto-initialized module whose behaviour
 * lives in a CorePresenter. Its public methods forward to that presenter: getCoreFragment returns
 * the presenter's fragment, updateLayoutHelperMargin asks it to notify its adapter, and
 * refreshLayout asks it to perform the inquiry. createView builds nothing locally.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.inquire.HotelInquireCoreFragment;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.CorePresenter;

public class InquireCoreModule extends InquireBaseModule {

    public InquireCoreModule(ModuleContext context) {
        super(context);
        presenter = new CorePresenter(context, this);
        setAutoInitialize(true);
    }

    public HotelInquireCoreFragment getCoreFragment() {
        if (ASMUtils.getInterface("450eede1ecd785c916d3233007896fb5", 3) != null) {
            return (HotelInquireCoreFragment) ASMUtils.getInterface("450eede1ecd785c916d3233007896fb5", 3).accessFunc(3, new Object[0], this);
        }
        // The cast to CorePresenter relies on the constructor's assignment; getCoreFragment does
        // not check presenter for null.
        return ((CorePresenter) presenter).isFlexAdapter();
    }

    public void updateLayoutHelperMargin() {
        if (ASMUtils.getInterface("450eede1ecd785c916d3233007896fb5", 4) != null) {
            ASMUtils.getInterface("450eede1ecd785c916d3233007896fb5", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The margin update is carried out only by notifying the presenter's adapter, and the log
        // line just records the call.
        Log.e("hj", "HotelInquireCoreModule::updateLayoutHelperMargin");
        ((CorePresenter) presenter).notifyAdapter();
    }

    public void refreshLayout() {
        if (ASMUtils.getInterface("450eede1ecd785c916d3233007896fb5", 5) != null) {
            ASMUtils.getInterface("450eede1ecd785c916d3233007896fb5", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Of this module's presenter calls, only refreshLayout checks presenter for null, and it
        // returns quietly if the presenter has been cleared.
        if (presenter == null) return;
        ((CorePresenter) presenter).performInquire();
    }

    @Override
    public View createView(Context context) {
        if (ASMUtils.getInterface("450eede1ecd785c916d3233007896fb5", 1) != null) {
            return (View) ASMUtils.getInterface("450eede1ecd785c916d3233007896fb5", 1).accessFunc(1, new Object[]{context}, this);
        }
        // Without a dispatcher, no view is created here and null is returned.
        return null;
    }
}
