/*
 * One selectable comment option, given as an id, name and value with a selected flag; clean and
 * validation are left to ViewModel.
 */
package ctrip.android.hotel.framework.model.comment;

import ctrip.business.ViewModel;

public class CommentSubmitViewModel extends ViewModel {
    public String dataID = "";
    public String dataName = "";
    public String dataValue = "";
    public boolean isSelected = false;

    @Override
    public void clean() {
        super.clean();
    }

    @Override
    public boolean isValidate() {
        return super.isValidate();
    }

}
