package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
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
	 * The order detail response carries no vendor member entry, so the fields keep the values
	 * they have; call clean() first when reusing this.
	 */
	public void setInfoByResponse(HotelOrderDetailSearchResponse response) {
	}



}
