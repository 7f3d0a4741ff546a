package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;

/**
 * Told when a service tag of the detail page (around recommendation, address...) is tapped.
 */
interface OnServiceClickListener {
    void onServiceClick(DetailTagExtendServiceBasicInfoModel model);
}
