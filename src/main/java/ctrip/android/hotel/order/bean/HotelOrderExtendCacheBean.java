/*
 * Holds the state of an order-extension page, which the order detail page prefills with the
 * original room, contacts and a one-night stay after the original check-out.
 * calculatePassengerList derives roomQuantity and the passengers text from the rooms marked
 * selected in auditRoomList, and saveViewData passes a summary to the order result page. Hotel,
 * city, dates, roomQuantity and the result view model are inherited from BaseHotelOrderCacheBean.
 */
package ctrip.android.hotel.order.bean;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import ctrip.android.hotel.order.bean.viewmodel.AuditRoomViewModel;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelOrderExtendCacheBean extends BaseHotelOrderCacheBean{
		public String roomName = "";
		public String passengers = "";
		public String specialRemark = "";
		public ArrayList<AuditRoomViewModel> auditRoomList = new ArrayList<AuditRoomViewModel>();
		public String roomProxyRemark = "";
		public String guranteeRemark = "";
		public String gurranteeToPPRemark = "";
		public boolean showCashToPrepay,cashToPrepayButtonOn;
		public String originalOrderID = "";
		public int roomID = 0;
		public int checkAVID = 0;
		public String ratePlanID = "";
		public boolean isShowMaxQuatityMessage = false;
		public String maxQuantityMessage = "";
		public String countryCode = "";
		public String vendorCode = "";
		public String vendorMemberNoFromOrderDetail = "";
		public String vendorMemberLevelFromOrderDetail = "";
		public ArrayList<PersonModel> personModelArrayList;
	@Override
	public void saveViewData(String nextTag, PageCacheBean pageDate) {
		// Only the move to the result page is handled, and only for a HotelOrderResultCacheBean; a
		// null nextTag simply fails the match.
		if(("hotel_inland_delayorder#hotel_inland_orderresult#hotel_inland_delayorder").equals(nextTag))
		{
			if(pageDate instanceof HotelOrderResultCacheBean)
			{
				HotelOrderResultCacheBean orderResultCacheBean = (HotelOrderResultCacheBean)pageDate;
				StringBuilder builder = new StringBuilder();
				builder.append(hotelName).append(" ").append(roomName);
				// Selected rooms with a non-empty number are listed after the hotel and room name,
				// the first after a space and the rest after commas. For example, hotel H, room R
				// and selected rooms 101 and 102 give "H R 101,102".
				boolean isFirstRoom = true;
				for (AuditRoomViewModel auditRoomViewModel : auditRoomList) {
					if(auditRoomViewModel != null && auditRoomViewModel.isSelected && !StringUtil.emptyOrNull(auditRoomViewModel.roomNumber))
					{
						if(isFirstRoom)
						{
							builder.append(" ").append(auditRoomViewModel.roomNumber);
							isFirstRoom = false;
						}else {
							builder.append(",").append(auditRoomViewModel.roomNumber);
						}
					}
				}
				orderResultCacheBean.hotelName =  builder.toString();
				orderResultCacheBean.hotelID = hotelID;
				// The hotel type is fixed to NormalHotel, and the result is marked as an
				// extension.
				orderResultCacheBean.hotelType = HotelDataType.NormalHotel; 
				orderResultCacheBean.roomName = roomName;
				orderResultCacheBean.isExtendOrder = true;
				orderResultCacheBean.cityID = cityID;
				orderResultCacheBean.cityName = cityName;
				orderResultCacheBean.checkInDate = checkInDate;
				orderResultCacheBean.checkOutDate = checkOutDate;
				orderResultCacheBean.coordinateItemList = coordinateItemList;
				orderResultCacheBean.resultViewModel = orderResultViewModel;
			}
		}
	}
	
	/**
	 * Counts selected rooms into roomQuantity and joins all their passengers with commas, in list
	 * order: selected rooms [a, b] and [c] plus an unselected one give 2 and "a,b,c". With nothing
	 * selected, passengers is empty and roomQuantity is raised to 1, so it never ends below 1.
	 */
	public void calculatePassengerList(){
		roomQuantity = 0;
		ArrayList<AuditRoomViewModel> auditRoomInfoLists = auditRoomList;
		StringBuilder builder = new StringBuilder();
	    for (AuditRoomViewModel auditRoomViewModel : auditRoomInfoLists) {
	        if(auditRoomViewModel != null && auditRoomViewModel.isSelected)
	        {
	        	roomQuantity ++;
	        	for (int i = 0; i < auditRoomViewModel.passengerList.size(); i++) {
	        		if(builder.length() == 0)
	        			builder.append(auditRoomViewModel.passengerList.get(i));
	        		else
	        			builder.append(",").append(auditRoomViewModel.passengerList.get(i));
				}
	        }
		}
	    passengers = builder.toString();
	    if (roomQuantity < 1) {
	    	roomQuantity = 1;
	    }
	}
	
}
