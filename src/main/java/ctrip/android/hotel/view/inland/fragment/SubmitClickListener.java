/*
 * Handles the order submit click. After dropping fast repeats, it saves the order cache, collects
 * the form input and marks the page edited. It then checks the check-in persons in two passes: a
 * blocking check whose failure shows a toast and highlights the person view, and a second check
 * whose warning asks through a Go_PrepareSubmit dialog. The names are stored and the order is
 * submitted only when every person passes both passes and any order flagged mIsHuaZhuOrder passes
 * its partner check.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.view.tools.HotelCacheSaver;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.widget.DataVeryResult;

import java.util.ArrayList;

class SubmitClickListener implements OnClickListener {

    final HotelOrderFragmentV2 fragment;

    SubmitClickListener(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    @Override
    public void onClick(View view)
    {
        if(CheckDoubleClick.isFastDoubleClick())
            return;
        CtripActionLogUtil.logCode("c_commit");
        HotelCacheSaver.save(fragment.orderCacheBean);
        fragment.collectInputInfo();
        fragment.isEdited = true;
        // With no check-in person at all, the else branch asks the user to add one and stops.
        if(!fragment.hasNoCheckinPerson())
        {
            ArrayList checkinPersons = fragment.getCheckinPersons();
            // The first pass runs over every person before any warning dialog can appear. For
            // example, if the second of three persons fails, the submit stops with that toast and
            // the third is never checked.
            for(int i = 0; i < checkinPersons.size(); i++)
            {
                PersonModel person = (PersonModel)checkinPersons.get(i);
                DataVeryResult datavResult1 = HotelOrderUtils.verifyPerson(fragment.isSpecialBookingOrRegion(), person);
                // A result that fails but has isShouldExcute set is not treated as blocking here.
                if(!datavResult1.isVarifyPass() && !datavResult1.isShouldExcute())
                {
                    CommonUtil.showToast(fragment.getString(datavResult1.getErrorInfo()));
                    fragment.refreshCheckinView();
                    fragment.checkinPersonView.setSelected(true);
                    fragment.setCheckPending(false);
                    return;
                }
            }

            for(int j = 0; j < checkinPersons.size(); j++)
            {
                PersonModel person = (PersonModel)checkinPersons.get(j);
                DataVeryResult datavResult = HotelOrderFragmentV2.checkPerson(fragment, person);
                // The first person whose result has isShouldExcute set opens the Go_PrepareSubmit
                // dialog and stops the submit here.
                if(datavResult.isShouldExcute())
                {
                    fragment.showDialog(CtripDialogType.EXCUTE, "Go_PrepareSubmit", fragment.getString(2131296521), fragment.getString(ctrip.android.hotel.R.string.goon_tip), fragment.getString(datavResult.getErrorInfo()), CtripBaseApplication.getInstance().getString(2131299687), true, true);
                    return;
                }
            }

            // verifyPartnerOrder runs only for orders with mIsHuaZhuOrder set; a false result
            // stops the submit.
            if(fragment.orderCacheBean.mIsHuaZhuOrder && !fragment.verifyPartnerOrder())
                return;
            // The names are stored only after every check has passed, just before submitting.
            fragment.orderCacheBean.passengesNameList = checkinPersons;
            fragment.submitOrder();
            return;
        } else
        {
            CommonUtil.showToast(fragment.getResources().getString(ctrip.android.hotel.R.string.hotel_please_add_checkin_people));
            fragment.refreshCheckinView();
            fragment.checkinPersonView.setSelected(true);
            fragment.setCheckPending(false);
            return;
        }
    }
}
