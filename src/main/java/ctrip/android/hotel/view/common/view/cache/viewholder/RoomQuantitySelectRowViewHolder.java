/*
 * Supplies a bare LinearLayout, horizontal by default, as a row container; bindView caches
 * nothing, so any children are added by the caller.
 */
package ctrip.android.hotel.view.common.view.cache.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.hotel.view.common.view.cache.BaseViewHolder;

public class RoomQuantitySelectRowViewHolder extends BaseViewHolder {

    @Override
    protected View createView() {
        LinearLayout rowLayout = new LinearLayout(mContext);

        return rowLayout;
    }

    @Override
    protected void bindView(View view) {

    }
}
