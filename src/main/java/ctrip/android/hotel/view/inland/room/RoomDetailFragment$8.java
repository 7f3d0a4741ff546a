/*
 * Click listener for one expandable section of room info. It shows or hides all of the section's
 * detail views together and keeps a checked text view in step with the new state. Facility
 * sections also log a tap.
 */
package ctrip.android.hotel.view.inland.room;

import android.view.View;
import android.widget.CheckedTextView;

import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.Iterator;
import java.util.List;

class RoomDetailFragment$8 implements View.OnClickListener {
    final /* synthetic */ RoomDetailFragment fragment;
    final /* synthetic */ CheckedTextView ctv;
    final /* synthetic */ RoomInfoItem roomInfo;
    final /* synthetic */ List views;

    /**
     * The constructor takes the list before the checked view, in a different order from the field
     * declarations.
     */
    RoomDetailFragment$8(RoomDetailFragment fragment, RoomInfoItem roomInfo, List list, CheckedTextView checkedTextView) {
        this.fragment = fragment;
        this.roomInfo = roomInfo;
        this.views = list;
        this.ctv = checkedTextView;
    }

    public void onClick(View clicked) {
        // Only this one type string logs c_facility; other sections toggle without logging.
        if("ctrip.android.view.room.text.sub0/dir".equals(this.roomInfo.type)) {
            CtripActionLogUtil.logCode("c_facility");
        }

        // A null or empty list makes the click do nothing, and the checked view is left unchanged.
        if(this.views != null && this.views.size() > 0) {
            // toggle every view based on the first one's current visibility
            int visibility = ((View)this.views.get(0)).getVisibility();
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                View item = (View)iterator.next();
                byte newVisibility;
                // 0 is View.VISIBLE and 8 is View.GONE. If the first view is visible, all views
                // become gone; otherwise, including INVISIBLE (4), all become visible.
                if(visibility == 0) {
                    newVisibility = 8;
                } else {
                    newVisibility = 0;
                }

                item.setVisibility(newVisibility);
            }

            // Checked means expanded. For example, if the first view was GONE (8), the views are
            // now shown and setChecked(true) is called.
            this.ctv.setChecked(visibility != 0);
        }

    }
}
