/*
 * One click handler shared by several views of the order page, which picks its action by the
 * clicked view's id. Fast repeat clicks are dropped, and the keyboard is hidden before any branch
 * runs. The branches pick a contact phone, go back, go home, open the insurance notice page or
 * open the room list. Going home asks for confirmation first if the page is marked edited. Other
 * ids do nothing.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.tools.HotelUtils;

import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

class OrderViewClickListener implements OnClickListener {

    final HotelOrderFragmentV2 fragment;

    OrderViewClickListener(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    @Override
    public void onClick(View view)
    {
        // Checked first so that a double tap cannot trigger the same action twice.
        if(CheckDoubleClick.isFastDoubleClick())
            return;
        fragment.hideKeyboard();
        int id = view.getId();
        if(id == ctrip.android.hotel.R.id.select_phone_num_btn)
        {
        	fragment.requestContactPhone();
            return;
        }
        if(id == 2131624453)
        {
            CtripActionLogUtil.logCode("c_back");
            // Both exit branches set isExiting before acting.
            fragment.isExiting = true;
            fragment.sendBackKeyEvent();
            return;
        }
        if(id == 2131624459)
        {
            CtripActionLogUtil.logCode("c_back_home");
            fragment.isExiting = true;
            // When isEdited is set, leaving goes through an EXCUTE dialog tagged Go_Home instead
            // of going home at once.
            if(fragment.isEdited)
            {
                Resources resources = fragment.getResources();
                fragment.showDialog(CtripDialogType.EXCUTE, "Go_Home", resources.getString(2131296521), resources.getString(2131298886), resources.getString(ctrip.android.hotel.R.string.hotel_order_leave_tip), "", true, true);
                return;
            }
            ((CtripBaseActivityV2)fragment.getActivity()).goHome(0);
            return;
        }
        if(id == ctrip.android.hotel.R.id.introduction)
        {
            CtripActionLogUtil.logCode("c_giftcard_usage_notice");
            String url = fragment.orderCacheBean.insuranceItemModel.url;
            // With an empty or null URL the click falls through and does nothing.
            if(!StringUtil.emptyOrNull(url))
            {
            	// Opening the page counts as an edit, so a later go-home click asks for
            	// confirmation first.
            	fragment.isEdited = true;
            	HotelUtils.goHotelH5Page(fragment.getActivity(), url);
                return;
            }
        } else
        {
            if(id == ctrip.android.hotel.R.id.order_fill_room_info_layout)
            {
            	fragment.openRoomList();
                return;
            }
        }
    }
}
