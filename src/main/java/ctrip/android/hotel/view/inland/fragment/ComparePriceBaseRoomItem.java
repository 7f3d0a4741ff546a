/*
 * Header-only list item for one base room in the compare-price list. It inflates the layout it is
 * given and, on bind, fills that layout through RoomPriceAdapter and sets the arrow to match the
 * holder's expanded flag. It then attaches a click listener that expands or collapses the room
 * group, and a touch listener whose room-selected callback opens the base-room detail.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.LayoutInflater;
import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.inland.compare.RoomPriceAdapter;
import ctrip.android.hotel.view.inland.compare.RoomTouchListener;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.android.view.svg.SVGImageView;

class ComparePriceBaseRoomItem extends DetailSectionItem {
	HotelComparePriceFragment fragment;
	final HotelCompareBaseRoomViewModel roomModel;
	final int layoutId;

	public View createHeaderView() {
		View headView = LayoutInflater.from(fragment.getActivity()).inflate(layoutId, null);
		headView.setTag("header");
		return headView;
	}

	public View createContentView() {
		// The item has no content view and is drawn only through its header.
		return null;
	}

	public void onBind(View headerView) {
		super.onBind(headerView);
		RoomPriceAdapter headerAdapter = new RoomPriceAdapter();
		headerAdapter.bindView(holder.view);
		headerAdapter.bindData(roomModel);
		SVGImageView arrowView = (SVGImageView) (this.holder.view.findViewById(R.id.room_type_up_down));
		// The arrow is set from the holder on every bind, so a recycled or redrawn header shows
		// the current state rather than the inflated default.
		arrowView.setSvgSrc(holder.expanded?R.raw.hotel_detail_arrow_up:R.raw.hotel_detail_arrow_down, fragment.getActivity());
		this.holder.view.setOnClickListener(new BaseRoomHeaderClickListener(this, arrowView));
		RoomTouchListener listener = new RoomTouchListener(roomModel);
		// Copying the flag on each bind keeps the model's isOpen in step with the expanded state
		// that header clicks toggle on the holder.
		roomModel.isOpen = holder.expanded;
		this.holder.view.setOnTouchListener(listener);
		// The touch listener, built around this roomModel, reports a selection to
		// BaseRoomSelectListener, which opens the detail page.
		listener.setOnRoomSelectListener(new BaseRoomSelectListener(this));
	}

	/**
	 * The title goes to the superclass, and layoutId picks the header layout that createHeaderView
	 * inflates.
	 */
	ComparePriceBaseRoomItem(HotelComparePriceFragment fragment, CharSequence title, int layoutId, HotelCompareBaseRoomViewModel roomModel) {
		super(title);
		this.fragment = fragment;
		this.layoutId = layoutId;
		this.roomModel = roomModel;
	}
}
