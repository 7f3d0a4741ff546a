/*
 * Holds one room store product row. createView inflates its layout, and bindView looks up the top
 * divider, title and right button text views in that layout. bindView must be given that inflated
 * view, and it stores the three views in public fields for the caller to fill.
 */
package ctrip.android.hotel.view.common.view.viewholder.viewholderitem;

import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.view.viewholder.BaseViewHolder;

public class HotelRoomStoreProductViewHolder extends BaseViewHolder {

    public View mTopDividerLine;
    public TextView mTitleTextView;//标题
    public TextView mRightButtonTextView;

    @Override
    protected View createView() {
        // When ASMUtils supplies a handler for this key and index, the call goes to that handler
        // and the inflation below is skipped.
        if (ASMUtils.getInterface("be0342c61d3f6a5eba255d041d1d07a3", 1) != null) {
            return (View) ASMUtils.getInterface("be0342c61d3f6a5eba255d041d1d07a3", 1).accessFunc(1, new Object[0], this);
        }
        return View.inflate(mContext, R.layout.hotel_detail_room_store_product_layout, null);
    }

    @Override
    protected void bindView(View contentView) {
        if (ASMUtils.getInterface("be0342c61d3f6a5eba255d041d1d07a3", 2) != null) {
            ASMUtils.getInterface("be0342c61d3f6a5eba255d041d1d07a3", 2).accessFunc(2, new Object[]{contentView}, this);
            return;
        }
        mTopDividerLine = contentView.findViewById(R.id.top_divider_line);
        mTitleTextView = (TextView) contentView.findViewById(R.id.title_text_view);
        mRightButtonTextView = (TextView) contentView.findViewById(R.id.right_button_text_view);
    }
}
