/*
 * Rating bar listener that finds which of the fragment's four bars changed and stores the new
 * rating as a string in that bar's cache bean field. It also sets that bar's has-flag to whether
 * the rating is non-zero.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.widget.RatingBar;

class HotelOrderCommentFragement$23 implements RatingBar.OnRatingBarChangeListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$23(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        // z2 starts true and each branch clears it only for a zero rating, so one call sets just
        // one flag.
        boolean z2 = true;
        // String.valueOf on a float gives text such as "3.0" or "4.5".
        String valueOf = String.valueOf(f);
        // A bar that is none of the four leaves every field unchanged.
        if (ratingBar.equals(this.fragment.ratingBarPoint)) {
            this.fragment.submitCacheBean.ratPoint = valueOf;
            HotelOrderCommentFragement hotelOrderCommentFragement = this.fragment;
            // Only exactly 0.0 counts as unrated, e.g. 0.5 still sets the flag to true.
            if (0.0f == f) {
                z2 = false;
            }
            hotelOrderCommentFragement.hasRatPoint = z2;
        } else if (ratingBar.equals(this.fragment.ratingBarEnvironment)) {
            this.fragment.submitCacheBean.raAtPoint = valueOf;
            HotelOrderCommentFragement hotelOrderCommentFragement = this.fragment;
            if (0.0f == f) {
                z2 = false;
            }
            hotelOrderCommentFragement.hasRaAtPoint = z2;
        } else if (ratingBar.equals(this.fragment.ratingBarService)) {
            this.fragment.submitCacheBean.servPoint = valueOf;
            HotelOrderCommentFragement hotelOrderCommentFragement = this.fragment;
            if (0.0f == f) {
                z2 = false;
            }
            hotelOrderCommentFragement.hasServPoint = z2;
        } else if (ratingBar.equals(this.fragment.ratingBarFacility)) {
            this.fragment.submitCacheBean.faclPoint = valueOf;
            HotelOrderCommentFragement hotelOrderCommentFragement = this.fragment;
            if (0.0f == f) {
                z2 = false;
            }
            hotelOrderCommentFragement.hasFaclPoint = z2;
        }
    }
}
