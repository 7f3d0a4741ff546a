/*
 * Clickable span over the tip text that calls the hotel through the section item's fragment.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class GhiTipClickableSpan extends ClickableSpan {
    final GhiTipSectionItem sectionItem;

    GhiTipClickableSpan(GhiTipSectionItem sectionItem) {
        this.sectionItem = sectionItem;
    }

    @Override
    public void onClick(View view) {
        sectionItem.fragment.callHotelService();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super applies the paint's link color and underline, and the underline is then switched
        // off.
        ds.setUnderlineText(false);
    }
}
