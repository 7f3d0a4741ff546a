package ctrip.android.hotel.view.inland.fragment;

import java.util.ArrayList;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.commonview.person.OnPersonOperateInterface;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;

/**
 * The traveller list opened from the order fill page: checks a picked traveller's name (English
 * for special bookings or regions), and puts the confirmed travellers into the rooms.
 */
class PersonOperateCallback extends OnPersonOperateInterface {

    private final HotelOrderFragmentV2 fragment;

    PersonOperateCallback(HotelOrderFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public DataVeryResult isPassengerDataValid(String tag, PersonModel person) {
        boolean english = fragment.isSpecialBookingOrRegion();
        if (english) {
            person.nameFinal = person.nameEN;
        } else {
            person.nameFinal = !StringUtil.emptyOrNull(person.nameCN) ? person.nameCN : person.nameEN;
        }
        return HotelOrderUtils.verifyPerson(english, person);
    }

    @Override
    public boolean FinishSelectPersonClicked(String tag, ArrayList<PersonModel> selectedPersonList) {
        // Confirming with nobody picked shows a tip and keeps the list open.
        if (selectedPersonList == null || selectedPersonList.isEmpty()) {
            CommonUtil.showToast(fragment.getString(R.string.hotel_order_emptypeople_tip));
            return false;
        }
        fragment.assignPassengers(selectedPersonList);
        fragment.isEdited = true;
        return true;
    }
}
