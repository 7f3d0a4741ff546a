package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;

/**
 * Shows a room tag's main or sub title in a text view, styled by the tag (HotelSaleTagHolder's
 * single-tag style); a missing tag hides the view.
 */
public class RoomTagViewHelper {

    /**
     * leftMargin is in pixels.
     */
    public void bindTag(TextView view, HotelTagViewModel tag, boolean isMainTag, int leftMargin) {
        if (tag == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        HotelSaleTagHolder.setSignleTagViewStyle(view, tag, isMainTag, 0, false, false, false, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = leftMargin;
        }
    }
}
