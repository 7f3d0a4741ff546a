/*
 * Handles taps on refund rows and their instruction links. A tap on an instruction either opens
 * the type's remark page by URL or shows the fragment's refund dialog. A tap on a row makes it the
 * only checked row and records its refund type as the fragment's selection.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelOrderRefundType;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.base.logical.component.widget.CtripCheckedTextView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

class ItemClickListener implements View.OnClickListener {
	final HotelOrderCancelFragment fragment;

	ItemClickListener(HotelOrderCancelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hotel_order_cancel_item_instruction) {
			HotelOrderRefundType typeModel = (HotelOrderRefundType) v
					.getTag();
			// A non-empty remarkPageUrl wins. Otherwise the explanation is shown in the local
			// dialog built from remarkPageTitle.
			if (!StringUtil.emptyOrNull(typeModel.remarkPageUrl)) {
				CtripActionLogUtil.logCode("c_cancel_instruction");
				IntentHandlerUtil.jumpByUrl(typeModel.remarkPageUrl);
			} else {
				CtripActionLogUtil.logCode("c_cancel_refund");
				fragment.showRefundDialog(typeModel);
			}
		} else if (v.getId() == R.id.hotel_order_cancel_container) {
			// Looks up the check control inside the tapped row.
			CtripCheckedTextView checkedSelect = (CtripCheckedTextView) v
					.findViewById(R.id.hotel_order_cancel_choose_button);

			if (fragment.checkedViews != null && fragment.checkedViews.size() > 0) {
				// Compares controls by reference, so exactly the tapped row ends up checked and
				// selected and every other row is cleared.
				for (CtripCheckedTextView checkedTextView : fragment.checkedViews) {
					if (checkedSelect == checkedTextView) {
						checkedTextView.setChecked(true);
						checkedTextView.setSelected(true);
					} else {
						checkedTextView.setChecked(false);
						checkedTextView.setSelected(false);
					}
				}
			}

			// Only the fragment field changes here; the view model receives the choice when
			// ConfirmClickListener runs.
			fragment.selectedRefundModel = (HotelOrderRefundType) v
					.getTag();

			if (fragment.selectedRefundModel != null) {
				// Logs one of two codes, depending on whether itemID is 100.
				if (fragment.selectedRefundModel.itemID == 100) {
					CtripActionLogUtil.logCode("c_cancel_ctripbag");
				} else {
					CtripActionLogUtil.logCode("c_cancel_original");
				}
			}
		}
	}
}
