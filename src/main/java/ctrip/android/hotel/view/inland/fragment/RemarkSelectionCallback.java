package ctrip.android.hotel.view.inland.fragment;

/**
 * The special requests page (HotelOrderSpecialRequire) was confirmed: the picks and the typed
 * remark are already in the order's data (selectSpecialRequireList, customerRemark).
 */
interface RemarkSelectionCallback {
    void onSelectionFinished();
}
