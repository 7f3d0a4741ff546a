package ctrip.android.hotel.view.inland.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripPlusSubView;

/**
 * The views of an option row of HotelOrderAttachServiceFragment, found once per inflated row and
 * kept as the row's tag.
 */
class OptionViewHolder {
    TextView illustrateView;
    CtripPlusSubView quantityView;
    TextView nameView;
    TextView priceView;
    CtripEditableInfoBar remarkBar;
    LinearLayout remarkContainer;
    TextView tipView;
    LinearLayout ticketContainer;
}
