/*
 * Click listener for the breakfast or price detail row. It flips the fragment's shared
 * selectionPending flag, then shows or hides the detail label and swaps the row's right-hand arrow
 * to match.
 */
package ctrip.android.hotel.view.inland.room;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.base.logical.util.CtripActionLogUtil;

class RoomDetailFragment$9 implements View.OnClickListener {
    final /* synthetic */ RoomDetailFragment fragment;
    final /* synthetic */ TextView label;
    final /* synthetic */ TextView priceView;

    RoomDetailFragment$9(RoomDetailFragment fragment, TextView textView, TextView textView1) {
        this.fragment = fragment;
        this.label = textView;
        this.priceView = textView1;
    }

    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_breakfast_detail_layer");
        // The state is kept on the fragment rather than here, so other code that reads
        // selectionPending sees the same value.
        this.fragment.selectionPending = !this.fragment.selectionPending;
        byte visibility;
        // The flag is true when expanded: the label becomes VISIBLE (0), and GONE (8) when
        // collapsed.
        if(this.fragment.selectionPending) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        this.label.setVisibility(visibility);
        int arrowRes;
        // The up arrow marks the expanded state and the down arrow the collapsed state.
        if(this.fragment.selectionPending) {
            arrowRes = R.drawable.hotel_arrow_up;
        } else {
            arrowRes = R.drawable.hotel_arrow_down;
        }

        Drawable arrow = this.fragment.getResources().getDrawable(arrowRes);
        // setCompoundDrawables draws using the drawable's own bounds, so without this call the
        // arrow would have zero size and not appear.
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        this.priceView.setCompoundDrawables(null, null, arrow, null);
    }
}
