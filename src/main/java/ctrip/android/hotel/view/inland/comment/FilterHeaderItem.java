package ctrip.android.hotel.view.inland.comment;

import ctrip.android.hotel.R;

/**
 * The single row shown in place of the comments when the filters leave none.
 */
class FilterHeaderItem extends TextRowItem {

    FilterHeaderItem(HotelCommentListActivity activity) {
        super(activity);
    }

    @Override
    CharSequence text() {
        return activity.getString(R.string.hotel_comment_filter_no_result);
    }
}
