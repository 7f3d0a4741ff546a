/*
 * Listens to the information-correction dialog. Closing it dismisses the dialog tagged
 * Information_Correction_Dialog. Picking an item either opens the item's jumpUrl and dismisses the
 * dialog, or, when the item has no URL, shows a confirmation dialog under the same tag and records
 * the index in pendingCorrectionIndex. After a successful correction submission, $6 dismisses that
 * same tag.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.content.Context;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItemModel;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

class HotelOrderDetailThirdFragment$4
implements InfoCorrectionListener {
    final HotelOrderDetailThirdFragment fragment;
    final Context context;

    HotelOrderDetailThirdFragment$4(HotelOrderDetailThirdFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClose() {
        HotelOrderDetailThirdFragment.dismissDialogByTag(this.fragment, "Information_Correction_Dialog");
    }

    @Override
    public void onItemSelected(int n) {
        // Out-of-range indexes and a detached fragment are ignored. For example, with three items
        // an n of 3 or -1 does nothing, not even logging.
        if (n >= 0 && this.fragment.orderDetailModel.mInfoCorrectItemList.size() > n && this.fragment.getActivity() != null) {
            CtripActionLogUtil.logCode("c_correct_item");
            HotelInfoCorrectOptionItemModel hotelInfoCorrectOptionItemModel = this.fragment.orderDetailModel.mInfoCorrectItemList.get(n);
            if (StringUtil.emptyOrNull(hotelInfoCorrectOptionItemModel.jumpUrl)) {
                // Cancel and confirm labels come from resources, and the message quotes the chosen
                // item's content.
                this.fragment.showCustomDialog(CtripDialogType.EXCUTE, "Information_Correction_Dialog", this.context.getResources().getString(R.string.hotel_btn_cancel_title_string), this.context.getString(R.string.hotel_btn_confirm_title_string), "\u60a8\u786e\u8ba4\"" + hotelInfoCorrectOptionItemModel.content + "\"\u5417?", "", true, true);
                // The method returns right after storing the index, so the URL branch below never
                // runs for an item without a URL.
                this.fragment.pendingCorrectionIndex = n;
                return;
            }
            HotelCommonUtil.openUrl(this.fragment.getActivity(), hotelInfoCorrectOptionItemModel.jumpUrl);
            HotelOrderDetailThirdFragment.dismissDialogByTag(this.fragment, "Information_Correction_Dialog");
        }
    }
}
