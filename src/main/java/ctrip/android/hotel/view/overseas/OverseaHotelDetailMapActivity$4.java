/*
 * Toggles the sliding panel from the list button: 13 (expanded) becomes 12 (collapsed) and 12
 * becomes 13. Any other panelMode value makes the click do nothing.
 */
package ctrip.android.hotel.view.overseas;

import android.view.View;

class OverseaHotelDetailMapActivity$4 implements View.OnClickListener {
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapActivity$4(OverseaHotelDetailMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.panelMode == 13) {
            this.activity.setPanelMode(12);
        } else if (this.activity.panelMode == 12) {
            this.activity.setPanelMode(13);
        }
    }
}
