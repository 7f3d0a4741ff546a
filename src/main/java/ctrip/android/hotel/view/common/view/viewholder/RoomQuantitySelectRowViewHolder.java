/*
 * Supplies a bare LinearLayout as the container for a row of room-quantity items. bindView has
 * nothing to set up and only returns after the ASMUtils check.
 */
package ctrip.android.hotel.view.common.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

public class RoomQuantitySelectRowViewHolder extends BaseViewHolder{
    @Override
    protected View createView() {
        if (ASMUtils.getInterface("8974b8f7ccd13971c4cfaed16769b932", 1) != null) {
            return (View) ASMUtils.getInterface("8974b8f7ccd13971c4cfaed16769b932", 1).accessFunc(1, new Object[]{}, this);
        }
        // The container is built in code with no children and LinearLayout's default horizontal
        // orientation.
        return new LinearLayout(mContext);
    }

    @Override
    protected void bindView(View view) {
        if (ASMUtils.getInterface("8974b8f7ccd13971c4cfaed16769b932", 2) != null) {
            ASMUtils.getInterface("8974b8f7ccd13971c4cfaed16769b932", 2).accessFunc(2, new Object[]{view}, this);
            return;
        }
    }
}
