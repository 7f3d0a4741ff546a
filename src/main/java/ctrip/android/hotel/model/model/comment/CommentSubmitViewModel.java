/*
 * Holds one selectable submission option as an ID, name and value with a selected flag, and leaves
 * cleaning and validation entirely to ViewModel.
 */
package ctrip.android.hotel.model.model.comment;

import ctrip.business.ViewModel;

public class CommentSubmitViewModel extends ViewModel {
    public String dataID = "";
    public String dataName = "";
    public String dataValue = "";
    public boolean isSelected = false;

    public void clean() {
        super.clean();
    }

    @Override
    public boolean isValidate() {
        return super.isValidate();
    }
}
