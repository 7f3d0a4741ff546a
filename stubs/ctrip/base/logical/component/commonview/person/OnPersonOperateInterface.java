// Stand-in for the app's OnPersonOperateInterface (not available here): a screen's answer to a
// traveller list it opened, by the list's tag: travellers deleted, added or edited there, whether a
// traveller may be chosen, the chosen travellers when the list is done, and the end of editing. By
// default each event is only heard, every traveller may be chosen and a choice is taken.
package ctrip.base.logical.component.commonview.person;

import java.util.ArrayList;

import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.widget.DataVeryResult;

public abstract class OnPersonOperateInterface {

    public void onPersonDeleteClicked(String tag, int position) {
    }

    public void onPersonAddClicked(String tag, PersonModel person) {
    }

    public void onPersonEditClicked(String tag, PersonModel person) {
    }

    /** whether the traveller may be chosen (and under which name) */
    public DataVeryResult isPassengerDataValid(String tag, PersonModel person) {
        return new DataVeryResult();
    }

    /** the chosen travellers; false keeps the list open */
    public boolean FinishSelectPersonClicked(String tag, ArrayList<PersonModel> selectedPersonList) {
        return true;
    }

    public void FinishEditClicked(String tag, boolean isOperate) {
    }
}
