/*
 * Holds a title and content, both written only through setters, plus a list of detail entry
 * models; the constructor starts all three empty.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderAdditionalInfoModel extends ViewModel {
	private CharSequence title;
	private CharSequence content;
	public List<HotelOrderAdditionalDetailInfoModel> detailInfoList;
	
	public HotelOrderAdditionalInfoModel() {
        title = "";
        content = "";
        detailInfoList = new ArrayList<HotelOrderAdditionalDetailInfoModel>();
    }
	
	public void setTitle(CharSequence title) {
		this.title = title;
	}
	
	public void setContent(CharSequence content) {
		this.content = content;
	}
}
