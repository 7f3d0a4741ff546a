/*
 * Holds one FAQ question and answer with an expand flag. changeModel turns a FaqListItem list into
 * new view models in the same order, each starting collapsed.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.model.FaqListItem;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelFaqItemViewModel extends ViewModel {

	public String question;
	public String answer;
	public boolean isExpanded;

	public HotelFaqItemViewModel() {
		question = "";
		answer = "";
		isExpanded = false;
	}

	/**
	 * An empty input list gives an empty result list.
	 */
	public static ArrayList<HotelFaqItemViewModel> changeModel(ArrayList<FaqListItem> itemList) {
		ArrayList<HotelFaqItemViewModel> showItemList = new ArrayList<>();
		for (int i = 0; i < itemList.size(); i++) {
			HotelFaqItemViewModel item = new HotelFaqItemViewModel();
			item.answer = itemList.get(i).answer;
			item.question = itemList.get(i).question;
			showItemList.add(item);
		}
		return showItemList;
	}
}
