/*
 * Holds one submitted comment field as an ID, a name and a value string, each starting empty;
 * clean, validation and cloning are left wholly to ViewModel.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import ctrip.business.ViewModel;

public class CommentSubmitViewModel extends ViewModel {

    public String dataID = "";

    public String dataName = "";

    public String dataValue = "";

    @Override
    public void clean() {
        super.clean();
    }

    @Override
    public boolean isValidate() {
        return super.isValidate();
    }

    @Override
    public Object clone() {
        return super.clone();
    }
}
