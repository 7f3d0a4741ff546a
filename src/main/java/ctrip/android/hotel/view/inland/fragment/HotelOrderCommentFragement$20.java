/*
 * Dismiss listener that calls setLoading(true) on the fragment whenever its dialog closes, however
 * it was dismissed.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.content.DialogInterface;

class HotelOrderCommentFragement$20 implements DialogInterface.OnDismissListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$20(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setLoading(true);
    }
}
