/*
 * Subclass of CtripSingleChoiceListView that only forwards the context and context-plus-attributes
 * constructors and adds no behavior.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;

import ctrip.base.ui.list.CtripSingleChoiceListView;

public class CtripHotelSingleChoiceListView extends CtripSingleChoiceListView{
    public CtripHotelSingleChoiceListView(Context context) {
        super(context);
    }

    public CtripHotelSingleChoiceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
