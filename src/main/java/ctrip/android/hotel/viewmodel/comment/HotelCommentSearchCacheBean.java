/*
 * Holds the state of a comment keyword search within one hotel.
 * HotelCommentListCacheBean.saveViewData sets the hotel id, name and data type. The keyword,
 * keyword list, results and total start empty or zero.
 */
package ctrip.android.hotel.viewmodel.comment;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.model.model.HotelCommentKeywordInformationModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelCommentSearchCacheBean extends PageCacheBean{
	
	public int hotelID = 0;
	public HotelOrderDetailCacheBean.HotelDataType hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
	public String hotelName = "";
	public String keyword = "";
	public ArrayList<HotelCommentKeywordInformationModel> keywordList = new ArrayList<>();
	public ArrayList<HotelCommentViewModel> commentList = new ArrayList<>();
	public int commentTotal = 0;
}
