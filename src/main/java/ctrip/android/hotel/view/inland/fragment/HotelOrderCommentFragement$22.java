/*
 * Opens a single-choice picker for the travel purpose. It lists each identity's dataName from the
 * cache bean and marks the current selection. It then starts a PICK activity in this app with
 * request code 1001, so the result returns to the host activity.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.content.Intent;
import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.viewmodel.comment.viewmodel.CommentSubmitViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;
import java.util.Iterator;

class HotelOrderCommentFragement$22 implements View.OnClickListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$22(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_choose_trip");
        ArrayList arrayList = this.fragment.submitCacheBean.userIdentityListForDisplay;
        // If the identity list is null or empty, the click does nothing.
        if (arrayList != null && !arrayList.isEmpty()) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(((CommentSubmitViewModel) it.next()).dataName);
            }
            CommentSubmitViewModel commentSubmitViewModel = this.fragment.submitCacheBean.selectIdentity;
            // -1 means no preselection and stays so when nothing is selected or no name matches.
            // Matching is by dataName and the first equal name wins, e.g. names [A, B, B] with B
            // selected give index 1.
            int i = -1;
            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                if (commentSubmitViewModel != null && ((String) arrayList2.get(i2)).equals(commentSubmitViewModel.dataName)) {
                    i = i2;
                    break;
                }
            }
            Intent intent = new Intent("android.intent.action.PICK");
            intent.putExtra("options", arrayList2);
            intent.putExtra("current_index", i);
            intent.setType("ctrip.android.data/option");
            intent.putExtra("title", HotelCommonUtil.getResourceString(R.string.hotel_travel_purpose));
            intent.putExtra("title_gravity", 17);
            // setPackage limits the PICK intent to activities inside this app's package.
            intent.setPackage(this.fragment.getActivity().getPackageName());
            this.fragment.getActivity().startActivityForResult(intent, 1001);
        }
    }
}
