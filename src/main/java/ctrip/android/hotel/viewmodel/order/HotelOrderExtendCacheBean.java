/*
 * Cache bean for the extend-order form, which is filled from the order detail and passes its data
 * on to the order result page. calculatePassengerList derives roomQuantity and passengers from the
 * rooms ticked in auditRoomList. saveViewData builds the result page's heading from the same
 * selection, so both depend on the isSelected flags at the time they run.
 */
package ctrip.android.hotel.viewmodel.order;

import ctrip.android.hotel.viewmodel.order.viewmodel.AuditRoomViewModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelOrderExtendCacheBean extends BaseHotelOrderCacheBean
{
	
	@Override
	public void saveViewData(String pageKey, PageCacheBean pageCacheBean) {
		// The constant is compared first, so a null key simply matches nothing.
		if("hotel_inland_delayorder#hotel_inland_orderresult#hotel_inland_delayorder".equals(pageKey)){
			//生成拆分订单，进提交订单成功页
			if(pageCacheBean instanceof HotelOrderResultCacheBean){
				HotelOrderResultCacheBean hotelOrderResultCacheBean = (HotelOrderResultCacheBean)pageCacheBean;
				// The heading is the hotel name, the room name, then the selected room numbers
				// joined by commas. For example, hotel "H", room "R" and selected rooms 101 and
				// 102 give "H R 101,102". Null entries, unselected rooms and empty room numbers
				// are skipped.
				StringBuilder sb = new StringBuilder();
				sb.append(hotelName).append(" ").append(roomName);
				boolean first = true;
				for(AuditRoomViewModel viewModel:auditRoomList){
					if(viewModel != null && viewModel.isSelected && !StringUtil.emptyOrNull(viewModel.roomNumber)){
						if(first){
							first = false;
							sb.append(" ").append(viewModel.roomNumber);
						}else{
							sb.append(",").append(viewModel.roomNumber);
						}
					}
				}
				hotelOrderResultCacheBean.hotelName = sb.toString();
				hotelOrderResultCacheBean.hotelID = hotelID;
				// The hotel type is fixed to NormalHotel and isExtendOrder to true whatever the
				// order's type. orderResultViewModel is handed over by reference.
				hotelOrderResultCacheBean.hotelType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
				hotelOrderResultCacheBean.roomName = roomName;
				hotelOrderResultCacheBean.isExtendOrder = true;
				hotelOrderResultCacheBean.cityID = cityID;
				hotelOrderResultCacheBean.cityName = cityName;
				hotelOrderResultCacheBean.checkInDate = checkInDate;
				hotelOrderResultCacheBean.checkOutDate = checkOutDate;
				hotelOrderResultCacheBean.coordinateItemList= coordinateItemList;
				hotelOrderResultCacheBean.resultViewModel = orderResultViewModel;
			}
		}
	}
	
	/**
	 * 计算用户选中的房数和房间对应的入住人
	 */
	public void calculatePassengerList(){
		// Each selected room adds 1 to roomQuantity, and all of its passengers are joined with
		// commas. Two selected rooms with passengers [A, B] and [C] give a quantity of 2 and
		// "A,B,C".
		roomQuantity = 0;
		StringBuilder sb = new StringBuilder();
		for(AuditRoomViewModel viewModel:auditRoomList){
			if(viewModel != null && viewModel.isSelected){
				roomQuantity++;
				for(int i=0;i<viewModel.passengerList.size();i++){
					if(sb.length() == 0){
						sb.append(viewModel.passengerList.get(i));
					}else{
						sb.append(",").append(viewModel.passengerList.get(i));
					}
				}
			}
		}
		passengers = sb.toString();
		// With no room selected, passengers is empty but the quantity is raised to a minimum of 1.
		if(roomQuantity < 1)roomQuantity = 1;
	}
	public String roomName = "";					//房型名称
	public String passengers = "";					//入住人名单，手动填写的
	public String specialRemark = "";				//特殊要求
	public ArrayList<AuditRoomViewModel> auditRoomList = new ArrayList<AuditRoomViewModel>();		//正在审核的房间列表
	public boolean showCashToPrepay;									//是否显示转前付按钮
	public String roomProxyRemark = "";					//订房代理费说明
	public String guranteeRemark = "";					//担保说明
	public String gurranteeToPPRemark = "";
	
	//订单发送的有效参数
	public String originalOrderID = "";	//原定单ID，根据以前的订单设置，必须要
	/**
	 * roomID and checkAVID start at 0 until the order detail fills them from the booked room.
	 */
	public int    roomID = 0;  			         				//房单ID，为用户选择，必须要
	public int  checkAVID = 0;  							     //房型Aviable ID，为用户选择，必须要
	public String ratePlanID = "";			//房型产品ID，为用户填写
	/**
	 * There is no initializer, so this stays null until the order detail assigns its passenger
	 * list.
	 */
	public ArrayList<PersonModel> personModelArrayList;	//入住人名单
	public boolean cashToPrepayButtonOn;
	
	public boolean isShowMaxQuatityMessage = false;
	public String maxQuantityMessage = "";
	public String countryCode = "";//国家代码
	public String vendorCode = "";
	/**订单详情返回的会员号*/
	public String vendorMemberNoFromOrderDetail = "";
	/**订单详情返回的会员等级*/
	public String vendorMemberLevelFromOrderDetail = "";
	
}
