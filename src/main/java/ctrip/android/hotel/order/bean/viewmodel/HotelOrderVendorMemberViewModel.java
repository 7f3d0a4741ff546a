package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.order.sender.HotelOrderBusinessSender;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * 订单供应商会员信息ViewModel
 */
public class HotelOrderVendorMemberViewModel extends ViewModel {


	public String vendorCode = "";
	public String vendorName = "";
	public String vendorMemberNo = "";
	public String vendorMemberRemark = "";
	public String vendorMemberLevel = "";
	
	public HotelOrderVendorMemberViewModel() {

	}

	@Override
	public void clean() {
		vendorCode = "";
		vendorName = "";
		vendorMemberNo = "";
		vendorMemberRemark = "";
		vendorMemberLevel = "";
	}
	
	/**
	 * Fields change only when a vendor member entry with a non-empty vendorCode exists. Otherwise
	 * earlier values stay, so call clean() first when reusing this.
	 */
	public void setInfoByResponse(HotelOrderDetailSearchResponse response) {
		if (response.vendorMemberInfoModel != null && !StringUtil.emptyOrNull(response.vendorMemberInfoModel.vendorCode)) {
			vendorCode = response.vendorMemberInfoModel.vendorCode;
			vendorMemberNo = response.vendorMemberInfoModel.vendorMemberNo;
			vendorMemberLevel = response.vendorMemberInfoModel.vendorMemberLevel;
			// vendorName is looked up from the code, not taken from the response.
			vendorName = HotelUtil.getVendorName(vendorCode);
			vendorMemberRemark = HotelOrderBusinessSender.getRemark(response.orderMessageList, 7);
			
		}
	}



}
