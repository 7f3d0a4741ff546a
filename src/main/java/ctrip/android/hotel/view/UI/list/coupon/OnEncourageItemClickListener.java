/*
 * Callback receiving the HotelPortalInfo of a clicked item.
 */
package ctrip.android.hotel.view.UI.list.coupon;

import ctrip.android.hotel.contract.model.HotelPortalInfo;

public interface OnEncourageItemClickListener {
    void onClick(HotelPortalInfo portalInfo);
}
