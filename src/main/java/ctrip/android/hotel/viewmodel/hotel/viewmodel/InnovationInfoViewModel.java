/*
 * A view model holding one URL string that clean resets to empty after the base class clears its
 * own state; if ASMUtils returns a handler, clean passes the call to it instead.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.ViewModel;

public class InnovationInfoViewModel extends ViewModel {
    public String innovationURL = "";

    @Override
    public void clean() {
        if (ASMUtils.getInterface("3a9b0a18edff9eaacc083aae0653a646", 1) != null) {
            ASMUtils.getInterface("3a9b0a18edff9eaacc083aae0653a646", 1).accessFunc(1, new Object[0], this);
            return;
        } else {
            super.clean();
            this.innovationURL = "";
        }
    }
}
