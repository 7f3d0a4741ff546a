/*
 * Builds a rounded selector from HotelDrawableUtils solid fills with a 4.0 corner radius: a
 * colored fill while selected and a light gray #F4F4F4 fill otherwise. The first constructor uses
 * #0086F6 for the selected fill, and the second takes that color as a string from the caller.
 */
package ctrip.android.hotel.view.common.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;

public class RadiusSelectorDrawable extends StateListDrawable {

    public RadiusSelectorDrawable(Context context){
        addState(new int[]{android.R.attr.state_selected}, HotelDrawableUtils.build_solid_radius("#0086F6", 4.0f));
        // The gray entry goes last because its empty state set matches any state and would
        // otherwise hide the selected fill.
        addState(new int[]{},HotelDrawableUtils.build_solid_radius("#F4F4F4", 4.0f));
    }

    public RadiusSelectorDrawable(Context context, String color){
        addState(new int[]{android.R.attr.state_selected}, HotelDrawableUtils.build_solid_radius(color, 4.0f));
        addState(new int[]{},HotelDrawableUtils.build_solid_radius("#F4F4F4", 4.0f));
    }

    @Override
    public void draw(Canvas canvas) {
        if (ASMUtils.getInterface("22a6b7b5ad3113462309b7bf073f441d", 1) != null) {
            ASMUtils.getInterface("22a6b7b5ad3113462309b7bf073f441d", 1)
                    .accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        super.draw(canvas);
    }
}
