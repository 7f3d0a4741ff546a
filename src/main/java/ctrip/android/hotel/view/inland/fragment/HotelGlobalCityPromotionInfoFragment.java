/*
 * Shows a full-screen list of promotion rows; tapping the background or the row container finishes
 * the hosting activity. onCreate fills the promotion list before onCreateView inflates one row per
 * item, so the rows exist before the views are built. newInstance is a factory that passes the
 * bundle as the fragment's arguments.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class HotelGlobalCityPromotionInfoFragment extends CtripServiceFragment
		implements CtripExcuteDialogFragmentCallBack,
		CtripSingleDialogFragmentCallBack {

	private LinearLayout promotionContainer;
	private List<PromotionItem> promotions = new ArrayList<HotelGlobalCityPromotionInfoFragment.PromotionItem>();
	/**
	 * Shared by the root view and the promotion container, so a tap on either one closes the
	 * activity.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			getActivity().finish();
		}
	};

	public static HotelGlobalCityPromotionInfoFragment newInstance(Bundle bundle) {
		HotelGlobalCityPromotionInfoFragment fragment = new HotelGlobalCityPromotionInfoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadPromotions();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.hotel_global_city_promotion_layout, null);
		promotionContainer = (LinearLayout) contentView
				.findViewById(R.id.hotel_global_promotion);
		addPromotionViews();
		contentView.setOnClickListener(clickListener);
		promotionContainer.setOnClickListener(clickListener);
		return contentView;
	}

	/**
	 * Inflates one row per promotion in list order, sets its title and description, and appends it
	 * to the container.
	 */
	private void addPromotionViews() {
		for (PromotionItem promItem : promotions) {
			View item = LayoutInflater.from(getActivity()).inflate(
					R.layout.hotel_global_city_promotion_item, null);
			TextView title = (TextView) item.findViewById(R.id.title);
			TextView desc = (TextView) item.findViewById(R.id.desc);
			title.setText(promItem.title);
			desc.setText(promItem.description);
			promotionContainer.addView(item);
		}
	}

	@Override
	public void onPositiveBtnClick(String flag) {

	}

	@Override
	public void onNegtiveBtnClick(String flag) {

	}

	@Override
	public void onSingleBtnClick(String flag) {

	}

	/**
	 * Holds the title and description text for a single promotion row.
	 */
	private class PromotionItem {
		String title;
		String description;
	}

	/**
	 * Adds 100 items; each title carries i + 1, so the first reads 1 and the last reads 100, and
	 * every description is the same.
	 */
	void loadPromotions() {
		for (int i = 0; i < 100; i++) {
			PromotionItem promItem = new PromotionItem();
			promItem.title = "巴黎ADODA 旗下酒店" + (i + 1) + "折预定";
			promItem.description = "巴黎ADODA 旗下酒店折预定中，赶快行动吧，优惠多多啊啊啊啊，优惠多多啊啊啊啊，优惠多多啊啊啊啊。";
			promotions.add(promItem);
		}
	}
}
