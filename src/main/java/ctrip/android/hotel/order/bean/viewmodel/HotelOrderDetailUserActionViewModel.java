/*
 * Holds one user action entry: selection state, hint and remark titles, view id and drawable id.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.business.ViewModel;

public class HotelOrderDetailUserActionViewModel extends ViewModel {
		public boolean isSelected;
		public String hintTitle;
		public int viewId;
		public int drawableId;
		public String remarkTitle;

		public HotelOrderDetailUserActionViewModel() {
			isSelected = false;
		}
	}
