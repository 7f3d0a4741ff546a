/*
 * Holds the view for one room-quantity option: createView inflates the item layout and bindView
 * looks up its text view. roomQuantity is a public field this class never writes, so its value
 * comes from callers.
 */
package ctrip.android.hotel.view.common.view.viewholder;

import ctrip.android.hotel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

public class RoomQuantitySelectItemViewHolder extends BaseViewHolder{

     public TextView textView;

     public int roomQuantity;

    @Override
    protected View createView() {
        if (ASMUtils.getInterface("9fa4a3b44cfb3479388a1ce2bdc5b92a", 1) != null) {
            return (View) ASMUtils.getInterface("9fa4a3b44cfb3479388a1ce2bdc5b92a", 1).accessFunc(1, new Object[]{}, this);
        }
        // With a null parent, the layout params on the XML root are not applied until the view is
        // added to a parent.
        return LayoutInflater.from(mContext).inflate(R.layout.hotel_booking_roomquantity_select_item_layout, null);
    }

    @Override
    protected void bindView(View view) {
        if (ASMUtils.getInterface("9fa4a3b44cfb3479388a1ce2bdc5b92a", 2) != null) {
            ASMUtils.getInterface("9fa4a3b44cfb3479388a1ce2bdc5b92a", 2).accessFunc(2, new Object[]{view}, this);
            return;
        }
        // textView stays null until bindView runs, so code that reads it must run after binding.
        textView = view.findViewById(R.id.select_item_roomquantity_text);
    }
}
