/*
 * Carries four public fields: an ID, a name, a value string and a selected flag. clean and
 * isValidate each first hand the call to an ASMUtils interface when one exists, and otherwise fall
 * back to the ViewModel base behaviour.
 */
package ctrip.android.hotel.viewmodel.comment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.ViewModel;

public class CommentSubmitViewModel extends ViewModel {
    public String dataID = "";
    public String dataName = "";
    public String dataValue = "";
    public boolean isSelected = false;

    @Override
    public void clean() {
        // getInterface is called twice, once to test for null and once to invoke. The same index,
        // 1, goes to both the lookup and accessFunc, and this instance is passed as the target.
        if (ASMUtils.getInterface("d3053b909f6d5bbf79a5e0acfb45ac10", 1) != null) {
            ASMUtils.getInterface("d3053b909f6d5bbf79a5e0acfb45ac10", 1).accessFunc(1, new Object[0], this);
        } else {
            super.clean();
        }
    }

    @Override
    public boolean isValidate() {
        if (ASMUtils.getInterface("d3053b909f6d5bbf79a5e0acfb45ac10", 2) != null) {
            return (Boolean) ASMUtils.getInterface("d3053b909f6d5bbf79a5e0acfb45ac10", 2).accessFunc(2, new Object[0], this);
        }
        return super.isValidate();
    }
}
